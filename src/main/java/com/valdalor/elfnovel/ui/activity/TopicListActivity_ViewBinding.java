/*
 * Wires the topic-list screen's error container to the layout view with id rl_error_view, after
 * the superclass constructor has bound the shared list views. The unbind call clears that field
 * first and then lets the superclass clear its own, and a second unbind throws because the stored
 * target is already null.
 */
package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TBaseRVActivity_ViewBinding;

public class TopicListActivity_ViewBinding extends TBaseRVActivity_ViewBinding {
  private TopicListActivity target;

  public TopicListActivity_ViewBinding(TopicListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rl_error_view = Utils.findRequiredViewAsType(source, R.id.rl_error_view, "field 'rl_error_view'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TopicListActivity target = this.target;
    // The null target marks a binding that was already cleared, so repeated unbinds fail fast
    // instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_error_view = null;

    super.unbind();
  }
}

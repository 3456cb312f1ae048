/*
 * Binds the newcomer screen's list, content, progress and error views from a root view into
 * WNewComerFragment's fields, and nulls them again on unbind.
 */
package com.valdalor.elfnovel.ui.profile;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

public class WNewComerFragment_ViewBinding implements Unbinder {
  private WNewComerFragment target;

  public WNewComerFragment_ViewBinding(WNewComerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or names a view of another class, so all
    // four views must be present.
    target.recyclerview_weal_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_weal_list, "field 'recyclerview_weal_list'", RecyclerView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.ll_progressbar = Utils.findRequiredViewAsType(source, R.id.ll_progressbar, "field 'll_progressbar'", RelativeLayout.class);
    target.rl_error_view = Utils.findRequiredViewAsType(source, R.id.rl_error_view, "field 'rl_error_view'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WNewComerFragment target = this.target;
    // The reference is nulled on the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_weal_list = null;
    target.rl_content = null;
    target.ll_progressbar = null;
    target.rl_error_view = null;
  }
}

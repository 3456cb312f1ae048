/*
 * Binds THistoryActivity's mViewPager to the required view_pager view after the superclass binds
 * its own fields, and clears it again on unbind.
 */
package com.valdalor.elfnovel.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TBaseRVActivity_ViewBinding;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class THistoryActivity_ViewBinding extends TBaseRVActivity_ViewBinding {
  private THistoryActivity target;

  public THistoryActivity_ViewBinding(THistoryActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    THistoryActivity target = this.target;
    // Because target is nulled on the first unbind, a second call throws, so the bindings are
    // cleared exactly once. The subclass field is cleared before super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    super.unbind();
  }
}

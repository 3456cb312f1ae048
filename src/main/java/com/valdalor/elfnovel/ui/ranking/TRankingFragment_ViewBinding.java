/*
 * Binds the fragment's ViewPager and TabLayout fields from an inflated view and clears them on
 * unbind, as a ButterKnife Unbinder. The constructor looks up each view by id as a required view
 * of the given class, passing a decoded string. unbind nulls both fields and drops the target.
 */
package com.valdalor.elfnovel.ui.ranking;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import app.util.StringDecoder;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;
import com.google.android.material.tabs.TabLayout;

public class TRankingFragment_ViewBinding implements Unbinder {
  private TRankingFragment target;

  @UiThread
  public TRankingFragment_ViewBinding(TRankingFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ranking_content_vp, StringDecoder.decode("", ""), ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.ranking_tab_layout, StringDecoder.decode("", ""), TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TRankingFragment target = this.target;
    // A second unbind finds the target already null and throws, so unbind must run only once per
    // binding.
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}

package com.valdalor.elfnovel.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;
import com.google.android.material.tabs.TabLayout;

import app.util.StringDecoder;

public class TopRankActivity_ViewBinding implements Unbinder {
  private TopRankActivity target;

  @UiThread
  public TopRankActivity_ViewBinding(TopRankActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, StringDecoder.decode("", ""), ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, StringDecoder.decode("", ""), TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopRankActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}

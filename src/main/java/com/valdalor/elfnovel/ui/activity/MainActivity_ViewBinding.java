package com.valdalor.elfnovel.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.view.HomeScrollViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.util.StringDecoder;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, StringDecoder.decode("", ""), BottomNavigationView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_home, StringDecoder.decode("", ""), HomeScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.navView = null;
    target.mViewPager = null;
  }
}

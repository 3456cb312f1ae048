package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;
import com.google.android.material.tabs.TabLayout;

import app.util.StringDecoder;

public class TRechargeHistoryActivity_ViewBinding implements Unbinder {
  private TRechargeHistoryActivity activity;

  private View rechargeButton;

  @UiThread
  public TRechargeHistoryActivity_ViewBinding(final TRechargeHistoryActivity activity, View source) {
    this.activity = activity;

    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, StringDecoder.decode("", ""), ViewPager.class);
    activity.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, StringDecoder.decode("", ""), TabLayout.class);
    activity.tvUserCoins = Utils.findRequiredViewAsType(source, R.id.tv_user_coins, StringDecoder.decode("", ""), TextView.class);
    activity.tvUserGifts = Utils.findRequiredViewAsType(source, R.id.tv_user_gifts, StringDecoder.decode("", ""), TextView.class);
    rechargeButton = Utils.findRequiredView(source, R.id.tv_purchase, StringDecoder.decode("", ""));
    rechargeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.openRechargeActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TRechargeHistoryActivity target = this.activity;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.activity = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.tvUserCoins = null;
    target.tvUserGifts = null;

    rechargeButton.setOnClickListener(null);
    rechargeButton = null;
  }
}

package com.valdalor.elfnovel.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;
import com.google.android.material.appbar.AppBarLayout;

import app.util.StringDecoder;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, StringDecoder.decode("", ""), SwipeRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecoder.decode("", ""), Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, StringDecoder.decode("", ""), AppBarLayout.class);
    target.nslContainer = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, StringDecoder.decode("", ""), NestedScrollView.class);
    target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, StringDecoder.decode("", ""), ImageView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, StringDecoder.decode("", ""), TextView.class);
    target.tv_bean = Utils.findRequiredViewAsType(source, R.id.tv_bean, StringDecoder.decode("", ""), TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, StringDecoder.decode("", ""), TextView.class);
    target.tvMessageCenter = Utils.findRequiredViewAsType(source, R.id.tv_message_center, StringDecoder.decode("", ""), TextView.class);
    target.vUnreadTip = Utils.findRequiredView(source, R.id.v_unread_tip, StringDecoder.decode("", ""));
    target.rlWealCenter = Utils.findRequiredViewAsType(source, R.id.rl_weal_center, StringDecoder.decode("", ""), RelativeLayout.class);
    target.tvRechargeGo = Utils.findRequiredViewAsType(source, R.id.tvRechargeGo, StringDecoder.decode("", ""), TextView.class);
    target.tvEditProfile = Utils.findRequiredViewAsType(source, R.id.tvEditProfile, StringDecoder.decode("", ""), TextView.class);
    target.tvReadHistory = Utils.findRequiredViewAsType(source, R.id.tv_read_history, StringDecoder.decode("", ""), TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, StringDecoder.decode("", ""), ImageView.class);
    target.tvHelpCenter = Utils.findRequiredViewAsType(source, R.id.tv_help_center, StringDecoder.decode("", ""), TextView.class);
    target.tvRateUs = Utils.findRequiredViewAsType(source, R.id.tv_rate_us, StringDecoder.decode("", ""), TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, StringDecoder.decode("", ""), TextView.class);
    target.ctlUserBalance = Utils.findRequiredViewAsType(source, R.id.ctl_user_balance, StringDecoder.decode("", ""), ConstraintLayout.class);
    target.ctlLogin = Utils.findRequiredViewAsType(source, R.id.ctl_login, StringDecoder.decode("", ""), ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mToolbar = null;
    target.appBarLayout = null;
    target.nslContainer = null;
    target.ivUserPic = null;
    target.tv_balance = null;
    target.tv_bean = null;
    target.tvUserName = null;
    target.tvMessageCenter = null;
    target.vUnreadTip = null;
    target.rlWealCenter = null;
    target.tvRechargeGo = null;
    target.tvEditProfile = null;
    target.tvReadHistory = null;
    target.ivSetting = null;
    target.tvHelpCenter = null;
    target.tvRateUs = null;
    target.tvFollow = null;
    target.ctlUserBalance = null;
    target.ctlLogin = null;
  }
}

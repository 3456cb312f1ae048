package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.view.ClearEditText;

import app.util.StringDecoder;

public class TAccountDetailActivity_ViewBinding implements Unbinder {
  private TAccountDetailActivity target;

  @UiThread
  public TAccountDetailActivity_ViewBinding(TAccountDetailActivity target, View source) {
    this.target = target;

    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, StringDecoder.decode("", ""), TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, StringDecoder.decode("", ""), ClearEditText.class);
    target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, StringDecoder.decode("", ""), ImageView.class);
    target.tvUserMail = Utils.findRequiredViewAsType(source, R.id.tv_user_mail, StringDecoder.decode("", ""), TextView.class);
    target.rlUserId = Utils.findRequiredViewAsType(source, R.id.rl_user_id, StringDecoder.decode("", ""), RelativeLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, StringDecoder.decode("", ""), Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TAccountDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.tvUserId = null;
    target.etUserName = null;
    target.ivUserPic = null;
    target.tvUserMail = null;
    target.rlUserId = null;
    target.btnSave = null;
  }
}

package com.valdalor.elfnovel.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

import app.util.StringDecoder;

public class PrivatePolicyDialog_ViewBinding implements Unbinder {
  private PrivatePolicyDialog target;

  @UiThread
  public PrivatePolicyDialog_ViewBinding(PrivatePolicyDialog target, View source) {
    this.target = target;

    target.btnAgree_cancel = Utils.findRequiredViewAsType(source, R.id.btnAgree_cancel, StringDecoder.decode("", ""), TextView.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btnAgree, StringDecoder.decode("", ""), TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, StringDecoder.decode("", ""), TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivatePolicyDialog target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.btnAgree_cancel = null;
    target.btnAgree = null;
    target.tv_des = null;
  }
}

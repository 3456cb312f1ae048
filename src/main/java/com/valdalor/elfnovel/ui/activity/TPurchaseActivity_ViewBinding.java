package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

import app.util.StringDecoder;

public class TPurchaseActivity_ViewBinding implements Unbinder {
  private TPurchaseActivity target;

  @UiThread
  public TPurchaseActivity_ViewBinding(TPurchaseActivity target, View source) {
    this.target = target;

    target.tvCustomerService = Utils.findRequiredViewAsType(source, R.id.tvCustomerService, StringDecoder.decode("", ""), TextView.class);
    target.rv_pay_show = Utils.findRequiredViewAsType(source, R.id.rv_pay_show, StringDecoder.decode("", ""), RecyclerView.class);
    target.tvUserCoins = Utils.findRequiredViewAsType(source, R.id.tvUserCoins, StringDecoder.decode("", ""), TextView.class);
    target.tvUserGifts = Utils.findRequiredViewAsType(source, R.id.tvUserGifts, StringDecoder.decode("", ""), TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TPurchaseActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.tvCustomerService = null;
    target.rv_pay_show = null;
    target.tvUserCoins = null;
    target.tvUserGifts = null;
  }
}

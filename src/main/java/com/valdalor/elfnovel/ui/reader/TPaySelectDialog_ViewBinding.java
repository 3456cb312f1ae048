package com.valdalor.elfnovel.ui.reader;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

import app.util.StringDecoder;

public class TPaySelectDialog_ViewBinding implements Unbinder {
  private TPaySelectDialog target;

  @UiThread
  public TPaySelectDialog_ViewBinding(TPaySelectDialog target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.mRvList, StringDecoder.decode("", ""), RecyclerView.class);
    target.flBg = Utils.findRequiredViewAsType(source, R.id.fl_bg, StringDecoder.decode("", ""), FrameLayout.class);
    target.cbUserAgree = Utils.findRequiredViewAsType(source, R.id.cb_user_agree, StringDecoder.decode("", ""), CheckBox.class);
    target.tvAgreementTip = Utils.findRequiredViewAsType(source, R.id.tv_agreement_tip, StringDecoder.decode("", ""), TextView.class);
    target.tvProductCoins = Utils.findRequiredViewAsType(source, R.id.tv_product_coins, StringDecoder.decode("", ""), TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, StringDecoder.decode("", ""), ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TPaySelectDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException(StringDecoder.decode("", ""));
    }
    this.target = null;

    target.mRvList = null;
    target.flBg = null;
    target.cbUserAgree = null;
    target.tvAgreementTip = null;
    target.tvProductCoins = null;
    target.ivClose = null;
  }
}

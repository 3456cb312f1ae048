package com.valdalor.elfnovel.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.view.BackEditText;
import com.valdalor.elfnovel.view.recyclerview.EasyRecyclerView;

import app.util.StringDecoder;

public class TSendGiftsDialogFragment_ViewBinding implements Unbinder {
  private TSendGiftsDialogFragment target;

  private View closeView;

  private View clickCountView;

  @UiThread
  public TSendGiftsDialogFragment_ViewBinding(final TSendGiftsDialogFragment target, View source) {
    this.target = target;

    View view;
    target.rvAmount = Utils.findRequiredViewAsType(source, R.id.rv_amount, StringDecoder.decode("", ""), EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_count, StringDecoder.decode("", ""));
    target.llCount = Utils.castView(view, R.id.ll_count, StringDecoder.decode("", ""), LinearLayout.class);
    clickCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickValue) {
        target.clickCount();
      }
    });

    target.etGiftCount = Utils.findRequiredViewAsType(source, R.id.et_gift_count, StringDecoder.decode("", ""), BackEditText.class);
    target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, StringDecoder.decode("", ""), TextView.class);
    target.tvCoinsValue = Utils.findRequiredViewAsType(source, R.id.tv_coins_value, StringDecoder.decode("", ""), TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, StringDecoder.decode("", ""), TextView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, StringDecoder.decode("", ""), Button.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, StringDecoder.decode("", ""), Button.class);
    view = Utils.findRequiredView(source, R.id.tv_close, StringDecoder.decode("", ""));
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickValue) {
        target.closeDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TSendGiftsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.rvAmount = null;
    target.llCount = null;
    target.etGiftCount = null;
    target.tvGiftCount = null;
    target.tvCoinsValue = null;
    target.tvTotal = null;
    target.btnSend = null;
    target.btnRetry = null;

    clickCountView.setOnClickListener(null);
    clickCountView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

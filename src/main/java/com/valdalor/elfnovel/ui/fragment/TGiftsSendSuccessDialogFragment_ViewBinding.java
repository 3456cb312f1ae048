package com.valdalor.elfnovel.ui.fragment;

import com.valdalor.elfnovel.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util.StringDecoder;

public class TGiftsSendSuccessDialogFragment_ViewBinding implements Unbinder {
  private TGiftsSendSuccessDialogFragment target;

  private View viewCloseDialog;

  @UiThread
  public TGiftsSendSuccessDialogFragment_ViewBinding(final TGiftsSendSuccessDialogFragment target, View source) {
    this.target = target;

    target.ivGifts = Utils.findRequiredViewAsType(source, R.id.iv_gifts, StringDecoder.decode("", ""), ImageView.class);
    viewCloseDialog = Utils.findRequiredView(source, R.id.tv_confirm, StringDecoder.decode("", ""));
    viewCloseDialog.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TGiftsSendSuccessDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.ivGifts = null;

    viewCloseDialog.setOnClickListener(null);
    viewCloseDialog = null;
  }
}

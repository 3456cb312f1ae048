package com.valdalor.elfnovel.ui.fragment;

import com.valdalor.elfnovel.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.view.recyclerview.EasyRecyclerView;

import app.util.StringDecoder;

public class TGiftsRankDialogFragment_ViewBinding implements Unbinder {
  private TGiftsRankDialogFragment target;

  private View viewCloseDialog;

  private View viewSendGifts;

  private View viewRetry;

  @UiThread
  public TGiftsRankDialogFragment_ViewBinding(final TGiftsRankDialogFragment target, View source) {
    this.target = target;

    target.tvMeRankNum = Utils.findRequiredViewAsType(source, R.id.tv_me_rank_num, StringDecoder.decode("", ""), TextView.class);
    target.ivMePic = Utils.findRequiredViewAsType(source, R.id.iv_me_pic, StringDecoder.decode("", ""), ImageView.class);
    target.rvGiftsRank = Utils.findRequiredViewAsType(source, R.id.rv_gifts_rank, StringDecoder.decode("", ""), EasyRecyclerView.class);
    viewCloseDialog = Utils.findRequiredView(source, R.id.iv_close_dialog, StringDecoder.decode("", ""));
    viewCloseDialog.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialog();
      }
    });
    viewSendGifts = Utils.findRequiredView(source, R.id.tv_send_gifts, StringDecoder.decode("", ""));
    viewSendGifts.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendGifts();
      }
    });
    viewRetry = Utils.findRequiredView(source, R.id.btn_retry, StringDecoder.decode("", ""));
    viewRetry.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRetry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TGiftsRankDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.tvMeRankNum = null;
    target.ivMePic = null;
    target.rvGiftsRank = null;

    viewCloseDialog.setOnClickListener(null);
    viewCloseDialog = null;
    viewSendGifts.setOnClickListener(null);
    viewSendGifts = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}

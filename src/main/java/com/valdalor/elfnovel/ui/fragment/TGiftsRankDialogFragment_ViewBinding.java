package com.valdalor.elfnovel.ui.fragment;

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

    target.tvMeRankNum = Utils.findRequiredViewAsType(source, 2131297406, StringDecoder.decode("", ""), TextView.class);
    target.ivMePic = Utils.findRequiredViewAsType(source, 2131296701, StringDecoder.decode("", ""), ImageView.class);
    target.rvGiftsRank = Utils.findRequiredViewAsType(source, 2131297023, StringDecoder.decode("", ""), EasyRecyclerView.class);
    viewCloseDialog = Utils.findRequiredView(source, 2131296657, StringDecoder.decode("", ""));
    viewCloseDialog.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialog();
      }
    });
    viewSendGifts = Utils.findRequiredView(source, 2131297378, StringDecoder.decode("", ""));
    viewSendGifts.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendGifts();
      }
    });
    viewRetry = Utils.findRequiredView(source, 2131296392, StringDecoder.decode("", ""));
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

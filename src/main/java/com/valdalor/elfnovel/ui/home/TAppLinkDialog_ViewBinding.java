package com.valdalor.elfnovel.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

import app.util.StringDecoder;

public class TAppLinkDialog_ViewBinding implements Unbinder {
  private TAppLinkDialog target;

  @UiThread
  public TAppLinkDialog_ViewBinding(TAppLinkDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, StringDecoder.decode("", ""), ImageView.class);
    target.tvShortIntro = Utils.findRequiredViewAsType(source, R.id.tv_short_intro, StringDecoder.decode("", ""), TextView.class);
    target.tvContinueRead = Utils.findRequiredViewAsType(source, R.id.tv_continue_read, StringDecoder.decode("", ""), TextView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, StringDecoder.decode("", ""), TextView.class);
    target.ivSubCateCover = Utils.findRequiredViewAsType(source, R.id.iv_subCate_cover, StringDecoder.decode("", ""), ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TAppLinkDialog target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.ivClose = null;
    target.tvShortIntro = null;
    target.tvContinueRead = null;
    target.tvBookName = null;
    target.ivSubCateCover = null;
  }
}

package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

import app.util.StringDecoder;

public class TTextActivity_ViewBinding implements Unbinder {
  private TTextActivity target;

  @UiThread
  public TTextActivity_ViewBinding(TTextActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, StringDecoder.decode("",""), TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, StringDecoder.decode("",""), TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, StringDecoder.decode("",""), TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TTextActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("",""));
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvDesc = null;
  }
}

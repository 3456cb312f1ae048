package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

import app.util.StringDecoder;

public class TSplashActivity_ViewBinding implements Unbinder {
  private TSplashActivity target;

  @UiThread
  public TSplashActivity_ViewBinding(TSplashActivity target, View source) {
    this.target = target;

    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, StringDecoder.decode("",""), TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TSplashActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("",""));
    this.target = null;

    target.tvSkip = null;
  }
}

package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

import app.util.StringDecoder;

public class TAboutActivity_ViewBinding implements Unbinder {
  private TAboutActivity target;

  @UiThread
  public TAboutActivity_ViewBinding(TAboutActivity target, View source) {
    this.target = target;

    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, StringDecoder.decode("", ""), TextView.class);
    target.tvAppCode = Utils.findRequiredViewAsType(source, R.id.tv_app_code, StringDecoder.decode("", ""), TextView.class);
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, StringDecoder.decode("", ""), TextView.class);
    target.tvPrivate = Utils.findRequiredViewAsType(source, R.id.tv_private, StringDecoder.decode("", ""), TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TAboutActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.tvAppName = null;
    target.tvAppCode = null;
    target.tvTerm = null;
    target.tvPrivate = null;
  }
}

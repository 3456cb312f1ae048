package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

import app.util.StringDecoder;

public class TSettingLanguageActivity_ViewBinding implements Unbinder {
  private TSettingLanguageActivity target;

  @UiThread
  public TSettingLanguageActivity_ViewBinding(TSettingLanguageActivity target, View source) {
    this.target = target;

    target.rgLanguage = Utils.findRequiredViewAsType(source, R.id.rg_language,
        StringDecoder.decode("", ""), RadioGroup.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm,
        StringDecoder.decode("", ""), TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TSettingLanguageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException(StringDecoder.decode("", ""));
    }
    this.target = null;

    target.rgLanguage = null;
    target.tvConfirm = null;
  }
}

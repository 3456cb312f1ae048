package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

import app.util.StringDecoder;

public class TReportContentActivity_ViewBinding implements Unbinder {
  private TReportContentActivity target;

  @UiThread
  public TReportContentActivity_ViewBinding(TReportContentActivity target, View source) {
    this.target = target;

    target.tv_fb_title = Utils.findRequiredViewAsType(source, R.id.tv_fb_title, StringDecoder.decode("", ""), TextView.class);
    target.tv_fb_update = Utils.findRequiredViewAsType(source, R.id.tv_fb_update, StringDecoder.decode("", ""), TextView.class);
    target.btn_post = Utils.findRequiredViewAsType(source, R.id.btn_post, StringDecoder.decode("", ""), Button.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, StringDecoder.decode("", ""), EditText.class);
    target.feedback_option = Utils.findRequiredViewAsType(source, R.id.feedback_option, StringDecoder.decode("", ""), RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TReportContentActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.tv_fb_title = null;
    target.tv_fb_update = null;
    target.btn_post = null;
    target.editText = null;
    target.feedback_option = null;
  }
}

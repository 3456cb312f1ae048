package com.valdalor.elfnovel.ui.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

import app.util.StringDecoder;

public class TReportContextDialog_ViewBinding implements Unbinder {
  private TReportContextDialog target;

  @UiThread
  public TReportContextDialog_ViewBinding(TReportContextDialog target, View source) {
    this.target = target;

    target.rl_report_item_cancel = Utils.findRequiredViewAsType(source, R.id.rl_report_item_cancel, StringDecoder.decode("", ""), RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, StringDecoder.decode("", ""), RelativeLayout.class);
    target.iv_report_close = Utils.findRequiredViewAsType(source, R.id.iv_report_close, StringDecoder.decode("", ""), ImageView.class);
    target.feedback_option = Utils.findRequiredViewAsType(source, R.id.feedback_option, StringDecoder.decode("", ""), RadioGroup.class);
    target.rbItem1 = Utils.findRequiredViewAsType(source, R.id.rbItem1, StringDecoder.decode("", ""), RadioButton.class);
    target.rbItem2 = Utils.findRequiredViewAsType(source, R.id.rbItem2, StringDecoder.decode("", ""), RadioButton.class);
    target.rbItem3 = Utils.findRequiredViewAsType(source, R.id.rbItem3, StringDecoder.decode("", ""), RadioButton.class);
    target.rbItem4 = Utils.findRequiredViewAsType(source, R.id.rbItem4, StringDecoder.decode("", ""), RadioButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, StringDecoder.decode("", ""), TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TReportContextDialog target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.rl_report_item_cancel = null;
    target.rlRoot = null;
    target.iv_report_close = null;
    target.feedback_option = null;
    target.rbItem1 = null;
    target.rbItem2 = null;
    target.rbItem3 = null;
    target.rbItem4 = null;
    target.tvTitle = null;
  }
}

package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TBaseRVActivity_ViewBinding;
import cn.iwgang.countdownview.CountdownView;

import app.util.StringDecoder;

public class TopFreeLimitedActivity_ViewBinding extends TBaseRVActivity_ViewBinding {
  private TopFreeLimitedActivity target;

  @UiThread
  public TopFreeLimitedActivity_ViewBinding(TopFreeLimitedActivity target, View source) {
    super(target, source);

    this.target = target;

    target.txt_free = Utils.findRequiredViewAsType(source, R.id.txt_free, StringDecoder.decode("", ""), TextView.class);
    target.count_down_view = Utils.findRequiredViewAsType(source, R.id.count_down_view, StringDecoder.decode("", ""), CountdownView.class);
  }

  @Override
  public void unbind() {
    TopFreeLimitedActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.txt_free = null;
    target.count_down_view = null;

    super.unbind();
  }
}

package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TBaseRVActivity_ViewBinding;

import app.util.StringDecoder;

public class TBookCatelogActivity_ViewBinding extends TBaseRVActivity_ViewBinding {
  private TBookCatelogActivity target;

  @UiThread
  public TBookCatelogActivity_ViewBinding(TBookCatelogActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, StringDecoder.decode("", ""), TextView.class);
    target.ivAscend = Utils.findRequiredViewAsType(source, R.id.iv_ascend, StringDecoder.decode("", ""), ImageView.class);
    target.rlListTop = Utils.findRequiredViewAsType(source, R.id.rl_list_top, StringDecoder.decode("", ""), RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TBookCatelogActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.tvCount = null;
    target.ivAscend = null;
    target.rlListTop = null;

    super.unbind();
  }
}

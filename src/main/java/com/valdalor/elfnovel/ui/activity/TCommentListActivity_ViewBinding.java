package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TBaseRVActivity_ViewBinding;

import app.util.StringDecoder;

public class TCommentListActivity_ViewBinding extends TBaseRVActivity_ViewBinding {
  private TCommentListActivity activity;

  @UiThread
  public TCommentListActivity_ViewBinding(TCommentListActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.tvCmtCount = Utils.findRequiredViewAsType(source, R.id.cmt_count, StringDecoder.decode("", ""), TextView.class);
    activity.rgCommentType = Utils.findRequiredViewAsType(source, R.id.rg_comments_type, StringDecoder.decode("", ""), RadioGroup.class);
    activity.btnPostComment = Utils.findRequiredViewAsType(source, R.id.btn_post_comment, StringDecoder.decode("", ""), Button.class);
  }

  @Override
  public void unbind() {
    TCommentListActivity target = activity;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    activity = null;

    target.tvCmtCount = null;
    target.rgCommentType = null;
    target.btnPostComment = null;

    super.unbind();
  }
}

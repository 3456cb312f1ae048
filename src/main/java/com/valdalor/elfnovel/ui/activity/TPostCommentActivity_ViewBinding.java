package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

import app.util.StringDecoder;

public class TPostCommentActivity_ViewBinding implements Unbinder {
    private TPostCommentActivity target;

    @UiThread
    public TPostCommentActivity_ViewBinding(TPostCommentActivity target, View source) {
        this.target = target;

        target.etInputComment = Utils.findRequiredViewAsType(source, R.id.mEtInputComment, StringDecoder.decode("", ""), EditText.class);
        target.tvPostComment = Utils.findRequiredViewAsType(source, R.id.mTvPostComment, StringDecoder.decode("", ""), TextView.class);
        target.tvInputCount = Utils.findRequiredViewAsType(source, R.id.mTvInputCount, StringDecoder.decode("", ""), TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.mTvUserName, StringDecoder.decode("", ""), TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.mIvBack, StringDecoder.decode("", ""), ImageView.class);
        target.ivProfile = Utils.findRequiredViewAsType(source, R.id.mIvProfile, StringDecoder.decode("", ""), ImageView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, StringDecoder.decode("", ""), RatingBar.class);
        target.tvIssueTips = Utils.findRequiredViewAsType(source, R.id.tvIssueTips, StringDecoder.decode("", ""), TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TPostCommentActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        this.target = null;

        target.etInputComment = null;
        target.tvPostComment = null;
        target.tvInputCount = null;
        target.tvUserName = null;
        target.ivBack = null;
        target.ivProfile = null;
        target.ratingBar = null;
        target.tvIssueTips = null;
    }
}

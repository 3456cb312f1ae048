package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

import app.util.StringDecoder;

public class TLastChapterActivity_ViewBinding implements Unbinder {
    private TLastChapterActivity target;

    @UiThread
    public TLastChapterActivity_ViewBinding(TLastChapterActivity target, View source) {
        this.target = target;

        target.tv_last_title = Utils.findRequiredViewAsType(source, R.id.tv_last_title, StringDecoder.decode("", ""), TextView.class);
        target.tv_last_content = Utils.findRequiredViewAsType(source, R.id.tv_last_content, StringDecoder.decode("", ""), TextView.class);
        target.tv_last_name = Utils.findRequiredViewAsType(source, R.id.tv_last_name, StringDecoder.decode("", ""), TextView.class);
        target.tv_last_chapter_title = Utils.findRequiredViewAsType(source, R.id.tv_last_chapter_title, StringDecoder.decode("", ""), TextView.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, StringDecoder.decode("", ""), TextView.class);
        target.mBtn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, StringDecoder.decode("", ""), Button.class);
        target.btn_read = Utils.findRequiredViewAsType(source, R.id.btn_read, StringDecoder.decode("", ""), Button.class);
        target.rv_rebook_list = Utils.findRequiredViewAsType(source, R.id.rv_rebook_list, StringDecoder.decode("", ""), RecyclerView.class);
        target.btn_pay2 = Utils.findRequiredViewAsType(source, R.id.btn_pay2, StringDecoder.decode("", ""), Button.class);
        target.rl_last_right = Utils.findRequiredViewAsType(source, R.id.rl_last_right, StringDecoder.decode("", ""), RelativeLayout.class);
        target.rl_series = Utils.findRequiredViewAsType(source, R.id.rl_series, StringDecoder.decode("", ""), RelativeLayout.class);
        target.tv_book_series = Utils.findRequiredViewAsType(source, R.id.tv_book_series, StringDecoder.decode("", ""), TextView.class);
        target.view_dialog_line3 = Utils.findRequiredView(source, R.id.view_dialog_line3, StringDecoder.decode("", ""));
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, StringDecoder.decode("", ""), RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TLastChapterActivity target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
        this.target = null;

        target.tv_last_title = null;
        target.tv_last_content = null;
        target.tv_last_name = null;
        target.tv_last_chapter_title = null;
        target.tv_des = null;
        target.mBtn_pay = null;
        target.btn_read = null;
        target.rv_rebook_list = null;
        target.btn_pay2 = null;
        target.rl_last_right = null;
        target.rl_series = null;
        target.tv_book_series = null;
        target.view_dialog_line3 = null;
        target.rlContent = null;
    }
}

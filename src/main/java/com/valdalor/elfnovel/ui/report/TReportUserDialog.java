package com.valdalor.elfnovel.ui.report;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.bookDetail.TBookComment;
import com.valdalor.elfnovel.ui.reader.ReaderConfig;

import app.util.DialogUtils;

import common.ItemClickListener;

public class TReportUserDialog extends Dialog {

    TBookComment reportComment = null;
    private ItemClickListener<TBookComment> reportCallback = null;
    @BindView(R.id.rlBg)
    RelativeLayout rlBg;   //主容器
    @BindView(R.id.tvItem1)
    TextView tvItem1;   //选项1
    @BindView(R.id.tvItem2)
    TextView tvItem2;   //选项2
    @BindView(R.id.tvItem3)
    TextView tvItem3;   //选项3
    @BindView(R.id.tvItemCancel)
    TextView tvItemCancel;   //取消

    public TReportUserDialog(@NonNull Activity context) {
        super(context, R.style.custom_dialog);   //导入自定义Dialog的style
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report_user);    //设置要显示的xml布局
        ButterKnife.bind(this);
        // 设置窗口大小
        configureWindow();
        // 绑定监听器
        bindListeners();
    }

    private void bindListeners() {
        tvItemCancel.setOnClickListener(this::onCancelClicked);
        tvItem1.setOnClickListener(this::onReasonOneClicked);
        tvItem2.setOnClickListener(this::onReasonTwoClicked);
        tvItem3.setOnClickListener(this::onReasonThreeClicked);
    }

    private void onReasonOneClicked(View view) {
        if (reportCallback != null) {
            reportCallback.onItemClick(null, 1, reportComment);
            DialogUtils.dismiss(this);
        }
    }

    private void onReasonTwoClicked(View view) {
        if (reportCallback != null) {
            reportCallback.onItemClick(null, 2, reportComment);
            DialogUtils.dismiss(this);
        }
    }

    private void onReasonThreeClicked(View view) {
        if (reportCallback != null) {
            reportCallback.onItemClick(null, 3, reportComment);
            DialogUtils.dismiss(this);
        }
    }

    private void onCancelClicked(View view) {
        DialogUtils.dismiss(this);
    }

    private void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public void setReportTarget(TBookComment comment, ItemClickListener<TBookComment> listener) {
        this.reportComment = comment;
        this.reportCallback = listener;
    }

    public void applyTheme() {
        if (ReaderConfig.getInstance().isNightMode()) {
            rlBg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.night_bg));
            tvItem1.setTextColor(ContextCompat.getColor(getContext(), com.just.agentweb.R.color.white));
            tvItem2.setTextColor(ContextCompat.getColor(getContext(), com.just.agentweb.R.color.white));
            tvItem3.setTextColor(ContextCompat.getColor(getContext(), com.just.agentweb.R.color.white));
        } else {
            rlBg.setBackgroundColor(ContextCompat.getColor(getContext(), com.just.agentweb.R.color.white));
            tvItem1.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_gray_brown));
            tvItem2.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_gray_brown));
            tvItem3.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_gray_brown));
        }
    }

    public void setData(TBookComment comment, ItemClickListener<TBookComment> listener) {
        setReportTarget(comment, listener);
    }

    public void refresh() {
        applyTheme();
    }
}

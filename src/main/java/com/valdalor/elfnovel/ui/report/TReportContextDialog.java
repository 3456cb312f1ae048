package com.valdalor.elfnovel.ui.report;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.bookDetail.TBookComment;
import com.valdalor.elfnovel.ui.reader.ReaderConfig;

import app.util.ToastUtils;
import app.util.DialogUtils;

import common.DetailedItemClickListener;

public class TReportContextDialog extends Dialog {
    TBookComment reportComment = null;
    private DetailedItemClickListener<TBookComment> reportCallback = null;
    private int reportType = -1;
    private int selectedReason = -1;
    @BindView(R.id.rl_report_item_cancel)
    RelativeLayout rl_report_item_cancel;   //提交按钮
    @BindView(R.id.rlRoot)
    RelativeLayout rlRoot;   //主容器
    @BindView(R.id.iv_report_close)
    ImageView iv_report_close;  // 关闭
    @BindView(R.id.feedback_option)
    RadioGroup feedback_option; // 选项组
    @BindView(R.id.rbItem1)
    RadioButton rbItem1;
    @BindView(R.id.rbItem2)
    RadioButton rbItem2;
    @BindView(R.id.rbItem3)
    RadioButton rbItem3;
    @BindView(R.id.rbItem4)
    RadioButton rbItem4;
    @BindView(R.id.tvTitle)
    TextView tvTitle;    // 标题文本

    public TReportContextDialog(@NonNull Activity context) {
        super(context, R.style.custom_dialog);   //导入自定义Dialog的style
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report_context);    //设置要显示的xml布局
        ButterKnife.bind(this);
        // 设置窗口大小
        configureWindow();
        // 绑定监听器
        bindListeners();
    }

    private void bindListeners() {
        feedback_option.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbItem1:
                        selectedReason = 1;
                        break;
                    case R.id.rbItem2:
                        selectedReason = 2;
                        break;
                    case R.id.rbItem3:
                        selectedReason = 3;
                        break;
                    case R.id.rbItem4:
                        selectedReason = 4;
                        break;
                }
            }
        });
        iv_report_close.setOnClickListener(this::onCloseClicked);
        rl_report_item_cancel.setOnClickListener(this::onSubmitClicked);
    }

    private void onCloseClicked(View view) {
        DialogUtils.dismiss(this);
    }

    private void onSubmitClicked(View view) {
        if (selectedReason == -1) {
            ToastUtils.showShortToast(getContext().getResources().getString(R.string.you_not_select_report_context));
            return;
        }
        if (reportCallback != null) {
            reportCallback.onItemClick(null, selectedReason, reportType, reportComment);
        }
        DialogUtils.dismiss(this);
    }

    private void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public void setReportTarget(TBookComment comment, int commentType, DetailedItemClickListener<TBookComment> listener) {
        this.reportComment = comment;
        this.reportType = commentType;
        this.reportCallback = listener;
    }

    public void applyTheme() {
        if (ReaderConfig.getInstance().isNightMode()) {
            rlRoot.setBackgroundResource(R.drawable.shape_bg_report);
            iv_report_close.setImageResource(R.drawable.close_night);
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), com.just.agentweb.R.color.white));

            rbItem1.setTextColor(ContextCompat.getColor(getContext(), R.color.report_option_text_night));
            rbItem2.setTextColor(ContextCompat.getColor(getContext(), R.color.report_option_text_night));
            rbItem3.setTextColor(ContextCompat.getColor(getContext(), R.color.report_option_text_night));
            rbItem4.setTextColor(ContextCompat.getColor(getContext(), R.color.report_option_text_night));

            rbItem1.setButtonDrawable(R.drawable.selector_report_night);
            rbItem2.setButtonDrawable(R.drawable.selector_report_night);
            rbItem3.setButtonDrawable(R.drawable.selector_report_night);
            rbItem4.setButtonDrawable(R.drawable.selector_report_night);
        } else {
            rlRoot.setBackgroundResource(R.drawable.shape_bg_report_day);
            iv_report_close.setImageResource(R.drawable.close_day);
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_gray_brown));

            rbItem1.setTextColor(ContextCompat.getColor(getContext(), R.color.second_dark_gray_brown));
            rbItem2.setTextColor(ContextCompat.getColor(getContext(), R.color.second_dark_gray_brown));
            rbItem3.setTextColor(ContextCompat.getColor(getContext(), R.color.second_dark_gray_brown));
            rbItem4.setTextColor(ContextCompat.getColor(getContext(), R.color.second_dark_gray_brown));

            rbItem1.setButtonDrawable(R.drawable.selector_report_day);
            rbItem2.setButtonDrawable(R.drawable.selector_report_day);
            rbItem3.setButtonDrawable(R.drawable.selector_report_day);
            rbItem4.setButtonDrawable(R.drawable.selector_report_day);

        }
    }

    public void setData(TBookComment comment, int commentType, DetailedItemClickListener<TBookComment> listener) {
        setReportTarget(comment, commentType, listener);
    }

    public void prepare() {
        applyTheme();
    }
}

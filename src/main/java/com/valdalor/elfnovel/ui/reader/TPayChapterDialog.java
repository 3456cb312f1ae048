package com.valdalor.elfnovel.ui.reader;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdalor.elfnovel.bean.bookDetail.TChaptersBean;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterConfig;
import com.valdalor.elfnovel.ui.activity.TPurchaseActivity;
import com.valdalor.elfnovel.ui.activity.TReadActivity;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.R;

import app.util.DialogUtils;
import app.util.EventTracker;
import app.util.NumberFormatter;

import app.purchase.UserAccountManager;

/**
 * 阅读器购买章节对话框
 * 底部弹出，支持自动支付切换
 */
public class TPayChapterDialog extends Dialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_pay_content)
    TextView tvPayContent;

    @BindView(R.id.tv_coins_value)
    TextView tvCoinsValue;
    @BindView(R.id.tv_gifts_value)
    TextView tvGiftsValue;

    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.cb_auto)
    CheckBox cbAuto;
    private int chapterIndex = 0;
    private TChaptersBean chapter = null;
    private TChapterConfig chapterConfig = null;
    private TReadActivity.BuyChapterListener listener;

    public TPayChapterDialog(@NonNull Activity context) {
        super(context, R.style.BottomPayDialog);
    }

    private void bindListeners() {
        ivClose.setOnClickListener(this::onCloseClicked);
        rlBg.setOnClickListener(this::onBgClicked);
        llPay.setOnClickListener(this::onPayClicked);
        cbAuto.setOnCheckedChangeListener(TPayChapterDialog::onAutoPayChanged);
    }

    private void onPayClicked(View view) {
        if (UserAccountManager.getInstance().isBelowLimit(chapterConfig.getConsumeCount())) {
            DialogUtils.dismiss(this);
            TPurchaseActivity.start(getContext());
        } else {
            if (listener != null) {
                listener.buyChapter(chapter.getStringId(), chapterIndex);
            }
        }
    }

    private static void onAutoPayChanged(CompoundButton compoundButton, boolean checked) {
        UserAccountManager.getInstance().setNotificationsEnabled(checked);

        if (checked) {
            EventTracker.track(TEventEnums.OpenAutoPaySet);
        }
    }

    private void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setChapter(TChaptersBean chapter, TChapterConfig chapterConfig, int chapterIndex) {
        this.chapter = chapter;
        this.chapterConfig = chapterConfig;
        this.chapterIndex = chapterIndex;
    }

    public void applyTheme() {
        if (ReaderConfig.getInstance().isNightMode()) {
            llContent.setBackgroundResource(R.drawable.shape_black6_top_20r);
            ivClose.setImageResource(R.drawable.icon_close_white2);
            tvPayContent.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvPayPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvCurrency.setTextColor(ContextCompat.getColor(getContext(), R.color.night_text_muted));
            cbAuto.setTextColor(ContextCompat.getColor(getContext(), R.color.night_text_muted));
            cbAuto.setButtonDrawable(R.drawable.checkbox_style_dark);
            llBalance.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.night_balance_bg));
            tvCoinsValue.setTextColor(ContextCompat.getColor(getContext(), R.color.night_text_muted));
            tvGiftsValue.setTextColor(ContextCompat.getColor(getContext(), R.color.night_text_muted));
            Window window = getWindow();
            if (window != null) {
                window.setDimAmount(0.1f);
            }
        } else {
            llContent.setBackgroundResource(R.drawable.shape_white_top_20r);
            ivClose.setImageResource(R.drawable.icon_close_grey);
            tvPayContent.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_primary));
            tvPayPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_primary));
            tvCurrency.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_secondary));
            cbAuto.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_secondary));
            cbAuto.setButtonDrawable(R.drawable.checkbox_style);
            llBalance.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.day_balance_bg));
            tvCoinsValue.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_primary));
            tvGiftsValue.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_primary));
            Window window = getWindow();
            if (window != null) {
                window.setDimAmount(0.6f);
            }
        }
    }

    public void refreshPayInfo() {
        if (tvPayPrice == null) {
            return;
        }
        tvPayPrice.setText(String.valueOf(chapterConfig.getConsumeCount()));
        tvCoinsValue.setText(NumberFormatter.format(UserAccountManager.getInstance().getFreeCount()));
        tvGiftsValue.setText(NumberFormatter.format(UserAccountManager.getInstance().getPaidCount()));
        if (UserAccountManager.getInstance().isBelowLimit(chapterConfig.getConsumeCount())) {
            tvPay.setText(getContext().getResources().getString(R.string.top_up_unlock));
        } else {
            tvPay.setText(getContext().getResources().getString(R.string.pay_unlock_chapter));
        }
        cbAuto.setChecked(UserAccountManager.getInstance().isNotifyEnabled());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_chapter);
        ButterKnife.bind(this);
        initWindow();
        bindListeners();
    }

    @Override
    public void show() {
        super.show();
        refreshPayInfo();
    }

    private void onCloseClicked(View view) {
        DialogUtils.dismiss(this);
    }

    private void onBgClicked(View view) {
        DialogUtils.dismiss(this);
    }

    public void setListener(TReadActivity.BuyChapterListener listener) {
        this.listener = listener;
    }

    public void setData(TChaptersBean chapter, TChapterConfig chapterConfig, int chapterIndex) {
        setChapter(chapter, chapterConfig, chapterIndex);
    }

    public void refresh() {
        refreshPayInfo();
    }

    public void onShown() {
        applyTheme();
    }

    public void setBuyChapterListener(TReadActivity.BuyChapterListener listener) {
        setListener(listener);
    }
}

package com.valdalor.elfnovel.ui.reader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.TPopVO;
import com.valdalor.elfnovel.bean.TProduct;
import com.valdalor.elfnovel.ui.activity.TWebViewActivity;
import com.valdalor.elfnovel.view.TUserClickSpan;

import app.util.DialogUtils;
import app.util.DimenUtils;
import app.util.ToastUtils;
import com.valdalor.elfnovel.ui.adapter.PayListAdapter;
import com.valdalor.elfnovel.common.OnRvItemClickListener;
import app.util.StringDecoder;

import java.util.List;
import java.util.Locale;

/**
 * 支付方式选择对话框
 */
public class TPaySelectDialog extends Dialog {

    private final OnPaySelectListener listener;
    private List<TPopVO.OtherItem> items = null;
    private String source;
    private TProduct product;
    @BindView(R.id.cb_user_agree)
    CheckBox cbUserAgree;

    @BindView(R.id.tv_agreement_tip)
    TextView tvAgreementTip;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.mRvList)
    RecyclerView mRvList;
    @BindView(R.id.fl_bg)
    FrameLayout flBg;
    @BindView(R.id.tv_product_coins)
    TextView tvProductCoins;
    private PayListAdapter adapter;

    public TPaySelectDialog(@NonNull Activity activity, OnPaySelectListener listener) {
        super(activity, R.style.BottomPayDialog);
        this.listener = listener;
    }

    public void setData(List<TPopVO.OtherItem> data, String source, TProduct product) {
        this.items = data;
        this.source = source;
        this.product = product;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_select);
        ButterKnife.bind(this);
        initWindow();
        initAgreementView();
        bindClickListeners();
    }

    @Override
    public void show() {
        super.show();
        updateCoinText();
    }

    private void onBackgroundClick(View view) {
        DialogUtils.dismissDialog(TPaySelectDialog.this);
    }

    public interface OnPaySelectListener {
        void onPaySelected(int position, TPopVO.OtherItem item, String source);
    }

    private void initAgreementView() {
        // recyclerView
        mRvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new PayListAdapter(getContext(), items, product.getTotalCouponCount(), product.getTotalGifts(), new CouponItemClickListener());
        mRvList.setAdapter(adapter);

        String part1 = getContext().getString(R.string.pay_agree_part1);
        String part2 = getContext().getString(R.string.pay_agree_part2);
        String part3 = getContext().getString(R.string.pay_agree_part3);
        String part4 = getContext().getString(R.string.pay_agree_part4);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(part1);
        ssb.append(part2);
        ssb.append(part3);
        ssb.append(part4);
        int agreeStart = part1.length();
        int agreeEnd = agreeStart + part2.length();
        int policyStart = agreeEnd + part3.length();
        int policyEnd = policyStart + part4.length();
        ssb.setSpan(new TUserClickSpan(getContext(), ContextCompat.getColor(getContext(), R.color.pay_link_text), false) {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(TPaySelectDialog.this.getContext(), TWebViewActivity.class);
                String agreeUrl = StringDecoder.decode("", "");
                intent.putExtra(StringDecoder.decode("", ""), TPaySelectDialog.this.getContext().getString(R.string.terms_of_service));
                intent.putExtra(StringDecoder.decode("", ""), agreeUrl);
                TPaySelectDialog.this.getContext().startActivity(intent);
            }
        }, agreeStart, agreeEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new TUserClickSpan(getContext(), ContextCompat.getColor(getContext(), R.color.pay_link_text), false) {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(TPaySelectDialog.this.getContext(), TWebViewActivity.class);
                String agreeUrl = StringDecoder.decode("", "");
                intent.putExtra(StringDecoder.decode("", ""), TPaySelectDialog.this.getContext().getString(R.string.privacy_policy));
                intent.putExtra(StringDecoder.decode("", ""), agreeUrl);
                TPaySelectDialog.this.getContext().startActivity(intent);
            }
        }, policyStart, policyEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tvAgreementTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreementTip.setHintTextColor(Color.TRANSPARENT);
        tvAgreementTip.setText(ssb);
    }

    private void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = (int) (DimenUtils.getScreenHeight() * 0.7);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void bindClickListeners() {
        ivClose.setOnClickListener(this::onCloseClick);
        flBg.setOnClickListener(this::onBackgroundClick);
    }

    private void onCloseClick(View view) {
        DialogUtils.dismissDialog(TPaySelectDialog.this);
    }

    private void updateCoinText() {
        tvProductCoins.setText(
                String.format(
                        Locale.getDefault(),
                        StringDecoder.decode("", ""),
                        product.getBidCount(),
                        getContext().getString(R.string.coins)
                )
        );

        adapter.updateData(product.getTotalCouponCount(), product.getTotalGifts());
        adapter.notifyDataSetChanged();

    }

    private class CouponItemClickListener implements OnRvItemClickListener<TPopVO.OtherItem> {
        @Override
        public void onItemClick(View view, int position, TPopVO.OtherItem item) {
            if (!cbUserAgree.isChecked()) {
                ToastUtils.showShortToast(getContext().getString(R.string.pay_agree_first));
                return;
            }
            DialogUtils.dismissDialog(TPaySelectDialog.this);
            if(listener != null)
                listener.onPaySelected(position, item, source);

        }
    }
}

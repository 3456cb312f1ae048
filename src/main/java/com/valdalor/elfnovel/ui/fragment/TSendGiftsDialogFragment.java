package com.valdalor.elfnovel.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import adapter.GiftAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TGiftsItemBean;
import com.valdalor.elfnovel.bean.balance.TBalanceBean;
import com.valdalor.elfnovel.ui.activity.TLoginActivity;
import com.valdalor.elfnovel.ui.activity.TPurchaseActivity;
import com.valdalor.elfnovel.view.BackEditText;
import com.valdalor.elfnovel.view.recyclerview.EasyRecyclerView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.BalancePresenter;
import app.presenter.GiftsPresenter;
import app.purchase.UserAccountManager;
import app.util.DialogUtils;
import app.util.DimenUtils;
import app.util.NumberFormatter;
import app.util.PrefStore;
import app.util.ThrottledClickListener;
import app.util.ToastUtils;

import common.StorageConstants;

import app.util.StringDecoder;

import app.base.BaseDialogFragment;

import ui.decoration.GridSpacingDecoration;

import app.network.Constants;

import com.valdalor.elfnovel.network.contract.GiftListView;
import com.valdalor.elfnovel.network.contract.GiftSendView;

/**
 * 打赏对话框
 */
public class TSendGiftsDialogFragment extends BaseDialogFragment implements GiftSendView, GiftListView {

    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.rv_amount)
    EasyRecyclerView rvAmount;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.et_gift_count)
    BackEditText etGiftCount;
    @BindView(R.id.tv_gift_count)
    TextView tvGiftCount;
    @BindView(R.id.tv_coins_value)
    TextView tvCoinsValue;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.btn_send)
    Button btnSend;

    private String bookId;
    private int giftCount = 1;
    private GiftAdapter adapter;
    private final List<TGiftsItemBean> gifts = new ArrayList<>();

    @Inject
    GiftsPresenter giftPresenter;
    @Inject
    BalancePresenter balancePresenter;

    private int totalPrice;
    private final MutableLiveData<Integer> balance = new MutableLiveData<>();

    /**
     * @param bookId 书ID
     */
    public static TSendGiftsDialogFragment newInstance(String bookId) {
        TSendGiftsDialogFragment fragment = new TSendGiftsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(StorageConstants.storageTag, bookId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_send_gifts;
    }

    @Override
    public void initData() {
        giftPresenter.attachView(this);
        balancePresenter.attachView(this);
        if (getArguments() != null) {
            bookId = getArguments().getString(StorageConstants.storageTag);
        }
        LiveEventBus.get(StringDecoder.decode("", "")).observe(this, this::onBalanceEvent);
        LiveEventBus.get(StringDecoder.decode("", ""))
                .observe(this, this::onRefreshEvent);
    }

    @Override
    public void initListeners() {
        btnSend.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (adapter != null && adapter.getSelectedPosition() < adapter.getItemCount()) {
                    if (!UserAccountManager.getInstance().isLoggedIn()) {
                        TLoginActivity.start(getContext());
                        return;
                    }
                    if (isBalanceInsufficient()) {
                        // 当前可用余额不足，跳转到充值中心
                        TPurchaseActivity.start(getContext());
                        return;
                    }
                    btnSend.setEnabled(false);
                    showLoading();
                    giftPresenter.giveGift(bookId, adapter.getItem(adapter.getSelectedPosition()).getId(), giftCount);
                }
            }
        });
        btnRetry.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                rvAmount.showProgress();
                giftPresenter.loadGifts();
            }
        });
        etGiftCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (adapter.getItemCount() == 0) {
                    rvAmount.showError();
                    return;
                }
                if (TextUtils.isEmpty(s)) {
                    giftCount = 1;
                    updateTotal(adapter.getItem(adapter.getSelectedPosition()).getCount());
                } else {
                    int count = Integer.parseInt(String.valueOf(s));
                    if (count == 0) {
                        giftCount = 1;
                    } else if (count > 99) {
                        etGiftCount.setText(StringDecoder.decode("", ""));
                        giftCount = 99;
                    } else {
                        giftCount = count;
                    }
                    etGiftCount.setSelection(etGiftCount.getText().length());
                    updateTotal(adapter.getItem(adapter.getSelectedPosition()).getCount());
                }
            }
        });
        etGiftCount.setOnEditorActionListener(this::onEditorAction);

        etGiftCount.setBackListener(this::showGiftCountText);

        //禁用礼物发送
        btnSend.setEnabled(false);
        llCount.setEnabled(false);
        etGiftCount.setEnabled(false);

        initAdapter();
        giftPresenter.loadGifts();

        balance.observe(this, this::onBalanceChanged);
        balance.setValue(PrefStore.getInstance().getInt(StringDecoder.decode("", "")));

    }

    @Override
    protected void setupComponent(AppDependencies appDependencies) {
        DaggerActivityComponent.builder()
                .appDependencies(BookApplication.getInstance().getAppDependencies())
                .build()
                .inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        giftPresenter.detachView();
        balancePresenter.detachView();
        balance.removeObservers(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        configureWindow();
    }

    private void configureWindow() {
        Dialog dialog = getDialog();
        if (dialog == null) return;
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(null);
        window.setWindowAnimations(R.style.RewardDialog);
    }

    private void initAdapter() {
        rvAmount.setLayoutManager(new GridLayoutManager(getContext(), 4));
        GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(
                DimenUtils.dpToPx(21),
                0,
                ContextCompat.getColor(context, R.color.colorTransparent)
        );
        rvAmount.addItemDecoration(spacingDecoration);
        adapter = new GiftAdapter(getContext(), gifts, this::onGiftSelected);
        rvAmount.setAdapterWithProgress(adapter);
    }

    private void onGiftSelected(View view, int position, TGiftsItemBean giftsItemBean) {
        updateTotal(giftsItemBean.getCount());
        adapter.setSelectedPosition(position);
    }

    private void onRefreshEvent(Object o) {
        balancePresenter.loadBalance();
    }

    /**
     * 余额变化事件监听
     */
    private void onBalanceEvent(Object o) {
        // 余额变化
        balance.setValue(PrefStore.getInstance().getInt(StringDecoder.decode("", "")));
    }

    @Override
    public void showGifts(List<TGiftsItemBean> data) {
        adapter.clear();
        adapter.addAll(data);
        if (adapter.getSelectedPosition() < data.size()) {
            updateTotal(data.get(adapter.getSelectedPosition()).getCount());
            // 加载成功后启用礼物发送
            llCount.setEnabled(true);
            etGiftCount.setEnabled(true);
            btnSend.setEnabled(true);
        }
    }

    @Override
    public void onLoadEmpty() {
    }

    @Override
    public void showError(String tag, final int type) {
        if (TextUtils.equals(tag, Constants.ERROR_NO_DATA)) {
            rvAmount.showError();
        }
        hideLoading();
        btnSend.setEnabled(adapter != null && adapter.getSelectedPosition() < adapter.getItemCount());
        ToastUtils.showShortToast(getString(R.string.send_gifts_error_label));
    }

    /**
     * 送礼结果回调
     */
    @Override
    public void onGiftSent(boolean status) {
        btnSend.setEnabled(true);
        DialogUtils.dismissDialog(TSendGiftsDialogFragment.this);
        hideLoading();
        if (status) {
            TPurchaseActivity.start(getContext());
            return;
        }
        int balance = PrefStore.getInstance().getInt(StringDecoder.decode("", ""));
        balance -= totalPrice;
        PrefStore.getInstance().putInt(StringDecoder.decode("", ""), balance);
        LiveEventBus.get(StringDecoder.decode("", ""), String.class).post(null);

        this.balance.setValue(balance);

        LiveEventBus
                .get(StringDecoder.decode("", ""), Integer.class)
                .post(totalPrice);

        if (adapter != null && adapter.getSelectedPosition() < adapter.getItemCount()) {
            TGiftsSendSuccessDialogFragment
                    .newInstance(adapter.getItem(adapter.getSelectedPosition()).getIcon())
                    .show(getParentFragmentManager(), StringDecoder.decode("", ""));
        }
    }

    @OnClick(R.id.tv_close)
    public void closeDialog() {
        DialogUtils.dismissDialog(TSendGiftsDialogFragment.this);
    }

    @OnClick(R.id.ll_count)
    public void clickCount() {
        etGiftCount.setVisibility(View.VISIBLE);
        tvGiftCount.setVisibility(View.GONE);
        etGiftCount.requestFocus();
        etGiftCount.setSelection(etGiftCount.getText().length());
        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(StringDecoder.decode("", ""));
        imm.showSoftInput(etGiftCount, 0);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideCountInput();
            return true;
        }
        return false;
    }

    private void showGiftCountText(EditText editText) {
        tvGiftCount.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), giftCount));
        etGiftCount.setVisibility(View.GONE);
        tvGiftCount.setVisibility(View.VISIBLE);
    }

    private void hideCountInput() {
        tvGiftCount.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), giftCount));
        etGiftCount.setVisibility(View.GONE);
        tvGiftCount.setVisibility(View.VISIBLE);
        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(StringDecoder.decode("", ""));
        imm.hideSoftInputFromWindow(etGiftCount.getWindowToken(), 0);
    }

    private void refreshViews() {
        if (UserAccountManager.getInstance().isLoggedIn()) {
            //余额不足，点击充值，跳转到充值页面；余额充足，点击打赏，确认是否要打赏
            if (isBalanceInsufficient()) {
                btnSend.setText(getString(R.string.n_charge_now));
            } else {
                btnSend.setText(getString(R.string.n_tip_now));
            }
        } else {
            btnSend.setText(getString(R.string.book_rewards_login_btn_label));
        }
        tvCoinsValue.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""),
                NumberFormatter.formatNumber(balance.getValue() == null ? 0 : balance.getValue()), getString(R.string.earn_coins_label)));
    }

    private void updateTotal(int price) {
        totalPrice = price * giftCount;
        tvTotal.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), NumberFormatter.formatNumber(totalPrice),
                getResources().getString(R.string.earn_coins_label)));

        int balance = PrefStore.getInstance().getInt(StringDecoder.decode("", ""));
        this.balance.setValue(balance);

    }

    private void onBalanceChanged(Integer balance) {
        refreshViews();
    }

    @Override
    public void showBalance(TResponse<TBalanceBean> bean) {
        TBalanceBean data = bean.getData();
        PrefStore.getInstance()
                .putInt(StringDecoder.decode("", ""), data.getBidBalance());

        PrefStore.getInstance()
                .putInt(StringDecoder.decode("", ""), data.getCouponBalance());

        PrefStore.getInstance()
                .putBoolean(StringDecoder.decode("", ""), data.isEnableAds());
        balance.setValue(data.getBidBalance());
    }


    /**
     * 是否余额不足
     *
     * @return true-不足 false-足够
     */
    private boolean isBalanceInsufficient() {
        return balance.getValue() == null || totalPrice > balance.getValue();
    }
}

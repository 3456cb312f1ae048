package com.valdalor.elfnovel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.AES;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TCatalogBean;
import com.valdalor.elfnovel.bean.bookDetail.TChaptersBean;
import com.valdalor.elfnovel.bean.bookOrder.TBatchConfigBean;
import com.valdalor.elfnovel.bean.bookOrder.TBatchConfigText;
import com.valdalor.elfnovel.bean.bookOrder.TBatchItemConfigBean;
import com.valdalor.elfnovel.bean.bookOrder.TBatchOrderBean;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterDetail;
import com.valdalor.elfnovel.ui.reader.BatchChapterAdapter;
import com.valdalor.elfnovel.ui.reader.ReaderConfig;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.network.Constants;
import app.util.StringDecoder;
import common.AppConstants;
import crypto.CipherKeys;
import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.BatchPresenter;
import app.purchase.BookCache;
import app.purchase.ImageLoader;
import app.purchase.UserAccountManager;
import app.util.DimenUtils;
import app.util.EventTracker;
import app.util.NumberFormatter;
import app.util.ToastUtils;
import com.valdalor.elfnovel.network.contract.BatchOrderView;
import ui.decoration.GridSpacingDecoration;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TBatchChapterActivity extends CommonActivity implements BatchOrderView {

    @Inject
    BatchPresenter presenter;
    @BindView(R.id.iv_book_cover)
    ImageView ivBookCover;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.rl_book_info)
    RelativeLayout rlBookInfo;
    @BindView(R.id.tv_batch_hint)
    TextView tvBatchHint;
    @BindView(R.id.tv_will_unlock_chapters)
    TextView tvWillUnlockChapters;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_current_discount)
    TextView tvCurrentDiscount;
    @BindView(R.id.ll_select_batch_info)
    LinearLayout llSelectBatchInfo;
    @BindView(R.id.rl_start_sub)
    RelativeLayout rlStartSub;
    @BindView(R.id.rv_batch_chapters)
    RecyclerView rvBatchChapters;
    @BindView(R.id.cb_offline_chapters)
    CheckBox cbOfflineChapters;
    @BindView(R.id.tv_empty_layout)
    TextView tvEmptyLayout;

    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_user_balance_title)
    TextView tvUserBalanceTitle;
    @BindView(R.id.tv_user_balance)
    TextView tvUserBalance;
    @BindView(R.id.tv_user_gifts)
    TextView tvUserGifts;

    @BindView(R.id.tv_unlock)
    TextView tvUnlock;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_read_process)
    TextView tvReadProcess;

    private String coverUrl;
    private String bookName;
    private String bookId = null;
    private long numericBookId = 0;
    private int startIndex = 0;

    private int batchSize = 0;

    private int nextIndex = 0;
    private ArrayList<TChaptersBean> chapters;
    private List<TBatchConfigBean> batchConfigs;
    private BatchChapterAdapter adapter;
    private int selectedPosition = 0;
    private boolean needsRecharge = false;
    private boolean actionEnabled = true;
    private AES cipher;
    private boolean smallScreen;

    private TBatchItemConfigBean selectedItem = null;

    private void setUnlockLoading(boolean needsRecharge) {
        toolbar.setEnabled(false);
        actionEnabled = false;
        rlStartSub.setEnabled(false);
        pbLoading.setVisibility(View.VISIBLE);
        rvBatchChapters.setEnabled(false);
        if (needsRecharge) {
            tvUnlock.setText(getResources().getString(R.string.batch_unlock_all));
        } else {
            tvUnlock.setText(getResources().getString(R.string.batch_unlock_selected));
        }
    }

    private void resetUnlockState() {
        toolbar.setEnabled(true);
        actionEnabled = true;
        rlStartSub.setEnabled(true);
        pbLoading.setVisibility(View.GONE);
        rvBatchChapters.setEnabled(true);
        long count = UserAccountManager.getInstance().getTotalCount();
        if (count == 0) {
            tvUnlock.setText(getString(R.string.top_up_unlock));
        } else {
            tvUnlock.setText(getString(R.string.batch_recharge));
        }
    }

    public static void start(Context view, String coverUrl, String bookName, int chapterIndex, long id, String bookId) {
        Intent intent = new Intent(view, TBatchChapterActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), coverUrl);
        intent.putExtra(StringDecoder.decode("", ""), bookName);
        intent.putExtra(StringDecoder.decode("", ""), chapterIndex);
        intent.putExtra(StringDecoder.decode("", ""), id);
        intent.putExtra(StringDecoder.decode("", ""), bookId);
        view.startActivity(intent);
    }

    @Override
    protected void startRefresh() {
        setPageState(0);
        presenter.loadBatchConfig(numericBookId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_chapter;
    }

    @Override
    public void readIntentExtras() {
        coverUrl = getIntent().getStringExtra(StringDecoder.decode("", ""));
        bookName = getIntent().getStringExtra(StringDecoder.decode("", ""));
        bookId = getIntent().getStringExtra(StringDecoder.decode("", ""));
        startIndex = getIntent().getIntExtra(StringDecoder.decode("", ""), 0) + 1;
        numericBookId = getIntent().getLongExtra(StringDecoder.decode("", ""), 0);
        TCatalogBean catalogBean = BookCache.getInstance().getCatalog(bookId);
        if (catalogBean != null) {
            chapters = catalogBean.getChapters();
        }

        LiveEventBus.get(StringDecoder.decode("", ""), String.class).observe(this, this::onUserStateChanged);

        cipher = new AES(Mode.CBC, Padding.PKCS5Padding, AppConstants.AES_KEY.getBytes(),
                AppConstants.AES_IV.getBytes());
        smallScreen = DimenUtils.getScreenWidth() <= 720;
    }

    private void onUserStateChanged(String taskId) {
        updateBalanceViews();
    }

    @Override
    protected void injectComponent(AppDependencies appComponent) {
        DaggerActivityComponent.builder()
                .appDependencies(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {

        presenter.attachView(this);

        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        updateBalanceViews();

        applyReaderTheme();

        rvBatchChapters.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new BatchChapterAdapter(this, new ArrayList<>(), this::onBatchItemClick);
        rvBatchChapters.setAdapter(adapter);

        int screenDecorationDp = 16;
        if (smallScreen) {
            screenDecorationDp = 10;
            tvBatchHint.setTextSize(12);
            tvWillUnlockChapters.setTextSize(12);
            tvCurrentPrice.setTextSize(24);
            tvCurrency.setTextSize(12);

            RelativeLayout.LayoutParams paramRlBookInfo = (RelativeLayout.LayoutParams) rlBookInfo.getLayoutParams();
            paramRlBookInfo.topMargin = 0;
            rlBookInfo.setLayoutParams(paramRlBookInfo);

            RelativeLayout.LayoutParams paramTvBatchHint = (RelativeLayout.LayoutParams) tvBatchHint.getLayoutParams();
            paramTvBatchHint.topMargin = DimenUtils.dpToPx(10);
            tvBatchHint.setLayoutParams(paramTvBatchHint);

            LinearLayout.LayoutParams paramLlSelectBatchInfo = (LinearLayout.LayoutParams) llSelectBatchInfo.getLayoutParams();
            paramLlSelectBatchInfo.topMargin = DimenUtils.dpToPx(10);
            llSelectBatchInfo.setLayoutParams(paramLlSelectBatchInfo);

            LinearLayout.LayoutParams paramRlStartSub = (LinearLayout.LayoutParams) rlStartSub.getLayoutParams();
            paramRlStartSub.topMargin = DimenUtils.dpToPx(10);
            rlStartSub.setLayoutParams(paramRlStartSub);

            LinearLayout.LayoutParams paramCbOfflineChapters = (LinearLayout.LayoutParams) cbOfflineChapters.getLayoutParams();
            paramCbOfflineChapters.topMargin = DimenUtils.dpToPx(10);
            paramCbOfflineChapters.bottomMargin = DimenUtils.dpToPx(10);
            cbOfflineChapters.setLayoutParams(paramCbOfflineChapters);
        }
        GridSpacingDecoration decoration = new GridSpacingDecoration(DimenUtils.dpToPx(screenDecorationDp), DimenUtils.dpToPx(screenDecorationDp),
                ContextCompat.getColor(mContext, R.color.batch_grid_divider));
        rvBatchChapters.addItemDecoration(decoration);

        if (TextUtils.isEmpty(bookName)) {
            rlBookInfo.setVisibility(View.GONE);
        } else {
            rlBookInfo.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundedImage(this, coverUrl, R.drawable.cover_default, 3, RoundedCornersTransformation.CornerType.ALL, ivBookCover);
            tvBookName.setText(NumberFormatter.formatText(bookName));

            int index = getIntent().getIntExtra(StringDecoder.decode("", ""), 0);
            if (chapters != null && !chapters.isEmpty() && index < chapters.size()) {
                tvReadProcess.setText(getString(R.string.batch_item_discount, chapters.get(index).getTitle()));
            }
        }
        bindClickListeners();
        startRefresh();
    }

    private void bindClickListeners() {
        rlStartSub.setOnClickListener(this::onUnlockClick);
    }

    private void onBatchItemClick(View view, int selectedPosition, TBatchConfigBean batchConfigBean) {
        if (pbLoading.getVisibility() == View.VISIBLE) {
            return;
        }
        this.selectedPosition = selectedPosition;
        adapter.setSelectedPosition(selectedPosition);
        fetchSelectedItemConfig();
    }

    @Override
    public void onBatchConfigLoaded(TResponse<TBatchConfigText> batchConfig) {
        setPageState(2);
        TBatchConfigText batchConfigText = batchConfig.getData();
        batchConfigs = batchConfigText.getConfig();
        UserAccountManager.getInstance().saveCount(batchConfigText.getCouponBalance());
        UserAccountManager.getInstance().saveLoginType(batchConfigText.getBidBalance());
        UserAccountManager.getInstance().setSyncEnabled(batchConfigText.getVip());

        Collections.sort(batchConfigs);

        adapter.clear();
        adapter.addAll(batchConfigs);

        clearSelectedIndex();

        updateBalanceViews();

        resetUnlockState();

        if (batchConfigs.isEmpty()) {
            tvUnlock.setText(getResources().getString(R.string.batch_unlock_free));
            tvEmptyLayout.setVisibility(View.VISIBLE);
            tvBatchHint.setVisibility(View.GONE);
            rvBatchChapters.setVisibility(View.GONE);
            llSelectBatchInfo.setVisibility(View.GONE);
            rlStartSub.setVisibility(View.GONE);
            cbOfflineChapters.setVisibility(View.GONE);
        } else {
            tvEmptyLayout.setVisibility(View.GONE);
            tvBatchHint.setVisibility(View.VISIBLE);
            rvBatchChapters.setVisibility(View.VISIBLE);
            llSelectBatchInfo.setVisibility(View.VISIBLE);
            rlStartSub.setVisibility(View.VISIBLE);
            cbOfflineChapters.setVisibility(View.VISIBLE);

            fetchSelectedItemConfig();
        }
    }

    @Override
    public void onBatchItemConfigLoaded(TResponse<TBatchItemConfigBean> batchItemConfig) {
        selectedItem = batchItemConfig.getData();

        resetUnlockState();

        startIndex = selectedItem.getStartIndex();
        batchSize = selectedItem.getSize();
        nextIndex = startIndex;

        tvWillUnlockChapters.setText(getString(R.string.batch_will_unlock, selectedItem.getSize()));
        tvCurrentPrice.setText(String.valueOf(selectedItem.getDiscountResourceCount()));

        TBatchConfigBean selectBatchConfig = batchConfigs.get(selectedPosition);
        if (!selectBatchConfig.isShowDiscount()) {
            tvCurrentDiscount.setVisibility(View.INVISIBLE);
            tvOriginalPrice.setVisibility(View.INVISIBLE);
        } else {
            tvOriginalPrice.setText(String.valueOf(selectedItem.getOriginResourceCount()));
            if (selectBatchConfig.isIntDiscount()) {
                tvCurrentDiscount.setText(getString(R.string.batch_discount, BatchChapterAdapter.discountPercent(selectBatchConfig.getDiscount())));
            } else {
                if(UserAccountManager.getInstance().usesDecimalDiscount()) {
                    tvCurrentDiscount.setText(getString(R.string.batch_discount_off, selectBatchConfig.getFDiscount()));
                }else{
                    tvCurrentDiscount.setText(getString(R.string.batch_discount, BatchChapterAdapter.fDiscountPercent(selectBatchConfig.getFDiscount())));
                }
            }
            tvCurrentDiscount.setVisibility(View.VISIBLE);
            tvOriginalPrice.setVisibility(View.VISIBLE);
        }

        long count = UserAccountManager.getInstance().getTotalCount();
        if (count < selectedItem.getDiscountResourceCount()) {
            tvUnlock.setText(getString(R.string.top_up_unlock));
            needsRecharge = true;
        } else {
            if (selectedItem.getDiscountResourceCount() == 0) {
                tvUnlock.setText(getString(R.string.batch_not_enough));
            } else {
                tvUnlock.setText(getString(R.string.batch_recharge));
            }
            needsRecharge = false;
        }

        llSelectBatchInfo.setVisibility(View.VISIBLE);
    }

    private void fetchSelectedItemConfig() {
        if (pbLoading.getVisibility() == View.VISIBLE) {
            return;
        }
        selectedItem = null;
        if (presenter == null) {
            return;
        }
        if (chapters != null && batchConfigs.size() > selectedPosition) {
            TBatchConfigBean batchConfig = batchConfigs.get(selectedPosition);
            setUnlockLoading(true);

            presenter.getBatchItemConfig(String.valueOf(numericBookId), batchConfig.getCode());
        }
    }

    private void applyReaderTheme() {
        if (ReaderConfig.getInstance().isNightMode()) {
            toolbar.setNavigationIcon(R.drawable.ic_back_normal);
            com.gyf.immersionbar.ImmersionBar.with(this)
                    .statusBarColor(R.color.night_panel_bg)
                    .statusBarDarkFont(false)
                    .init();
            rlContent.setBackgroundColor(ContextCompat.getColor(this, R.color.night_panel_bg));

            tvEmptyLayout.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvBatchHint.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvWillUnlockChapters.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvCurrentPrice.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvOriginalPrice.setTextColor(ContextCompat.getColor(this, R.color.night_text_muted));
            tvCurrency.setTextColor(ContextCompat.getColor(this, R.color.night_text_muted));
            cbOfflineChapters.setTextColor(ContextCompat.getColor(this, R.color.night_text_muted));
            cbOfflineChapters.setButtonDrawable(R.drawable.checkbox_style_dark);

            llBalance.setBackgroundColor(ContextCompat.getColor(this, R.color.night_balance_bg));
            tvUserBalanceTitle.setTextColor(ContextCompat.getColor(this, R.color.night_text_muted));
            tvUserBalance.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvUserGifts.setTextColor(ContextCompat.getColor(this, R.color.white));

            rlBookInfo.setBackgroundResource(R.drawable.shape_black11_8r);
            tvBookName.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvReadProcess.setTextColor(ContextCompat.getColor(this, R.color.night_text_muted));

            setStatusBarColor(ContextCompat.getColor(this, R.color.night_panel_bg));
            setRightAction(R.drawable.bookshelf_empty_dark_icon, getString(R.string.batch_downloaded));
        } else {
            toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.day_text_primary));
        }
    }

    private void updateBalanceViews() {
        if (tvUserBalance == null) {
            return;
        }
        pbLoading.setVisibility(View.GONE);
        tvUserBalance.setText(NumberFormatter.formatNumber(UserAccountManager.getInstance().getBalance()));
        tvUserGifts.setText(NumberFormatter.formatNumber(UserAccountManager.getInstance().getGiftBalance()));

        int accountCount = UserAccountManager.getInstance().getTotalCount();
        if (selectedItem != null) {
            if (accountCount < selectedItem.getDiscountResourceCount()) {
                tvUnlock.setText(getString(R.string.top_up_unlock));
                needsRecharge = true;
            } else {
                tvUnlock.setText(getString(R.string.batch_recharge));
                needsRecharge = false;
            }
        } else {
            if (accountCount == 0) {
                tvUnlock.setText(getString(R.string.top_up_unlock));
                needsRecharge = true;
            } else {
                tvUnlock.setText(getString(R.string.batch_recharge));
                needsRecharge = false;
            }
        }
    }

    private void onUnlockClick(View view) {
        if (needsRecharge) {
            TPurchaseActivity.start(this);
        } else {
            if (selectedItem == null) {
                ToastUtils.showShortToast(getString(R.string.batch_no_chapters));
                return;
            }
            setUnlockLoading(false);
            presenter.orderBatch(selectedItem.getStringId(), selectedItem.getCode());
        }
    }

    private void clearSelectedIndex() {
        selectedPosition = 0;
        if (adapter != null) {
            adapter.setSelectedPosition(0);
        }
    }

    @Override
    public void onBatchOrderPlaced(TResponse<TBatchOrderBean> batchOrder) {
        TBatchOrderBean batchOrderBean = batchOrder.getData();
        UserAccountManager.getInstance().saveCount(batchOrderBean.getCouponBalance());
        UserAccountManager.getInstance().saveLoginType(batchOrderBean.getBidBalance());

        startIndex = batchOrderBean.getChapterIndex();
        nextIndex = startIndex;
        batchSize = batchOrderBean.getSize();
        markChaptersPending(startIndex, batchOrderBean.getSize());

        if (cbOfflineChapters.isChecked()) {
            // Offline option: download and cache the unlocked chapters one after another
            EventTracker.logEvent(TEventEnums.batchDownload,
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            unlockNextChapter();
        } else {
            ToastUtils.showShortToast(getString(R.string.batch_failed));
            resetBatchSelection();
            resetUnlockState();
            TBatchOrderBean eventData = new TBatchOrderBean();
            eventData.setChapterIndex(startIndex);
            eventData.setSize(batchSize);
            LiveEventBus.get(StringDecoder.decode("", ""), TBatchOrderBean.class).post(eventData);
            finish();
        }
    }

    private void resetBatchSelection() {
        selectedItem = null;
        if (llSelectBatchInfo != null) {
            llSelectBatchInfo.setVisibility(View.GONE);
        }
        clearSelectedIndex();
    }

    @Override
    public void onBatchChapterDetailLoaded(TResponse<TChapterDetail> chapterDetail) {
        TChapterDetail detail = chapterDetail.getData();
        String content = detail.getContent();
        if (detail.isEncrypted()) {
            content = cipher.decryptStr(content, CipherKeys.CHARSET);
        }
        boolean cacheResult = BookCache.getInstance().saveChapterContent(bookId, detail.getStringId(), content);
        if (cacheResult) {
            unlockNextChapter();
        } else {
            ToastUtils.showShortToast(getString(R.string.unlock_success));
            resetUnlockState();
        }
    }

    // Requests the next chapter of the batch that is not cached yet and shows the progress
    private void unlockNextChapter() {
        boolean finished = (nextIndex >= chapters.size()) || (nextIndex >= (startIndex + batchSize));
        if (finished) {
            finishWithResult();
        } else {
            TChaptersBean nextChapter = null;
            for (int i = nextIndex; i < chapters.size() && i < startIndex + batchSize; i++) {
                if (!BookCache.isChapterCached(bookId, chapters.get(i).getStringId())) {
                    nextChapter = chapters.get(i);
                    nextIndex = i;
                    break;
                }
            }
            if (nextChapter == null) {
                finishWithResult();
            } else {
                nextIndex++;
                float percent = ((float) (nextIndex - startIndex)) / batchSize;
                if (percent > 1f) percent = 1f;
                String hint = getResources().getString(R.string.batch_unlock_hint);
                NumberFormat numberFormat = NumberFormat.getPercentInstance();
                numberFormat.setMaximumFractionDigits(0);
                String percentStr = numberFormat.format(percent);
                pbLoading.setVisibility(View.VISIBLE);
                tvUnlock.setText(hint + percentStr);

                presenter.getChapterDetail(nextChapter.getStringId());
            }
        }
    }

    private void finishWithResult() {
        TBatchOrderBean eventData = new TBatchOrderBean();
        eventData.setChapterIndex(startIndex);
        eventData.setSize(batchSize);
        LiveEventBus.get(StringDecoder.decode("", ""), TBatchOrderBean.class).post(eventData);
        LiveEventBus.get(StringDecoder.decode("", "")).post(null);
        ToastUtils.showShortToast(getString(R.string.batch_select_first));
        resetBatchSelection();
        resetUnlockState();
        finish();
    }

    private void markChaptersPending(int firstChapterIndex, int subscribeSize) {
        int endIndex = firstChapterIndex + subscribeSize;
        batchSize = subscribeSize;
        nextIndex = firstChapterIndex;
        for (int i = firstChapterIndex; i < endIndex && i < chapters.size(); i++) {
            chapters.get(i).setPayState(1);
        }
    }

    @Override
    public void showLoading() {
        showMessage(getString(R.string.batch_unlocked));
    }

    @Override
    public void showError(String method, int errorCode) {
        if (TextUtils.equals(method, Constants.BATCH_CONFIG_METHOD)) {
            setPageState(1);
        }
        resetUnlockState();
        CommonActivity.handleErrorCode(this, errorCode);
    }

    @Override
    public void finish() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (actionEnabled) {
                return super.onKeyDown(keyCode, event);
            } else {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

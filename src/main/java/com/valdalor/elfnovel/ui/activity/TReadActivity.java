package com.valdalor.elfnovel.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.AES;

import ads.nativead.AdManager;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TBookSeries;
import com.valdalor.elfnovel.bean.bookDetail.TCatalogBean;
import com.valdalor.elfnovel.bean.bookDetail.TChaptersBean;
import com.valdalor.elfnovel.bean.bookOrder.TBatchOrderBean;
import com.valdalor.elfnovel.bean.bookOrder.TChapterOrder;
import com.valdalor.elfnovel.bean.bookshelf.TRecommend.RecommendBooks;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterConfig;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterDetail;
import com.valdalor.elfnovel.ui.reader.ChapterListAdapter;
import com.valdalor.elfnovel.ui.reader.PageView;
import com.valdalor.elfnovel.ui.reader.ReaderConfig;
import com.valdalor.elfnovel.ui.reader.ReaderController;
import com.valdalor.elfnovel.ui.reader.TPayChapterDialog;
import com.valdalor.elfnovel.ui.reader.TReadCommentDialog;
import com.valdalor.elfnovel.ui.reader.TReadSettingDialog;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.view.dialog.LoadingDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valdalor.elfnovel.R;

import com.valdalor.elfnovel.network.contract.BookView;
import app.presenter.BasePresenter;
import app.presenter.BookPresenter;
import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.purchase.BookCache;
import app.purchase.BookStateManager;
import app.purchase.BookshelfCache;
import app.purchase.ImageLoader;
import app.purchase.RecommendBookCache;
import app.purchase.UserAccountManager;
import app.util.AppContext;
import app.util.DeviceInfo;
import app.util.DialogUtils;
import app.util.DimenUtils;
import app.util.EventTracker;
import app.util.Logger;
import app.util.PrefStore;
import app.util.SettingsStore;
import app.util.SettingsUtils;
import app.util.ThreadPool;
import app.util.ThrottledClickListener;
import app.util.ToastUtils;
import crypto.CipherKeys;
import app.util.StringDecoder;
import common.AppConstants;
import common.StorageConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

/**
 * 阅读界面
 */
public class TReadActivity extends CommonActivity implements BookView {
    public static final String TAG = TReadActivity.class.getCanonicalName();
    @BindView(R.id.iv_book_cover_2)
    ImageView ivBookCover;
    @BindView(R.id.read_cmt_count)
    TextView read_cmt_count;
    @BindView(R.id.tv_book_title2)
    TextView mTvBookTitle2;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.ll_bottom_menu)
    LinearLayout mLlBottomMenu;

    @BindView(R.id.dl_slide)
    DrawerLayout mDlSlide;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_book_title)
    TextView mTvBookTitle;

    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.tv_night_mode)
    TextView mTvNightMode;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    @BindView(R.id.pv_page)
    PageView mPvPage;
    @BindView(R.id.lv_category)
    ListView mLvCategory;

    @BindView(R.id.read_tv_comment)
    TextView read_tv_comment;


    @BindView(R.id.tv_chapter_count)
    TextView tv_chapter_count;
    @Inject
    BookPresenter presenter;
    com.valdalor.elfnovel.network.presenter.TReaderPresenter mPresenter; // filled only by the older HomeComponent graph
    com.valdalor.elfnovel.network.presenter.TReadBatchPresenter mBatchBuyPresenter; // filled only by the older HomeComponent graph
    @BindView(R.id.rl_series)
    RelativeLayout rl_series;
    @BindView(R.id.tv_book_series)
    TextView tv_book_series;
    @BindView(R.id.tv_bookrack)
    TextView mTvBookrack;
    @BindView(R.id.tv_book_buy)
    ImageView mTvBookBuy;
    @BindView(R.id.abl_top_menu)
    AppBarLayout mAblTopMenu;
    @BindView(R.id.book_read_top)
    RelativeLayout mBookReadTop;
    @BindView(R.id.tvGuideConfirm)
    TextView tvGuideConfirm;
    @BindView(R.id.rlReadGuide)
    RelativeLayout rlReadGuide;
    @BindView(R.id.iv_chapter_ascend)
    ImageView ivChapterAscend;
    private volatile boolean released = false;
    private boolean ascending = true;

    private Animation topInAnim;
    private TReadSettingDialog settingDialog;
    private Animation topOutAnim;
    private Animation bottomInAnim;
    private Animation bottomOutAnim;
    private ChapterListAdapter chapterAdapter;
    private ReaderController readerController;
    private RecommendBooks book;
    private AES aes;

    private int startChapterIndex = 0;
    private int pageIndex = 0;
    public long lastToastTime = 0;
    public long lastNextChapterTime = 0;
    public long lastPreloadTime = 0;

    private LoadingDialog loadingDialog;
    private TPayChapterDialog payDialog;
    private TReadCommentDialog commentDialog;
    private boolean inBookshelf = false;
    private boolean nightMode = false;

    // 1: 定位目录, 2: 加载当前章节, 3: 显示购买弹窗, 4: 显示加载弹窗
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == 1) {
                mLvCategory.setSelection(readerController.getChapterPos());
            } else if (what == 2) {
                readerController.loadCurrentChapter();
            } else if (what == 3) {
                DialogUtils.show(payDialog);
                payDialog.onShown();
            } else if (what == 4) {
                DialogUtils.show(loadingDialog);
            }
        }
    };


    public interface BuyChapterListener {
        void buyChapter(String chapterId, int chapterIndex);
    }

    public interface OnBatchStateListener {
        void onUpdateState(int chapterIndex, int size);

        void onFinisDownload();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_read;
    }


    @Override
    protected void injectComponent(AppDependencies appDependencies) {
        DaggerActivityComponent.builder().appDependencies(appDependencies).build()
                .inject(TReadActivity.this);
    }

    @Override
    public void initData() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        aes = new AES(Mode.CBC, Padding.PKCS5Padding, AppConstants.configUpperA.getBytes(), AppConstants.configUpperB.getBytes());
        book = (RecommendBooks) getIntent().getSerializableExtra(StringDecoder.decode("", ""));
        series = (TBookSeries) getIntent().getSerializableExtra(StringDecoder.decode("", ""));

        startChapterIndex = getIntent().getIntExtra(StringDecoder.decode("", ""), -1);
        long chapterDraft = getIntent().getLongExtra(StringDecoder.decode("", ""), 0);
        PrefStore.getInstance().putInt(StringDecoder.decode("", ""), -1);
        nightMode = ReaderConfig.getInstance().isFullScreen();

        if (book == null) {
            return;
        }

        inBookshelf = book.isJoinCollection;
        BookshelfCache.getInstance().addBook(book);
        if (RecommendBookCache.getInstance().containsBook(book._id)) {
            inBookshelf = true;
        }
        updateBookrackButton();

        if (startChapterIndex != -1) {
            BookCache.getInstance().saveReadPosition(startChapterIndex, book._id, chapterDraft, book.cover, book.title);
        }

    }

    /**
     * 添加到书架
     */
    private void onAddBookshelfClick(View v) {
        if (inBookshelf) {
            return;
        }
        if (book != null) {
            book.chaptersCount = book.newChaptersCount;
            if (UserAccountManager.getInstance().isLoggedIn()) {
                presenter.addToBookshelf(book._id);
                RecommendBookCache.getInstance().addBook(book);
                String eventKey = StringDecoder.decode("", "");
                LiveEventBus.get(eventKey).post("");
                ToastUtils.show(String.format(getString(R.string.add_shelf_success), book.title));
                inBookshelf = true;
                updateBookrackButton();
            } else {
                TLoginActivity.start(this);
            }
        }
    }

    /**
     * 批量购买
     */
    private void onBatchBuyClick(View v) {
        if (!UserAccountManager.getInstance().isLoggedIn()) {
            showLoginRequired();
            return;
        }
        if (readerController == null) {
            return;
        }

        TBatchChapterActivity.start(this, book.cover, book.title,
                readerController.getChapterPos(), currentChapterId(), book._id);
    }

    /**
     * 目录点击
     */
    private void onCatalogItemClick(AdapterView<?> parent, View view, int position, long id) {
        int requestedChapterIndex = toDisplayIndex(position);

        boolean downloaded = readerController.checkChapter(requestedChapterIndex) != -1;
        boolean requiresPay = readerController.needPay(requestedChapterIndex);

        if (!downloaded || requiresPay) {
            if (!UserAccountManager.getInstance().isLoggedIn()) {
                showLoginRequired();
                return;
            }
            mDlSlide.closeDrawer(Gravity.START);
            requestChapterPurchase(requestedChapterIndex);
        } else {
            mDlSlide.closeDrawer(Gravity.START);
            readerController.skipToChapter(requestedChapterIndex);
        }
    }

    /**
     * 目录按钮
     */
    private void onCategoryClick(View v) {
        if (mLvCategory == null || readerController == null) {
            return;
        }

        if (chapterAdapter.getCount() > 0) {
            int selected = readerController.getChapterPos();
            mLvCategory.setSelection(selected);
        }

        toggleMenu(true);
        mDlSlide.openDrawer(Gravity.START);
    }

    /**
     * 设置按钮
     */
    private void onSettingClick(View v) {
        toggleMenu(false);

        DialogUtils.show(settingDialog);
    }

    /**
     * 夜间模式开关
     */
    private void onNightModeClick(View v) {
        if (readerController == null) {
            return;
        }
        boolean targetNightMode = !ReaderConfig.getInstance().isNightMode();
        readerController.setNightMode(targetNightMode);
        updateNightIcon();
        if (settingDialog != null) {
            settingDialog.refreshTheme();
        }
    }

    private static void onReviewFlowComplete(com.google.android.gms.tasks.Task<Void> task2) {
        if (task2.isSuccessful()) {
            String reviewDoneKey = StringDecoder.decode("", "");
            PrefStore.getInstance().putBoolean(reviewDoneKey, true);
        }
    }

    private void launchReviewFlow(ReviewManager manager, com.google.android.gms.tasks.Task<ReviewInfo> task1) {
        if (task1.isSuccessful()) {
            ReviewInfo reviewInfo = task1.getResult();
            com.google.android.gms.tasks.Task<Void> flow = manager.launchReviewFlow(TReadActivity.this, reviewInfo);
            flow.addOnCompleteListener(task2 -> onReviewFlowComplete(task2));
        }
    }

    private void onCloseDialogClick(AlertDialog dialog, View view) {
        DialogUtils.dismiss(dialog);
        finishWithResult();
    }

    private void onAddToShelfConfirm(AlertDialog dialog, View view) {
        if (book != null) {
            if (!UserAccountManager.getInstance().isLoggedIn()) {
                TLoginActivity.start(this);
                return;
            }
            presenter.addToBookshelf(book._id);
            inBookshelf = true;
            RecommendBookCache.getInstance().addBook(book);
            updateBookrackButton();
            ToastUtils.show(String.format(getString(R.string.add_shelf_success), book.title));
        }
        DialogUtils.dismiss(dialog);
    }

    private void maybeRequestReview() {
        boolean featureEnabled = AdManager.getInstance().getConfig().getEnableRating();
        if (!featureEnabled) {
            return;
        }
        String readyKey = StringDecoder.decode("", "");
        String doneKey = StringDecoder.decode("", "");
        boolean alreadyRequested = PrefStore.getInstance().getBooleanOr(doneKey, false);
        if (alreadyRequested) {
            return;
        }
        boolean chapterReady = PrefStore.getInstance().getBooleanOr(readyKey, false);
        if (!chapterReady) {
            return;
        }
        int rollValue = new Random().nextInt(100);
        double percent = AdManager.getInstance().getConfig().getRatingPercent();
        String rollLog = StringDecoder.decode("", "");
        String percentLog = StringDecoder.decode("", "");
        Logger.debug(rollLog + rollValue + percentLog + percent);
        if (percent == 0 || rollValue > percent) {
            String reviewDoneKey = StringDecoder.decode("", "");
            PrefStore.getInstance().putBoolean(reviewDoneKey, true);
            return;
        }

        ReviewManager manager = ReviewManagerFactory.create(this);
        com.google.android.gms.tasks.Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task1 -> launchReviewFlow(manager, task1));
    }

    private void saveReadProgress() {
        if (readerController == null) {
            return;
        }
        readerController.saveRecord();
        TChaptersBean chapter = readerController.getCurrentChapter();
        if (chapter != null) {
            BookStateManager.getInstance().savePageIndex(chapter.getStringId(), pageIndex, true);
            Logger.info(TAG, StringDecoder.decode("", "") + pageIndex);
        }
    }

    private void saveChapterSelection(int chapterIndex) {
        if (readerController == null) {
            return;
        }
        String chapterKey = StringDecoder.decode("", "");
        int savedIndex = PrefStore.getInstance().getIntOr(chapterKey, -1);
        if (chapterIndex == savedIndex) {
            return;
        }

        TChaptersBean chapter = readerController.getCurrentChapter();
        if (chapter != null) {
            String indexKey = StringDecoder.decode("", "");
            PrefStore.getInstance().putInt(indexKey, chapterIndex);
            BookStateManager.getInstance().savePageIndex(chapter.getStringId(), pageIndex, false);
            Logger.info(TAG, StringDecoder.decode("", "") + pageIndex);
        }
    }

    private boolean observerRegistered = false;

    private final Uri watchedUri = Settings.System.getUriFor(StringDecoder.decode("", ""));
    private final Uri manualBrightnessUri = Settings.System.getUriFor(StringDecoder.decode("", ""));
    private final Uri autoBrightnessUri = Settings.System.getUriFor(StringDecoder.decode("", ""));

    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(StringDecoder.decode("", ""))) {
                int level = intent.getIntExtra(StringDecoder.decode("", ""), 0);
                readerController.updateLevel(level);
            } else if (intent.getAction().equals(StringDecoder.decode("", ""))) {
                readerController.refreshStatus();
            }
        }
    };

    private ContentObserver settingsObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange);
            if (selfChange) return;
            if (!watchedUri.equals(uri)) {
                if (manualBrightnessUri.equals(uri) && !SettingsUtils.isAutoBrightness(TReadActivity.this)) {
                    SettingsUtils.setBrightness(TReadActivity.this, SettingsUtils.getScreenBrightness(TReadActivity.this));
                } else if (autoBrightnessUri.equals(uri) && SettingsUtils.isAutoBrightness(TReadActivity.this)) {
                    SettingsUtils.startAutoBrightness(TReadActivity.this);
                }
            }
        }
    };

    private void registerSettingsObserver() {
        try {
            if (settingsObserver == null || observerRegistered) return;
            final ContentResolver resolver = getContentResolver();
            resolver.unregisterContentObserver(settingsObserver);
            resolver.registerContentObserver(watchedUri, false, settingsObserver);
            resolver.registerContentObserver(manualBrightnessUri, false, settingsObserver);
            resolver.registerContentObserver(autoBrightnessUri, false, settingsObserver);
            observerRegistered = true;
        } catch (Throwable throwable) {
            String errorLog = StringDecoder.decode("", "") + throwable;
            Logger.error(TAG, errorLog);
        }
    }

    public void initListeners() {
        mIvBack.setOnClickListener(v -> onExitRequested());

        mTvBookTitle.setOnClickListener(this::onTitleClick);

        if (Build.VERSION.SDK_INT <= 21) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    /**
     * 目录逻辑
     */
    protected void loadCatalogData() {
        TCatalogBean cachedCatalog = BookCache.getInstance().getCatalog(book._id);
        if (cachedCatalog == null) {
            presenter.fetchCatalog(book._id);
        } else {
            readerController.getBook().setBookChapters(cachedCatalog.getChapters());
            String chapterCountText = String.format(getResources().getString(R.string.chapter_count), cachedCatalog.getTotal());
            tv_chapter_count.setText(chapterCountText);
            readerController.openBook();
            if (BookCache.isCatalogExpired(book._id)) {
                presenter.fetchCatalog(book._id);
            }
        }
    }

    @Override
    public void initViews() {
        presenter.attachView(this);

        initListeners();

        readerController = mPvPage.createController(book);
        mDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDlSlide.setFocusableInTouchMode(false);

        settingDialog = new TReadSettingDialog(this, readerController);
        payDialog = new TPayChapterDialog(this);
        commentDialog = new TReadCommentDialog(this, book._id);
        loadingDialog = new LoadingDialog(this);

        initCatalogAdapter();
        updateNightIcon();
        IntentFilter filter = new IntentFilter();
        String levelAction = StringDecoder.decode("", "");
        String statusAction = StringDecoder.decode("", "");
        filter.addAction(levelAction);
        filter.addAction(statusAction);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(actionReceiver, filter);
        }

        if (ReaderConfig.getInstance().isBrightnessAuto()) {
            SettingsUtils.startAutoBrightness(this);
        } else {
            SettingsUtils.setBrightness(this, ReaderConfig.getInstance().getBrightness());
        }

        mPvPage.post(this::hideStatusBar);

        applyStatusBarPadding();

        initReaderCallbacks();

        loadCatalogData();

        showReadGuide();

        maybeRequestReview();

        bindSeriesView();
        if (book != null && book.title != null) {
            mTvBookTitle.setText(book.title);
            mTvBookTitle2.setText(book.title);
            tvAuthorName.setText(book.author);
            ImageLoader.load(mContext, book.cover, R.drawable.cover_default, ivBookCover);
        }
    }

    @Override
    public void onChapterConfigLoaded(TResponse<TChapterConfig> response, int index) {
        DialogUtils.dismiss(loadingDialog);
        if (response.getCode() == 0) {
            TChapterConfig chapterConfig = response.getData();
            UserAccountManager.getInstance().setCouponBalance(chapterConfig.getCouponBalance());
            UserAccountManager.getInstance().setBidBalance(chapterConfig.getBidBalance());
            UserAccountManager.getInstance().setVip(chapterConfig.getVip());
            if (UserAccountManager.getInstance().isVip()) {
                if (!chapterConfig.isInvest()) {
                    TPurchaseActivity.start(this);
                    finish();
                } else {
                    presenter.orderChapter(chapterConfig.getStringId(), index);
                }
            } else {
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + chapterConfig.getChapterIndex() + "\n");
                payDialog.setData(readerController.getChapter(index), chapterConfig, index);
                payDialog.refresh();
                uiHandler.sendEmptyMessage(3);
            }
        } else if (response.getCode() == StorageConstants.codeNotLoggedIn) {
            showLoginRequired();
        } else if (response.getCode() == StorageConstants.codeHandledGlobally) {
            CommonActivity.handleErrorCode(mContext, response.getCode());
            EventTracker.logEvent(TEventEnums.ChapterConfigFail, StringDecoder.decode("", ""), "" + response.getCode());
        } else {
            ToastUtils.show(response.getMsg());
            EventTracker.logEvent(TEventEnums.ChapterConfigFail, StringDecoder.decode("", ""), "" + response.getCode());
        }
    }

    @Override
    public void onCatalogLoaded(TResponse<TCatalogBean> response) {
        DialogUtils.dismiss(loadingDialog);
        TCatalogBean catalog = response.getData();
        isCompleteBook = catalog.isCompleteBook();
        ArrayList<TChaptersBean> chapters = catalog.getChapters();
        readerController.getBook().setBookChapters(chapters);
        refreshChapterState(catalog);

        tv_chapter_count.setText(String.format(getResources().getString(R.string.chapter_count), catalog.getTotal()));

        if (BookCache.isCatalogExpired(book._id)) {
            readerController.openBook();
        } else {
            readerController.refreshChapterList();
        }

        int bookCmtCount = catalog.getCommentCount();
        if (bookCmtCount > 0) {
            if (bookCmtCount > 99) {
                read_cmt_count.setText(StringDecoder.decode("", ""));
            } else {
                read_cmt_count.setText(String.valueOf(bookCmtCount));
            }
            read_cmt_count.setVisibility(View.VISIBLE);
        } else {
            read_cmt_count.setVisibility(View.GONE);
        }

        BookCache.getInstance().saveCatalog(catalog, book._id);
    }

    /**
     * 购买章节
     */
    public void requestChapterPurchase(int index) {
        if (System.currentTimeMillis() - lastToastTime > 2000) {
            Logger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            lastToastTime = System.currentTimeMillis();
            DialogUtils.dismiss(loadingDialog);
            if (!UserAccountManager.getInstance().isLoggedIn()) {
                showLoginRequired();
                return;
            }
            if (loadingDialog.isShowing())
                return;
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + index + "\n");
            DialogUtils.show(loadingDialog);
            TChaptersBean chapter = readerController.getChapter(index);
            String chapterId = chapter.getStringId();

            if (!UserAccountManager.getInstance().isLoggedIn()) {
                showLoginRequired();
            } else {
                if (UserAccountManager.getInstance().isVip()) {
                    presenter.orderChapter(chapterId, index);
                } else {
                    presenter.fetchChapterConfig(chapterId, index);
                }
            }
        }
    }

    @Override
    public void onChapterDetailLoaded(TResponse<TChapterDetail> response) {
        TChapterDetail chapterDetail = response.getData();
        String content = chapterDetail.getContent();
        if (chapterDetail.isEncrypted()) {
            content = aes.decryptStr(content, CipherKeys.charset);
        }
        boolean success = BookCache.getInstance().saveChapterContent(book._id, chapterDetail.getStringId(), content);
        if (success) {
            onChapterDownloaded(chapterDetail.getStringId());
            refreshChapterState(null);
        } else {
            readerController.chapterError();
            ToastUtils.show(getResources().getString(R.string.unlock_success));
        }
    }

    private boolean isCompleteBook = false;

    @Override
    public void onChapterOrderResult(TResponse<TChapterOrder> response, int chapterIndex) {
        DialogUtils.dismiss(loadingDialog);
        if (response.getCode() == 0) {
            TChapterOrder chapterOrder = response.getData();
            UserAccountManager.getInstance().setCouponBalance(chapterOrder.getCouponBalance());
            UserAccountManager.getInstance().setBidBalance(chapterOrder.getBidBalance());

            markChaptersPaid(chapterIndex, 1);

            readerController.skipToChapter(chapterIndex);
        } else if (response.getCode() == StorageConstants.codeBalanceNotEnough) {
            showPurchaseRequired();
        } else if (response.getCode() == StorageConstants.codeNotLoggedIn) {
            showLoginRequired();
        } else if (response.getCode() == StorageConstants.codeHandledGlobally) {
            CommonActivity.handleErrorCode(mContext, response.getCode());
            EventTracker.logEvent(TEventEnums.ChapterOrderFail, StringDecoder.decode("", ""), "" + response.getCode());
        } else {
            ToastUtils.show(response.getMsg());
            EventTracker.logEvent(TEventEnums.ChapterOrderFail, StringDecoder.decode("", ""), "" + response.getCode());
        }
    }

    public void onChapterDownloaded(String chapterId) {
        if (readerController == null) {
            return;
        }
        boolean added = readerController.addDownloadedChapter(chapterId);
        if (added) {
            Logger.error(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            uiHandler.sendEmptyMessage(2);
        }
        chapterAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String chapterId, int code) {
        DialogUtils.dismiss(loadingDialog);
        CommonActivity.handleErrorCode(mContext, code);
        if (code == StorageConstants.codeBuyFailed) {
            ToastUtils.show(getString(R.string.read_no_next_chapter));
        } else {
            reloadIfNeeded();
        }
    }

    public void reloadIfNeeded() {
        if (readerController == null) {
            return;
        }
        if (readerController.getPageStatus() == 1) {
            readerController.chapterError();
        }
    }

    protected void initReaderCallbacks() {
        readerController.setReaderListener(new ReaderController.ReaderListener() {
            @Override
            public void onChaptersLoaded(List<TChaptersBean> chapters) {
                chapterAdapter.refreshItems(chapters);
            }

            @Override
            public void onChapterSelected(int chapterIndex) {
                int displayIndex = chapterIndex;
                if (!ascending) {
                    displayIndex = toDisplayIndex(chapterIndex);
                }
                chapterAdapter.setCurrentChapter(chapterAdapter.getItem(displayIndex).getId());
                mLvCategory.setSelection(displayIndex);
                pageIndex = 0;
                int selectedIndex = displayIndex;
                AppContext.postDelayed(() -> saveChapterSelection(selectedIndex), 100);
            }

            @Override
            public boolean onChapterAccess(int downloadResult, int chapterIndex, boolean needPay) {
                if (downloadResult == -1 || needPay) {
                    requestChapterPurchase(chapterIndex);
                    return false;
                }
                return true;
            }

            @Override
            public void onPrefetchRequested(List<TChaptersBean> beans) {
                if (System.currentTimeMillis() - lastPreloadTime > 500) {
                    Logger.error(StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + beans.get(0).getOrder());
                    lastPreloadTime = System.currentTimeMillis();
                    presenter.loadChapterContents(beans);
                } else {
                    Logger.error(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
            }

            @Override
            public void onLastChapterReached() {
                if (System.currentTimeMillis() - lastNextChapterTime > 2000) {
                    Logger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    lastNextChapterTime = System.currentTimeMillis();
                    openLastChapterPage();
                }
            }

            @Override
            public void onPageIndexChanged(int pageIndex, int chapterIndex) {
                TReadActivity.this.pageIndex = pageIndex;
            }

            @Override
            public void onPageChanged(int page) {
            }
        });

        mPvPage.setTouchListener(new PageView.TouchListener() {
            @Override
            public boolean onTouchStart() {
                return !handleBackPressedMenu();
            }

            @Override
            public void onPageFlip() {
                recordReadingTime();
            }

            @Override
            public void onPageFlipEnd() {
                recordReadingTime();
            }

            @Override
            public void onCenterTap() {
                toggleMenu(true);
            }

            @Override
            public void cancel() {
            }
        });

        mTvBookrack.setOnClickListener(this::onAddBookshelfClick);
        mTvBookBuy.setOnClickListener(this::onBatchBuyClick);
        ivChapterAscend.setActivated(ascending);
        ivChapterAscend.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (chapterAdapter.getCount() == 0) {
                    return;
                }
                ascending = !ascending;
                ivChapterAscend.setActivated(ascending);
                Collections.reverse(chapterAdapter.getItems());
                chapterAdapter.notifyDataSetChanged();
            }
        });
        mLvCategory.setOnItemClickListener(this::onCatalogItemClick);
        mTvCategory.setOnClickListener(this::onCategoryClick);
        mTvSetting.setOnClickListener(this::onSettingClick);
        mTvNightMode.setOnClickListener(this::onNightModeClick);

        settingDialog.setOnDismissListener(dialog -> hideStatusBar());
        payDialog.setOnDismissListener(dialog -> hideStatusBar());
        loadingDialog.setOnDismissListener(dialog -> hideStatusBar());

        payDialog.setBuyChapterListener(this::submitChapterPurchase);
        read_tv_comment.setOnClickListener(this::onCommentClick);

        LiveEventBus.get(StringDecoder.decode("", ""), String.class).observe(this, msg -> dismissPayDialog(msg));
        LiveEventBus.get(StringDecoder.decode("", ""), String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String msg) {
                readerController.refreshPage();
            }
        });
        LiveEventBus.get(StringDecoder.decode("", "")).observe(this, msg -> onSettingsChanged(msg));
        LiveEventBus.get(StringDecoder.decode("", ""), TBatchOrderBean.class).observe(this, msg -> onBatchOrderEvent(msg));
        LiveEventBus.get(StringDecoder.decode("", "")).observe(this, msg -> onChapterRefreshEvent(msg));
    }

    private void onCommentClick(View view) {
        DialogUtils.show(commentDialog);
    }

    private void onSettingsChanged(Object msg) {
        updateNightIcon();
    }

    private void onBatchOrderEvent(TBatchOrderBean msg) {
        if (msg != null) {
            markChaptersPaid(msg.getChapterIndex(), msg.getSize());
        }
    }

    private void onChapterRefreshEvent(Object msg) {
        refreshChapterState(null);
    }

    private void onTitleClick(View view) {
        onExitRequested();
    }

    private void dismissPayDialog(String msg) {
        if (payDialog.isShowing()) {
            payDialog.refresh();
        }
    }

    private void submitChapterPurchase(String chapterId, int chapterIndex) {
        DialogUtils.dismiss(payDialog);
        uiHandler.sendEmptyMessage(4);
        presenter.orderChapter(chapterId, chapterIndex);
    }

    public void markChaptersPaid(int startIndex, int count) {
        BookCache.getInstance().setChaptersPaid(book._id, startIndex, count);
        TBatchOrderBean payload = new TBatchOrderBean();
        payload.setChapterIndex(startIndex);
        payload.setSize(count);
        LiveEventBus
                .get(StringDecoder.decode("", ""), TBatchOrderBean.class)
                .post(payload);
        if (ascending) {
            int i = startIndex;
            while (i < startIndex + count) {
                chapterAdapter.getItem(i).setPayState(1);
                i++;
            }
        } else {
            int i = toDisplayIndex(startIndex);
            int end = i - count;
            while (i > end && i >= 0) {
                chapterAdapter.getItem(i).setPayState(1);
                i--;
            }
        }
        readerController.refreshPayState(true);
        chapterAdapter.notifyDataSetChanged();
    }

    public void onExitRequested() {
        if (!inBookshelf) {
            showAddShelfDialog();
            return;
        }
        finishWithResult();
    }

    private void onPurchaseDialogConfirm(DialogInterface dialog, int which) {
        TPurchaseActivity.start(TReadActivity.this);
    }

    private static void onPurchaseDialogCancel(DialogInterface dialog, int which) {
    }

    private void showPurchaseRequired() {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.AppAlertDialog)
                .setTitle(getResources().getString(R.string.read_purchase_title))
                .setMessage(getResources().getString(R.string.read_purchase_message))
                .setPositiveButton(getResources().getString(R.string.dialog_yes), this::onPurchaseDialogConfirm)
                .setNegativeButton(getResources().getString(R.string.dialog_no), TReadActivity::onPurchaseDialogCancel)
                .create();
        DialogUtils.show(dialog);
    }

    private TBookSeries series = null;

    private void openSeriesList(View view) {
        TSeriesListActivity.start(this, "" + series.getSid(), series.getTitle());
    }

    private void bindSeriesView() {
        rl_series.setOnClickListener(this::openSeriesList);
        if (series == null) {
            rl_series.setVisibility(View.GONE);
        } else {
            rl_series.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(series.getTitle())) {
                tv_book_series.setText(series.getTitle());
            }
        }
    }

    public void openLastChapterPage() {
        TChaptersBean currentChapter = readerController.getCurrentChapter();
        String currentChapterTitle = currentChapter == null ? "" : currentChapter.getTitle();
        TLastChapterActivity.start(this, currentChapterTitle, book._id, isCompleteBook);
        finishWithResult();
    }

    private void finishWithResult() {
        saveReadProgress();
        Intent intent = new Intent();
        String bookshelfKey = StringDecoder.decode("", "");
        intent.putExtra(bookshelfKey, inBookshelf);
        setResult(101, intent);
        finish();
    }

    @Override
    public void finish() {
        unregisterActionReceiver();
        release();
        super.finish();
    }

    private void release() {
        released = true;
        Handler handler = uiHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        ReaderController controller = readerController;
        if (controller != null) {
            controller.closeBook();
            readerController = null;
        }
        BasePresenter basePresenter = presenter;
        if (basePresenter != null) {
            basePresenter.detachView();
            presenter = null;
        }
    }

    private void unregisterActionReceiver() {
        try {
            BroadcastReceiver receiver = actionReceiver;
            if (receiver != null) {
                unregisterReceiver(receiver);
                actionReceiver = null;
            }
        } catch (Exception e) {
            Logger.debug(e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        unregisterActionReceiver();
        super.onDestroy();
    }

    private void toggleMenu(boolean hideStatusBar) {
        loadMenuAnimations();
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            mAblTopMenu.startAnimation(topOutAnim);
            mLlBottomMenu.startAnimation(bottomOutAnim);
            mAblTopMenu.setVisibility(View.GONE);
            mLlBottomMenu.setVisibility(View.GONE);
            if (hideStatusBar) {
                hideStatusBar();
            }
        } else {
            mAblTopMenu.setVisibility(View.VISIBLE);
            mLlBottomMenu.setVisibility(View.VISIBLE);
            mAblTopMenu.startAnimation(topInAnim);
            mLlBottomMenu.startAnimation(bottomInAnim);
            showStatusBar();
        }
    }

    private void showStatusBar() {
        try {
            ImmersionBar.with(this).navigationBarColor(R.color.reader_nav_bar).hideBar(BarHide.FLAG_SHOW_BAR).init();
        } catch (Throwable throwable) {
            Logger.debug(throwable.toString());
        }
    }

    private void hideStatusBar() {
        try {
            ImmersionBar.with(this).navigationBarColor(R.color.reader_nav_bar).hideBar(BarHide.FLAG_HIDE_BAR).init();
        } catch (Throwable throwable) {
            Logger.debug(throwable.toString());
        }
    }

    private boolean handleBackPressedMenu() {
        hideStatusBar();
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            toggleMenu(true);
            return true;
        } else if (settingDialog.isShowing()) {
            DialogUtils.dismiss(settingDialog);
            return true;
        }
        return false;
    }

    private void updateBookrackButton() {
        if (inBookshelf) {
            mTvBookrack.setVisibility(View.GONE);
        } else {
            mTvBookrack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 本次阅读计时的起点
     */
    long readStartTime = 0;

    private void recordReadingTime() {
        long min = (System.currentTimeMillis() - readStartTime);
        String key = DeviceInfo.getReadTimeKey();
        String keyOld = DeviceInfo.getPreviousReadTimeKey();
        long old = SettingsStore.getInstance().getLong(keyOld, 0);
        if (old != 0) {
            SettingsStore.getInstance().removeUserKey(keyOld);
        }
        long readTime = SettingsStore.getInstance().getLong(key, 0);
        long timeStr = readTime + min;
        SettingsStore.getInstance().putLong(key, timeStr);
        readStartTime = System.currentTimeMillis();

        SettingsStore.getInstance().getLong(key, 0);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean volumeKeyTurnEnabled = ReaderConfig.getInstance().isVolumeKeyEnabled();
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && volumeKeyTurnEnabled) {
            return readerController.skipToPrePage();
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && volumeKeyTurnEnabled) {
            return readerController.skipToNextPage();
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initCatalogAdapter() {
        chapterAdapter = new ChapterListAdapter();
        mLvCategory.setAdapter(chapterAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x01) {
            boolean currentMode = ReaderConfig.getInstance().isFullScreen();
            if (nightMode != currentMode) {
                nightMode = currentMode;
            }
        }
    }

    private void updateNightIcon() {
        if (ReaderConfig.getInstance().isNightMode()) {
            mTvNightMode.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_read_menu_morning, 0, 0);
        } else {
            mTvNightMode.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_read_menu_night, 0, 0);
        }
    }

    private void loadMenuAnimations() {
        if (topInAnim != null) {
            return;
        }

        topInAnim = AnimationUtils.loadAnimation(TReadActivity.this, R.anim.slide_top_in);
        topOutAnim = AnimationUtils.loadAnimation(TReadActivity.this, R.anim.slide_top_out);
        bottomInAnim = AnimationUtils.loadAnimation(TReadActivity.this, R.anim.slide_bottom_in);
        bottomOutAnim = AnimationUtils.loadAnimation(TReadActivity.this, R.anim.slide_bottom_out);

        topOutAnim.setDuration(150);
        bottomOutAnim.setDuration(150);
    }

    private long currentChapterId() {
        TChaptersBean currentChapter = readerController.getCurrentChapter();
        return currentChapter == null ? 0 : currentChapter.getId();
    }

    private void showReadGuide() {
        boolean firstShow = PrefStore.getInstance().getBooleanOr(StringDecoder.decode("", ""), true);
        if (firstShow) {
            PrefStore.getInstance().putBoolean(StringDecoder.decode("", ""), false);
            rlReadGuide.setVisibility(View.VISIBLE);

            tvGuideConfirm.setOnClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View v) {
                    rlReadGuide.setVisibility(View.GONE);
                }
            });
        }
    }

    private void showLoginRequired() {
        TLoginActivity.start(this);
    }

    private void applyStatusBarPadding() {
        mAblTopMenu.setPadding(0, DimenUtils.getStatusBarHeight(this), 0, 0);
    }

    private void notifyAdapterChanged() {
        chapterAdapter.notifyDataSetChanged();
    }

    private void refreshChapterState(TCatalogBean catalog) {
        ThreadPool.getInstance().execute(() -> loadChapterDownloadState(catalog));
    }

    /**
     * 异步加载网络已下载的章节
     */
    private void loadChapterDownloadState(TCatalogBean catalog) {
        try {
            if (readerController == null) {
                return;
            }
            RecommendBooks recommendBooks = readerController.getBook();
            if (recommendBooks == null) {
                return;
            }

            List<TChaptersBean> beans = recommendBooks.getBookChapters();
            if (beans == null || beans.isEmpty()) {
                return;
            }

            for (int i = 0; i < beans.size(); i++) {
                if (released) {
                    return;
                }
                TChaptersBean chapter = beans.get(i);
                if (chapter == null) {
                    return;
                }

                boolean isChapterLocked = chapter.getPayState() == -1;
                if (!isChapterLocked && !chapter.isDownload) {
                    //检查磁盘是否已下载
                    chapter.isDownload = BookCache.isChapterDownloaded(book._id, chapter.getStringId());
                }
            }

            runOnUiThread(this::notifyAdapterChanged);

            if (catalog != null) {
                BookCache.getInstance().saveCatalog(catalog, book._id);
            }
        } catch (Exception e) {
            Logger.debug(e.toString());
        }
    }

    private boolean handleBackPressedSidebar() {
        if (mDlSlide.isDrawerOpen(Gravity.START)) {
            mDlSlide.closeDrawer(Gravity.START);
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            boolean fullScreen = ReaderConfig.getInstance().isFullScreen();
            if (!fullScreen) {
                toggleMenu(true);
                return;
            }
        } else if (settingDialog != null && settingDialog.isShowing()) {
            DialogUtils.dismiss(settingDialog);
            return;
        } else if (handleBackPressedSidebar()) {
            return;
        }
        onExitRequested();
    }

    private void showAddShelfDialog() {
        View dialogView = LayoutInflater.from(TReadActivity.this).inflate(R.layout.dialog_add_shelf, null);
        AlertDialog dialog = new AlertDialog.Builder(TReadActivity.this)
                .setView(dialogView).create();
        DialogUtils.show(dialog);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(null);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DimenUtils.getScreenWidth() - DimenUtils.dp2px(48);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        TextView cancelTv = dialogView.findViewById(R.id.cancel_tv);
        TextView titleTv = dialogView.findViewById(R.id.tv_item_title);
        TextView messageTv = dialogView.findViewById(R.id.message_tv);
        TextView confirmTv = dialogView.findViewById(R.id.confirm_tv);
        if (ReaderConfig.getInstance().isNightMode()) {
            dialogView.setBackgroundResource(R.drawable.shape_black6_20r);
            titleTv.setTextColor(ContextCompat.getColor(TReadActivity.this, R.color.white));
            messageTv.setTextColor(ContextCompat.getColor(TReadActivity.this, R.color.white));
            cancelTv.setTextColor(ContextCompat.getColor(TReadActivity.this, R.color.white));
        }

        cancelTv.setOnClickListener(v -> onCloseDialogClick(dialog, v));
        confirmTv.setOnClickListener(v -> onAddToShelfConfirm(dialog, v));
    }

    @Override
    public void onNoopHook() {
    }

    @Override
    protected void onPause() {
        if (readerController != null) {
            readerController.saveRecord();
        }
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerSettingsObserver();
        readStartTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        recordReadingTime();
        unregisterSettingsObserver();
    }

    private void unregisterSettingsObserver() {
        try {
            if (settingsObserver == null) return;
            if (observerRegistered) {
                getContentResolver().unregisterContentObserver(settingsObserver);
                observerRegistered = false;
            }
        } catch (Throwable throwable) {
            String errorLog = StringDecoder.decode("", "") + throwable;
            Logger.error(TAG, errorLog);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        String windowFocusLog = StringDecoder.decode("", "");
        Log.d(TAG, windowFocusLog + mAblTopMenu.getMeasuredHeight());
    }

    private int toDisplayIndex(int requestedChapterIndex) {
        if (ascending) {
            return requestedChapterIndex;
        }
        int index = chapterAdapter.getCount() - 1 - requestedChapterIndex;
        if (index >= chapterAdapter.getCount()) {
            index = chapterAdapter.getCount() - 1;
        }
        return index;
    }


    public static void start(Activity from, final RecommendBooks b) {
        from.startActivityForResult(
                new Intent(from, TReadActivity.class)
                        .putExtra(StringDecoder.decode("", ""), b)
                        .putExtra(StringDecoder.decode("", ""), -1),
                101);
    }

    public static void startAtPosition(Activity from, final RecommendBooks b, int chapterIndex, long chapterDraft) {
        BookCache.getInstance().saveReadPosition(chapterIndex, b._id, chapterDraft, b.cover, b.title);
        from.startActivityForResult(
                new Intent(from, TReadActivity.class)
                        .putExtra(StringDecoder.decode("", ""), b)
                        .putExtra(StringDecoder.decode("", ""), -1),
                101);
    }

    public static void startWithSeries(Activity from, final RecommendBooks b, TBookSeries series) {
        from.startActivityForResult(
                new Intent(from, TReadActivity.class)
                        .putExtra(StringDecoder.decode("", ""), b)
                        .putExtra(StringDecoder.decode("", ""), series)
                        .putExtra(StringDecoder.decode("", ""), -1),
                101);
    }

}

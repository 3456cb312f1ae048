package com.valdalor.elfnovel.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.ads.AdsController;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.bean.wealCenter.TCheckInBean;
import com.valdalor.elfnovel.bean.wealCenter.TDailyCheckBean;
import com.valdalor.elfnovel.bean.wealCenter.TGiftCenterBean;
import com.valdalor.elfnovel.bean.wealCenter.TWealBean;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.view.dialog.LoadingDialog;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.GoogleMobileAdsConsentManager;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.FormError;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import app.ui.adapter.CheckInAdapter;
import adapter.ReadingTaskAdapter;
import com.valdalor.elfnovel.ui.adapter.TWealListAdapter;
import ads.loader.AdLoadListener;
import ads.loader.BaseAdPlatform;
import ads.nativead.AdManager;
import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.WealPresenter;
import app.purchase.CustomerServiceHelper;
import app.purchase.UserAccountManager;
import app.util.DeviceInfo;
import app.util.DialogUtils;
import app.util.DimenUtils;
import app.util.Logger;
import app.util.PrefStore;
import app.util.SettingsStore;
import app.util.ThrottledClickListener;
import app.util.ToastUtils;
import app.util.StringDecoder;
import common.AppConstants;
import com.valdalor.elfnovel.common.OnRvItemClickListener;
import app.network.Constants;
import com.valdalor.elfnovel.network.contract.WelfareView;

public class WelfareActivity extends CommonActivity implements WelfareView {
    public static final String TAG = WelfareActivity.class.getName();

    private class TaskClickListener implements OnRvItemClickListener<TWealBean> {
        private final TEventEnums taskType;

        public TaskClickListener(TEventEnums taskType) {
            this.taskType = taskType;
        }

        private void claimCoupon() {
            if (!UserAccountManager.getInstance().isLoggedIn()) {
                TLoginActivity.start(WelfareActivity.this);
            } else {
                CustomerServiceHelper.getInstance().openCommunity(mContext);
                PrefStore.getInstance().putBoolean(StringDecoder.decode("", ""), true);
            }
        }

        private void openPurchase() {
            if (!UserAccountManager.getInstance().isLoggedIn()) {
                TLoginActivity.start(WelfareActivity.this);
            } else {
                TPurchaseActivity.start(WelfareActivity.this);
            }
        }

        private void requireLogin() {
            if (!UserAccountManager.getInstance().isLoggedIn()) {
                TLoginActivity.start(WelfareActivity.this);
            }
        }

        private void rateApp() {
            try {
                Uri uri = Uri.parse((StringDecoder.decode("", "") + mContext.getPackageName()));
                Intent intent = new Intent(StringDecoder.decode("", ""), uri);
                startActivity(intent);
                PrefStore.getInstance().putBoolean(StringDecoder.decode("", ""), true);
            } catch (Exception e) {
                Logger.logPair(TAG, e.toString());
            }
        }

        private void openSearch() {
            if (!UserAccountManager.getInstance().isLoggedIn()) {
                TLoginActivity.start(WelfareActivity.this);
            } else {
                TSearchActivity.start(WelfareActivity.this, "");
            }
        }

        private void handleTaskCode(int code) {
            switch (code) {
                case 1003:
                    openPurchase();
                    break;
                case 1006:
                    if (!UserAccountManager.getInstance().isLoggedIn()) {
                        TLoginActivity.start(WelfareActivity.this);
                    } else {
                        WelfareActivity.this.showConsentForReward();
                    }
                    break;
                case 2000:
                    requireLogin();
                    break;
                case 2002:
                    openPurchase();
                    break;
                case 2003:
                    requireLogin();
                    break;
                case 2004:
                    shareApp();
                    break;
                case 2005:
                    openSearch();
                    break;
                case 2006:
                    rateApp();
                    break;
                case 2008:
                    claimCoupon();
                    break;
                default:
                    WelfareActivity.this.finish();
                    break;
            }
        }

        private void shareApp() {
            Intent intent = new Intent(StringDecoder.decode("", ""));
            intent.putExtra(StringDecoder.decode("", ""), getString(R.string.share_the_link));
            String shareContent = getString(R.string.share_the_app_with_your_friend)
                    + StringDecoder.decode("", "")
                    + mContext.getPackageName();
            intent.putExtra(StringDecoder.decode("", ""), shareContent);
            intent.setType(StringDecoder.decode("", ""));
            startActivity(Intent.createChooser(intent, getString(com.jeremyliao.liveeventbus.R.string.app_name)));
            PrefStore.getInstance().putBoolean(StringDecoder.decode("", ""), true);
        }

        @Override
        public void onItemClick(View view, int position, TWealBean taskItem) {
            int taskCode = taskItem.getCode();
            if (taskItem.getCompleteStateCode() == 1) {
                handleTaskCode(taskCode);
            } else if (taskItem.getCompleteStateCode() == 2) {
                if (!UserAccountManager.getInstance().isLoggedIn()) {
                    TLoginActivity.start(WelfareActivity.this);
                } else {
                    WelfareActivity.this.showLoading();
                    presenter.requestTaskReward(taskCode, taskType);
                }
            }
        }
    }

    @Inject
    WealPresenter presenter;
    public int rewardAdInterval = 1800;
    private boolean rewardAdShown = false;
    private LoadingDialog loadingDialog;
    private CheckInAdapter checkInAdapter;
    private TWealListAdapter dailyTaskAdapter;
    private ReadingTaskAdapter readingTaskAdapter;
    private TWealListAdapter newComerAdapter;

    private boolean isNewUser;
    private int checkInDays = 0;
    private TWealBean wealBean;
    @BindView(R.id.fb_native_ad_layout)
    NativeAdLayout fbNativeAdLayout;
    @BindView(R.id.admob_view)
    TemplateView admobView;
    @BindView(R.id.ad_view_parent)
    RelativeLayout adViewParent;
    @BindView(R.id.ll_new_comer_layout)
    LinearLayout llNewComerLayout;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.rl_reading_task_layout)
    RelativeLayout rlReadingTaskLayout;
    @BindView(R.id.rv_check_in)
    RecyclerView rvCheckIn;
    @BindView(R.id.pg_check_in_progress)
    ProgressBar pgCheckInProgress;
    @BindView(R.id.tv_check_days)
    TextView tvCheckDays;
    @BindView(R.id.tv_check_in)
    TextView tvCheckIn;
    @BindView(R.id.pg_read_progress)
    ProgressBar pgReadProgress;
    @BindView(R.id.rv_daily_task)
    RecyclerView rvDailyTask;
    @BindView(R.id.rv_new_comer_task)
    RecyclerView rvNewComerTask;
    @BindView(R.id.rv_reading_task)
    RecyclerView rvReadingTask;
    @BindView(R.id.tv_go_read)
    TextView tvGoRead;
    @BindView(R.id.tv_user_gifts)
    TextView tvUserGifts;



    private void showConsentForQuery() {
        if (AdManager.getInstance().canShowAds()) {
            GoogleMobileAdsConsentManager.getInstance(BookApplication.getAppContext())
                    .showConsent(this, WelfareActivity.this::onQueryConsentResult);
        }
    }

    private void showConsentForReward() {
        DialogUtils.show(loadingDialog);
        GoogleMobileAdsConsentManager.getInstance(BookApplication.getAppContext())
                .showConsent(this, WelfareActivity.this::onRewardConsentResult);
    }

    private void adjustCheckInProgressMargin() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pgCheckInProgress.getLayoutParams();
        int screenWidth = DimenUtils.getScreenWidth();
        int defaultMargin = DimenUtils.dpToPx(80);
        int marginSize = (screenWidth - defaultMargin) / 14;
        params.setMarginStart(marginSize);
        params.setMarginEnd(marginSize);
        pgCheckInProgress.setLayoutParams(params);
    }

    private void initCheckInList() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        rvCheckIn.setLayoutManager(layoutManager);
        checkInAdapter = new CheckInAdapter(mContext, new ArrayList<>());
        rvCheckIn.setAdapter(checkInAdapter);
        rvCheckIn.setHasFixedSize(true);
    }

    private void initDailyTaskList() {
        rvDailyTask.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dailyTaskAdapter = new TWealListAdapter(mContext, new ArrayList<>(), new TaskClickListener(TEventEnums.EeveryDayTask));
        rvDailyTask.setAdapter(dailyTaskAdapter);
    }

    private void setupClickListeners() {
        tvCheckIn.setOnClickListener(this::onCheckInClick);
        tvGoRead.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                if (wealBean.getCompleteStateCode() == 1) {
                    LiveEventBus.get(StringDecoder.decode("", "")).post(null);
                    WelfareActivity.this.finish();
                } else if (wealBean.getCompleteStateCode() == 2) {
                    if (!UserAccountManager.getInstance().isLoggedIn()) {
                        TLoginActivity.start(WelfareActivity.this);
                    } else {
                        WelfareActivity.this.showLoading();
                        List<TWealBean> taskList = wealBean.getReadTasks();
                        presenter.requestTaskRewards(taskList, TEventEnums.EeveryDayTask);
                    }
                }
            }
        });
    }

    private void initMobileAds(@NonNull OnInitializationCompleteListener listener) {
        if (GoogleMobileAdsConsentManager.getInstance(BookApplication.getAppContext()).getIsMobileAdsInitializeCalled()) {
            listener.onInitializationComplete(HashMap::new);
            return;
        }
        GoogleMobileAdsConsentManager.getInstance(BookApplication.getAppContext()).setIsMobileAdsInitializeCalled(true);
        MobileAds.initialize(this, listener);
    }

    private void initNewComerList() {
        rvNewComerTask.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        newComerAdapter = new TWealListAdapter(mContext, new ArrayList<>(), new TaskClickListener(TEventEnums.NewUserTask));
        rvNewComerTask.setAdapter(newComerAdapter);
    }

    private void adjustReadProgressMargin() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pgReadProgress.getLayoutParams();
        int screenWidth = DimenUtils.getScreenWidth();
        int defaultMargin = DimenUtils.dpToPx(60);
        int marginSize = (screenWidth - defaultMargin) / 10;
        params.setMarginStart(marginSize);
        params.setMarginEnd(marginSize);
        pgReadProgress.setLayoutParams(params);
    }

    private void initReadingTaskList() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        rvReadingTask.setLayoutManager(layoutManager);
        readingTaskAdapter = new ReadingTaskAdapter(mContext, new ArrayList<>());
        rvReadingTask.setAdapter(readingTaskAdapter);
        rvReadingTask.setHasFixedSize(true);
    }

    private void loadAdsAfterInit(InitializationStatus initStatus) {
        if (isDestroyed() || isFinishing()) return;
        adViewParent.setVisibility(View.VISIBLE);
        AdManager.getInstance().showTemplateAd(this, AppConstants.WELFARE_NATIVE_AD, fbNativeAdLayout, admobView, adViewParent, null);
    }

    private void onQueryConsentResult(FormError error) {
        if (isDestroyed() || isFinishing()) return;
        if (error != null) {
            Logger.logNote(String.format(StringDecoder.decode("", ""), error.getErrorCode(), error.getMessage()));
        }
        if (GoogleMobileAdsConsentManager.getInstance(BookApplication.getAppContext()).canRequestAds()) {
            initMobileAds(this::loadAdsAfterInit);
        }
    }

    private void onRewardAdsInit(InitializationStatus initStatus) {
        if (isDestroyed() || isFinishing()) return;
        DialogUtils.dismiss(loadingDialog);
        showRewardAd();
    }

    private void onRewardConsentResult(FormError error) {
        if (isDestroyed() || isFinishing()) return;
        if (error != null) {
            Logger.logNote(String.format(StringDecoder.decode("", ""), error.getErrorCode(), error.getMessage()));
            DialogUtils.dismiss(loadingDialog);
            ToastUtils.showLongToast(getString(R.string.tid_admob_failed_to_load));
        }
        if (GoogleMobileAdsConsentManager.getInstance(BookApplication.getAppContext()).canRequestAds()) {
            initMobileAds(this::onRewardAdsInit);
        } else {
            DialogUtils.dismiss(loadingDialog);
        }
    }

    private void onCheckInClick(View view) {
        if (!UserAccountManager.getInstance().isLoggedIn()) {
            TLoginActivity.start(this);
        } else {
            showLoading();
            presenter.requestDailyCheck();
        }
    }

    private void showRewardAd() {
        if (isDestroyed() || isFinishing()) return;
        if (!AdManager.getInstance().canRefresh(AppConstants.WELFARE_REWARD_AD, rewardAdInterval) && !rewardAdShown) {
            int intervalMinutes = rewardAdInterval / 60;
            ToastUtils.showLongToast(String.format(getString(R.string.min_waiting_for_ads_refresh), intervalMinutes));
            return;
        }
        showLoading();
        AdManager.getInstance().loadNative(this, this, AppConstants.WELFARE_REWARD_AD, new AdLoadListener() {
            @Override
            public void onAdLoaded(BaseAdPlatform ad) {
                hideLoading();
                ad.show();
            }

            @Override
            public void onAdShown() {
                // Not implemented
            }

            @Override
            public void onAdDismissed() {
                // Not implemented
            }

            @Override
            public void onAdDisplayed(BaseAdPlatform ad) {
                rewardAdShown = false;
                recordDailyVisit();
                resetNewComerTasks();
            }

            @Override
            public void onAdClicked() {
                // Not implemented
            }

            @Override
            public void onAdError(int errorCode, BaseAdPlatform ad) {
                rewardAdShown = true;
                hideLoading();
                ToastUtils.showLongToast(getString(R.string.reward_ad_failed_to_load));
            }
        });
    }

    private void updateCheckInDays() {
        tvCheckDays.setText(getString(checkInDays <= 1 ? R.string.day : R.string.days, checkInDays));
        if (checkInDays <= 1) {
            pgCheckInProgress.setProgress(0);
        } else {
            pgCheckInProgress.setProgress((checkInDays - 1) * 2);
        }
    }

    private void updateCheckInButton(TGiftCenterBean giftCenterResponse) {
        checkInDays = 0;
        List<TCheckInBean> checkList = giftCenterResponse.getDailyCheckList();
        for (int i = 0; i < checkList.size(); i++) {
            TCheckInBean taskItem = checkList.get(i);
            if (taskItem.isHasCheck()) {
                checkInDays = i + 1;
            }
            if (taskItem.isToday()) {
                if (taskItem.isHasCheck()) {
                    tvCheckIn.setBackgroundResource(R.drawable.bg_25dp_unclick_btn);
                    tvCheckIn.setTextColor(ContextCompat.getColor(this, R.color.text_text_alternate));
                    tvCheckIn.setText(getString(R.string.check_it));
                    tvCheckIn.setEnabled(false);
                } else {
                    tvCheckIn.setEnabled(true);
                    tvCheckIn.setBackgroundResource(R.drawable.bg_25dp_red_btn);
                    tvCheckIn.setTextColor(ContextCompat.getColor(this, com.just.agentweb.R.color.white));
                    tvCheckIn.setText(getString(R.string.check_in));
                }
                break;
            }
        }
    }

    private void updateGoReadButton() {
        if (wealBean.getCompleteStateCode() == 1) {
            tvGoRead.setBackgroundResource(R.drawable.bg_25dp_red_btn);
            tvGoRead.setText(getString(R.string.go_read));
            tvGoRead.setClickable(true);
            tvGoRead.setTextColor(ContextCompat.getColor(mContext, com.just.agentweb.R.color.white));
        } else if (wealBean.getCompleteStateCode() == 2) {
            tvGoRead.setBackgroundResource(R.drawable.bg_25dp_yellow);
            tvGoRead.setText(getString(R.string.get_all));
            tvGoRead.setClickable(true);
            tvGoRead.setTextColor(ContextCompat.getColor(mContext, com.just.agentweb.R.color.white));
        } else if (wealBean.getCompleteStateCode() == 3) {
            tvGoRead.setBackgroundResource(R.drawable.bg_25dp_gray_btn);
            tvGoRead.setText(getString(R.string.received));
            tvGoRead.setClickable(false);
            tvGoRead.setTextColor(ContextCompat.getColor(mContext, R.color.text_text_desc));
        }
    }

    private void handleCheckInResult(TDailyCheckBean dailyCheckResponse) {
        PrefStore.getInstance().putInt(StringDecoder.decode("", ""), dailyCheckResponse.getCouponBalance());
        PrefStore.getInstance().putInt(StringDecoder.decode("", ""), dailyCheckResponse.getBidBalance());
        PrefStore.getInstance().putBoolean(StringDecoder.decode("", ""), dailyCheckResponse.isVip());
        LiveEventBus.get(StringDecoder.decode("", "")).post("");
        showCheckInToast(dailyCheckResponse.getAddCount());
        setGiftsText(dailyCheckResponse.getCouponBalance());
    }

    private void refreshPresenter() {
        if (!isNewUser) {
            presenter.requestNewUserGift();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void resetNewComerTasks() {
        for (int i = 0; i < dailyTaskAdapter.getItemCount(); i++) {
            TWealBean task = dailyTaskAdapter.getItem(i);
            if (task.getCode() == 1006) {
                task.setCompleteStateCode(2);
            }
        }
        PrefStore.getInstance().putBoolean(StringDecoder.decode("", ""), true);
        dailyTaskAdapter.notifyDataSetChanged();
    }

    private void setActionBarHeight() {
        try {
            TypedValue typedValue = new TypedValue();
            this.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
            setTitleBarHeight(actionBarHeight + ImmersionBar.getStatusBarHeight(this));
        } catch (Exception e) {
            Logger.logNote(e.toString());
        }
    }

    private void showCheckInToast(int gold) {
        @SuppressLint("InflateParams") View toastLayout = getLayoutInflater().inflate(R.layout.layout_check_success_toast, null);
        TextView tvMessage = toastLayout.findViewById(R.id.tv_message);
        tvMessage.setText(getString(R.string.you_got_gold_coins, gold));
        ToastUtils.showViewToast(toastLayout, android.widget.Toast.LENGTH_SHORT);
    }

    private void recordDailyVisit() {
        String currentDate = DeviceInfo.getCurrentDateKey();
        String previousDateKey = DeviceInfo.getPreviousDateKey();
        int previousDateVisits = SettingsStore.getInstance().getInt(previousDateKey, 0);
        if (previousDateVisits != 0) {
            SettingsStore.getInstance().removeKey(previousDateKey);
        }
        int todayVisits = SettingsStore.getInstance().getInt(currentDate, 0) + 1;
        SettingsStore.getInstance().putInt(currentDate, todayVisits);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tm_banner_ad_layout;
    }

    @Override
    protected void injectComponent(AppDependencies appComponent) {
        DaggerActivityComponent.builder().appDependencies(appComponent).build().inject(this);
    }

    @Override
    protected void startRefresh() {
        setPageState(0);
        presenter.requestGiftCenter();
        refreshPresenter();
    }

    @Override
    public void initData() {
        presenter.attachView(this);
        isNewUser = PrefStore.getInstance().getBooleanOr(StringDecoder.decode("", ""), false);
        AdsController.getInstance().init(this, false);
    }

    @Override
    public void initViews() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();
        loadingDialog = new LoadingDialog(this);
        setActionBarHeight();
        setTitleBarColor(ContextCompat.getColor(this, R.color.theme_bg_color));
        if (isNewUser) {
            llNewComerLayout.setVisibility(View.GONE);
        } else {
            llNewComerLayout.setVisibility(View.VISIBLE);
        }
        initCheckInList();
        adjustCheckInProgressMargin();
        initDailyTaskList();
        initNewComerList();
        initReadingTaskList();
        adjustReadProgressMargin();
        setupClickListeners();
        showConsentForQuery();
        setGiftsText(PrefStore.getInstance().getIntOr(StringDecoder.decode("", ""), 0));
    }

    @Override
    public void onDestroy() {
        AdManager.getInstance().destroyAll(this);
        DialogUtils.dismiss(loadingDialog);
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.requestGiftCenter();
        refreshPresenter();
    }

    @Override
    public void showError(String tag, int message) {
        hideLoading();
        CommonActivity.handleErrorCode(mContext, message);
        if (TextUtils.equals(tag, Constants.PAGE_REQUEST_TAG)) {
            setPageState(1);
        }
    }

    @Override
    public void initTitle() {
        setToolbarTitle("");
    }

    @Override
    public void showTaskReward(TDailyCheckBean dailyCheckResponse) {
        hideLoading();
        presenter.requestGiftCenter();
        refreshPresenter();
        if (dailyCheckResponse.getGiftCode() == 1006) {
            PrefStore.getInstance().putBoolean(StringDecoder.decode("", ""), false);
        }
        handleCheckInResult(dailyCheckResponse);
    }

    @Override
    public void showDailyCheck(TDailyCheckBean checkResponse) {
        hideLoading();
        presenter.requestGiftCenter();
        handleCheckInResult(checkResponse);
    }

    @Override
    public void showNewUserGifts(List<TWealBean> newComerTasks) {
        if (isNewUser) {
            llNewComerLayout.setVisibility(View.GONE);
        } else {
            llNewComerLayout.setVisibility(View.VISIBLE);
            newComerAdapter.clear();
            newComerAdapter.addData(newComerTasks);
        }
    }

    @Override
    public void showGiftCenter(TGiftCenterBean giftCenterResponse) {
        hideLoading();
        setPageState(2);
        ivTopBg.setVisibility(View.VISIBLE);

        checkInAdapter.clear();
        checkInAdapter.addItems(giftCenterResponse.getDailyCheckList());
        updateCheckInButton(giftCenterResponse);
        updateCheckInDays();
        rewardAdInterval = giftCenterResponse.getRewardAdInterval();

        wealBean = new TWealBean();
        List<TWealBean> list = presenter.markReadTasks(giftCenterResponse.getDailyGiftList(), wealBean);
        dailyTaskAdapter.clear();
        dailyTaskAdapter.addData(list);

        readingTaskAdapter.clear();
        readingTaskAdapter.addData(wealBean.getReadTasks());
        rlReadingTaskLayout.setVisibility(readingTaskAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);

        updateReadProgress(wealBean.getReadTime());
        updateGoReadButton();
    }

    private void updateReadProgress(float readTime) {
        // Calculate the progress value based on the read time
        float progressValue;

        if (readTime >= 150f * 60f * 1000f) { // 150 minutes
            progressValue = 100f;
        } else if (readTime >= 90f * 60f * 1000f) { // 90 minutes
            progressValue = 75f + (readTime - 90f * 60f * 1000f) / (60f * 60f * 1000f) * 25f;
        } else if (readTime >= 45f * 60f * 1000f) { // 45 minutes
            progressValue = 50f + (readTime - 45f * 60f * 1000f) / (45f * 60f * 1000f) * 25f;
        } else if (readTime >= 15f * 60f * 1000f) { // 15 minutes
            progressValue = 25f + (readTime - 15f * 60f * 1000f) / (30f * 60f * 1000f) * 25f;
        } else {
            progressValue = readTime / (15f * 60f * 1000f) * 25f;
        }
        int progressInt = (int) progressValue;
        // Set the progress value
        pgReadProgress.setProgress(progressInt);
    }

    private void setGiftsText(int giftCount) {
        tvUserGifts.setText(String.valueOf(giftCount));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WelfareActivity.class);
        context.startActivity(intent);
    }
}

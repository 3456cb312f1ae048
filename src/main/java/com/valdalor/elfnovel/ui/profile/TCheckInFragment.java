/*
 * Shows the daily check-in grid and the daily task list, and lets a logged-in user check in, claim
 * task rewards or watch a reward ad for coins. Each onResume asks the presenter for the gift
 * center. onShowGiftCenter then fills both lists and styles the check-in button from today's
 * entry. It also raises task states to claimable (2) from locally stored reading time, the rating
 * flag and the ad count, and sums a coin total. Check-in and claim results come back through
 * onDailyCheckResult and onGiftAddFinish, which store balances in PrefStore, post
 * EVENT_UPDATE_BALANCE and reload the gift center. Per-day counters live in SettingsStore under
 * keys built from midnight timestamps, and yesterday's key is removed whenever one is read.
 */
package com.valdalor.elfnovel.ui.profile;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.ads.interstitial.InterstitialListener;
import com.valdalor.elfnovel.ads.interstitial.TBaseInterstitial;
import com.valdalor.elfnovel.ads.nativead.TNativeAdModel;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.base.TBaseFragment;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.newUser.TNewUserGiftBean;
import com.valdalor.elfnovel.bean.wealCenter.TCheckInBean;
import com.valdalor.elfnovel.bean.wealCenter.TDailyCheckBean;
import com.valdalor.elfnovel.bean.wealCenter.TGiftCenterBean;
import com.valdalor.elfnovel.bean.wealCenter.TWealBean;
import com.valdalor.elfnovel.common.AppConstants;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.common.OnRvItemClickListener;
import com.valdalor.elfnovel.component.AppComponent;
import com.valdalor.elfnovel.component.DaggerHomeComponent;
import com.valdalor.elfnovel.model.UsersDataModel;
import com.valdalor.elfnovel.network.contract.IWelfareContract$View;
import com.valdalor.elfnovel.network.presenter.TWelfarePresenter;
import com.valdalor.elfnovel.ui.activity.TLoginActivity;
import com.valdalor.elfnovel.ui.activity.TPurchaseActivity;
import com.valdalor.elfnovel.ui.activity.TSubscribeActivity;
import com.valdalor.elfnovel.ui.adapter.TCheckInAdapter;
import com.valdalor.elfnovel.ui.adapter.TWealListAdapter;
import com.valdalor.elfnovel.utils.LogUtils;
import app.util.SettingsStore;
import app.util.PrefStore;
import com.valdalor.elfnovel.utils.TimeUtils;
import com.valdalor.elfnovel.view.dialog.LoadingDialog;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TCheckInFragment extends TBaseFragment implements IWelfareContract$View {

    /**
     * Grid of check-in days, laid out in seven columns by initUIView.
     */
    @BindView(R.id.recyclerview_checkin_days)
    RecyclerView recyclerview_checkin_days;

    @BindView(R.id.recyclerview_weal_list)
    RecyclerView recyclerview_weal_list;
    @BindView(R.id.tv_check_in_button)
    TextView tv_check_in_button;
    @BindView(R.id.ll_progressbar)
    RelativeLayout ll_progressbar;
    @BindView(R.id.rl_error_view)
    RelativeLayout rl_error_view;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.tv_already_get_beans)
    TextView tv_already_get_beans;
    @BindView(R.id.rl_check_vip)
    RelativeLayout rl_check_vip;
    /**
     * Set by injection in linkComponent, attached to this view in initBaseData and detached in
     * onDestroy; every network callback below arrives through it.
     */
    @Inject
    TWelfarePresenter mPresenter;
    private TCheckInAdapter checkInAdapter;
    /**
     * Created at the end of initUIView; click handlers and loadReward call show() on it, so they
     * rely on initUIView having run.
     */
    private LoadingDialog mLoadingDialog;
    private TWealListAdapter wealListAdapter;
    /**
     * Minimum seconds between reward ads, replaced by the server value in onShowGiftCenter; with
     * the default 1800, loadReward reports a 30-minute wait.
     */
    public int rewardAdInterval = 1800;
    /**
     * Lists handed to the adapters in initUIView; they are cleared and refilled in place, never
     * reassigned, before notifyDataSetChanged.
     */
    private List<TCheckInBean> checkInBeans = new ArrayList<>();
    private List<TWealBean> wealBeans = new ArrayList<>();
    @BindView(R.id.fb_native_ad_layout)
    NativeAdLayout fbNativeAdLayout;
    @BindView(R.id.admob_view)
    TemplateView admobView;
    @BindView(R.id.ad_view_parent)
    RelativeLayout adViewParent;

    @Override
    protected void linkComponent(AppComponent appComponent) {
        // Dagger fills mPresenter here; initBaseData dereferences it, so injection has to happen
        // first.
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initBaseData() {
        mPresenter.attach(this);
    }

    @Override
    public void attachView() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_checkin;
    }

    @Override
    public void initUIView() {
        recyclerview_checkin_days.setHasFixedSize(true);
        // GridLayoutManager  网格布局模式
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 7);
        recyclerview_checkin_days.setLayoutManager(layoutManager);

        checkInAdapter = new TCheckInAdapter(mContext, checkInBeans, new MCheckInClickListener());
        recyclerview_checkin_days.setAdapter(checkInAdapter);
        recyclerview_checkin_days.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_weal_list.setLayoutManager(mLayoutManager);
        wealListAdapter = new TWealListAdapter(mContext, wealBeans, new MWealListClickListener());
        recyclerview_weal_list.setAdapter(wealListAdapter);

        tv_check_in_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UsersDataModel.getInstance().isLogin()) {
                    TLoginActivity.startActivity(getActivity());
                } else {
                    for (TCheckInBean day : checkInBeans) {
                        if (day.isToday() && day.isHasCheck()) {
                            return;
                        }
                    }
                    mLoadingDialog.show();
                    mPresenter.getDailyCheck();
                }
            }
        });
        rl_check_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UsersDataModel.getInstance().isLogin()) {
                    TLoginActivity.startActivity(getFragmentActivity());
                } else {
                    TSubscribeActivity.startActivity(getFragmentActivity());
                }
            }
        });
        // Premium users never see the VIP subscription entry.
        if (UsersDataModel.getInstance().isPremium()) {
            rl_check_vip.setVisibility(View.GONE);
        }
        if (TNativeAdModel.instance().isEnableAds()) {
            adViewParent.setVisibility(View.VISIBLE);
            TNativeAdModel.instance().loadNativeAd(getFragmentActivity(), AppConstants.appNative, fbNativeAdLayout, admobView, adViewParent, null);
        }
        // The dialog is made after the listeners are set, which is fine because it is only used on
        // later taps or callbacks.
        mLoadingDialog = new LoadingDialog(getContext());
        // The progress bar stays until onShowGiftCenter or onDataFail hides it.
        ll_progressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        // Refetches on every resume so task states reflect what happened while away, such as
        // login, purchase or rating.
        super.onResume();
        mPresenter.getGiftCenter();
    }

    @Override
    public void onDestroy() {
        // The null checks cover a destroy that happens before initUIView created the dialog or
        // before injection set the presenter.
        TNativeAdModel.instance().onDestroy2(mContext);
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onDataSuccess() {
    }

    @Override
    public void onDataFail(int code) {
        // Only a network error reveals the error view; every other code is left to
        // handleErrorCode, and the content visibility is not changed.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        ll_progressbar.setVisibility(View.GONE);
        if (code == Constants.CODE_Network) {
            rl_error_view.setVisibility(View.VISIBLE);
        }
        CommonActivity.handleErrorCode(mContext, code);
    }

    @Override
    public void onShowGiftCenter(TResponse<TGiftCenterBean> response) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        rl_content.setVisibility(View.VISIBLE);
        rl_error_view.setVisibility(View.GONE);
        ll_progressbar.setVisibility(View.GONE);
        checkInBeans.clear();
        // Assumes the response data and its daily check list are non-null.
        checkInBeans.addAll(response.getData().getDailyCheckList());
        checkInAdapter.notifyDataSetChanged();
        int totalBeans = 0;

        // Only the entry flagged as today restyles the button, and only a checked today adds its
        // gift to totalBeans; with no today entry the button keeps its previous look.
        for (TCheckInBean checkInBean : response.getData().getDailyCheckList()) {
            if(checkInBean.isToday()){
               if (checkInBean.isHasCheck()) {
                   tv_check_in_button.setBackground(getResources().getDrawable(R.drawable.bg_circle_24_gray));
                   tv_check_in_button.setTextColor(getResources().getColor(R.color.D2D2D2));
                   tv_check_in_button.setText(getResources().getString(R.string.choice_check_in_success));
                   totalBeans =  totalBeans + checkInBean.getGiftCount();
                   int addBeans = checkInBean.getGiftCount();
               } else {
                   // An unchecked today has three looks: free receive when presentValid, a plain
                   // check-in for non-premium users, and the VIP text for premium users.
                   if (response.getData().isPresentValid()) {
                       tv_check_in_button.setBackground(getResources().getDrawable(R.drawable.bg_circle_24_accent));
                       tv_check_in_button.setTextColor(getResources().getColor(R.color.white));
                       tv_check_in_button.setText(getResources().getString(R.string.choice_receive_free));
                   } else {
                       if (!UsersDataModel.getInstance().isPremium()) {
                           tv_check_in_button.setBackground(getResources().getDrawable(R.drawable.bg_circle_24_accent));
                           tv_check_in_button.setTextColor(getResources().getColor(R.color.white));
                           tv_check_in_button.setText(getResources().getString(R.string.choice_check_in));
                       } else {
                           tv_check_in_button.setBackground(getResources().getDrawable(R.drawable.bg_circle_24_white));
                           tv_check_in_button.setTextColor(getResources().getColor(R.color.D1725E));
                           tv_check_in_button.setText(getResources().getString(R.string.vip_checkin_success));
                       }
                   }
               }
           }
        }

        wealBeans.clear();
        rewardAdInterval = response.getData().getRewardAdInterval();
        // Keys are the string of today's and the previous midnight; deleting yesterday's reading
        // entry keeps only one day of reading time stored.
        String todayMillis = TimeUtils.getTodyZeroTimeMillis();
        String lastMillis = TimeUtils.getLastZeroTimeMillis();
        long lastRead = SettingsStore.getInstance().getLong(lastMillis + "", 0);
        if (lastRead != 0) {
            SettingsStore.getInstance().removeUserKey(lastMillis + "");
        }
        // Reading time is in milliseconds and defaults to 0 when nothing was recorded today.
        long todayReadTime = SettingsStore.getInstance().getLong(todayMillis + "", 0);
        LogUtils.d("阅读时间", "已经阅读分钟： " + todayReadTime / 60000 + " key" + todayMillis);
        int readTimeLevel = 0;
        // Level thresholds are 15, 45, 90 and 150 minutes; for example 50 minutes is 3,000,000 ms,
        // giving level 2, so codes 1000 and 1001 become claimable while 1005 and 1002 do not.
        if (todayReadTime >= 9000000) {
            readTimeLevel = 4;
        } else if (todayReadTime >= 5400000) {
            readTimeLevel = 3;
        } else if (todayReadTime >= 2700000) {
            readTimeLevel = 2;
        } else if (todayReadTime >= 900000) {
            readTimeLevel = 1;

        }
        // Set by the list click handler when the user opens the store page from the code 2006
        // item.
        boolean haveDownLoad = PrefStore.getInstance().getBooleanOr("WEAL_ALREADY_RATE_US", false);
        // complete state: 2 = reward can be claimed, 3 = reward already claimed
        for (TWealBean bean : response.getData().getDailyGiftList()) {
            // A bean has only one code, so at most one branch of this chain applies; state 3
            // (claimed) is never overwritten.
            if (bean.getCode() == 1000 && readTimeLevel >= 1 && bean.getCompleteStateCode() != 3) {
                bean.setCompleteStateCode(2);
                bean.setReadTime(todayReadTime);
            } else if (bean.getCode() == 1001 && readTimeLevel >= 2 && bean.getCompleteStateCode() != 3) {
                bean.setCompleteStateCode(2);
                bean.setReadTime(todayReadTime);
            } else if (bean.getCode() == 1005 && readTimeLevel >= 3 && bean.getCompleteStateCode() != 3) {
                bean.setCompleteStateCode(2);
                bean.setReadTime(todayReadTime);
            } else if (bean.getCode() == 1002 && readTimeLevel >= 4 && bean.getCompleteStateCode() != 3) {
                bean.setCompleteStateCode(2);
                bean.setReadTime(todayReadTime);
            }
            // Code 1006 becomes claimable only after a reward ad finished (GET_CONIS true) and
            // today's ad count is positive; onGiftAddFinish clears the flag after the claim.
            if (bean.getCode() == 1006 && bean.getCompleteStateCode() != 3) {
                boolean haveGetTodayAds = PrefStore.getInstance().getBooleanOr("GET_CONIS",false);
                int todayAdsCount = getAdsCount();
                if (haveGetTodayAds && todayAdsCount > 0){
                    bean.setCompleteStateCode(2);
                }
            }
            if (bean.getCode() == 2006 && haveDownLoad && bean.getCompleteStateCode() != 3) {
                bean.setCompleteStateCode(2);
            }
            if (bean.getCode() == 1000){
                boolean isreach15 = bean.getCompleteStateCode() == 3;
            }
            if (bean.getCode() == 1001){
                boolean isreach45 = bean.getCompleteStateCode() == 3;
            }
            if (bean.getCode() == 1005){
                boolean isreach90 = bean.getCompleteStateCode() == 3;
            }
            if (bean.getCode() == 1002){
                boolean isreach150 = bean.getCompleteStateCode() == 3;
            }

        }
        // This is the response's own list, not a copy, so removing the claimed code 2006 item also
        // drops it from the loop that sums totals below; if a removal throws, the catch adds the
        // list as it stands.
        List<TWealBean> wealBeansCopy = response.getData().getDailyGiftList();
        try {
            TWealBean deleteBean = null;
            boolean hasRate = false;
            for (TWealBean copy : wealBeansCopy){
                if (copy.getCode() == 2006 && copy.getCompleteStateCode() == 3){
                    deleteBean = copy;
                    hasRate = true;
                }
            }
            if (hasRate){
                wealBeansCopy.remove(deleteBean);
            }
            wealBeansCopy.remove(deleteBean);
            wealBeans.addAll(wealBeansCopy);
        }catch (Throwable throwable){
            wealBeans.addAll(wealBeansCopy);
        }
        wealListAdapter.notifyDataSetChanged();

        // Claimed items add their giftCount, except code 1006, which adds today's stored gift
        // counter; an unclaimed 1006 still adds that counter once an ad was watched today.
        // Example: check-in 10, claimed 1000 worth 5, claimed 1006 with 20 stored gives 35.
        for (TWealBean wealBean : response.getData().getDailyGiftList()) {
            if (wealBean.getCompleteStateCode() == 3) {
                if (wealBean.getCode() == 1006){
                    totalBeans += getGiftsCount();
                }else {
                    totalBeans +=  wealBean.getGiftCount();
                }
            }else {
                if (wealBean.getCode() == 1006){
                    if (getAdsCount() > 0){
                        totalBeans += getGiftsCount();
                    }
                }
            }
            int addBeans = wealBean.getGiftCount();
        }
        tv_already_get_beans.setText(" " + totalBeans + " ");
    }

    @Override
    public void onDailyCheckResult(TResponse<TDailyCheckBean> response) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (response.getCode() == Constants.CODE_Checked) {
            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_LONG).show();
            return;
        } else if (response.getCode() == Constants.CODE_LOGIN) {
            TLoginActivity.startActivity(getActivity());
            return;
        }
        mPresenter.getGiftCenter();
        //签到成功
        int oldBalance = PrefStore.getInstance().getIntOr("bid_beans", 0);
        int addBalance = response.getData().getCouponBalance() - oldBalance;
        if (addBalance > 0) {
            Toast.makeText(getActivity(), getResources().getString(R.string.check_in_success) + addBalance, Toast.LENGTH_LONG).show();
        }
        // Saving the new balances makes the next difference start from them; the event lets other
        // screens refresh their balance.
        PrefStore.getInstance().putInt("bid_beans", response.getData().getCouponBalance());
        PrefStore.getInstance().putInt("bid_balance", response.getData().getBidBalance());
        PrefStore.getInstance().putBoolean("isPremium", response.getData().isVip());
        LiveEventBus.get("EVENT_UPDATE_BALANCE").post("");

    }

    @Override
    public void onGiftAddFinish(TResponse<TDailyCheckBean> response) {
        mPresenter.getGiftCenter();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        // The toast uses the server's addCount, not a balance difference as in onDailyCheckResult.
        int addBalance = response.getData().getAddCount();
        Toast.makeText(getActivity(), getResources().getString(R.string.reward_coins_successs) + " +" + addBalance, Toast.LENGTH_SHORT).show();
        PrefStore.getInstance().putInt("bid_beans", response.getData().getCouponBalance());
        PrefStore.getInstance().putInt("bid_balance", response.getData().getBidBalance());
        PrefStore.getInstance().putBoolean("isPremium", response.getData().isVip());
        LiveEventBus.get("EVENT_UPDATE_BALANCE").post("");
        // For code 1006 the reward is added to today's gift counter used in the totals, and
        // GET_CONIS is cleared so another ad must finish before the next claim.
        if (response.getData().getGiftCode() == 1006){
            setGiftsCount(addBalance);
            PrefStore.getInstance().putBoolean("GET_CONIS",false);
        }
    }

    @Override
    public void onShowNewUserGiftList(TResponse<TNewUserGiftBean> response) {

    }

    /**
     * Taps on check-in days do nothing.
     */
    class MCheckInClickListener implements OnRvItemClickListener<TCheckInBean> {
        @Override
        public void onItemClick(View viewItem, int position, TCheckInBean data) {

        }
    }

    class MWealListClickListener implements OnRvItemClickListener<TWealBean> {
        @Override
        public void onItemClick(View viewItem, int position, TWealBean data) {
            // state 1: task not done yet, state 2: reward can be claimed
            if (data.getCompleteStateCode() == 1) {
                if (data.getCode() == 2006) {
                    try {
                        // The rating flag is written after startActivity, so if no app handles the
                        // market link, the exception skips it and the flag stays false.
                        Uri uri = Uri.parse("market://details?id=" + "com.valdalor.elfnovel");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        PrefStore.getInstance().putBoolean("WEAL_ALREADY_RATE_US", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (data.getCode() == 1003){
                    if (!UsersDataModel.getInstance().isLogin()) {
                        startActivity(new Intent(getActivity(), TLoginActivity.class));
                        return;
                    }
                    TPurchaseActivity.startActivity(getActivity());
                }else if (data.getCode() == 1006){
                    if (!UsersDataModel.getInstance().isLogin()) {
                        startActivity(new Intent(getActivity(), TLoginActivity.class));
                        return;
                    }
                    loadReward();
                }else {
                    getActivity().finish();
                }
            } else if (data.getCompleteStateCode() == 2) {
                if (!UsersDataModel.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), TLoginActivity.class));
                    return;
                }
                mLoadingDialog.show();
                // Requests a claim of one reward for this task code.
                mPresenter.giftAdd(data.getCode(), 1);
            }else {
                data.getCompleteStateCode();
            }
        }
    }



    /**
     * Adds to today's gift counter, first deleting yesterday's entry so only the current day is
     * kept; today holding 20 with addCount 15 stores 35.
     */
    public static void setGiftsCount(int addCount) {

        String todyLong = TimeUtils.getTodyZeroTimeMillis();
        String yesLong = TimeUtils.getLastZeroTimeMillis();

        int lastValue = SettingsStore.getInstance().getInt(yesLong + "", 0);
        if (lastValue != 0) {
            SettingsStore.getInstance().removeKey(yesLong + "");
        }
        int todayValue = SettingsStore.getInstance().getInt(todyLong + "", 0);
        int resultValue = todayValue + addCount;
        SettingsStore.getInstance().putInt(todyLong, resultValue);
    }

    /**
     * Same cleanup as setGiftsCount, then returns today's counter, or 0 when none was stored.
     */
    public static int getGiftsCount() {

        String todyLong = TimeUtils.getTodyZeroTimeMillis();
        String yesLong = TimeUtils.getLastZeroTimeMillis();

        int lastValue = SettingsStore.getInstance().getInt(yesLong + "", 0);
        if (lastValue != 0) {
            SettingsStore.getInstance().removeKey(yesLong + "");
        }

        return SettingsStore.getInstance().getInt(todyLong + "", 0);
    }

    /**
     * The ad counter uses SettingsStore's separate ad methods, so it sits apart from the gift
     * counter even though both use the same date key.
     */
    public static void setAdsCount(int addCount) {

        String todyLong = TimeUtils.getTodyZeroTimeMillis();
        String yesLong = TimeUtils.getLastZeroTimeMillis();

        int lastValue = SettingsStore.getInstance().getAdInt(yesLong + "", 0);
        if (lastValue != 0) {
            SettingsStore.getInstance().removeAd(yesLong + "");
        }
        int todayValue = SettingsStore.getInstance().getAdInt(todyLong + "", 0);
        int resultValue = todayValue + addCount;
        SettingsStore.getInstance().putAdInt(todyLong, resultValue);
    }

    /**
     * Returns how many reward ads finished today, 0 if none; yesterday's ad entry is removed on
     * the way.
     */
    public static int getAdsCount() {

        String todyLong = TimeUtils.getTodyZeroTimeMillis();
        String yesLong = TimeUtils.getLastZeroTimeMillis();

        int lastValue = SettingsStore.getInstance().getAdInt(yesLong + "", 0);
        if (lastValue != 0) {
            SettingsStore.getInstance().removeAd(yesLong + "");
        }
        return SettingsStore.getInstance().getAdInt(todyLong + "", 0);
    }

    public void loadReward() {
        // TNativeAdModel decides if rewardAdInterval seconds have passed; if not, the toast shows
        // the wait in whole minutes, e.g. 1800 / 60 = 30.
        if (!(TNativeAdModel.instance().isTimeEnable(AppConstants.appRewardCoins, rewardAdInterval))) {
            int minute = rewardAdInterval / 60;
            String countInfo = String.format(getResources().getString(R.string.error_reward_limit), minute);
            Toast.makeText(getActivity(), countInfo, Toast.LENGTH_LONG).show();
            return;
        }
        mLoadingDialog.show();
        // Loading dismisses the dialog and shows the ad at once; an error only dismisses and
        // toasts, so nothing is counted.
        TNativeAdModel.instance().loadInterstitialAd(getContext(), AppConstants.appRewardCoins, new InterstitialListener() {
            @Override
            public void onError(int i, TBaseInterstitial baseInterstitial) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                Toast.makeText(getActivity(), getString(R.string.resource_error), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAdLoaded(TBaseInterstitial baseInterstitial) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                baseInterstitial.showAd();
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onClosed() {

            }

            @Override
            public void onClickAd() {

            }

            @Override
            public void onRewarded(TBaseInterstitial baseInterstitial) {
                // Only a completed reward counts: one ad is added to today's count, and the code
                // 1006 task is made claimable.
                TCheckInFragment.setAdsCount(1);
                finishRewarded();
            }
        });
    }

    public void finishRewarded(){
        // Updates the shown list in place without a refetch; the stored GET_CONIS flag lets the
        // next onShowGiftCenter keep the 1006 task claimable.
        for (TWealBean bean : wealBeans) {
            if (bean.getCode() == 1006){
                bean.setCompleteStateCode(2);
            }
        }
        PrefStore.getInstance().putBoolean("GET_CONIS",true);
        wealListAdapter.notifyDataSetChanged();
    }
}

package com.valdalor.elfnovel.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.balance.TBalanceBean;
import com.valdalor.elfnovel.ui.activity.TAccountDetailActivity;
import com.valdalor.elfnovel.ui.activity.TAuthorListActivity;
import com.valdalor.elfnovel.ui.activity.THistoryActivity;
import com.valdalor.elfnovel.ui.activity.TLoginActivity;
import com.valdalor.elfnovel.ui.activity.TMessageCenterActivity;
import com.valdalor.elfnovel.ui.activity.TPurchaseActivity;
import com.valdalor.elfnovel.ui.activity.TRechargeHistoryActivity;
import com.valdalor.elfnovel.ui.activity.TSettingActivity;
import com.valdalor.elfnovel.ui.activity.WelfareActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import javax.inject.Inject;

import app.base.BaseFragment;
import common.AppConstants;
import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.purchase.CustomerServiceHelper;
import app.purchase.ImageLoader;
import app.purchase.UserAccountManager;
import app.presenter.BalancePresenter;
import app.util.StringDecoder;
import app.util.NumberFormatter;
import app.util.PrefStore;
import app.util.ThrottledClickListener;
import com.valdalor.elfnovel.network.contract.GiftListView;

/**
 * 个人页 Fragment
 */
public class ProfileFragment extends BaseFragment implements  GiftListView {

    
    @Inject
    BalancePresenter presenter;
    com.valdalor.elfnovel.network.presenter.TMinePresenter minePresenter; // filled only by the older HomeComponent graph
    private long lastRefreshTime = 0;

    @BindView( R.id.swipe_refresh_layout)

    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView( R.id.toolbar)
    Toolbar mToolbar;
    @BindView( R.id.ctl_user_balance)

    ConstraintLayout ctlUserBalance;
    @BindView( R.id.ctl_login)

    ConstraintLayout ctlLogin;

    @BindView( R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView( R.id.nestedScrollView)
    NestedScrollView nslContainer;

    @BindView( R.id.iv_user_pic)

    ImageView ivUserPic;

    @BindView( R.id.tv_balance)

    TextView tv_balance;

    @BindView( R.id.tv_bean)

    TextView tv_bean;

    @BindView( R.id.tvUserName)

    TextView tvUserName;
    @BindView( R.id.tvEditProfile)

    TextView tvEditProfile;
    @BindView( R.id.tv_message_center)

    TextView tvMessageCenter;
    @BindView( R.id.v_unread_tip)

    View vUnreadTip;

    @BindView( R.id.rl_weal_center)

    RelativeLayout rlWealCenter;

    @BindView( R.id.tvRechargeGo)

    TextView tvRechargeGo;

    @BindView( R.id.tv_read_history)

    TextView tvReadHistory;

    @BindView( R.id.iv_setting)

    ImageView ivSetting;

    @BindView( R.id.tv_help_center)

    TextView tvHelpCenter;

    @BindView( R.id.tv_rate_us)

    TextView tvRateUs;

    @BindView( R.id.tvFollow)

    TextView tvFollow;



    @Override
    public int getLayoutResId() {
        return R.layout.fragment_profile_main;
    }

    @Override
    public void initViews() {
        presenter.attachView(this);

        // 设置沉浸式状态栏
        mToolbar.setPadding(0, ImmersionBar.getStatusBarHeight(mActivity), 0, 0);

        updateUserInfo();
    }

    protected void initListeners() {
        // 禁用 AppBarLayout 拖动
        nslContainer.post(() -> disableAppBarScroll());

        // 监听 AppBarLayout 状态变化
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) ->
            onAppBarOffsetChanged(appBarLayout, verticalOffset));

        // SwipeRefreshLayout 下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(() -> refreshProfile());

        // 用户信息点击 - 编辑资料
        ctlLogin.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (!UserAccountManager.getInstance().isLoggedIn()){
                    TLoginActivity.start(mActivity);
                }else{
                    TAccountDetailActivity.start(mActivity);
                }
            }
        });

        // 余额点击 - 充值记录；充值按钮 - 购买
        ctlUserBalance.setOnClickListener(v -> onBalanceClick(v));
        tvRechargeGo.setOnClickListener(v -> onRechargeClick(v));
        // 福利中心
        rlWealCenter.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                WelfareActivity.start(mActivity);
            }
        });

        // 阅读历史
        tvReadHistory.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                THistoryActivity.start(mActivity);
            }
        });

        // 设置
        ivSetting.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                TSettingActivity.start2(mActivity);
            }
        });

        // 帮助中心
        tvHelpCenter.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                CustomerServiceHelper.getInstance().openFeedback(getActivity());
            }
        });

        // 给好评
        tvRateUs.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                try{
                    Uri uri =  Uri.parse(StringDecoder.decode("", "") + context.getPackageName());
                    Intent intent = new Intent(StringDecoder.decode("", ""), uri);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        tvFollow.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (!UserAccountManager.getInstance().isLoggedIn()){
                    TLoginActivity.start(mActivity);
                }else{
                    TAuthorListActivity.start(mActivity);
                }
            }
        });
        tvMessageCenter.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (!UserAccountManager.getInstance().isLoggedIn()){
                    TLoginActivity.start(mActivity);
                }else{
                    TMessageCenterActivity.start(mActivity);
                }
            }
        });

    }

    private void onBalanceClick(View v) {
        if (!UserAccountManager.getInstance().isLoggedIn()){
            TLoginActivity.start(mActivity);
        }else{
            TRechargeHistoryActivity.start(mActivity);
        }
    }

    private void onRechargeClick(View v) {
        if (!UserAccountManager.getInstance().isLoggedIn()){
            TLoginActivity.start(mActivity);
        }else{
            TPurchaseActivity.start(mActivity);
        }
    }

    /**
     * 内容未超出可见区域时禁用 AppBarLayout 拖动
     */
    private void disableAppBarScroll() {
        Rect rect = new Rect();
        nslContainer.getLocalVisibleRect(rect);
        if (rect.bottom - rect.top == nslContainer.getHeight()) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) appBarLayout.getChildAt(0).getLayoutParams();
            params.setScrollFlags(0);
        }
    }

    private void refreshProfile() {
        // 获取 Token
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            user.getIdToken(false).addOnCompleteListener(task -> onTokenResult(task));
        }

        // 刷新完成后停止刷新
        new Handler().postDelayed(() -> stopRefreshing(), 2000);
    }

    private void updateUserInfo() {
        // 更新用户姓名和头像
        if (UserAccountManager.getInstance().isLoggedIn()) {
            String displayName = UserAccountManager.getInstance().getDisplayName(context);
            tvUserName.setText(NumberFormatter.formatText(displayName));
            showView(tvEditProfile);
        } else {
            tvUserName.setText(context.getString(R.string.app_login_account));
            hideView(tvEditProfile);
        }
        // 更新头像
        ImageLoader.load(getContext(), UserAccountManager.getInstance().getAvatarUrl(),
                        R.drawable.icon_default_avatar, ivUserPic);

        // 更新余额
        tv_balance.setText(NumberFormatter.formatAmount(PrefStore.getInstance().getInt(StringDecoder.decode("", ""))));
        tv_bean.setText(NumberFormatter.formatAmount(PrefStore.getInstance().getInt(StringDecoder.decode("", ""))));

        // 更新未读消息提示
        int unreadCount = PrefStore.getInstance().getIntOr(StringDecoder.decode("", ""), 0);
        vUnreadTip.setVisibility(unreadCount != 0 ? View.VISIBLE : View.INVISIBLE);
    }


    @Override
    protected void setupComponent(AppDependencies appDependencies) {
        DaggerActivityComponent.builder().appDependencies(appDependencies).build().inject(this);
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void showBalance(TResponse<TBalanceBean> data) {
        mSwipeRefreshLayout.setRefreshing(false);
        lastRefreshTime = System.currentTimeMillis();
        // 存储数据到 PrefStore
        PrefStore.getInstance().putInt(StringDecoder.decode("", ""), data.getData().getBidBalance());
        PrefStore.getInstance().putInt(StringDecoder.decode("", ""), data.getData().getCouponBalance());
        PrefStore.getInstance().putBoolean(StringDecoder.decode("", ""), data.getData().isEnableAds());
        PrefStore.getInstance().putInt(StringDecoder.decode("", ""), data.getData().getUnreadCount());
        PrefStore.getInstance().putBoolean(StringDecoder.decode("", ""), data.getData().isVip());
        PrefStore.getInstance().putString(StringDecoder.decode("", ""), data.getData().getCountry());
        // 更新界面显示
        updateUserInfo();
    }

    @Override
    public void showError(String message, int errorCode) {
        mSwipeRefreshLayout.setRefreshing(false);
        CommonActivity.handleErrorCode(context, errorCode);
    }

    @Override
    public void initData() {
        if (UserAccountManager.getInstance().isLoggedIn()){
            UserAccountManager.getInstance().saveEmail();
        }

        LiveEventBus.get(StringDecoder.decode("", ""), String.class)
                .observe(this, unused -> resetRefreshTime(unused));

        LiveEventBus.get(StringDecoder.decode("", ""), String.class)
                .observe(this, unused -> onUserInfoEvent(unused));

        LiveEventBus.get(StringDecoder.decode("", ""), String.class)
                .observe(this, unused -> onReadStatusEvent(unused));
        LiveEventBus.get(StringDecoder.decode("", ""), String.class)
                .observe(this, unused -> onAccountEvent(unused));

        LiveEventBus.get(StringDecoder.decode("", ""))
                .observe(this, unused -> onRefreshEvent(unused));

    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        String permission = StringDecoder.decode("", "");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                    ActivityCompat.requestPermissions(context, new String[]{permission}, 100);
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从其他页面返回时，检查是否需要刷新
        if (tv_balance != null && UserAccountManager.getInstance().isLoggedIn()) {
            long currentTime = System.currentTimeMillis();
            // 如果距离上次刷新已经超过刷新间隔，就刷新
            if (currentTime - lastRefreshTime > AppConstants.fourHoursMillis) {
                lastRefreshTime = currentTime;
                // 显示刷新状态
                mSwipeRefreshLayout.setRefreshing(true);
                // 刷新余额
                presenter.loadBalance();
            }
        }
    }

    /**
     * 重置刷新时间，下次强制刷新
     */
    private void resetRefreshTime(String message) {
        lastRefreshTime = 0;
    }

    private void onUserInfoEvent(String unused) {
        updateUserInfo();
    }
    private void onReadStatusEvent(String unused) {
        updateUserInfo();
    }
    private void onAccountEvent(String unused) {
        updateUserInfo();
    }

    private void onRefreshEvent(Object unused) {
        presenter.loadBalance();
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        mSwipeRefreshLayout.setEnabled(verticalOffset >= 0);
    }

    private void onTokenResult(Task<GetTokenResult> task) {
        presenter.loadBalance();
    }

    private void stopRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

}

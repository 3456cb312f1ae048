package com.valdalor.elfnovel.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.view.dialog.LoadingDialog;
import com.firebase.ui.auth.AuthUI;
import com.google.android.ads.GoogleMobileAdsConsentManager;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.FormError;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.jeremyliao.liveeventbus.LiveEventBus;

import javax.inject.Inject;

import app.util.StringDecoder;
import com.valdalor.elfnovel.network.contract.SettingView;
import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.purchase.CacheManager;
import app.purchase.UserAccountManager;
import app.presenter.TokenCheckPresenter;
import app.util.AppContext;
import app.util.AppDataManager;
import app.util.DialogUtils;
import app.util.EventTracker;
import app.util.Logger;
import app.util.PrefStore;
import app.util.ToastUtils;

public class TSettingActivity extends CommonActivity implements SettingView {



    @BindView(R.id.tv_flip_style)
    TextView mTvFlipStyle;

    @BindView(R.id.tv_cache_size)
    TextView mTvCacheSize;

    @BindView(R.id.switch_auto)
    SwitchCompat mSwitchAuto;


    @BindView(R.id.tvEuropeanAdsPolicy)
    TextView tvEuropeanAdsPolicy;

    @BindView(R.id.tvLogOut)
    TextView tvLogOut;

    private LoadingDialog loadingDialog;



    @Inject
    TokenCheckPresenter presenter;
    com.valdalor.elfnovel.network.presenter.THomePresenter mPresenter; // filled only by the older HomeComponent graph

    @Override
    public int getLayoutId() {
        return R.layout.t_activity_setting;
    }

    @Override
    public void injectComponent(AppDependencies dependencies) {
        DaggerActivityComponent.builder().appDependencies(dependencies).build().inject(this);
    }

    @Override
    public void initData() {
        presenter.attachView(this);
        new Thread(this::loadCacheSize).start();
        LiveEventBus.get(StringDecoder.decode("", ""))
            .observe(this, this::hideLogoutOption);
    }

    @OnClick(R.id.tvEuropeanAdsPolicy)
    public void changeEuropeanAdsPolicy(){
        DialogUtils.show(loadingDialog);
        GoogleMobileAdsConsentManager.getInstance( BookApplication.getInstance()).showPrivacyOptionsForm( this,
                this::handleConsentFormError);
    }

    private void handleConsentFormError( FormError formError) {
        if(isDestroyed() || isFinishing())
            return;
        DialogUtils.dismiss(loadingDialog);
        if (formError != null) {
            Logger.logNote(String.format( StringDecoder.decode("", ""), formError.getErrorCode() , formError.getMessage()) );
        }

    }

    private void signOut() {
        AuthUI.getInstance().signOut(this).addOnCompleteListener(this::onSignOutComplete);
    }

    private void onSignOutComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            CommonActivity.finishAllActivities();
            finish();
        }
    }
    private void loadCacheSize(){
        String cacheSize = CacheManager.getInstance().getCacheSize();
        runOnUiThread(() -> showCacheSize(cacheSize));
    }

    @Override
    public void initViews() {
        loadingDialog = new LoadingDialog(this);
        int flipStyle =
            PrefStore.getInstance().getIntOr(StringDecoder.decode("", ""), 0);
        mTvFlipStyle.setText(getResources().getStringArray(R.array.flip_style)[flipStyle]);

        mSwitchAuto.setChecked(UserAccountManager.getInstance().isNotifyEnabled());

        mSwitchAuto.setOnCheckedChangeListener(
            (buttonView, isChecked) -> {
                UserAccountManager.getInstance().setNotificationsEnabled(isChecked);
                if(isChecked){
                    EventTracker.logEvent(TEventEnums.OpenAutoPay);
                }
            });

        if(  GoogleMobileAdsConsentManager.getInstance(BookApplication.getInstance() ).isPrivacyOptionsRequired()) {
            tvEuropeanAdsPolicy.setVisibility(View.VISIBLE);
        }
       else{
            GoogleMobileAdsConsentManager.getInstance(BookApplication.getInstance()).requestPrivacyOption(this, visibility ->{
                setAdsPolicyVisible(visibility);
            } );
        }

        if(! UserAccountManager.getInstance().isLoggedIn()){
            tvLogOut.setVisibility(View.INVISIBLE);
        }

    }

    private void setAdsPolicyVisible(boolean opt ){
        if(isDestroyed() || isFinishing())
            return;
      tvEuropeanAdsPolicy.setVisibility( opt? View.VISIBLE: View.GONE  );
    }

    @OnClick(R.id.tv_clean_cache)
    public void onClickCleanCache() {
        new Thread(
            () -> {
                Glide.get(AppContext.getContext()).clearDiskCache();
                AppDataManager.getInstance().clear();
                String cacheSize = CacheManager.getInstance().getCacheSize();
                runOnUiThread(() -> updateCacheSizeText(cacheSize));
            })
            .start();
    }

    @OnClick(R.id.rl_flip_style)
    public void onClickFlipStyle() {
        DialogUtils.show(
            new AlertDialog.Builder(mContext, R.style.MaterialAlertDialog)
                .setTitle(getString(R.string.t_page_turning_style))
                .setSingleChoiceItems(
                    getResources().getStringArray(R.array.flip_style),
                    PrefStore.getInstance().getIntOr(StringDecoder.decode("", ""), 0),
                    (dialog, which) -> {
                        mTvFlipStyle.setText(getResources().getStringArray(R.array.flip_style)[which]);
                        PrefStore.getInstance().putInt(StringDecoder.decode("", ""), which);
                        DialogUtils.dismiss((Dialog) dialog);
                    })
                .create());
    }

    @Override
    public void initTitle() {
        setToolbarTitle(getString(R.string.t_setting));
    }

    @OnClick(R.id.tv_about_us)
    public void aboutUs(){
        TAboutActivity.start(this );
    }

    @OnClick(R.id.tv_change_language)
    public void onClickChangeLang() {
        TSettingLanguageActivity.start(this);
    }
    @OnClick(R.id.tv_feed_back)
    public void feedBack() {
        startActivity(new Intent(this, TFeedBackActivity.class));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        DialogUtils.dismiss(loadingDialog);
    }

    private void showCacheSize(String cacheSize) {
        mTvCacheSize.setText(cacheSize);
    }

    private void hideLogoutOption(Object obj ){
        tvLogOut.setVisibility(View.INVISIBLE);
    }

    private void updateCacheSizeText(String cacheSize) {
        mTvCacheSize.setText(cacheSize);
    }

    @OnClick(R.id.tvLogOut)
    public void switch_login() {
        if(!UserAccountManager.getInstance().isLoggedIn())
            return;
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser u = auth.getCurrentUser();

        if(u != null && u.isAnonymous()){
            DialogUtils.show(
                    new AlertDialog.Builder(this, R.style.MaterialAlertDialog)
                            .setTitle(getString(R.string.dialog_title_t_logout))
                            .setMessage(getString(R.string.dialog_message_t_logout  ))
                            .setPositiveButton(
                                    getString(R.string.dialog_confirm_t_logout),
                                    this::onLogoutConfirmed)
                            .setNegativeButton(
                                    getString(R.string.dialog_cancel),
                                    TSettingActivity::ignoreDialogClick)
                            .create());
        }
        else{

            showLoading();
            String signAuth = PrefStore.getInstance().getString(StringDecoder.decode("", ""));
            presenter.verifyToken(signAuth);

        }
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        goToLogin();
    }

    private static void ignoreDialogClick(DialogInterface dialog, int which) {
    }

    private void goToLogin() {
        TLoginActivity.start( this);
    }

    // Override methods
    @Override
    public void onTokenValid() {
        signOut();
        hideLoading();
        ToastUtils.showShortToast(getString(R.string.logout_success));
    }

    @Override
    public void onTokenInvalid() {
        hideLoading();
        ToastUtils.showShortToast(getString(R.string.token_error_toast));
    }

    @OnClick(R.id.ll_cancel_account)
    public void openCancelAccountActivity(){
        if(UserAccountManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(this, AccountDeleteActivity.class);
            startActivity(intent);
        }
        else{
            ToastUtils.showShortToast(getString(R.string.t_you_not_login_click_account));
        }
    }

    public static void start2(Context context) {
        context.startActivity(new Intent(context, TSettingActivity.class));
    }



}

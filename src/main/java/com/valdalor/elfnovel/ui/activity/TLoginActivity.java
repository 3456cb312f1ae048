package com.valdalor.elfnovel.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import ads.nativead.AdManager;
import com.valdalor.elfnovel.ads.AdsController;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.bean.TLoginLineBean;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.firebase.ui.auth.AuthMethodPickerLayout;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.User;
import com.firebase.ui.auth.data.model.UserCancellationException;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import com.valdalor.elfnovel.network.contract.LoginLineView;
import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.LoginLinePresenter;
import app.login.line.LineIdpConfig;
import com.firebase.ui.auth.data.model.Resource;
import app.purchase.UserAccountManager;
import app.util.DimenUtils;
import app.util.EventTracker;
import app.util.DeviceInfo;
import app.util.Logger;
import app.util.PrefStore;
import app.util.ToastUtils;

public class TLoginActivity extends CommonActivity implements LoginLineView {

public static final String TOS_URL=app.util.StringDecoder.decode("", "");
public static final String PRIVACY_URL=app.util.StringDecoder.decode("", "");

@Inject
LoginLinePresenter presenter;
com.valdalor.elfnovel.network.BookRequestAPI bookApi; // filled only by the older HomeComponent graph

@BindView(R.id.rlProgressbar)
RelativeLayout rlProgressbar;

public static void start(Context context) {
        Intent intent=new Intent(context,TLoginActivity.class);
        context.startActivity(intent);
}

public static void startActivity(Context context) {
        start(context);
}

@Override
public void initTitle() {
        setToolbarTitle(getResources().getString(R.string.app_name));
        }

        @Override
public void initData() {
        setupActivityObserver();
        }

        @Override
public int getLayoutId() {
        return R.layout.activity_tlogin;
        }

@Override
public void initViews() {
        presenter.attachView(this);
        AdsController.getInstance().init(this,false);

        observeEvents();

        if (AuthUI.canHandleIntent(getIntent())) {
        try {
        FirebaseDynamicLinks.getInstance()
        .getDynamicLink(getIntent())
        .addOnSuccessListener(this,this::handleDynamicLink)
        .addOnFailureListener(this, TLoginActivity::onDynamicLinkFailure);
        } catch ( Exception e) {
        Logger.logNote(e.toString());
        }
        } else {
        startAuthUi();
        }

        LiveEventBus.get(app.util.StringDecoder.decode("", "")).observe(this,this::onFinishEvent);

        }

        private void onFinishEvent(Object event){
        finish();
        }
        private static void onDynamicLinkFailure(Exception e){

        }

private void observeEvents() {
        LiveEventBus.get(app.util.StringDecoder.decode("", ""), String.class)
        .observe(this, this::onEventMessage);
        }

private void onEventMessage(String event){
        if(presenter!=null){
        presenter.loadLoginLine(event);
        }

        }
        @Override
protected void injectComponent(AppDependencies appDependencies) {
        DaggerActivityComponent.builder()
        .appDependencies(appDependencies)
        .build()
        .inject(this);
        }

private void handleDynamicLink(PendingDynamicLinkData pendingDynamicLinkData) {
        if (pendingDynamicLinkData != null) {
        Uri deepLink = pendingDynamicLinkData.getLink();

        if (deepLink != null) {
        startActivityForResult(AuthUI.getInstance().createSignInIntentBuilder().setEmailLink(deepLink.toString()).setAvailableProviders(getIdpProviders()).build(), 100);
        }
        }
        }

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {
        if (resultCode == RESULT_OK) {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        rlProgressbar.setVisibility(View.VISIBLE);
        firebaseUser.getIdToken(false).addOnCompleteListener(task -> {
        try {
        PrefStore.getInstance().putString(app.util.StringDecoder.decode("", ""), "");

        rlProgressbar.setVisibility(View.GONE);
        UserAccountManager.getInstance().saveEmail();

        EventTracker.track(TEventEnums.LoginSucc);

        ToastUtils.showShortToast(getString(R.string.login_sucess));
        migrateLegacyPrefs();
        LiveEventBus.get(app.util.StringDecoder.decode("", "")).post("");
        LiveEventBus.get(app.util.StringDecoder.decode("", "")).post("");
        PrefStore.getInstance().putBoolean(app.util.StringDecoder.decode("", ""), true);
        LiveEventBus.get(app.util.StringDecoder.decode("", "")).post("");
        LiveEventBus.get(app.util.StringDecoder.decode("", "")).post("");

        GetTokenResult result = task.getResult();
        if (result != null) {
        UserAccountManager.getInstance().saveProviderType(result.getSignInProvider());
        if (TextUtils.equals(result.getSignInProvider(), app.util.StringDecoder.decode("", ""))) {
        LiveEventBus.get(app.util.StringDecoder.decode("", "")).post(null);
        }
        }
        try {
        FirebaseCrashlytics.getInstance().setCustomKey(app.util.StringDecoder.decode("", ""), UserAccountManager.getInstance().getUserId());
        String userLine = PrefStore.getInstance().getString(app.util.StringDecoder.decode("", ""));
        FirebaseCrashlytics.getInstance().setCustomKey(app.util.StringDecoder.decode("", ""), TextUtils.isEmpty(userLine) ? DeviceInfo.getDeviceId() : userLine);
        } catch ( Exception e) {
        Logger.logNote(e.toString());
        }
        } catch ( Throwable e) {
        Logger.logNote(e.toString());
        }
        finish();
        });
        } else {
        if (resultCode != RESULT_CANCELED) {
        IdpResponse response = IdpResponse.fromResultIntent(data);
        if (response != null) {
        Map<String, String> params = new HashMap<>();
        params.put(app.util.StringDecoder.decode("", ""), response.getError().getErrorCode() + "");
        params.put(app.util.StringDecoder.decode("", ""), response.getProviderType());
        EventTracker.trackWithParams(TEventEnums.LoginError, params);
        } else {
        EventTracker.trackWithValue(TEventEnums.LoginError, app.util.StringDecoder.decode("", ""), "" + resultCode);
        }
        }
        finish();
        }
        }else{
        finish();
        }
        }
        private void migrateLegacyPrefs() {
        String legacyProviderKey = app.util.StringDecoder.decode("", "");
        String legacyEmailKey = app.util.StringDecoder.decode("", "");

        String providerType = PrefStore.getInstance().getStringOr(legacyProviderKey, null);
        String storedEmail = PrefStore.getInstance().getStringOr(legacyEmailKey, null);

        if (!TextUtils.isEmpty(providerType)) {
        PrefStore.getInstance().putString(app.util.StringDecoder.decode("", ""), providerType);
        PrefStore.getInstance().remove(legacyProviderKey);
        }

        if (!TextUtils.isEmpty(storedEmail)) {
        PrefStore.getInstance().putString(app.util.StringDecoder.decode("", ""), storedEmail);
        PrefStore.getInstance().remove(legacyEmailKey);
        }
        }

private void setupActivityObserver() {
        LiveEventBus
        .get(
        app.util.StringDecoder.decode("", ""),
        Activity.class)
        .observeForever(new Observer<Activity>() {
@Override
public void onChanged(Activity activity) {
        LiveEventBus
        .get(
        app.util.StringDecoder.decode("", ""),
        Activity.class)
        .removeObserver(this);
        if (activity == null) {
        return;
        }
        com.gyf.immersionbar.ImmersionBar.with(activity)
        .transparentStatusBar()
        .init();

        View root = activity.getWindow().getDecorView();
        float scale = DimenUtils.getScreenHeight() / 755f;
        ImageView imageView = root.findViewById(R.id.imageView);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.height = DimenUtils.getScreenWidth();
        imageView.setLayoutParams(lp);
        ImageView tileView = root.findViewById(R.id.title);
        RelativeLayout.LayoutParams tileLp = (RelativeLayout.LayoutParams) tileView.getLayoutParams();
        tileLp.topMargin = (int) (scale * 100);
        tileView.setLayoutParams(tileLp);

        View welcomeView = root.findViewById(R.id.welcome);
        RelativeLayout.LayoutParams welcomeLp = (RelativeLayout.LayoutParams) welcomeView.getLayoutParams();
        welcomeLp.topMargin = (int) (scale * 80);
        welcomeView.setLayoutParams(welcomeLp);

        RelativeLayout emailBtnBG = root.findViewById(R.id.btnEmail);
        
        RelativeLayout facebookBtnBG = root.findViewById(R.id.btnFacebook);
        
        RelativeLayout phoneBtnBG = root.findViewById(R.id.btnPhone);
        
        RelativeLayout googleBtnBG = root.findViewById(R.id.btnGoogle);

        RelativeLayout.LayoutParams emailBtnBGLp = (RelativeLayout.LayoutParams) emailBtnBG.getLayoutParams();
        RelativeLayout.LayoutParams facebookBtnBGLp = (RelativeLayout.LayoutParams) facebookBtnBG.getLayoutParams();
        RelativeLayout.LayoutParams phoneGtnBGLp = (RelativeLayout.LayoutParams) phoneBtnBG.getLayoutParams();
        RelativeLayout.LayoutParams googleBtnBGLp = (RelativeLayout.LayoutParams) googleBtnBG.getLayoutParams();

        int officialHeight = (int) ((DimenUtils.getScreenWidth() - DimenUtils.dpToPx(40)) * 0.13);
        int listMargin = (int) (16 * scale);

        emailBtnBGLp.height = officialHeight;
        emailBtnBGLp.bottomMargin = listMargin;
        emailBtnBGLp.topMargin = DimenUtils.dpToPx(10);

        facebookBtnBGLp.height = officialHeight;
        facebookBtnBGLp.bottomMargin = listMargin;

        phoneGtnBGLp.height = officialHeight;
        phoneGtnBGLp.bottomMargin = listMargin;

        googleBtnBGLp.height = officialHeight;
        
        emailBtnBG.setLayoutParams(emailBtnBGLp);
        facebookBtnBG.setLayoutParams(facebookBtnBGLp);
        phoneBtnBG.setLayoutParams(phoneGtnBGLp);
        googleBtnBG.setLayoutParams(googleBtnBGLp);
        TextView bodyView = root.findViewById(R.id.body);
        RelativeLayout.LayoutParams bodyLp = (RelativeLayout.LayoutParams) bodyView.getLayoutParams();
        bodyLp.topMargin = (int) (25 * scale);
        bodyLp.bottomMargin = bodyLp.topMargin;
        bodyView.setLayoutParams(bodyLp);
        View btnClose = root.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(v -> finishAll(activity,v));
        updateLogoAlignment(root);
        }
        });
        }

// Marks the button of the last used sign-in method, hidden for unknown values.
private void updateLogoAlignment(View root) {
        View logo = root.findViewById(R.id.logo);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) logo.getLayoutParams();
        if (params == null) {
        return;
        }
        int lastErrorCode = UserAccountManager.getInstance().getLastErrorCode();

        switch (lastErrorCode) {
        case 0:
        params.addRule(RelativeLayout.ALIGN_TOP, R.id.btnGoogle);
        logo.setLayoutParams(params);
        logo.setVisibility(View.VISIBLE);
        break;
        case 1:
        params.addRule(RelativeLayout.ALIGN_TOP, R.id.btnEmail);
        logo.setLayoutParams(params);
        logo.setVisibility(View.VISIBLE);
        break;
        case 2:
        params.addRule(RelativeLayout.ALIGN_TOP, R.id.btnPhone);
        logo.setLayoutParams(params);
        logo.setVisibility(View.VISIBLE);
        break;
        case 3:
        params.addRule(RelativeLayout.ALIGN_TOP, R.id.btnFacebook);
        logo.setLayoutParams(params);
        logo.setVisibility(View.VISIBLE);
        break;
        default:
        logo.setVisibility(View.INVISIBLE);
        break;
        }
        }

private void finishAll(Activity activity, View view) {
        finish();
        activity.finish();
        }
private void postLoginResult(IdpResponse response, Throwable error) {
        Resource<IdpResponse> result = error != null ? Resource.forFailure(new Exception(error)) : Resource.forSuccess(response);
        LiveEventBus.get(app.util.StringDecoder.decode("", "")).post(result);
        }

private void onSignInFailure(Exception error) {
        postLoginResult(null, error);
        }

private void onSignInCancelled() {
        postLoginResult(null, new UserCancellationException());
        }

private IdpResponse buildIdpResponse(@NonNull FirebaseUser fUser) {

        User user = new User.Builder(app.util.StringDecoder.decode("", ""), fUser.getEmail())
        .setName(fUser.getDisplayName())
        .setPhotoUri(fUser.getPhotoUrl())
        .build();
        return new IdpResponse.Builder(user).build();
        }

private void handleAuthResult(AuthResult result) {
        FirebaseUser firebaseUser = result.getUser();
        if (firebaseUser != null) {
        IdpResponse response = buildIdpResponse(firebaseUser);
        postLoginResult(response, null);
        }
        }

@Override
public void showLoginError(Throwable e) {
        postLoginResult(null, e);
        }

public List<AuthUI.IdpConfig> getIdpProviders() {
        boolean sendLinkToEmailState = PrefStore.getInstance().getBooleanOr(app.util.StringDecoder.decode("", ""), false);
        ActionCodeSettings actionCodeSettings = ActionCodeSettings.newBuilder()
        .setAndroidPackageName(app.util.StringDecoder.decode("", ""), true, null)
        .setHandleCodeInApp(true)
        .setUrl(app.util.StringDecoder.decode("", ""))
        .build();

        if (sendLinkToEmailState) {
        List<AuthUI.IdpConfig> providers;
        providers = Arrays.asList(
        new LineIdpConfig().build(),
        new AuthUI.IdpConfig.GoogleBuilder().build(),
        new AuthUI.IdpConfig.FacebookBuilder().build(),
        new AuthUI.IdpConfig.EmailBuilder().build());
        return providers;
        } else {
        AuthUI.IdpConfig idpConfig = new AuthUI.IdpConfig.EmailBuilder()
        .enableEmailLinkSignIn()
        .setActionCodeSettings(actionCodeSettings)
        .build();

        List<AuthUI.IdpConfig> providers = Arrays.asList(
        new LineIdpConfig().build(),
        new AuthUI.IdpConfig.GoogleBuilder().build(),
        new AuthUI.IdpConfig.FacebookBuilder().build(),
        idpConfig);
        return providers;
        }
        }

private void startAuthUi() {
        AuthMethodPickerLayout method = new AuthMethodPickerLayout.Builder(R.layout.layout_auth_method_picker)
        // set ids of corresponding buttons
        .setEmailButtonId(R.id.btnEmail)
        .setFacebookButtonId(R.id.btnFacebook)
        .setPhoneButtonId(R.id.btnPhone)
        .setTosAndPrivacyPolicyId(R.id.body)
        .setGoogleButtonId(R.id.btnGoogle)
        .build();
        startActivityForResult(AuthUI.getInstance().createSignInIntentBuilder().setAvailableProviders(getIdpProviders())
        .setLogo(R.mipmap.ic_login_logo)
        .setIsSmartLockEnabled(false)
        .setTosAndPrivacyPolicyUrls(TOS_URL, PRIVACY_URL)
        .setAuthMethodPickerLayout(method)
        .setTheme(R.style.CustomTOSThemeOverlayOneversion)
        .build(), 100);
        }

@Override
public void showLoginLine(TLoginLineBean tLoginLineBean) {
        String customToken = tLoginLineBean.getFirebaseToken();
        // firebase login
        FirebaseAuth.getInstance().signInWithCustomToken(customToken)
        .addOnSuccessListener(result -> {
        handleAuthResult(result);
        }).addOnFailureListener(error -> {
        onSignInFailure(error);
        }).addOnCanceledListener(() -> onSignInCancelled());
        }
        @Override
protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
        presenter.detachView();
        }
        }


        }

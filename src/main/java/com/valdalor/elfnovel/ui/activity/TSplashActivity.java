package com.valdalor.elfnovel.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.widget.TextView;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.ui.home.PrivatePolicyDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import app.di.AppDependencies;
import app.purchase.UserAccountManager;
import app.util.DialogUtils;
import app.util.LocaleUtils;
import app.util.Logger;
import app.util.PrefStore;
import app.util.StringDecoder;

import java.util.Calendar;
import java.util.Locale;

public class TSplashActivity extends CommonActivity implements PrivatePolicyDialog.PolicyListener{

    @BindView(R.id.tv_skip)
    TextView tvSkip;

    private  Runnable skipRunnable;
    PrivatePolicyDialog privacyDialog;
    private boolean launched = false;

    @Override
    public void initTitle()
    {

    }

    private void initLanguage() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        String lang = locale.getLanguage().toLowerCase();
        String country = locale.getCountry();

        String languageClient;
        int languageServer;

        // Language is chosen by region first
        if (StringDecoder.decode("","").equalsIgnoreCase(country)
                || StringDecoder.decode("","").equalsIgnoreCase(country)
                || StringDecoder.decode("","").equalsIgnoreCase(country)
                || StringDecoder.decode("","").equalsIgnoreCase(country)
                || StringDecoder.decode("","").equalsIgnoreCase(country)) {
            languageClient =StringDecoder.decode("","");
            languageServer = 1;
        }
        // Fallback by device language
        else {
            languageServer = 2;
            if(StringDecoder.decode("","").equalsIgnoreCase(lang))
                languageClient =lang;
            else
                languageClient =StringDecoder.decode("","");
        }

        // Save to session/preferences
        UserAccountManager.getInstance().saveNickname(languageClient);
        LocaleUtils.saveLanguage(this, languageServer);
        LocaleUtils.applyLocale(this, languageServer);

    }

    private void gotoMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // Copy the extras of the launching intent
        Bundle extras = getIntent().getExtras();
        if (extras != null)
            intent.putExtras(extras);

        Uri uri = intent.getParcelableExtra(StringDecoder.decode("",""));
        if (uri != null) {
            intent.putExtra(StringDecoder.decode("",""), uri);
        }
        startActivity(intent);
        finish();
    }

    private synchronized void checkPrivacyPolicy() {
        if (launched) return;
        launched = true;

        boolean isPrivacyPolicyAccepted = PrefStore.getInstance().getBooleanOr(StringDecoder.decode("",""), false);
        if (!isPrivacyPolicyAccepted) {
            PrefStore.getInstance().putBoolean(StringDecoder.decode("",""), true);
        }

        if (!isPrivacyPolicyAccepted) {
            initLanguage();
            privacyDialog = new PrivatePolicyDialog(TSplashActivity.this, this);
            DialogUtils.show(privacyDialog);
        } else {

            gotoMain();
        }
    }

    @Override
    public void onAgree() {
        if(UserAccountManager.getInstance().isSubscriptionExpired())
        {
            startActivity(new Intent(TSplashActivity.this, TGenderActivity.class));
            finish();
        }
        else {
            gotoMain();
        }
    }

    @Override
    public void onDecline() {
        finish();
    }

    @Override
    public void initImmersionBar()
    {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();

        Logger.logTagged(StringDecoder.decode("",""), StringDecoder.decode("",""));
        LocaleUtils.applySavedLocale(this);
    }

    @Override
    public void readIntentExtras(){
        long launchTime = PrefStore.getInstance().getLong(StringDecoder.decode("",""), -1L);
        if (launchTime == -1) {
            launchTime = Calendar.getInstance().getTimeInMillis();

            PrefStore.getInstance().putLong(StringDecoder.decode("",""), launchTime);
        }
    }
    @Override
    public void initViews()
    {
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            if (intent != null) {
                final String action = intent.getAction();
                if (intent.hasCategory(StringDecoder.decode("","")) &&
                        (StringDecoder.decode("","").equals(action))) {

                    if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(StringDecoder.decode("",""))) {
                        gotoMain();
                    } else {
                        finish();
                    }
                    return;
                }
            }
        }
        skipRunnable = this::checkPrivacyPolicy;
        tvSkip.postDelayed(skipRunnable, 200);
    }

    @Override
    protected void onDestroy() {
        if (privacyDialog != null) {
            privacyDialog = null;
        }
        launched = true;// keeps a pending check from running after destruction
        tvSkip.removeCallbacks(skipRunnable);
        super.onDestroy();
    }


    @Override
    protected void injectComponent(AppDependencies appComponent) {

    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_t_splash;
    }

}

package com.valdalor.elfnovel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;

import app.di.AppDependencies;
import app.util.StringDecoder;

public class TAboutActivity extends CommonActivity {

    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_app_code)
    TextView tvAppCode;
    @BindView(R.id.tv_term)
    TextView tvTerm;
    @BindView(R.id.tv_private)
    TextView tvPrivate;

    private void openTermsPage(View v) {
        Intent intent = new Intent(this, TWebViewActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), (tvTerm.getText().toString()));
        intent.putExtra(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        startActivity(intent);
    }

    private void openPrivacyPage(View v) {
        Intent intent = new Intent(this, TWebViewActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), (tvPrivate.getText().toString()));
        intent.putExtra(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        startActivity(intent);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TAboutActivity.class);
        context.startActivity(intent);
    }

    public static String getVersionName(Context context) {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        String version = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    private String getVersionCodeText(Context context) {
        String versionCode = null;
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = StringDecoder.decode("", "") + packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_t;
    }

    @Override
    protected void injectComponent(AppDependencies appDependencies) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        tvAppName.setText(String.format(StringDecoder.decode("", ""), getString(com.jeremyliao.liveeventbus.R.string.app_name), getVersionName(this)));
        tvAppCode.setText(getVersionCodeText(this));
        tvTerm.setOnClickListener(v -> openTermsPage(v));
        tvPrivate.setOnClickListener(v -> openPrivacyPage(v));
    }

    @Override
    public void initTitle() {
        setToolbarTitle(getString(R.string.about_us));
    }
}

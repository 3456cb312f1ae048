package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

import app.util.StringDecoder;

public class TSettingActivity_ViewBinding implements Unbinder {
    private TSettingActivity target;

    private View viewEuropeanAdsPolicy;

    private View viewLogOut;

    private View viewFlipStyle;

    private View viewAboutUs;

    private View viewFeedBack;

    private View viewChangeLang;

    private View viewCleanCache;

    private View viewCancelAccount;

    @UiThread
    public TSettingActivity_ViewBinding(final TSettingActivity target, View source) {
        this.target = target;

        View view;
        target.mTvFlipStyle = Utils.findRequiredViewAsType(source, R.id.tv_flip_style,
            StringDecoder.decode("", ""), TextView.class);
        target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size,
            StringDecoder.decode("", ""), TextView.class);

        target.mSwitchAuto = Utils.findRequiredViewAsType(source, R.id.switch_auto, StringDecoder.decode("", ""),
            SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.tvEuropeanAdsPolicy, StringDecoder.decode("", ""));
        target.tvEuropeanAdsPolicy = Utils.castView(view, R.id.tvEuropeanAdsPolicy,
            StringDecoder.decode("", ""), TextView.class);
        viewEuropeanAdsPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.changeEuropeanAdsPolicy();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLogOut,
            StringDecoder.decode("", ""));
        target.tvLogOut = Utils.castView(view, R.id.tvLogOut,
            StringDecoder.decode("", ""), TextView.class);
        viewLogOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.switch_login();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_flip_style, StringDecoder.decode("", ""));
        viewFlipStyle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFlipStyle();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_about_us, StringDecoder.decode("", ""));
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aboutUs();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feed_back, StringDecoder.decode("", ""));
        viewFeedBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.feedBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_language, StringDecoder.decode("", ""));
        viewChangeLang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickChangeLang();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_clean_cache,
            StringDecoder.decode("", ""));
        viewCleanCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCleanCache();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_cancel_account, StringDecoder.decode("", ""));
        viewCancelAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openCancelAccountActivity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        this.target = null;

        target.mTvFlipStyle = null;
        target.mTvCacheSize = null;
        target.mSwitchAuto = null;
        target.tvEuropeanAdsPolicy = null;
        target.tvLogOut = null;

        viewEuropeanAdsPolicy.setOnClickListener(null);
        viewEuropeanAdsPolicy = null;
        viewLogOut.setOnClickListener(null);
        viewLogOut = null;
        viewFlipStyle.setOnClickListener(null);
        viewFlipStyle = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewFeedBack.setOnClickListener(null);
        viewFeedBack = null;
        viewChangeLang.setOnClickListener(null);
        viewChangeLang = null;
        viewCleanCache.setOnClickListener(null);
        viewCleanCache = null;
        viewCancelAccount.setOnClickListener(null);
        viewCancelAccount = null;
    }
}

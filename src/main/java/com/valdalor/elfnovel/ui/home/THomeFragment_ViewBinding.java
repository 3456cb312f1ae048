package com.valdalor.elfnovel.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;
import com.google.android.material.tabs.TabLayout;

import app.util.StringDecoder;

public class THomeFragment_ViewBinding implements Unbinder {
    private THomeFragment target;

    @UiThread
    public THomeFragment_ViewBinding(THomeFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, StringDecoder.decode("", ""), ViewPager.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_search, StringDecoder.decode("", ""), TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, StringDecoder.decode("", ""), TabLayout.class);
        target.rlLastReadBookTip = Utils.findRequiredViewAsType(source, R.id.rl_continue_read_tip, StringDecoder.decode("", ""), RelativeLayout.class);
        target.tvReadContinueClose = Utils.findRequiredViewAsType(source, R.id.iv_read_continue_close, StringDecoder.decode("", ""), ImageView.class);
        target.ivLastBookCover = Utils.findRequiredViewAsType(source, R.id.iv_last_book_cover, StringDecoder.decode("", ""), ImageView.class);
        target.tvLastBookName = Utils.findRequiredViewAsType(source, R.id.tv_last_book_name, StringDecoder.decode("", ""), TextView.class);
        target.tvLastBookChapter = Utils.findRequiredViewAsType(source, R.id.tv_last_book_chapter, StringDecoder.decode("", ""), TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        THomeFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        this.target = null;
        fragment.mViewPager = null;
        fragment.tvSearch = null;
        fragment.mTabLayout = null;
        fragment.rlLastReadBookTip = null;
        fragment.tvReadContinueClose = null;
        fragment.ivLastBookCover = null;
        fragment.tvLastBookName = null;
        fragment.tvLastBookChapter = null;
    }
}

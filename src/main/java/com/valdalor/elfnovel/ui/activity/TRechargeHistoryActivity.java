package com.valdalor.elfnovel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

import app.ui.adapter.HomePagerAdapter;
import app.util.StringDecoder;
import app.di.AppDependencies;
import com.valdalor.elfnovel.ui.profile.TConsumeHistoryFragment;
import com.valdalor.elfnovel.ui.profile.TExpireHistoryFragment;
import com.valdalor.elfnovel.ui.profile.TRechargeHistoryFragment;
import app.util.NumberFormatter;
import app.util.PrefStore;

public class TRechargeHistoryActivity extends CommonActivity {
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.tv_user_coins)
    TextView tvUserCoins;
    @BindView(R.id.tv_user_gifts)
    TextView tvUserGifts;
    private HomePagerAdapter adapter;

    @Override
    public void injectComponent(AppDependencies dependencies) {
    }

    @Override
    public void initData() {
        LiveEventBus.get(StringDecoder.decode("", ""))
                .observe(this, this::onRechargeUpdated);
    }

    @OnClick(R.id.tv_purchase)
    public void openRechargeActivity() {
        TPurchaseActivity.start(this);
    }

    @Override
    public void initTitle() {
        setToolbarTitle(getString(R.string.app_name32));
        toolbar.setNavigationIcon(R.drawable.ic_back);
    }

    @Override
    public void initViews() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .titleBar(toolbar)
                .statusBarDarkFont(false).init();
        //init header
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(getLayoutInflater().inflate(R.layout.item_tab_layout, null))
                .setText(getString(R.string.app_name460)), true);
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(getLayoutInflater().inflate(R.layout.item_tab_layout, null))
                .setText(getString(R.string.app_name1138)), false);
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(getLayoutInflater().inflate(R.layout.item_tab_layout, null))
                .setText(getString(R.string.app_name341)), false);

        fragmentList.add(new TRechargeHistoryFragment());
        fragmentList.add(new TConsumeHistoryFragment());
        fragmentList.add(new TExpireHistoryFragment());
        adapter = new HomePagerAdapter(getSupportFragmentManager(), fragmentList, null);
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        updateTabStyle(mTabLayout.getTabAt(0), true);
        refreshBalances();
    }

    private void onRechargeUpdated(Object payload) {
        refreshBalances();
    }

    private void refreshBalances() {
        tvUserCoins.setText(NumberFormatter.format(PrefStore.getInstance().getString(StringDecoder.decode("", ""))));
        tvUserGifts.setText(NumberFormatter.format(PrefStore.getInstance().getString(StringDecoder.decode("", ""))));
    }

    /**
     * 更新tab项样式
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        if (tab == null) return;
        TextView tv_tab = (TextView) tab.getCustomView();
        if (isSelected) {
            //选中加粗并变大
            tv_tab.setTypeface(Typeface.DEFAULT_BOLD);
            tv_tab.setTextSize(18);
            tv_tab.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        } else {
            //恢复默认状况
            tv_tab.setTypeface(Typeface.DEFAULT);
            tv_tab.setTextSize(14);
            tv_tab.setTextColor(getResources().getColor(R.color.colorTextSecond));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_history;
    }

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, TRechargeHistoryActivity.class));
    }
}

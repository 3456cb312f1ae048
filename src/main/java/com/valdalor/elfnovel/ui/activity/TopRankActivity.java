package com.valdalor.elfnovel.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.chartRank.TChartBean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.RankPresenter;

import app.ui.adapter.HomePagerAdapter;

import app.subcategory.ChartFragmentFactory;

import app.util.StringDecoder;

import com.valdalor.elfnovel.network.contract.RankView;

public class TopRankActivity extends CommonActivity implements RankView {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;

    @Inject
    RankPresenter presenter;
    com.valdalor.elfnovel.network.presenter.TopRankPresenter mPresenter; // filled only by the older HomeComponent graph

    private List<Fragment> fragments;
    private HomePagerAdapter pagerAdapter;

    @Override
    public void initTitle() {
        setToolbarTitle(getIntent().getStringExtra(StringDecoder.decode("", "")));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_toprank;
    }

    @Override
    public void initData() {
        presenter.attachView(this);
    }

    @Override
    public void injectComponent(AppDependencies appDependencies) {
        DaggerActivityComponent.builder().appDependencies(appDependencies).build().inject(this);
    }

    @Override
    protected void startRefresh() {
        setPageState(0);
        presenter.loadRank();
    }

    @Override
    public void initViews() {
        fragments = new ArrayList<>();

        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), fragments, null);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                mTabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

        });

        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(1);

        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        startRefresh();

    }

    @Override
    public void showRank(TResponse<List<TChartBean>> response) {
        setPageState(2);
        mTabLayout.removeAllTabs();

        List<TChartBean> chartItems = response.getData();
        String chartTitle;
        TChartBean chartItem;
        for (int i = 0; i < chartItems.size(); i++) {
            chartItem = chartItems.get(i);
            chartTitle = chartItem.getTitle();

            if (i == 0) {
                mTabLayout.addTab(mTabLayout.newTab().setText(chartTitle), true);
            } else {
                mTabLayout.addTab(mTabLayout.newTab().setText(chartTitle));
            }
            fragments.add(ChartFragmentFactory.newInstance(chartItem.getType()));
        }

        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String s, int i) {
        setPageState(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}

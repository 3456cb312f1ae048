package com.valdalor.elfnovel.ui.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.HomePagerAdapter;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import ads.nativead.AdManager;
import com.valdalor.elfnovel.ads.AdsController;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.bean.bookDetail.TBookHistoryBean;
import com.valdalor.elfnovel.bean.bookshelf.TRecommend;
import com.valdalor.elfnovel.bean.homeData.THomeHeaderData;
import com.valdalor.elfnovel.bean.homeData.THomeTabItem;
import com.valdalor.elfnovel.ui.activity.TReadActivity;
import com.valdalor.elfnovel.ui.activity.TSearchActivity;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import app.util.DeviceInfo;
import app.util.NumberFormatter;
import app.util.PrefStore;
import app.util.ThrottledClickListener;

import app.util.StringDecoder;

import app.base.BaseFragment;

import common.AppConstants;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;

import app.purchase.BookCache;
import app.purchase.ImageLoader;
import app.purchase.UserAccountManager;

import com.valdalor.elfnovel.network.contract.HomeHeaderView;

import app.presenter.HomeHeaderPresenter;

public class THomeFragment extends BaseFragment implements HomeHeaderView {
    @BindView(R.id.home_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_home_search)
    TextView tvSearch;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.rl_continue_read_tip)
    RelativeLayout rlLastReadBookTip;
    @BindView(R.id.iv_read_continue_close)
    ImageView tvReadContinueClose;
    @BindView(R.id.iv_last_book_cover)
    ImageView ivLastBookCover;
    @BindView(R.id.tv_last_book_name)
    TextView tvLastBookName;
    @BindView(R.id.tv_last_book_chapter)
    TextView tvLastBookChapter;
    private int selectedTab = -1;
    private HomePagerAdapter pagerAdapter;
    private final Handler handler = new Handler();
    @Inject
    HomeHeaderPresenter presenter;
    com.valdalor.elfnovel.network.presenter.THomePresenter mPresenter; // filled only by the older HomeComponent graph

    @Override
    public int getLayoutResId() {
        return R.layout.tfragment_home;
    }

    @Override
    protected void setupComponent(AppDependencies appDependencies) {
        DaggerActivityComponent.builder().appDependencies(appDependencies).build().inject(this);
    }

    @Override
    public void initData() {
        presenter.attachView(this);
        LiveEventBus.get(StringDecoder.decode("", ""), String.class)
                .observe(this, this::restoreLastTab);

        LiveEventBus.get(StringDecoder.decode("", "")).observe(this, this::onLoadFailed);

        LiveEventBus.get(StringDecoder.decode("", "")).observe(this, this::onBookHistoryChanged);
    }

    private void restoreLastTab(String tabCode) {
        int lastTab = PrefStore.getInstance().getIntOr(StringDecoder.decode("", ""), 0);
        presenter.loadHomeHeader(lastTab);
    }

    private void hideLastReadTipIfVisible() {
        if (rlLastReadBookTip.getVisibility() == View.VISIBLE) {
            hideLastReadTip();
        }
    }

    private void showLastReadTip() {
        Animation animIn = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f
        );
        animIn.setDuration(1000);
        animIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                rlLastReadBookTip.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rlLastReadBookTip.startAnimation(animIn);
        handler.postDelayed(() -> {
            hideLastReadTipIfVisible();
        }, 10000);
    }

    private void hideLastReadTip() {
        Animation animOut = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f
        );
        animOut.setDuration(1000);
        animOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rlLastReadBookTip.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rlLastReadBookTip.startAnimation(animOut);
        handler.removeCallbacksAndMessages(null);
    }

    private void loadInitialData() {
        boolean firstOpenApp = PrefStore.getInstance().getBooleanOr(AppConstants.FIRST_OPEN_APP, true);

        if (!firstOpenApp) {
            int tabIndex = PrefStore.getInstance().getIntOr(StringDecoder.decode("", ""), 0);
            presenter.loadHomeHeader(tabIndex);
        }
    }

    private void refreshLastReadBook() {
        if (rlLastReadBookTip.getVisibility() == View.VISIBLE) {
            return;
        }
        if (!UserAccountManager.getInstance().isLoggedIn()) {
            return;
        }
        String currentDeviceId = DeviceInfo.getDeviceId();
        String lastBookId = PrefStore.getInstance().getStringOr(StringDecoder.decode("", ""), null);

        if (TextUtils.isEmpty(lastBookId)) {
            PrefStore.getInstance().putString(StringDecoder.decode("", ""), currentDeviceId);
            return;
        }

        String tipDeviceId = PrefStore.getInstance().getStringOr(StringDecoder.decode("", ""), null);
        if (TextUtils.equals(currentDeviceId, tipDeviceId)) {
            return;
        }
        TBookHistoryBean history = BookCache.getInstance().getBook(lastBookId);
        if (history == null) {
            return;
        }
        PrefStore.getInstance().putString(StringDecoder.decode("", ""), currentDeviceId);
        showLastReadTip();
        ImageLoader.loadRounded(getContext(), history.getCover(), R.drawable.vector_defaul_book_cover, 8, RoundedCornersTransformation.CornerType.ALL, ivLastBookCover);
        tvLastBookName.setText(NumberFormatter.format(history.getBookName()));
        tvLastBookChapter.setText(getString(R.string.vread_chapter_number, history.getChapter() + 1));

        rlLastReadBookTip.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                TRecommend.RecommendBooks book = new TRecommend.RecommendBooks();
                book.title = history.getBookName();
                book._id = history.getBookId();
                book.cover = history.getCover();
                TReadActivity.start(getActivity(), book);
                hideLastReadTip();
            }
        });
        tvReadContinueClose.setOnClickListener(this::onReadContinueCloseClick);
    }

    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        if (tab == null) return;

        TextView tabView = (TextView) tab.getCustomView();
        if (isSelected) {
            tabView.setTypeface(Typeface.DEFAULT_BOLD);
            tabView.setTextSize(22);
            tabView.setTextColor(getResources().getColor(R.color.vread_text_primary));
        } else {
            tabView.setTypeface(Typeface.DEFAULT);
            tabView.setTextSize(16);
            tabView.setTextColor(getResources().getColor(R.color.vread_text_nav_other));
        }
    }

    @Override
    public void initViews() {
        mTabLayout.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), new ArrayList<>(), null);
        mViewPager.setAdapter(pagerAdapter);

        // 添加页面切换监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 更新TabLayout的选中状态
                selectedTab = position;
                mTabLayout.getTabAt(position).select();
                LiveEventBus.get(StringDecoder.decode("", ""), Integer.class).post(selectedTab);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tvSearch.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                startActivity(new Intent(getActivity(), TSearchActivity.class));
            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = tab.getPosition();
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
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        showPageState(0);
        loadInitialData();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void showHomeHeader(THomeHeaderData headerData, int tab) {
        if (headerData == null || headerData.getTabs() == null || headerData.getTabs().isEmpty()) {
            showPageState(1);
            return;
        }
        showPageState(2);
        List<THomeTabItem> tabList = headerData.getTabs();
        mTabLayout.removeAllTabs();
        selectedTab = -1;

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        int selectedPosition = -1;
        for (int i = 0; i < tabList.size(); i++) {
            THomeTabItem item = tabList.get(i);
            // 自定义TabView
            TextView customTabView = (TextView) getLayoutInflater().inflate(R.layout.vread_layout_tab, null);
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(customTabView).setText(item.getTitle()), item.getSelect());

            if (item.getSelect()) {
                selectedTab = i;
                selectedPosition = i;
            }

            // 创建对应的Fragment
            StoreItemFragment fragment = new StoreItemFragment();
            Bundle args = new Bundle();
            args.putString(StringDecoder.decode("", ""), item.getCode());
            args.putInt(StringDecoder.decode("", ""), i);
            args.putBoolean(StringDecoder.decode("", ""), item.getSelect() && i == 0);
            fragment.setArguments(args);
            fragmentList.add(fragment);
        }
        mViewPager.setOffscreenPageLimit(1);
        pagerAdapter.setFragments(fragmentList);
        pagerAdapter.notifyDataSetChanged();

        selectedTab = selectedPosition;
        if (selectedPosition == -1) {
            selectedTab = 0;
            LiveEventBus.get(StringDecoder.decode("", ""), Integer.class).post(selectedTab);
        } else {
            mViewPager.setCurrentItem(selectedPosition);
        }
    }

    @Override
    public void showError(String msg, int errorCode) {
        showPageState(1);
        CommonActivity.handleErrorCode(mActivity, errorCode);
    }

    @Override
    protected void clickRetry() {
        showPageState(0);
        boolean firstOpenApp = PrefStore.getInstance().getBooleanOr(AppConstants.FIRST_OPEN_APP, true);
        if (!firstOpenApp) {
            loadInitialData();
        } else {
            AdsController.getInstance().init(getActivity(), true);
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
        if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
            refreshLastReadBook();
        }
    }

    private void onLoadFailed(Object event) {
        showPageState(1);
    }

    private void onBookHistoryChanged(Object event) {
        refreshLastReadBook();
    }

    private void onReadContinueCloseClick(View v) {
        hideLastReadTip();
    }
}

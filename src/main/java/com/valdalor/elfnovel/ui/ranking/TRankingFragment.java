/*
 * Shows ranking categories as a scrollable tab strip over a ViewPager, with one TRankItemFragment
 * per category. Loading starts the first time the fragment is reported visible: clickRetry shows
 * page state 0, and the presenter is asked for the user's categories when logged in or the general
 * ones otherwise. Results come back through showCategories or showError. Tabs and pages are kept
 * in step both ways, and every page change posts the selected index on a LiveEventBus channel. A
 * string event on another channel reloads the categories.
 */
package com.valdalor.elfnovel.ui.ranking;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseFragment;
import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.CategoryRankPresenter;
import app.util.StringDecoder;
import app.ui.adapter.HomePagerAdapter;
import app.util.PrefStore;
import app.purchase.UserAccountManager;
import com.valdalor.elfnovel.network.contract.CategoryRankView;
import common.AppConstants;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TCategoryBean;
import com.valdalor.elfnovel.bean.chartRank.TRankItemBean;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TRankingFragment extends BaseFragment  implements CategoryRankView {
    @Inject
    CategoryRankPresenter  presenter;
    com.valdalor.elfnovel.network.presenter.RankingListPresenter mPresenter; // filled only by the older HomeComponent graph
    private HomePagerAdapter pagerAdapter;
    @BindView(R.id.ranking_content_vp)
    ViewPager mViewPager;
    @BindView(R.id.ranking_tab_layout)
    TabLayout mTabLayout;
    /**
     * Index of the current page, -1 until a tab or page is first selected. It is read only for the
     * event post.
     */
    private int selectedTab = -1;

    /**
     * True until the first load starts. A refresh event or a categories result also clears it, so
     * a later visibility change does not load a second time.
     */
    private boolean firstLoad = true;
    @Override
    public int getLayoutResId() {
        return R.layout.t_fragment_ranking;
    }


    @Override
    public void initViews() {

    }

    /**
     * 刷新榜单
     */
    private void onRefreshEvent(String refresh){
        // Unlike loadInitialData, this path ignores the skip preference and leaves the page state
        // unchanged.
        firstLoad = false;
        if (UserAccountManager.getInstance().isLoggedIn()) {
            presenter.loadUserCategories(0);
        } else {
            presenter.loadCategories();
        }
    }
    /**
     * 初始化加载榜单
     */
    private void loadInitialData(){
        // When the skip flag is stored as true, nothing is requested and the page keeps the state
        // clickRetry set.
        if (PrefStore.getInstance().getBooleanOr(AppConstants.KEY_SKIP_RANKING_LOAD, false)) {
            return;
        }
        if (UserAccountManager.getInstance().isLoggedIn()) {
            presenter.loadUserCategories(0);
        } else {
            presenter.loadCategories();
        }
    }

    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        // Styling is applied only through the tab listener, so tabs added unselected keep the
        // custom layout's own look until they are first deselected. Sizes are 22 versus 16 in the
        // default sp unit.
        if (tab == null) return;

        TextView tabText = (TextView) tab.getCustomView();
        if (isSelected) {
            tabText.setTypeface(Typeface.DEFAULT_BOLD);
            tabText.setTextSize(22);
            tabText.setTextColor(getResources().getColor(R.color.white));
        } else {
            tabText.setTypeface(Typeface.DEFAULT);
            tabText.setTextSize(16);
            tabText.setTextColor(getResources().getColor(R.color.md_grey_400));
        }
    }
    @Override
    public void initListeners() {
        // Top padding of the status bar height keeps the tabs below the status bar. The pager
        // adapter starts with no pages, and showCategories fills it later.
        mTabLayout.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), new ArrayList<>(), null);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe selects the matching tab, and that tab's listener then applies the
                // selected style.
                selectedTab = position;
                mTabLayout.getTabAt(position).select(); //选中Tab
                LiveEventBus.get(StringDecoder.decode("", ""), Integer.class).post(selectedTab);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tap moves the pager, and ViewPager then reports the change through
                // onPageSelected, which posts the index.
                selectedTab = tab.getPosition();
                mViewPager.setCurrentItem(tab.getPosition());
                updateTabStyle(tab, true); // 选中 tab 加大
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false); // 取消选中 tab 还原
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mViewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

    }

    @Override
    protected void setupComponent(AppDependencies appDependencies) {
        DaggerActivityComponent.builder().appDependencies(appDependencies).build().inject(this);
    }

    @Override
    public void showError(String error, int errorCode) {
        // State 1 is shown on failure and state 2 after categories arrive. CommonActivity handles
        // the error code.
        showPageState(1);
        CommonActivity.handleErrorCode(context, errorCode);
    }

    @Override
    protected void clickRetry() {
        showPageState(0);
        loadInitialData();
    }

    @Override
    public void initData() {
        presenter.attachView(this);
        // Observing with the fragment as owner ties the refresh subscription to its lifecycle.
        LiveEventBus.get(StringDecoder.decode("", ""), String.class).observe(this, this::onRefreshEvent);


    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(null !=presenter) presenter.detachView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first load goes through clickRetry, so it also resets the page state to 0.
        if (isVisibleToUser && firstLoad) {
            firstLoad = false;
            clickRetry();
        }
    }


    @Override
    public void showRankItems(TResponse<TRankItemBean> response, boolean isLoadMore) {

    }

    @Override
    public void showCategories(List<TCategoryBean> list) {
        // Rebuilds everything from the new list: old tabs are removed, and a fresh fragment list
        // replaces the adapter's pages. For three categories, tab 0 is added selected, which fires
        // onTabSelected and styles it, while tabs 1 and 2 are added unselected.
        mTabLayout.removeAllTabs();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            TCategoryBean category = list.get(i);
            boolean isSelected = i == 0; // 第一个 tab 启动时选中
            TextView customTab = (TextView)
                    getLayoutInflater().inflate(R.layout.ranking_custom_tab_item, null);
            // 必须放进 TabLayout 中
            TabLayout.Tab tab = mTabLayout.newTab()
                    .setCustomView(customTab)
                    .setText(category.getTitle());
            mTabLayout.addTab(tab, isSelected);
            // Each page gets the category id, its index and whether it starts selected.
            fragmentList.add(TRankItemFragment.newInstance(category.getId(), i, isSelected));
        }
        pagerAdapter.setFragments(fragmentList);
        pagerAdapter.notifyDataSetChanged();
        firstLoad = false;
        showPageState(2);
    }
}

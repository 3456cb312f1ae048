package com.valdalor.elfnovel.ui.home;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.homeData.THomeModuleBean2;
import com.valdalor.elfnovel.ui.adapter.TItemQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import javax.inject.Inject;

import app.util.StringDecoder;

import app.util.Logger;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;

import app.presenter.HomeTabPresenter;

import common.AppConstants;

import app.base.BaseFragment;

import com.valdalor.elfnovel.network.contract.HomeTabView;

public class StoreItemFragment extends BaseFragment implements HomeTabView {

    public static final String ARG_TYPE = StringDecoder.decode("", "");
    public static final String ARG_KEY = StringDecoder.decode("", "");
    public static final String ARG_LOAD_ON_START = StringDecoder.decode("", "");

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.nsl_view)
    NestedScrollView nslView;
    private TItemQuickAdapter adapter;
    @Inject
    HomeTabPresenter presenter;

    private String key = null;
    private int type = -1;
    private long lastRefreshTime = 0;
    boolean loadOnStart = false;

    private boolean loading = true;
    private boolean hasMore = false;
    private int previousPage = 0;
    private int currentPage = 0;
    private final int maxPages = 3;
    private boolean eventSent = false;

    public StoreItemFragment() {
    }

    private void loadMore() {
        adapter.resumeMore();
        if (currentPage > previousPage) {
            requestPage(currentPage);
        } else {
            adapter.stopMore();
        }
    }

    private void requestPage(int page) {
        loading = true;
        presenter.loadHomeTab(key, page);
    }

    private void onRefreshEvent(Integer type) {
        if (type == this.type && System.currentTimeMillis() - lastRefreshTime > AppConstants.fourHoursMillis) {
            lastRefreshTime = System.currentTimeMillis();
            requestPage(1);
        }
    }

    private void onScrolled(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY == ((view.getChildAt(0).getMeasuredHeight()) - view.getMeasuredHeight())) {
            if (!loading && hasMore) {
                loadMore();
            }
        }
    }

    private void onRetryClicked(View v) {
        loadMore();
    }

    private void onRefresh() {
        requestPage(1);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_store_item;
    }

    @Override
    public void initViews() {
        lastRefreshTime = 0;
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        nslView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrolled);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new TItemQuickAdapter(context);
        mRecyclerView.setAdapter(adapter);
        adapter.setMore(R.layout.load_more_layout, null);
        adapter.setNoMore(R.layout.no_more_layout);
        adapter.setError(R.layout.fragment_error_layout).setOnClickListener(this::onRetryClicked);
        if (loadOnStart) {
            lastRefreshTime = System.currentTimeMillis();
            clickRetry();
        }
    }

    @Override
    public void onHomeTabFailed(boolean loadmoreFail) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (loadmoreFail) {
            showPageState(1);
        } else {
            adapter.pauseMore();
        }
        loading = false;
    }

    @Override
    protected void setupComponent(AppDependencies appComponent) {
        DaggerActivityComponent.builder()
                .appDependencies(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void clickRetry() {
        showPageState(0);
        requestPage(1);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        presenter.attachView(this);
        key = getArguments().getString(ARG_KEY);
        type = getArguments().getInt(ARG_TYPE);
        loadOnStart = getArguments().getBoolean(ARG_LOAD_ON_START);
        LiveEventBus.get(StringDecoder.decode("", ""), Integer.class).observe(this, t -> onRefreshEvent(t));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null && adapter.getCount() != 0) adapter.setBannerAutoPlay(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null && adapter.getCount() != 0) adapter.setBannerAutoPlay(getUserVisibleHint());
    }

    @Override
    public void showModules(List<THomeModuleBean2> data, boolean isRefresh, boolean hasMore) {
        mSwipeRefreshLayout.setRefreshing(false);
        loading = false;
        if (data == null) {
            showPageState(1);
            return;
        } else {
            showPageState(2);
        }

        if (isRefresh) {
            // tabs 0 and 1 post this event only once
            if ((type == 0 || type == 1) && !eventSent) {
                eventSent = true;
                LiveEventBus.get(StringDecoder.decode("", "")).post(null);
            }
            currentPage = 1;
            adapter.clear();
        }
        previousPage = currentPage;
        currentPage++;
        this.hasMore = currentPage < maxPages && hasMore;
        adapter.addAll(presenter.buildHomeItems(data, isRefresh));
        adapter.notifyDataSetChanged();

        if (!this.hasMore) {
            adapter.stopMore();
        } else {
            Logger.logTagged(StringDecoder.decode("", ""), StringDecoder.decode("", "") + key);
        }
    }
}

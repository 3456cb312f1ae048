package com.valdalor.elfnovel.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TBaseRVActivity;
import com.valdalor.elfnovel.bean.bookDetail.TBookHistoryBean;
import com.valdalor.elfnovel.bean.bookshelf.TReadHistory;
import com.valdalor.elfnovel.bean.bookshelf.TRecommend;
import com.valdalor.elfnovel.ui.adapter.THistoryAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.ReadHistoryPresenter;
import app.purchase.BookCache;
import app.purchase.BookshelfCache;
import app.purchase.UserAccountManager;
import app.util.DimenUtils;
import app.util.StringDecoder;
import ui.decoration.SpacingItemDecoration;
import com.valdalor.elfnovel.network.contract.ReadHistoryView;

public class THistoryActivity extends TBaseRVActivity<TReadHistory> implements ReadHistoryView {
    @Inject
    ReadHistoryPresenter presenter;
    ViewPager mViewPager;
    private int previousPage = 0;
    private void onRefreshEvent(String event) {
        onRefresh();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, THistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    public void initTitle() {
        setToolbarTitle(getString(R.string.nb_history));
    }

    @Override
    protected void injectComponent(AppDependencies appDependencies) {
        DaggerActivityComponent.builder().appDependencies(appDependencies).build().inject(this);
    }

    @Override
    protected void startRefresh() {
        mRecyclerView.showProgress();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if (UserAccountManager.getInstance().isLoggedIn()) {
            presenter.loadReadHistory(1);
        } else {
            bindRecommendHistory();
            mRecyclerView.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        if (!UserAccountManager.getInstance().isLoggedIn()) {
            mAdapter.stopMore();
            return;
        }
        if (mPage > previousPage) {
            presenter.loadReadHistory(mPage);
        } else {
            mAdapter.stopMore();
        }
    }

    @Override
    public void initData() {
        presenter.attachView(this);
        LiveEventBus.get(StringDecoder.decode("", ""), String.class)
                .observe(this, event -> onRefreshEvent(event));
    }

    @Override
    public void initViews() {
        initAdapter(THistoryAdapter.class, true, true, false);
        mRecyclerView.removeAllItemDecoration();
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(10));
        itemDecoration.setVerticalEdge(true, DimenUtils.dpToPx(14));
        mRecyclerView.addItemDecoration(itemDecoration);
        startRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void bindRecommendHistory() {
        List<TRecommend.RecommendBooks> bookList = BookshelfCache.getInstance().getBooks();
        if (bookList == null || bookList.isEmpty()) {
            mRecyclerView.showEmpty();
            return;
        }
        List<TReadHistory> historyList = new ArrayList<>();
        for (int i = 0; i < bookList.size(); i++) {
            TRecommend.RecommendBooks bean = bookList.get(i);
            TReadHistory history = new TReadHistory();
            history.setBookTitle(bean.title);
            history.setBookId(Long.parseLong(bean._id));
            history.setBookCover(bean.cover);
            history.setChapterTitle(bean.lastReadChapter);
            long updateTime = System.currentTimeMillis() / 1000;
            if (bean.updated.length() > 0) {
                updateTime = Long.parseLong(bean.updated) / 1000;
            }
            history.setCreateTs(updateTime);
            historyList.add(history);
        }
        mAdapter.clear();
        mAdapter.addAll(historyList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        if (position < 0 || position >= mAdapter.getCount()) {
            return;
        }
        TReadHistory history = mAdapter.getItem(position);
        TRecommend.RecommendBooks bean = new TRecommend.RecommendBooks();
        bean.title = history.getBookTitle();
        bean.cover = history.getBookCover();
        bean._id = String.valueOf(history.getBookId());
        TReadActivity.start(THistoryActivity.this, bean);
    }

    @Override
    public void showError(String errorMsg, int status) {
        mRecyclerView.setRefreshing(false);
        if (mAdapter.getCount() == 0) {
            mRecyclerView.showError();
        } else {
            showLoadMoreError();
        }
    }

    //获取成功
    @Override
    public void showReadHistory(List<TReadHistory> dataList, boolean isRefresh) {
        mRecyclerView.setRefreshing(false);
        int size = dataList.size();
        if (isRefresh) {
            mAdapter.clear();
            mPage = 1;
        }
        previousPage = mPage;
        mPage++;
        mAdapter.addAll(dataList);
        mAdapter.notifyDataSetChanged();
        if (size < 15) {
            mAdapter.stopMore();
        }
        saveHistory(dataList);
    }

    private void saveHistory(List<TReadHistory> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            TReadHistory history = dataList.get(i);
            TBookHistoryBean historyBean = BookCache.getInstance().getHistory(String.valueOf(history.getBookId()));
            if (historyBean == null) {
                historyBean = history.clone();
                BookCache.getInstance().saveHistory(historyBean);
            } else {
                historyBean.setChapterId(history.getChapterId());
                historyBean.setPagePos(history.getPage());
                BookCache.getInstance().saveHistory(historyBean);
            }
        }
    }
}

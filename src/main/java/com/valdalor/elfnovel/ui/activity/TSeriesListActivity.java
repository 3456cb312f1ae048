package com.valdalor.elfnovel.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TBaseRVActivity;
import com.valdalor.elfnovel.bean.bookDetail.TBookSeries;
import com.valdalor.elfnovel.bean.homeData.THomeBook;
import com.valdalor.elfnovel.ui.adapter.TSeriesListAdapter;

import javax.inject.Inject;

import app.util.StringDecoder;
import com.valdalor.elfnovel.network.contract.AddShelfView;
import ui.decoration.SpacingItemDecoration;
import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.BookSeriesPresenter;
import app.util.DimenUtils;

public class TSeriesListActivity extends TBaseRVActivity<THomeBook> implements AddShelfView {

    @Inject
    BookSeriesPresenter seriesPresenter;
    com.valdalor.elfnovel.network.presenter.SeriesListPresenter mPresenter; // filled only by the older HomeComponent graph

    private String bookId;

    public static void start(Context context, String bookId, String seriesId) {
        context.startActivity(new Intent(context, TSeriesListActivity.class)
                .putExtra(StringDecoder.decode("", ""), bookId)
                .putExtra(StringDecoder.decode("", ""), seriesId));
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_series_list;
    }

    @Override
    public void showBookSeries(TBookSeries series) {

        mRecyclerView.setRefreshing(false);
        mAdapter.clear();
        mAdapter.addAll(series.getBookList());
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected void startRefresh() {

        mRecyclerView.showProgress();
        onRefresh();
    }

    @Override
    public void initData() {

        seriesPresenter.attachView(this);
    }

    @Override
    public void showError(String s, int i) {

        mRecyclerView.setRefreshing(false);
        if (mAdapter.getCount() == 0) {
            mRecyclerView.showError();
        } else {
            showLoadMoreError();
        }
    }

    @Override
    public void initViews() {
        bookId = getIntent().getStringExtra(StringDecoder.decode("", ""));

        initAdapter(TSeriesListAdapter.class, true, false, false);
        mRecyclerView.removeAllItemDecoration();

        //自定义列表的分割线
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(8));
        spacingItemDecoration.setEdgeSpacing(true, DimenUtils.dpToPx(15));
        spacingItemDecoration.setHeaderFooterSpacing(true, DimenUtils.dpToPx(15));
        mRecyclerView.addItemDecoration(spacingItemDecoration);

        //获取系列列表
        startRefresh();
    }

    @Override
    protected void injectComponent(AppDependencies parentComponent) {

        DaggerActivityComponent.builder()
                .appDependencies(parentComponent)
                .build()
                .inject(this);
    }

    @Override
    public void onItemClick(int position) {

        if (position < 0 || position >= mAdapter.getCount()) {
            return;
        }

        TBookDetailActivity.launch(this, mAdapter.getItem(position).getBookIdString());
    }

    @Override
    public void onRefresh() {
        seriesPresenter.loadBookSeries(bookId);
    }

    @Override
    protected void onDestroy() {

        if (null != seriesPresenter) {
            seriesPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onRetry() {
        setToolbarTitle(getIntent().getStringExtra(StringDecoder.decode("", "")));
        startRefresh();
    }
}

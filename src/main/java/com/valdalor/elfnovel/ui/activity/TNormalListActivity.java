package com.valdalor.elfnovel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.HomeMorePresenter;
import app.util.DimenUtils;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TBaseRVActivity;
import com.valdalor.elfnovel.bean.TSubCategoryBean;
import com.valdalor.elfnovel.bean.homeData.THomeMoreBean;
import com.valdalor.elfnovel.ui.adapter.TSubCategoryAdapter;

import javax.inject.Inject;

import app.util.StringDecoder;

import ui.decoration.SpacingItemDecoration;

import com.valdalor.elfnovel.network.contract.HomeMoreView;

public class TNormalListActivity extends TBaseRVActivity<TSubCategoryBean> implements HomeMoreView {
    @Inject
    HomeMorePresenter presenter;
    com.valdalor.elfnovel.network.presenter.TNormalListPresenter mPresenter; // filled only by the older HomeComponent graph
    private String categoryId;

    @Override
    protected void injectComponent(AppDependencies appDependencies) {
        DaggerActivityComponent.builder().appDependencies(appDependencies).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recycler;
    }

    @Override
    public void initData() {
        categoryId = getIntent().getStringExtra(StringDecoder.decode("", ""));
        presenter.attachView(this);
    }

    @Override
    public void initTitle() {
        String title = getIntent().getStringExtra(StringDecoder.decode("", ""));
        setToolbarTitle(title);
    }

    @Override
    public void initViews() {
        initAdapter(TSubCategoryAdapter.class, true, false, false);
        mRecyclerView.showRecycler();
        SpacingItemDecoration spacing = new SpacingItemDecoration(DimenUtils.dpToPx(8));
        spacing.setStartSpace(true, DimenUtils.dpToPx(15));
        spacing.setEndSpace(true, DimenUtils.dpToPx(15));
        mRecyclerView.addItemDecoration(spacing);
        startRefresh();
    }

    @Override
    protected void startRefresh() {
        mRecyclerView.showProgress();
        onRefresh();
    }


    @Override
    public void onRefresh() {
        presenter.loadHomeMore(categoryId, 1);
    }

    @Override
    public void onItemClick(int pos) {
        TBookDetailActivity.launch(this, String.valueOf(mAdapter.getItem(pos).getBookId()));
    }

    @Override
    public void showError(String errorMsg, int type) {
        mRecyclerView.setRefreshing(false);
        mRecyclerView.showError();
    }

    @Override
    public void showHomeMore(THomeMoreBean homeMore, boolean isRefresh) {
        mRecyclerView.setRefreshing(false);
        if (toolbarTitle != null) {
            toolbarTitle.setText(homeMore.getTitle());
        }
        mAdapter.clear();
        mAdapter.addAll(homeMore.getBooks());
        mAdapter.notifyDataSetChanged();
        mAdapter.stopMore();
    }


    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    public static void start(Context context, String tagId, String title) {
        context.startActivity(new Intent(context, TNormalListActivity.class)
                .putExtra(StringDecoder.decode("", ""), tagId)
                .putExtra(StringDecoder.decode("", ""), title));
    }
}

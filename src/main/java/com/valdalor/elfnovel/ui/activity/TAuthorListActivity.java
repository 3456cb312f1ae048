package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.R;

import android.content.Context;
import android.content.Intent;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.AuthorListPresenter;
import app.util.DimenUtils;

import com.valdalor.elfnovel.base.TBaseRVActivity;
import com.valdalor.elfnovel.bean.bookDetail.TAuthorBean;
import com.valdalor.elfnovel.bean.bookDetail.TAuthorListBean;
import com.valdalor.elfnovel.ui.adapter.TAuthorListAdapter;

import ui.decoration.SpacingItemDecoration;
import com.valdalor.elfnovel.network.contract.AuthorListView;

import javax.inject.Inject;

/**
 * 作者列表界面
 */
public class TAuthorListActivity extends TBaseRVActivity<TAuthorBean> implements AuthorListView {
    @Inject
    AuthorListPresenter presenter;
    com.valdalor.elfnovel.network.presenter.AuthorListPresenter mPresenter; // filled only by the older HomeComponent graph

    private int lastLoadedPage = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_author_list;
    }

    @Override
    public void showAuthorList(TAuthorListBean data, boolean isRefresh) {
        mRecyclerView.setRefreshing(false);
        if (isRefresh) {
            mAdapter.clear();
            mPage = 1;
        }
        lastLoadedPage = mPage;
        mPage++;
        mAdapter.addAll(data.getList());
        mAdapter.notifyDataSetChanged();
        if (data.getList().size() < 15L) {
            mAdapter.stopMore();

        }
    }

    @Override
    protected void startRefresh() {
        mRecyclerView.showProgress();
        onRefresh();
    }

    @Override
    public void showError(String msg, int code) {
        mRecyclerView.setRefreshing(false);
        if (mAdapter.getCount() == 0) {
            mRecyclerView.showError();
        } else {
            showLoadMoreError();
        }
    }

    @Override
    public void initViews() {
        initAdapter(TAuthorListAdapter.class, true, false, false);
        mRecyclerView.removeAllItemDecoration();
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(0);
        spacingItemDecoration.setLastSpacing(true, DimenUtils.dpToPx(15));
        spacingItemDecoration.setFirstSpacing(true, DimenUtils.dpToPx(20));
        mRecyclerView.addItemDecoration(
            spacingItemDecoration
        );
        startRefresh();
    }

    @Override
    protected void injectComponent(AppDependencies appComponent) {
        DaggerActivityComponent.builder()
            .appDependencies(appComponent)
            .build()
            .inject(this);
    }

    @Override
    public void onItemClick(int pos) {
        TAuthorBean mData = mAdapter.getItem(pos);
        TAuthorDetailActivity.start(this, mData.getUid());
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        if (mPage > lastLoadedPage) {
            presenter.loadAuthors(
                mPage
            );
        } else {
            mAdapter.stopMore();
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, TAuthorListActivity.class));
    }

    @Override
    public void initData() {
        presenter.attachView(
            this
        );
    }

    @Override
    public void onRefresh() {
        presenter.loadAuthors(
            1
        );
    }

    @Override
    public void initTitle() {
        setToolbarTitle(getString(R.string.author_list_title));
    }
}

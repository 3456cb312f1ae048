/*
 * Shows a paged list of books for one category, reading its name and category_id from the intent
 * extras. Each page is requested from TTagsListPresenter. A refresh asks for page 1, and load-more
 * asks for mPage only when it exceeds lastPage. A successful result appends books and advances
 * mPage, while a failure rolls lastPage back so the same page can be requested again. The
 * presenter is attached in initViews and detached in onDestroy.
 */
package com.valdalor.elfnovel.ui.activity;

import android.os.Bundle;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TBaseRVActivity;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TSubCategoryBean;
import com.valdalor.elfnovel.bean.homeData.THomeMoreBean;
import com.valdalor.elfnovel.component.AppComponent;
import com.valdalor.elfnovel.component.DaggerHomeComponent;
import com.valdalor.elfnovel.network.contract.ITagsListContract$View;
import com.valdalor.elfnovel.network.presenter.TTagsListPresenter;
import com.valdalor.elfnovel.ui.adapter.TSubCategoryAdapter;

import javax.inject.Inject;

public class THomeMoreActivity extends TBaseRVActivity<TSubCategoryBean> implements ITagsListContract$View {


    private String strCateName;
    private String id = "";
    Bundle extras;
    @Inject
    TTagsListPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_more;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    public void initTitle() {
        // extras is assigned here and read again in initData, so initData relies on initTitle
        // having run first.
        extras = getIntent().getExtras();
        strCateName = extras.getString("name");
        setToolbarTitle(strCateName);
    }

    @Override
    public void initData() {

        String type = String.format("%d", extras.getInt("gender"));
        id = extras.getString("category_id");
    }

    @Override
    public void initViews() {
        mPresenter.attach(this);
        initAdapter(TSubCategoryAdapter.class, true, true, false);
        mRecyclerView.removeAllItemDecoration();
        // The first page loads only here, after the presenter is attached and the adapter exists.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mPresenter.getMoreList(id, 0, 1);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // lastPage guards against requesting the same page twice, e.g. mPage 3 after lastPage 2
        // loads page 3 once.
        if (mPage > lastPage) {
            mPresenter.getMoreList(id, 0, mPage);
            lastPage = mPage;
        } else
            mAdapter.stopMore();
    }


    @Override
    public void onItemClick(int position) {
        // The clicked item's numeric book id is passed to the detail screen as a string.
        TBookDetailActivity.launch(this, mAdapter.getItem(position).getBookId() + "");
    }


    /**
     * This is the highest page requested so far, with 0 meaning none yet. onLoadMore compares
     * against it and onDataFail rolls it back.
     */
    int lastPage = 0;
    @Override
    public void onShowTagsListFinish(TResponse<Object> result, boolean isFirst) {

    }

    @Override
    public void onShowMoreListFinish(TResponse<THomeMoreBean> result, boolean isFirst) {
        if (isFirst) {
            mAdapter.clear();
            // After a refresh mPage becomes 1 then is incremented to 2 below, so the next load
            // asks for page 2.
            mPage = 1;
            lastPage = 0;
        }
        mAdapter.addAll(result.getData().getBooks());
        mPage++;
        // A page with fewer than 15 books is treated as the last one; for example, 12 books stops
        // load-more.
        if (result.getData().getBooks().size() < 15)
            mAdapter.stopMore();
    }

    @Override
    public void onDataFail(int code) {
        mRecyclerView.setRefreshing(false);
        // This re-arms the failed page. For example, after page 3 fails with mPage 3, lastPage
        // becomes 2, so the next load-more requests page 3 again.
        lastPage = mPage - 1;
        showLoadMoreError();
    }

    @Override
    public void onDataSuccess() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.detach();
    }
}

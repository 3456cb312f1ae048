package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TBaseRVActivity;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TSubCategoryBean;
import com.valdalor.elfnovel.bean.bookDetail.TTagListBean;
import com.valdalor.elfnovel.ui.adapter.TSubCategoryAdapter;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.HomeTagsPresenter;
import app.util.DimenUtils;
import ui.decoration.SpacingItemDecoration;
import com.valdalor.elfnovel.network.contract.HomeTagsView;
import app.util.StringDecoder;

import javax.inject.Inject;

public class TTagsListActivity extends TBaseRVActivity<TSubCategoryBean> implements HomeTagsView {

    // Presenter to fetch data for tags and books list
    @Inject
    HomeTagsPresenter presenter;
    com.valdalor.elfnovel.network.presenter.TTagsListPresenter mPresenter; // filled only by the older HomeComponent graph

    // Extras for titles, type, and tag id
    public static final String EXTRA_TITLE  = StringDecoder.decode("","");
    public static final String EXTRA_TYPE   = StringDecoder.decode("","");
    public static final String EXTRA_TAG_ID = StringDecoder.decode("","");

    // Current tag id (empty by default)
    private String tagId = "";

    // Last page number loaded (used for pagination logic)
    private int lastRequestedPage = 0;

    @Override
    public void readIntentExtras() {
        // Extract the tag id from the launching intent
        tagId = getIntent().getStringExtra(EXTRA_TAG_ID);
    }

    @Override
    public void onRefresh() {
        // Initial request for page 1 of this tag
        presenter.loadBooks(tagId, 1);
    }

    @Override
    protected void startRefresh() {
        // Show loading, then trigger initial fetch
        mRecyclerView.showProgress();
        onRefresh();
    }

    /**
     * Handles error during data load.
     * Stops the refresh indicator and shows the error view when the list is empty.
     */
    @Override
    public void onRequestError(String message, int code) {
        // Stop refreshing UI
        mRecyclerView.setRefreshing(false);
        // Show error view if no items currently present
        if ((mAdapter.getCount()) == 0) {
            mRecyclerView.showError();
        } else {
            showLoadMoreError();
        }
    }

    @Override
    public void initTitle() {
        setToolbarTitle(getIntent().getStringExtra(EXTRA_TITLE));
    }

    @Override
    public void initViews() {

        presenter.attachView(this);
        initAdapter(TSubCategoryAdapter.class, true, true, false);
        mRecyclerView.removeAllItemDecoration();

        //common spacing setting 8dp for grid
        final SpacingItemDecoration spacingDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(8));
        spacingDecoration.setHorizontalEdge(true, DimenUtils.dpToPx(15));
        spacingDecoration.setVerticalEdge(true, DimenUtils.dpToPx(15));
        mRecyclerView.addItemDecoration(spacingDecoration);


        startRefresh();
    }





    //inject this activity component
    @Override
    protected void injectComponent(AppDependencies appComponent) {

        DaggerActivityComponent.builder().appDependencies(appComponent).build().inject(this);

    }

    @Override
    public void onTagsLoaded(TResponse<TTagListBean> response, boolean isFresh) {

        mRecyclerView.setRefreshing(false);
        if (isFresh) {
            mAdapter.clear();
            this.mPage = 1;
        }

        this.lastRequestedPage = this.mPage;
        this.mPage ++;

        mAdapter.addAll(response.getData().getBookList());
        mAdapter.notifyDataSetChanged();

        if(response.getData().getBookList().size() < 15)
        {
            mAdapter.stopMore();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_t_list;
    }


    /**
     * Handles item click: opens details screen for the selected book.
     */
    @Override
    public void onItemClick(int position) {

        // Open the book detail screen with the book id
        TBookDetailActivity.launch(this,  String.valueOf(mAdapter.getItem(position).getBookId()));

    }

    /**
     * Prevent memory leaks: clear presenter references on activity destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Loads next page of books as user scrolls.
     * If already at end, triggers "no more data" behavior.
     */
    @Override
    public void onLoadMore() {

        if(mPage>this.lastRequestedPage)
        {
            // Request next page
            presenter.loadBooks(tagId, mPage);
        }
        else
        {
            // No more data, notify adapter of end
            mAdapter.stopMore();
        }
    }

}

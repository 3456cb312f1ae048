package com.valdalor.elfnovel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TBaseRVActivity;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TSubCategoryBean;
import com.valdalor.elfnovel.ui.adapter.TSubCategoryAdapter;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.SubCategoryPresenter;
import app.util.DimenUtils;
import ui.decoration.SpacingItemDecoration;
import com.valdalor.elfnovel.network.contract.SubCategoryView;
import app.util.StringDecoder;

import java.util.List;

import javax.inject.Inject;

public class TSubCategoryActivity extends TBaseRVActivity<TSubCategoryBean> implements SubCategoryView {

    @Inject
    SubCategoryPresenter presenter;
    com.valdalor.elfnovel.network.presenter.TSubCategoryPresenter mPresenter; // filled only by the older HomeComponent graph

    public static final String EXTRA_TITLE = StringDecoder.decode("","");
    public static final String EXTRA_GENDER = StringDecoder.decode("","");
    public static final String EXTRA_CATEGORY_ID = StringDecoder.decode("","");

    private long categoryId = 0;


    private int lastRequestedPage=0;

    @Override
    public void readIntentExtras(){

        categoryId  = getIntent().getLongExtra(EXTRA_CATEGORY_ID,0);

    }

    @Override
    public void onRefresh() {
        presenter.loadBooks(categoryId ,1);
    }

    @Override
    protected void startRefresh()
    {
        mRecyclerView.showProgress();
        onRefresh();
    }
    @Override
    public void showError(String message,int code) {
        mRecyclerView.setRefreshing(false);
        if ((mAdapter.getCount()) == 0)
        {
            mRecyclerView.showError();
        }
        else
        {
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

        initAdapter(TSubCategoryAdapter.class,true,true,false);

        mRecyclerView.removeAllItemDecoration();

        final SpacingItemDecoration spacingDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(8));
        spacingDecoration.setHorizontalEdge(true, DimenUtils.dpToPx(15));
        spacingDecoration.setVerticalEdge(true, DimenUtils.dpToPx(15));
        mRecyclerView.addItemDecoration(spacingDecoration);
        startRefresh();

    }

    @Override
    protected void injectComponent(AppDependencies appComponent) {
        DaggerActivityComponent.builder().appDependencies(appComponent).build().inject(this);
    }


    @Override
    public void showSubCategories(TResponse<List<TSubCategoryBean>> response,boolean isFresh) {
        mRecyclerView.setRefreshing(false);
        if (isFresh) {
            mAdapter.clear();
            this.mPage = 1;
        }

        this.lastRequestedPage = this.mPage;
        this.mPage ++;

        mAdapter.addAll(response.getData());
        mAdapter.notifyDataSetChanged();

        if(response.getData().size() < 15)
        {
            mAdapter.stopMore();
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_t_list;
    }

    @Override
    public void onItemClick(int position) {

        TBookDetailActivity.launch(this, String.valueOf(mAdapter.getItem(position).getBookId()));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy(); // Do not forget to call super
        if (presenter != null) {
            // Detach presenter from activity to prevent memory leaks
            presenter.detachView();
        }
    }

    @Override
    public void onLoadMore() {

        if(mPage>this.lastRequestedPage)
        {
            presenter.loadBooks(categoryId ,mPage);
        }
        else
        {
            mAdapter.stopMore();
        }
    }


    public static void launch(Context sourceActivity,String title,long categoryId, int gender)
    {
        Intent intent = new Intent(sourceActivity, TSubCategoryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        bundle.putInt(EXTRA_GENDER,gender);
        bundle.putLong(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtras(bundle);
        sourceActivity.startActivity(intent);
    }
}

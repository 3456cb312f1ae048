package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TBaseRVActivity;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TSubCategoryBean;
import com.valdalor.elfnovel.bean.bookFetured.TFeaturedBaseBean;
import com.valdalor.elfnovel.bean.bookTopic.TTopicList;
import com.valdalor.elfnovel.ui.adapter.TSubCategoryAdapter;

import java.util.List;

import javax.inject.Inject;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.FeaturedPresenter;
import app.util.PrefStore;
import ui.decoration.SpacingItemDecoration;
import com.valdalor.elfnovel.network.contract.BookListView;
import app.util.DimenUtils;
import app.util.StringDecoder;

public class TCompleteBookActivity extends TBaseRVActivity<TSubCategoryBean> implements BookListView {
  private int categoryId;
  private int currentPage = 0;

  @Inject
  FeaturedPresenter presenter;
  com.valdalor.elfnovel.network.presenter.TopCompletePresenter mPresenter; // filled only by the older HomeComponent graph

  @Override
  public void showSubCategories(TResponse<List<TSubCategoryBean>> response, int page, boolean isRefresh) {
    mRecyclerView.setRefreshing(false);
    if (isRefresh) {
      mAdapter.clear();
      mPage = 1;
    }
    currentPage = mPage;
    mPage++;
    mAdapter.addAll(response.getData());
    mAdapter.notifyDataSetChanged();

    if (response.getData().size() < 15) {
      mAdapter.stopMore();
    }
  }

  @Override
  protected void startRefresh() {
    mRecyclerView.showProgress();
    onRefresh();
  }

  @Override
  public void showError(String msg, int errorCode) {
    mRecyclerView.setRefreshing(false);

    if (mAdapter.getCount() == 0) {
      mRecyclerView.showError();
    }else
    {
      showLoadMoreError();
    }
  }

  @Override
  public void showTopic(TResponse<TTopicList> response) {

  }

  @Override
  public void initViews() {
    presenter.attachView(this);

    initAdapter(TSubCategoryAdapter.class, true, true, false);
    mRecyclerView.removeAllItemDecoration();
    SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(8));

    spacingItemDecoration.setEdgeSpacing(true, DimenUtils.dpToPx(15));
    spacingItemDecoration.setItemSpacing(true, DimenUtils.dpToPx(15));
    mRecyclerView.addItemDecoration(spacingItemDecoration);
    startRefresh();
  }

  @Override
  public void injectComponent(AppDependencies appDependencies) {
    DaggerActivityComponent.builder().appDependencies(appDependencies).build().inject(this);
  }

  @Override
  public void onItemClick(int position) {
    TSubCategoryBean bean = mAdapter.getItem(position);
    TBookDetailActivity.launch(this,  String.valueOf(bean.getBookId()));
  }

  @Override
  public void showBooks(TResponse<TFeaturedBaseBean> response, int page, boolean isRefresh) {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (this.presenter != null) {
      this.presenter.detachView();
    }
  }

  @Override
  public void onLoadMore() {
    if (mPage > currentPage) {
      presenter.loadWanBen(categoryId, mPage);
    }else {
      mAdapter.stopMore();
    }
  }

  @Override
  public void readIntentExtras() {
    categoryId = PrefStore.getInstance().getInt(StringDecoder.decode("", ""));
  }

  @Override
  public void initTitle() {
    setToolbarTitle(getIntent().getStringExtra(StringDecoder.decode("", "")));
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_complete_book;
  }

  @Override
  public void onRefresh() {
    presenter.loadWanBen(categoryId, 1);
  }
}

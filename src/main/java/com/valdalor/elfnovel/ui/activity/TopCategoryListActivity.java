package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TCategoryBean;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.HomeCategoryPresenter;
import app.purchase.UserAccountManager;
import app.ui.adapter.CategoryAdapter;
import common.ItemClickListener;
import com.valdalor.elfnovel.network.contract.HomeCategoryView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TopCategoryListActivity extends CommonActivity implements HomeCategoryView {
  @Inject
  HomeCategoryPresenter presenter;
  com.valdalor.elfnovel.network.presenter.TopCateListPresenter mPresenter; // filled only by the older HomeComponent graph
  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.rv2)
  RecyclerView mRvFemaleCategory;
  @BindView(R.id.tv_female_des)
  TextView tvFemaleDes;
  @BindView(R.id.rv1)
  RecyclerView mRvMaleCategory;
  @BindView(R.id.tv_male_des)
  TextView tvMaleDes;
  private List<TCategoryBean> maleCategories = new ArrayList<>();

  private List<TCategoryBean> femaleCategories = new ArrayList<>();
  class CategoryClickListener implements ItemClickListener<TCategoryBean>
  {

    private final int position;

    public CategoryClickListener(int position) {
      this.position = position;
    }

    @Override
    public void onItemClick(View view, int position, TCategoryBean item) {

      TSubCategoryActivity.launch(mContext, item.getTitle(),
              item.getId(),this.position);

    }
  }

  private void loadCategories() {
    presenter.requestCategories(0);
    if (UserAccountManager.getInstance().isSubscriptionExpired())
      presenter.requestCategories(1);
  }
  @Override
  protected void startRefresh() {
    setPageState(0);
    presenter.requestCategories(0);
    if (UserAccountManager.getInstance().isSubscriptionExpired())
      presenter.requestCategories(1);
  }
  private CategoryAdapter maleAdapter;
  private CategoryAdapter femaleAdapter;
  @Override
  public void showError(String message, int code) {
    setPageState(1);
    mSwipeRefreshLayout.setRefreshing(false);
    handleErrorCode(mContext, code);
  }



  @Override
  public void initViews() {
    presenter.attachView(this);
    mRvMaleCategory.setHasFixedSize(true);
    mRvMaleCategory.setLayoutManager(new GridLayoutManager(this, 2));
    maleAdapter = new CategoryAdapter(mContext, maleCategories, new CategoryClickListener(1));
    mRvMaleCategory.setAdapter(maleAdapter);

    mRvFemaleCategory.setHasFixedSize(true);
    mRvFemaleCategory.setLayoutManager(new GridLayoutManager(this, 2));

    femaleAdapter = new CategoryAdapter(mContext, femaleCategories, new CategoryClickListener(0));
    mRvFemaleCategory.setAdapter(femaleAdapter);

    mSwipeRefreshLayout.setOnRefreshListener(this::loadCategories);

    if(!UserAccountManager.getInstance().isSubscriptionExpired())
    {
      mRvMaleCategory.setVisibility(View.GONE);
      tvMaleDes.setVisibility(View.GONE);
      tvFemaleDes.setVisibility(View.GONE);
    }


    startRefresh();
  }
 
  @Override
  protected void injectComponent(AppDependencies appComponent) {
    DaggerActivityComponent.builder().appDependencies(appComponent).build().inject(this);
  }

  @Override
  public void showCategories(TResponse<List<TCategoryBean>> response, int type) {
    setPageState(2);
    mSwipeRefreshLayout.setRefreshing(false);
    if(1==type){
      maleCategories.clear();
      maleCategories.addAll(response.getData());
      maleAdapter.notifyDataSetChanged();
    }
    else{
      femaleCategories.clear();
      femaleCategories.addAll(response.getData());
      femaleAdapter.notifyDataSetChanged();
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy(); // Do not forget to call super
    if (presenter != null) {
      presenter.detachView();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_top_category;
  }

  @Override
  public void initTitle() {

    setToolbarTitle(getResources().getString(R.string.explore));

  }
  @Override
  public void readIntentExtras() {
    // No extra intent fields used in this flow
  }

}

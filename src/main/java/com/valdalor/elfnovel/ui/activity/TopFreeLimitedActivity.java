package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TBaseRVActivity;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TSubCategoryBean;
import com.valdalor.elfnovel.bean.bookFetured.TFeaturedBaseBean;
import com.valdalor.elfnovel.bean.bookTopic.TTopicList;
import com.valdalor.elfnovel.ui.adapter.TSubCategoryAdapter;
import cn.iwgang.countdownview.CountdownView;

import java.util.List;

import javax.inject.Inject;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.FeaturedPresenter;
import app.util.DimenUtils;
import app.util.Logger;
import app.util.PrefStore;

import app.util.StringDecoder;

import ui.decoration.SpacingItemDecoration;

import com.valdalor.elfnovel.network.contract.BookListView;

// Limited-time free-reading expiring book list.
public class TopFreeLimitedActivity extends TBaseRVActivity<TSubCategoryBean> implements BookListView {

    @Inject
    FeaturedPresenter presenter;
    com.valdalor.elfnovel.network.presenter.TopCompletePresenter mPresenter; // filled only by the older HomeComponent graph
    @BindView(R.id.count_down_view)
    CountdownView count_down_view;
    @BindView(R.id.txt_free)
    TextView txt_free;

    private int categoryId;
    private int lastLoadedPage = 0;
    private String listType = "";

    @Override
    public void initTitle() {
        setToolbarTitle(getIntent().getStringExtra(StringDecoder.decode("", "")));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topfreelimited;
    }

    @Override
    public void initData() {
        listType = getIntent().getStringExtra(StringDecoder.decode("", ""));
        categoryId = PrefStore.getInstance().getInt(StringDecoder.decode("", ""));
    }

    @Override
    protected void startRefresh() {
        mRecyclerView.showProgress();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if (StringDecoder.decode("", "").equalsIgnoreCase(listType)) {
            presenter.loadJingXuan(categoryId, 1);
        } else if (StringDecoder.decode("", "").equalsIgnoreCase(listType)) {
            presenter.loadFeatured(categoryId, 1);
        }
    }

    @Override
    public void initViews() {
        presenter.attachView(this);

        initAdapter(TSubCategoryAdapter.class, true, true, false);

        mRecyclerView.removeAllItemDecoration();
        SpacingItemDecoration decoration = new SpacingItemDecoration(DimenUtils.dpToPx(8));
        decoration.setStartSpacing(true, DimenUtils.dpToPx(15));
        decoration.setEndSpacing(true, DimenUtils.dpToPx(15));
        mRecyclerView.addItemDecoration(decoration);

        startRefresh();
    }

    @Override
    public void injectComponent(AppDependencies appDependencies) {
        DaggerActivityComponent.builder().appDependencies(appDependencies).build().inject(this);
    }

    @Override
    public void showTopic(TResponse<TTopicList> response) {

    }

    @Override
    public void onItemClick(int i) {
        TBookDetailActivity.launch(this, String.valueOf(mAdapter.getItem(i).getBookId()));
    }

    @Override
    public void onLoadMore() {
        if (mPage > lastLoadedPage) {
            if (StringDecoder.decode("", "").equalsIgnoreCase(listType)) {
                presenter.loadJingXuan(categoryId, mPage);
            } else if (StringDecoder.decode("", "").equalsIgnoreCase(listType)) {
                presenter.loadFeatured(categoryId, mPage);
            }
        } else {
            mAdapter.stopMore();
        }
    }

    @Override
    public void showSubCategories(TResponse<List<TSubCategoryBean>> response, int i, boolean b) {

    }

    @Override
    public void showBooks(TResponse<TFeaturedBaseBean> response, int i, boolean b) {

        mRecyclerView.setRefreshing(false);
        List<TSubCategoryBean> items = response.getData().getBooks();

        if (b) {
            mAdapter.clear();
            mPage = 1;

            try {
                long currentTime = System.currentTimeMillis();
                long endTime = response.getData().getExpireTimestamp();

                long diff = endTime - currentTime;

                if (diff > 0) {
                    count_down_view.start(diff);
                    count_down_view.setVisibility(View.VISIBLE);
                    txt_free.setVisibility(View.VISIBLE);
                } else {
                    count_down_view.setVisibility(View.GONE);
                    txt_free.setVisibility(View.GONE);
                }
            } catch (Throwable e) {
                Logger.logNote(e.toString());
            }

        }
        lastLoadedPage = mPage;
        mPage += 1;

        mAdapter.addAll(items);
        mAdapter.notifyDataSetChanged();
        if (items.size() < 15) {
            mAdapter.stopMore();
        }
    }

    @Override
    public void showError(String s, int i) {
        mRecyclerView.setRefreshing(false);
        if (mAdapter.getCount() == 0) {
            mRecyclerView.showEmpty();
        } else {
            showLoadMoreError();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}

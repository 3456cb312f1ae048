package com.valdalor.elfnovel.ui.activity;

import android.widget.RelativeLayout;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TBaseRVActivity;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TSubCategoryBean;
import com.valdalor.elfnovel.bean.bookFetured.TFeaturedBaseBean;
import com.valdalor.elfnovel.bean.bookTopic.TTopicList;
import com.valdalor.elfnovel.ui.adapter.TopicListAdapter;

import java.util.List;

import javax.inject.Inject;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.FeaturedPresenter;

import app.util.StringDecoder;

import com.valdalor.elfnovel.network.contract.BookListView;

// Book-topic list.
public class TopicListActivity extends TBaseRVActivity<TSubCategoryBean> implements BookListView {

    @Inject
    FeaturedPresenter presenter;
    com.valdalor.elfnovel.network.presenter.TopCompletePresenter mPresenter; // filled only by the older HomeComponent graph

    RelativeLayout rl_error_view;
    private String topicTitle = "";
    private String topicId = "";
    public static final String EXTRA_TOPIC_TITLE = StringDecoder.decode("", "");
    public static final String EXTRA_TOPIC_ID = StringDecoder.decode("", "");

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic;
    }

    @Override
    protected void startRefresh() {
        mRecyclerView.showProgress();
        onRefresh();
    }

    @Override
    public void initTitle() {
        topicTitle = getIntent().getExtras().getString(EXTRA_TOPIC_TITLE);
        topicId = getIntent().getExtras().getString(EXTRA_TOPIC_ID);

        setToolbarTitle(topicTitle);
    }

    @Override
    public void initViews() {
        presenter.attachView(this);

        initAdapter(TopicListAdapter.class, true, false, false);

        startRefresh();
    }

    @Override
    public void injectComponent(AppDependencies appDependencies) {
        DaggerActivityComponent.builder().appDependencies(appDependencies).build().inject(this);
    }

    @Override
    public void onItemClick(int i) {
        TBookDetailActivity.launch(this, "" + mAdapter.getItem(i).getBookId());
    }

    @Override
    public void onRefresh() {
        presenter.loadTopic(topicId);
    }

    @Override
    public void initData() {
    }

    @Override
    public void showBooks(TResponse<TFeaturedBaseBean> response, int i, boolean b) {
    }

    @Override
    public void showTopic(TResponse<TTopicList> response) {
        mRecyclerView.setRefreshing(false);

        List<TSubCategoryBean> items = response.getData().getBooks();
        // Header item carrying the list cover, marked by book id -100
        TSubCategoryBean jingxuanbean = new TSubCategoryBean();
        jingxuanbean.setBookId(-100);
        jingxuanbean.setCover(response.getData().getListCover());
        items.add(0, jingxuanbean);

        mAdapter.clear();
        mAdapter.addAll(items);
        mAdapter.notifyDataSetChanged();

        if (response.getData().getBooks().size() < 50) {
            mAdapter.stopMore();
        }
    }

    @Override
    public void showSubCategories(TResponse<List<TSubCategoryBean>> response, int i, boolean b) {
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

/*
 * start passes a store code and a title as extras; the title goes to the toolbar and the code to
 * HomeTabPresenter, which loads the feed one page at a time. initData and onRetry always ask for
 * page 1, later pages are asked for when the list comes to rest at its bottom, and each success
 * appends the rows that buildHomeItems makes from the modules. page moves forward only in
 * showModules, so a failed request is retried with the same number.
 */
package com.valdalor.elfnovel.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.bean.homeData.THomeModuleBean2;
import com.valdalor.elfnovel.network.contract.HomeTabView;
import com.valdalor.elfnovel.ui.adapter.TItemQuickAdapter;

import java.util.List;

import javax.inject.Inject;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.HomeTabPresenter;
import app.util.StringDecoder;

/**
 * A book-item page: the modules (banners, cover rows, lists) of one store item code, in the same
 * feed as a store tab, paged as the list reaches its end.
 */
public class BookItemActivity extends CommonActivity implements HomeTabView {
    /**
     * Extra keys written by start and read back in initTitle and initViews.
     */
    public static final String EXTRA_CODE = StringDecoder.decode("", "");
    public static final String EXTRA_TITLE = StringDecoder.decode("", "");

    @Inject
    HomeTabPresenter homeTabPresenter;
    com.valdalor.elfnovel.network.presenter.THomePresenter mPresenter; // filled only by the older HomeComponent graph

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private TItemQuickAdapter adapter;
    private String code;
    /**
     * Next page to request: 1 until the first page arrives, then one higher after each success.
     */
    private int page = 1;

    public static void start(Context context, String code, String title) {
        context.startActivity(new Intent(context, BookItemActivity.class)
                .putExtra(EXTRA_CODE, code)
                .putExtra(EXTRA_TITLE, title));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_item;
    }

    @Override
    protected void injectComponent(AppDependencies account) {
        DaggerActivityComponent.builder().appDependencies(account).build().inject(this);
    }

    @Override
    public void initTitle() {
        setToolbarTitle(getIntent().getStringExtra(EXTRA_TITLE));
    }

    @Override
    public void initViews() {
        code = getIntent().getStringExtra(EXTRA_CODE);
        homeTabPresenter.attachView(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new TItemQuickAdapter(this);
        adapter.setMore(R.layout.load_more_layout, null);
        adapter.setNoMore(R.layout.no_more_layout);
        // The error footer's click resumes paging and asks again for the current page, which a
        // failure never advanced.
        adapter.setError(R.layout.fragment_error_layout).setOnClickListener(v -> {
            adapter.resumeMore();
            homeTabPresenter.loadHomeTab(code, page);
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // page > 1 keeps scrolling from loading before page 1 has arrived; that first
                // request belongs to initData.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && page > 1) {
                    homeTabPresenter.loadHomeTab(code, page);
                }
            }
        });
    }

    @Override
    public void initData() {
        setPageState(0);
        homeTabPresenter.loadHomeTab(code, 1);
    }

    @Override
    protected void onRetry() {
        initData();
    }

    @Override
    protected void onDestroy() {
        homeTabPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showModules(List<THomeModuleBean2> modules, boolean isRefresh, boolean hasMore) {
        setPageState(2);
        // Trace: a refresh resets page to 1 and clears the list, then the increment makes it 2, so
        // the next scroll asks for page 2.
        if (isRefresh) {
            page = 1;
            adapter.clear();
        }
        page++;
        adapter.addAll(homeTabPresenter.buildHomeItems(modules, isRefresh));
        // With hasMore false the adapter stops its load-more footer after these rows are added.
        if (!hasMore) {
            adapter.stopMore();
        }
    }

    @Override
    public void onHomeTabFailed(boolean firstPage) {
        // A first-page failure switches the whole page state, recovered through onRetry; a later
        // one only pauses the footer.
        if (firstPage) {
            setPageState(3);
        } else {
            adapter.pauseMore();
        }
    }
}

package com.valdalor.elfnovel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TBaseRVActivity;
import com.valdalor.elfnovel.bean.homeData.THomeBook;
import com.valdalor.elfnovel.bean.search.TSearchBean;
import com.valdalor.elfnovel.ui.adapter.TSearchAdapter;
import com.valdalor.elfnovel.utils.TEventEnums;
import me.gujun.android.taggroup.TagGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import app.ui.adapter.PopularBookAdapter;
import app.purchase.CacheManager;
import app.purchase.RecommendBookCache;
import app.purchase.SearchHistory;
import app.util.StringDecoder;
import com.valdalor.elfnovel.network.contract.SearchView;
import ui.decoration.SpacingItemDecoration;
import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import ui.adapter.AdapterViewHolder;
import app.presenter.SearchPresenter;
import app.util.DimenUtils;
import app.util.EventTracker;
import app.util.PrefStore;

public class TSearchActivity extends TBaseRVActivity<TSearchBean> implements SearchView {

    private int previousPage = 0;

    public static final String LOG_TAG = StringDecoder.decode("", "");
    public static final String EXTRA_KEYWORD = StringDecoder.decode("", "");

    @BindView(R.id.nsl_content)
    NestedScrollView nslContent;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_search_history)
    RelativeLayout rlSearchHistory;
    @BindView(R.id.tv_hot_search_title)
    TextView tvHotSearchTitle;
    @BindView(R.id.tg_hot_search)
    TagGroup tgHotSearch;
    @BindView(R.id.tg_search_history)
    TagGroup tgSearchHistory;

    @BindView(R.id.ll_popular_stories)
    LinearLayout llPopularStories;

    @BindView(R.id.rv_popular_stories)
    RecyclerView rvPopularStories;

    @Inject
    SearchPresenter searchPresenter;
    com.valdalor.elfnovel.network.presenter.TSearchPresenter mPresenter; // filled only by the older HomeComponent graph

    private String lastHint;

    private void applyHistoryKeyword(String selectedKeyword) {

        etSearch.setText(selectedKeyword);
        etSearch.setSelection(selectedKeyword.length());
        performSearch(selectedKeyword);
    }

    private void applyHotKeyword(String selectedKeyword) {

        etSearch.setText(selectedKeyword);
        etSearch.setSelection(selectedKeyword.length());
        performSearch(selectedKeyword);
    }

    private void showSearchHistory(List<String> history) {

        if (history != null && !history.isEmpty()) {
            rlSearchHistory.setVisibility(View.VISIBLE);
            tgSearchHistory.setTags(history);
        } else {
            rlSearchHistory.setVisibility(View.GONE);
        }
    }

    private void performSearch(String keyword) {


        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Hide keyboard
        hideKeyboard();
        // Save keyword to local history
        saveSearchHistory(keyword);
        // Show results container and hide suggestions
        showSearchResults();

        if(TextUtils.equals(keyword, lastHint)) {
            EventTracker.logEvent(TEventEnums.UserSearchAppLinkHint);
        } else {
            EventTracker.logEvent(TEventEnums.UserSearchBook);
        }

        PrefStore.getInstance().putString(StringDecoder.decode("", ""), null);
        mRecyclerView.showProgress();
        searchPresenter.searchBooks(keyword, 1);
    }

    private void saveSearchHistory(String keyword) {

        List<String> historyList = CacheManager.getInstance().getSearchHistory();

        if (historyList == null) {
            historyList = new ArrayList<>();
            historyList.add(keyword);
        } else {
            Iterator<String> iterator = historyList.iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                if (TextUtils.equals(keyword, item)) {
                    iterator.remove();
                }
            }
            historyList.add(0, keyword);
        }

        int count = historyList.size();
        int maxHistory = 20;
        if (count > maxHistory) {
            historyList.subList(maxHistory, count).clear();
        }
        showSearchHistory(historyList);
        CacheManager.getInstance().setSearchHistory(historyList);
        SearchHistory.getInstance().addKeyword(keyword);
    }

    private void showSuggestions() {
        nslContent.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    private void showSearchResults() {
        nslContent.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(InputMethodManager.class);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        etSearch.clearFocus();
    }

    public static void start(Context context, String keyword) {
        context.startActivity(new Intent(context, TSearchActivity.class)
                .putExtra(EXTRA_KEYWORD, keyword));
    }

    private void setupSearchInput() {

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString().trim();
                if (TextUtils.isEmpty(text)) {
                    showSuggestions();
                }
            }
        });
        etSearch.setOnEditorActionListener(this::onEditorAction);
    }

    private void loadPopularStories() {
        List<THomeBook> homeBooks = RecommendBookCache.getInstance().getHomeBooks();

        if (homeBooks == null || homeBooks.isEmpty()) {
            llPopularStories.setVisibility(View.GONE);
            return;
        }

        rvPopularStories.setHasFixedSize(true);
        rvPopularStories.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        RecyclerView.Adapter<AdapterViewHolder> adapter = new PopularBookAdapter(mContext, homeBooks);
        rvPopularStories.setAdapter(adapter);

        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(5));
        spacingItemDecoration.setEdgeSpacing(true, 0);
        spacingItemDecoration.setHeaderFooterSpacing(true, DimenUtils.dpToPx(12));
        rvPopularStories.addItemDecoration(spacingItemDecoration);
        adapter.notifyDataSetChanged();

        llPopularStories.setVisibility(View.VISIBLE);
    }

    private void setupHistory() {

        tgSearchHistory.setOnTagClickListener(this::applyHistoryKeyword);

        showSearchHistory(CacheManager.getInstance().getSearchHistory());
    }

    @Override
    protected void startRefresh() {

        mRecyclerView.showProgress();
        searchPresenter.searchBooks(etSearch.getText().toString().trim(), 1);
    }

    @Override
    public void initData() {

        searchPresenter.attachView(this);
        EventTracker.logEvent(TEventEnums.OpenSearch);
    }

    @Override
    public void showError(String error, int page) {
        if (mAdapter.getCount() == 0) {
            mRecyclerView.showError();
        } else {
            showLoadMoreError();
        }
    }

    @Override
    public void initViews() {

        initAdapter(TSearchAdapter.class, false, true, false);
        mRecyclerView.removeAllItemDecoration();

        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(8));
        spacingItemDecoration.setEdgeSpacing(true, DimenUtils.dpToPx(15));
        spacingItemDecoration.setHeaderFooterSpacing(true, DimenUtils.dpToPx(15));
        mRecyclerView.addItemDecoration(spacingItemDecoration);

        setupSearchInput();
        setupHistory();
        loadPopularStories();

        tgHotSearch.setOnTagClickListener(this::applyHotKeyword);

        searchPresenter.loadHotWords();

        lastHint = PrefStore.getInstance().getString(StringDecoder.decode("", ""));
        int searchTimes = PrefStore.getInstance().getInt(StringDecoder.decode("", ""));
        if(lastHint == null || searchTimes >= 5) {

            String keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
            etSearch.setText(keyword);
            performSearch(keyword);

        } else {

            etSearch.setHint(lastHint);
            etSearch.setText(lastHint);
            etSearch.setSelection(lastHint.length());
            performSearch(lastHint);
        }
    }

    @OnClick(R.id.tv_clear_history)
    public void clearSearchHistory() {

        CacheManager.getInstance().setSearchHistory(null);
        showSearchHistory(null);

    }

    @Override
    public void showSearchResults(List<TSearchBean> books, boolean reset) {
        if (reset) {
            //重置
            mAdapter.clear();
            //重置初始页
            mPage = 1;
        }
        if (null != books) {
            mAdapter.addAll(books);
        }

        mAdapter.notifyDataSetChanged();
        previousPage = mPage;
        mPage = previousPage + 1;

        if (null == books || books.size() < 15) {
            //显示加载结束
            mAdapter.stopMore();
        }
    }

    @Override
    protected void injectComponent(AppDependencies parentComponent) {
        DaggerActivityComponent.builder().appDependencies(parentComponent).build().inject(this);
    }

    @Override
    public void onItemClick(int position) {
        if (position < 0 || position >= mAdapter.getCount()) {
            return;
        }
        TBookDetailActivity.launch(this, String.valueOf(mAdapter.getItem(position).getId()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != searchPresenter) {
            searchPresenter.detachView();
        }
    }

    @Override
    public synchronized void showHotWords(List<String> list) {
        if(list != null && !list.isEmpty()) {
            tvHotSearchTitle.setVisibility(View.VISIBLE);
            tgHotSearch.setVisibility(View.VISIBLE);
            tgHotSearch.setTags(list);
        } else {
            tvHotSearchTitle.setVisibility(View.GONE);
            tgHotSearch.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_search_close)
    public void closePage() {
        finish();
    }

    @Override
    public void onLoadMore() {

        if (mPage > previousPage) {
            searchPresenter.searchBooks(etSearch.getText().toString().trim(), mPage);
        } else {
            mAdapter.stopMore();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void onRetry() {
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_UNSPECIFIED) {
            return false;
        }
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }

        String keyword = v.getText().toString();
        performSearch(keyword);
        return true;
    }
}

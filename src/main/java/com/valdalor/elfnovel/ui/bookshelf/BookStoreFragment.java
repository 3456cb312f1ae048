package com.valdalor.elfnovel.ui.bookshelf;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.BannerAdapter;
import app.ui.adapter.ReadHistoryAdapter;
import app.ui.adapter.HomeBookGridAdapter;
import app.ui.adapter.RecommendAdapter;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.bean.bookDetail.TBookHistoryBean;
import com.valdalor.elfnovel.bean.bookshelf.TBookShelf;
import com.valdalor.elfnovel.bean.bookshelf.TReadHistory;
import com.valdalor.elfnovel.bean.bookshelf.TRecommend;
import com.valdalor.elfnovel.bean.bookshelf.TShelfEndBean;
import com.valdalor.elfnovel.bean.bookshelf.TShelfLayoutBean;
import com.valdalor.elfnovel.bean.homeData.THomeBook;
import com.valdalor.elfnovel.ui.activity.TEditStoreActivity;
import com.valdalor.elfnovel.ui.activity.TReadActivity;
import com.valdalor.elfnovel.ui.activity.TSearchActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.to.aboomy.pager2banner.Banner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import app.base.BaseFragment;

import app.purchase.BookCache;
import app.purchase.BookshelfCache;
import app.purchase.RecommendBookCache;
import app.purchase.UserAccountManager;

import app.util.StringDecoder;

import app.network.Constants;

import com.valdalor.elfnovel.network.contract.ReadHistoryView;
import com.valdalor.elfnovel.network.contract.EditStoreView;

import ui.decoration.GridSpacingDecoration;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;

import app.presenter.ReadHistoryPresenter;
import app.presenter.StorePresenter;

import app.util.DeviceInfo;
import app.util.DimenUtils;
import app.util.LongPrefs;
import app.util.PrefStore;
import app.util.ThrottledClickListener;

public class BookStoreFragment extends BaseFragment implements EditStoreView, ReadHistoryView, SwipeRefreshLayout.OnRefreshListener  {
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.tvShelfEdit)
    TextView tvShelfEdit;
    @BindView(R.id.rlBar)
    RelativeLayout rlBar;
    @BindView(R.id.llShelfEmpty)
    LinearLayout llShelfEmpty;
    @BindView(R.id.tvStartRead)
    TextView tvStartRead;
    @BindView(R.id.tvLastViewedTitle)
    TextView tvLastViewedTitle;
    @BindView(R.id.tvRecommendTitle)
    TextView tvRecommendTitle;
    @BindView(R.id.rvBottomRecommend)
    RecyclerView rvBottomRecommend;
    @BindView(R.id.rvLastViewed)
    RecyclerView rvLastViewed;
    @BindView(R.id.top_recommend_banner)
    Banner topRecommendBanner;
    @BindView(R.id.rvShelf)
    RecyclerView rvShelf;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private final List<TRecommend.RecommendBooks> shelfBooks = new ArrayList<>();
    private final List<THomeBook> bottomBooks = new ArrayList<>();
    private final List<THomeBook> topBanners = new ArrayList<>();

    private RecommendAdapter shelfAdapter;
    private ReadHistoryAdapter lastViewedAdapter;
    private BannerAdapter bannerAdapter;
    private HomeBookGridAdapter recommendAdapter;
    private boolean firstShow = true;
    private boolean loading = false;

    @Inject
    StorePresenter storePresenter;

    @Inject
    ReadHistoryPresenter readHistoryPresenter;
    public com.valdalor.elfnovel.network.presenter.THomePresenter mPresenter; // filled only by the older HomeComponent graph



    @Override
    public int getLayoutResId() {
        return R.layout.fragment_book_store;
    }

    @Override
    public void initViews() {
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        rlBar.setPadding(0, statusBarHeight, 0, 0);
        ivSearch.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                TSearchActivity.start(context, "");
            }
        });

        tvShelfEdit.setOnClickListener(new ThrottledClickListener() {

            @Override
            protected void onThrottledClick(View view) {
                TEditStoreActivity.start(context);
            }
        });
        tvStartRead.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                LiveEventBus.get(StringDecoder.decode("", "")).post(null);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        //初始化集合数据
        initBanner();//顶部轮播图
        initLastViewed();//初始化上次浏览
        initShelf();//初始化书架
        initBottomRecommend();//初始化推荐
    }

    @Override
    protected void setupComponent(AppDependencies appDependencies) {
        DaggerActivityComponent.builder()
                .appDependencies(appDependencies)
                .build()
                .inject(this);
    }

    public void updateShelf(List<TBookShelf> books) {
        List<TRecommend.RecommendBooks> newArray = new ArrayList<>();
        if (null != books && !books.isEmpty()) {
            for (int i = 0; i < books.size(); i++) {
                TBookShelf item = books.get(i);
                saveShelfHistory(item);
                newArray.add(item.clone());
            }
        }
        mergeRecommendBooks(newArray);
        showShelf(newArray);
        RecommendBookCache.getInstance().saveBooks(newArray);
    }


    @SuppressLint("NotifyDataSetChanged")
    public void showShelf(List<TRecommend.RecommendBooks> qs) {
        swipeRefreshLayout.setRefreshing(false);
        boolean hasData = null != qs && !qs.isEmpty();
        tvShelfEdit.setVisibility(hasData ? View.VISIBLE : View.INVISIBLE);
        if (hasData) {
            rvShelf.setVisibility(View.VISIBLE);
            llShelfEmpty.setVisibility(View.GONE);
            shelfBooks.clear();
            shelfBooks.addAll(qs);
            shelfAdapter.notifyDataSetChanged();
        } else {
            rvShelf.setVisibility(View.GONE);
            llShelfEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showShelfEnd(TShelfEndBean bean, boolean reset) {
        swipeRefreshLayout.setRefreshing(false);
        bottomBooks.clear();
        bottomBooks.addAll(bean.getRecommendBooks());
        recommendAdapter.notifyDataSetChanged();
        if (bottomBooks.isEmpty()) {
            tvRecommendTitle.setVisibility(View.GONE);
            rvBottomRecommend.setVisibility(View.GONE);
        } else {
            tvRecommendTitle.setVisibility(View.VISIBLE);
            rvBottomRecommend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showReadHistory(List<TReadHistory> histories, boolean reset) {
        lastViewedAdapter.clear();
        if (null == histories || histories.isEmpty()) {
            tvLastViewedTitle.setVisibility(View.GONE);
            rvLastViewed.setVisibility(View.GONE);
        } else {
            // 最多显示4条上次浏览
            if (histories.size() > 4) {
                histories = histories.subList(0, 4);
            }
            lastViewedAdapter.addItems(histories);
            tvLastViewedTitle.setVisibility(View.VISIBLE);
            rvLastViewed.setVisibility(View.VISIBLE);
            ArrayList<TRecommend.RecommendBooks> tempList = new ArrayList<>();
            for(int i = 0; i < histories.size() && i < 4; i++) {
                TReadHistory item = histories.get(i);
                TRecommend.RecommendBooks temp = new TRecommend.RecommendBooks();
                temp._id = String.valueOf(item.getBookId());
                temp.newChaptersCount = item.getChapterSize();
                temp.chaptersCount = item.getChapterSize();
                temp.cover = item.getBookCover();
                temp.title = item.getBookTitle();
                temp.isJoinCollection = item.isHasAddShelf();
                tempList.add(temp);
            }
            BookshelfCache.getInstance().saveBooks(tempList);
        }
    }

    @Override
    public void onRemoveBooksSuccess(String msg) {

    }

    @Override
    public void showError(String errorCode, int errorMsg) {
        swipeRefreshLayout.setRefreshing(false);
        if (TextUtils.equals(errorCode, Constants.ERROR_SHELF_LAYOUT)) {
            showPageState(1);
        } else if (TextUtils.equals(errorCode, Constants.ERROR_SHELF_END)) {
            hideView(tvRecommendTitle, rvBottomRecommend);
        }else{
            CommonActivity.handleErrorCode(context, errorMsg);
        }
    }

    @Override
    public void showShelfLayout(TShelfLayoutBean bean) {
        swipeRefreshLayout.setRefreshing(false);
        List<THomeBook> topRecommendList = bean.getTopRecommendList();
        RecommendBookCache.getInstance().saveFeaturedBooks(topRecommendList);
        updateTopBanner(topRecommendList);
        updateShelf(bean.getShelfList());
        showPageState(2);
        loading = false;
    }

    @Override
    public void complete() {

    }

    @Override
    protected void clickRetry() {
        showPageState(0);
        onRefresh();
    }

    @Override
    public void initData() {
        storePresenter.attachView(this);
        readHistoryPresenter.attachView(this);
        LiveEventBus.get(StringDecoder.decode("", ""), String.class)
                .observe(this, this::onShelfReload);
        LiveEventBus.get(StringDecoder.decode("", ""), String.class)
                .observe(this, this::onShelfChanged);
        LiveEventBus.get(StringDecoder.decode("", ""), String.class)
                .observe(this, this::onHistoryChanged);
        LiveEventBus.get(StringDecoder.decode("", ""))
                .observe(this, this::onSyncTick);
    }

    /**
     * 存储书架书籍概要信息
     *
     * @param book 书架书籍
     */
    private void saveShelfHistory(final TBookShelf book) {
        TBookHistoryBean localBook = BookCache.getInstance().getBook(String.valueOf(book.getBookId()));
        if (localBook == null) {
            BookCache.getInstance().saveBook(book.cloneRecord());
        } else {
            localBook.setChapterId(book.getChapterId());
            localBook.setPagePos(book.getPage());
            BookCache.getInstance().saveBook(localBook);
        }
    }

    private void onShelfChanged(String e) {
        showShelf(RecommendBookCache.getInstance().getSortedBooks());
    }

    private void onHistoryChanged(String e) {
        loadLastViewed();
    }

    private void onSyncTick(Object o) {
        loading = false;
        LongPrefs.getInstance().putLong(DeviceInfo.getSyncKey(), 0L);
    }

    private void openBook(View view, int index, TRecommend.RecommendBooks bookStoreBook) {
        TReadActivity.start(getActivity(), bookStoreBook);
    }

    private void onShelfReload(String e) {
        firstShow = false;
        loading = true;
        storePresenter.loadShelfLayout();
        storePresenter.loadShelfEnd(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != storePresenter) {
            storePresenter.detachView();
        }
        if (null != readHistoryPresenter) {
            readHistoryPresenter.detachView();
        }
    }

    /**
     * 初始化上次浏览数据
     */
    private void loadLastViewed() {
        List<TRecommend.RecommendBooks> tempBooks = BookshelfCache.getInstance().getSortedBooks();
        if ((null != tempBooks && !tempBooks.isEmpty()) || !UserAccountManager.getInstance().isLoggedIn()) {
            if (null != tempBooks && !tempBooks.isEmpty()) {
                lastViewedAdapter.clear();
                ArrayList<TReadHistory> tempHistory = new ArrayList<>();
                for(int i = 0; i < tempBooks.size() && i < 4; i++) {
                    TRecommend.RecommendBooks item = tempBooks.get(i);
                    TReadHistory temp = new TReadHistory();
                    temp.setBookTitle(item.title);
                    temp.setBookId(Long.parseLong(item._id));
                    temp.setBookCover(item.cover);
                    temp.setChapterTitle(item.lastReadChapter);
                    long updateMillis = System.currentTimeMillis() / 1000;
                    if (item.updated.length() > 0) {
                        updateMillis = Long.parseLong(item.updated) / 1000;
                    }
                    temp.setCreateTs(updateMillis);
                    tempHistory.add(temp);
                }
                lastViewedAdapter.addItems(tempHistory);
                tvLastViewedTitle.setVisibility(View.VISIBLE);
                rvLastViewed.setVisibility(View.VISIBLE);
            } else {
                tvLastViewedTitle.setVisibility(View.GONE);
                rvLastViewed.setVisibility(View.GONE);
            }
        } else {
            readHistoryPresenter.loadReadHistory(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String syncKey = DeviceInfo.getSyncKey();
        String launchKey = DeviceInfo.getLaunchKey();
        boolean launched = LongPrefs.getInstance().getLong(launchKey, 0L) != 0L;
        if (launched) {
            //清空
            LongPrefs.getInstance().remove(launchKey);
        }
        boolean hasSynced = LongPrefs.getInstance().getLong(syncKey, 0L) != 0L;
        if (!hasSynced && !loading) {
            storePresenter.loadShelfLayout();
            LongPrefs.getInstance().putLong(syncKey, System.currentTimeMillis());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && firstShow) {
            firstShow = false;
            showShelf(RecommendBookCache.getInstance().getSortedBooks());
            List<THomeBook> tempData = RecommendBookCache.getInstance().getFeaturedBooks();
            updateTopBanner(tempData);
            storePresenter.loadShelfEnd(1);
            loadLastViewed();
        }
    }

    /**
     * 更新顶部推荐轮播图
     * @param list 数据
     */
    private void updateTopBanner(List<THomeBook> list) {
        if (null != list && !list.isEmpty()) {
            topRecommendBanner.setVisibility(View.VISIBLE);
            topBanners.clear();
            topBanners.addAll(list);
            bannerAdapter.notifyDataSetChanged();
        } else {
            topRecommendBanner.setVisibility(View.GONE);
        }
    }


    /**
     * 合并推荐书籍数据
     * @param books 新书籍数据
     */
    private void mergeRecommendBooks(List<TRecommend.RecommendBooks> books) {
        List<TRecommend.RecommendBooks> lastViewList = RecommendBookCache.getInstance().getSortedBooks();
        if (null == lastViewList || lastViewList.isEmpty()) {
            return ;
        }
        if (!UserAccountManager.getInstance().isLoggedIn()) {
            books.addAll(lastViewList);
            return ;
        }
        String mergeKey = "P5gPsaiwznElig6msw==\n";
        String mergeTsKey = "Y73NtJQCk5l5r8yjjw==\n";
        boolean isMerged = PrefStore.getInstance().getBooleanOr(StringDecoder.decode(mergeKey, ""), false);
        if (isMerged) {
            return;
        } else {
            PrefStore.getInstance().putBoolean(StringDecoder.decode(mergeTsKey, ""), true);
        }
        StringBuilder newIds = new StringBuilder();
        HashSet<TRecommend.RecommendBooks> newBooks = new HashSet<>(books);
        for(TRecommend.RecommendBooks book : lastViewList) {
            if (!newBooks.contains(book)) {
                books.add(0, book);
                newIds.append(book._id)
                        .append(StringDecoder.decode("", ""));
            }
        }
        if (newIds.length() > 0) {
            storePresenter.addToShelf(newIds.toString());
        }
    }


    private void initBottomRecommend() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        rvBottomRecommend.setLayoutManager(layoutManager);
        GridSpacingDecoration decoration = new GridSpacingDecoration(DimenUtils.dp2px(8),
                DimenUtils.dp2px(10), ContextCompat.getColor(context, R.color.book_store_theme_color));
        rvBottomRecommend.addItemDecoration(decoration);
        rvBottomRecommend.setHasFixedSize(true);
        recommendAdapter = new HomeBookGridAdapter(context, bottomBooks);
        rvBottomRecommend.setAdapter(recommendAdapter);
    }

    private void initLastViewed() {
        lastViewedAdapter = new ReadHistoryAdapter(context, new ArrayList<>());
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        rvLastViewed.setLayoutManager(layoutManager);
        GridSpacingDecoration decoration = new GridSpacingDecoration(0);
        rvLastViewed.addItemDecoration(decoration);
        rvLastViewed.setAdapter(lastViewedAdapter);
    }

    private void initShelf() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        rvShelf.setLayoutManager(layoutManager);
        GridSpacingDecoration decoration = new GridSpacingDecoration(DimenUtils.dp2px(8),
                DimenUtils.dp2px(10), ContextCompat.getColor(context, R.color.book_store_theme_color));
        rvShelf.addItemDecoration(decoration);
        shelfAdapter = new RecommendAdapter(context, shelfBooks, this::openBook);
        rvShelf.setAdapter(shelfAdapter);
        rvShelf.setHasFixedSize(true);
    }


    /* 顶部banner */
    private void initBanner() {
        ViewGroup.LayoutParams layoutParams = topRecommendBanner.getLayoutParams();
        int width = DimenUtils.getScreenWidth();
        int height = (int) (width * 0.44);
        layoutParams.width = width;
        layoutParams.height = height;
        topRecommendBanner.setLayoutParams(layoutParams);
        bannerAdapter = new BannerAdapter(getContext(),topBanners);
        topRecommendBanner
                .setAutoTurningTime(4000L)
                .setOffscreenPageLimit(6)
                .setPageMargin(0, DimenUtils.dp2px(24), DimenUtils.dp2px(6))
                .setAdapter(bannerAdapter);

    }




    @Override
    public void onRefresh() {
        storePresenter.loadShelfLayout();
        storePresenter.loadShelfEnd(1);
        if (UserAccountManager.getInstance().isLoggedIn()) {
            //如果是登录状态先从接口获取
            readHistoryPresenter.loadReadHistory(1);
        } else {
            //如果未登录状态，从本地获取
            loadLastViewed();
        }
    }

}

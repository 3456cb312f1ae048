/*
 * Bookshelf screen with three lists: a horizontal carousel of top recommendations, a 3-column grid
 * of the user's shelf books, and a 3-column grid of personalized picks. Data flows from
 * TRecommendPresenter callbacks into RecommendBookCache. Each list is redrawn by copying the
 * cache, or the callback payload, into its backing list and notifying its adapter. Shelf and
 * end-list requests come from pull-to-refresh, two LiveEventBus keys and a once-per-day check in
 * onResume; the EventBus events only reload from cache. The enterAppAndFirstClickBookShelf flag is
 * set in onRefresh and cleared when a shelf result arrives, and while it is set onResume skips its
 * daily fetch.
 */
package com.valdalor.elfnovel.ui.bookshelf;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.base.TBaseFragment;
import com.valdalor.elfnovel.bean.bookshelf.TBookShelf;
import com.valdalor.elfnovel.bean.bookshelf.TRecommend;
import com.valdalor.elfnovel.bean.bookshelf.TShelfEndBean;
import com.valdalor.elfnovel.bean.bookshelf.TShelfLayoutBean;
import com.valdalor.elfnovel.bean.homeData.THomeBook;
import com.valdalor.elfnovel.bean.support.IRefreshBookShelfListEvent;
import com.valdalor.elfnovel.bean.support.IRefreshCollectionListEvent;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.common.OnRvItemClickListener;
import com.valdalor.elfnovel.component.AppComponent;
import com.valdalor.elfnovel.component.DaggerHomeComponent;
import app.purchase.RecommendBookCache;
import com.valdalor.elfnovel.model.UsersDataModel;
import com.valdalor.elfnovel.network.contract.IRecommendContract$View;
import com.valdalor.elfnovel.network.presenter.TRecommendPresenter;
import com.valdalor.elfnovel.ui.activity.MainActivity;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivity;
import com.valdalor.elfnovel.ui.activity.TReadActivity;
import com.valdalor.elfnovel.ui.adapter.ShelfRecoAdapter;
import com.valdalor.elfnovel.ui.adapter.TItemQuickAdapter;
import com.valdalor.elfnovel.ui.adapter.TPersonalAdapter;
import com.valdalor.elfnovel.ui.adapter.TRecommendAdapter;
import com.valdalor.elfnovel.utils.LogUtils;
import app.util.PrefStore;
import com.valdalor.elfnovel.utils.TRecommSPUtil;
import com.valdalor.elfnovel.utils.TimeUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 书架列表
 */
public class RecoListFragment extends TBaseFragment implements IRecommendContract$View {

    public static final String TAG = RecoListFragment.class.getName();

    /**
     * True from onRefresh until onShowRecommendList or onShowRecommendList2 runs; while true,
     * onResume does not issue its daily shelf fetch.
     */
    private boolean enterAppAndFirstClickBookShelf = false;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;

    @BindView(R.id.rv_books)
    RecyclerView rvBooks;

    @BindView(R.id.rv_personalise)
    RecyclerView rv_personalise;

    @BindView(R.id.rl_empty_view)
    RelativeLayout rl_empty_view;

    @BindView(R.id.tv_book_shelf)
    TextView tv_book_shelf;

    @BindView(R.id.btn_to_add)
    Button btnToAdd;

    // 第二个界面
    private TRecommendAdapter mRecommAdapter;

    /**
     * Filled by linkComponent, and it must be set before initUIView calls attach on it.
     */
    @Inject
    TRecommendPresenter mPresenter;

    private ShelfRecoAdapter recoAdapter;

    private TPersonalAdapter personalizeAdapter;

    /**
     * The fragment owns these backing lists and hands them to the adapters; they are refilled in
     * place with clear/addAll so each adapter keeps the same list reference.
     */
    private List<THomeBook> mRecommList = new ArrayList<>();
    private List<TRecommend.RecommendBooks> mRecommendBookList = new ArrayList<>();

    private List<THomeBook> mPersonalList = new ArrayList<>();

    /**
     * Dagger injection of mPresenter through a home component built on the app-wide component.
     */
    @Override
    protected void linkComponent(AppComponent appComponent) {
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.shelf_fragment_recommend;
    }

    @Override
    public void initBaseData() {
        // Pairs with the unregister in onDestroyView; the two @Subscribe methods below receive
        // events only while this fragment is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initUIView() {

        // Attached before any presenter call here, since onRefresh at the end of this method
        // already issues getShelfEndBooks.
        mPresenter.attach(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvRecommend.setLayoutManager(layoutManager);
        // Carousel and personalized items open the book detail page by id, while shelf grid items
        // open the reader directly.
        recoAdapter = new ShelfRecoAdapter(getContext(), mRecommList, new OnRvItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object adapterItem) {
                THomeBook recommend = (THomeBook) adapterItem;
                TBookDetailActivity.launch(getContext(), recommend.getBookIdString());
            }
        });
        mRvRecommend.setAdapter(recoAdapter);
        mRvRecommend.setHasFixedSize(true);
        mRvRecommend.addItemDecoration(new TItemQuickAdapter.SimplePaddingDecoration(mContext, 2));

        // 第二个界面
        GridLayoutManager layoutManager2 = new GridLayoutManager(mContext, 3);
        rvBooks.setLayoutManager(layoutManager2);

        mRecommAdapter = new TRecommendAdapter(mContext, mRecommendBookList, new OnRvItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object adapterItem) {
                TRecommend.RecommendBooks recommend = (TRecommend.RecommendBooks) adapterItem;
                TReadActivity.start(requireActivity(), recommend);
            }
        });
        rvBooks.setAdapter(mRecommAdapter);
        rvBooks.setHasFixedSize(true);

        // 第三个界面
        GridLayoutManager layoutManager3 = new GridLayoutManager(mContext, 3);
        rv_personalise.setLayoutManager(layoutManager3);

        personalizeAdapter = new TPersonalAdapter(mContext, mPersonalList, new OnRvItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object adapterItem) {
                THomeBook recommend = (THomeBook) adapterItem;
                TBookDetailActivity.launch(getContext(), recommend.getBookIdString());
            }
        });
        rv_personalise.setAdapter(personalizeAdapter);
        rv_personalise.setHasFixedSize(true);

        // Switches MainActivity to page index 1; the cast requires the host activity to be a
        // MainActivity.
        btnToAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).selectPage(1);
            }
        });

        // Requests the shelf layout and page 1 of the end list; the spinner is forced off after
        // 2000 ms even if no callback arrives, and onDataSuccess or onDataFail can hide it sooner.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mPresenter.getShelfBooks2();
            mPresenter.getShelfEndBooks(1);

            // 设置延时关闭刷新组件
            new Handler()
                    .postDelayed(
                            () -> {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }, 2000);
        });

        // Login and first-entry events fire the same two requests as a pull-to-refresh, but leave
        // the spinner alone.
        LiveEventBus.get("EVENT_UPDATE_BALANCE_FOR_LOGIN", String.class).observe(this, name -> {
            mPresenter.getShelfBooks2();
            mPresenter.getShelfEndBooks(1);
        });

        LiveEventBus.get("ENTER_APP_AND_FIRST_GET_BOOK_SHELFT", String.class).observe(this, name -> {
            mPresenter.getShelfBooks2();
            mPresenter.getShelfEndBooks(1);
        });

        // Initial fill shows cached data at once and requests only the end list; the shelf layout
        // itself is not fetched here.
        onRefresh();
    }

    @Override
    public void attachView() {

    }

    /**
     * Redraws the shelf grid from RecommendBookCache's sorted books and shows the empty view when
     * there are none; every path ends with the refresh spinner off.
     */
    public void refreshLocalData() {

        List<TRecommend.RecommendBooks> collectionList = RecommendBookCache.getInstance().getSortedBooks();
        // On a null cache only visibility changes; the backing list and adapter keep their
        // previous contents.
        if (collectionList == null) {
            mSwipeRefreshLayout.setRefreshing(false);
            rvBooks.setVisibility(View.GONE);
            rl_empty_view.setVisibility(View.VISIBLE);
            return;
        }
        mRecommendBookList.clear();
        mRecommendBookList.addAll(collectionList);

        if (collectionList.size() == 0) {
            rl_empty_view.setVisibility(View.VISIBLE);
            rvBooks.setVisibility(View.GONE);
        } else {
            rl_empty_view.setVisibility(View.GONE);
            rvBooks.setVisibility(View.VISIBLE);
        }

        mRecommAdapter.notifyDataSetChanged();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Receives the shelf part of a layout response. A non-empty list replaces the cached shelf
     * books, while a null or empty list leaves the cache as it was; either way the grid is then
     * redrawn from the cache.
     */
    public void onShowRecommendList(List<TBookShelf> books) {

        enterAppAndFirstClickBookShelf = false;

        LogUtils.d(TAG, "showRecommendList");

        // 同步更新收藏内容
        if (books != null && !books.isEmpty()) {

            List<TRecommend.RecommendBooks> recommendBooksList = new ArrayList<>();

            RecommendBookCache collectionsModel = RecommendBookCache.getInstance();
            // Read before saveBooks, so this holds the shelf as it stood before this response.
            List<TRecommend.RecommendBooks> collectionList = collectionsModel.getBooks();
            for (int i = 0; i < books.size(); i++) {
                // clone2 converts each server TBookShelf into the RecommendBooks type the cache
                // stores.
                recommendBooksList.add(books.get(i).clone2());
            }

            collectionsModel.saveBooks(recommendBooksList);

            // One-time upload: the first time a logged-in user gets a shelf response, the
            // previously cached ids go to the server as one comma-joined string with a trailing
            // comma, e.g. ids 12 and 34 give "12,34,".
            boolean uploaded = PrefStore.getInstance().getBooleanOr("USER_UPLOADED", false);
            // 首次登陆对当前存在的书籍进行上传
            if (UsersDataModel.getInstance().isLogin() && !uploaded && collectionList != null) {
                // 上传所有的书籍
                StringBuilder builder = new StringBuilder();
                for (TRecommend.RecommendBooks books2 : collectionList) {
                    builder.append(books2._id).append(",");
                }
                if (builder.length() > 0) {
                    mPresenter.addBook(builder.toString());
                }

                // Set even when there were no ids to send, so later responses skip the upload.
                PrefStore.getInstance().putBoolean("USER_UPLOADED", true);
            }

        }

        // 刷新数据
        refreshLocalData();

    }

    /**
     * Local refresh: marks the first-entry state, redraws the shelf grid and the carousel from
     * cache, and requests page 1 of the end list.
     */
    public void onRefresh() {

        synchronized (RecoListFragment.class) {
            enterAppAndFirstClickBookShelf = true;
        }

        // 获取收藏内容
        LogUtils.d(TAG, "onRefresh");

        refreshLocalData();

        updateShelfData();


        mPresenter.getShelfEndBooks(1);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void updateShelfData() {
        mRecommList.clear();
        if (RecommendBookCache.getInstance().getHomeBooks() != null) {
            mRecommList.addAll(RecommendBookCache.getInstance().getHomeBooks());
            recoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both EventBus handlers show the spinner and reload the grid from cache on the main thread;
     * refreshLocalData turns the spinner back off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCollectionList(IRefreshCollectionListEvent iRefreshCollectionListEvent) {
        mSwipeRefreshLayout.setRefreshing(true);
        refreshLocalData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AsyncBookShelf(IRefreshBookShelfListEvent iRefreshBookShelfListEvent) {
        mSwipeRefreshLayout.setRefreshing(true);
        refreshLocalData();
    }

    @Override
    public void onDataFail(int code) {
        mSwipeRefreshLayout.setRefreshing(false);
        // 根据返回不同的code对页面进行切换
        if (Constants.CODE_TOKEN != code) {
            CommonActivity.handleErrorCode(mContext, code);
        }
    }

    @Override
    public void onDataSuccess() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 界面切换的时候进行调用
     * 默认每天拉取一次
     */
    @Override
    public void onResume() {
        super.onResume();

        // Once-per-day gate: the time of the last fetch is stored under today's zero-time key and
        // yesterday's key is deleted. A value of 0 for today means no fetch yet, and only a
        // logged-in user outside the first-entry state then fetches and writes today's key.
        String todyZeroTimeMillis = TimeUtils.getTodyZeroTimeMillis();
        String lastZeroTimeMillis = TimeUtils.getLastZeroTimeMillis();
        long last = TRecommSPUtil.getInstance().getLong(lastZeroTimeMillis + "", 0);
        if (last != 0) {
            TRecommSPUtil.getInstance().remove(lastZeroTimeMillis + "");
        }

        long zero = TRecommSPUtil.getInstance().getLong(todyZeroTimeMillis + "", 0);
        // 代表一天内没有进行数据信息的拉取信息
        if (zero == 0) {
            if (UsersDataModel.getInstance().isLogin() && !enterAppAndFirstClickBookShelf) {
                LogUtils.d(TAG, " Run onResume");
                mPresenter.getShelfBooks2();
                TRecommSPUtil.getInstance().putLong(todyZeroTimeMillis + "", System.currentTimeMillis());
            }

        }

    }

    @Override
    public void onDestroyView() {
        // Undoes the EventBus registration from initBaseData and the presenter attach from
        // initUIView before the view is torn down.
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.onDestroyView();
    }

    /**
     * Handles the full shelf layout response: replaces the cached top recommendations, redraws the
     * carousel, then passes the shelf list to onShowRecommendList.
     */
    @Override
    public void onShowRecommendList2(TShelfLayoutBean shelfLayoutBean) {
        // 推荐的列表
        List<THomeBook> topRecommendList = shelfLayoutBean.getTopRecommendList();
        List<TBookShelf> shelfList = shelfLayoutBean.getShelfList();
        RecommendBookCache.getInstance().saveHomeBooks(new ArrayList<>());
        RecommendBookCache.getInstance().saveHomeBooks(topRecommendList);
        updateShelfData();
        onShowRecommendList(shelfList);

        synchronized (RecoListFragment.class) {
            enterAppAndFirstClickBookShelf = false;
        }

        // 设置默认已经拉取数据
        PrefStore.getInstance().putBoolean("DEFAULT_GET_INSTALL_RECOMMEND", true);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onShowShelfEndList(TShelfEndBean shelfEndBean, boolean directRefresh) {
        mPersonalList.clear();
        mPersonalList.addAll(shelfEndBean.getRecommendBooks());
        personalizeAdapter.notifyDataSetChanged();
    }
}

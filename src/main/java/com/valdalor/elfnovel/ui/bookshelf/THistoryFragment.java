/*
 * Shows the reading-history list with pull-to-refresh and paging. For a logged-in user, pages come
 * from HistoryListPresenter. The first page is merged with the local collection from THistoryModel
 * and sorted newest first; later pages add only books outside that collection, and server books
 * with no local record are saved to ReaderRepositoryModel. A logged-out user sees a list built
 * only from the local collection. The start and lastPage counters keep each page number from being
 * requested twice.
 */
package com.valdalor.elfnovel.ui.bookshelf;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.base.TBaseRVFragment;
import com.valdalor.elfnovel.bean.bookDetail.TBookHistoryBean;
import com.valdalor.elfnovel.bean.bookshelf.TReadHistory;
import com.valdalor.elfnovel.bean.bookshelf.TRecommend;
import com.valdalor.elfnovel.component.AppComponent;
import com.valdalor.elfnovel.component.DaggerHomeComponent;
import com.valdalor.elfnovel.model.ReaderRepositoryModel;
import com.valdalor.elfnovel.model.THistoryModel;
import com.valdalor.elfnovel.model.UsersDataModel;
import com.valdalor.elfnovel.network.contract.HistoryContract$View;
import com.valdalor.elfnovel.network.presenter.HistoryListPresenter;
import com.valdalor.elfnovel.ui.activity.TReadActivity;
import com.valdalor.elfnovel.ui.adapter.THistoryAdapter;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class THistoryFragment extends TBaseRVFragment<HistoryListPresenter, TReadHistory>
        implements HistoryContract$View {

    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    /**
     * Highest page number already requested; reset to 0 whenever a first page arrives.
     */
    int lastPage = 0;

    @Override
    protected void linkComponent(AppComponent appComponent) {
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .build().inject(this);
    }



    @Override
    public int getLayoutResId() {
        return R.layout.include_base_refresh;
    }

    @Override
    public void initBaseData() {

    }

    @Override
    public void initUIView() {

        initAdapter(THistoryAdapter.class, true, true, false);

        // The close button finishes the whole host activity, not just this fragment.
        iv_close.setOnClickListener(view -> getActivity().finish());

        // Callers pass 1 under this key to hide the toolbar row.
        if (getArguments() != null && getArguments().getInt("DEFAULT_HIDE_REDE_HISTORY_TOOLBAR") == 1) {
            // 隐藏掉工具栏
            ll_bar.setVisibility(View.GONE);
        }

        // Any post to this key reloads the list from scratch.
        LiveEventBus.get("EVENT_UPDATE_HISTORY", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                THistoryFragment.this.onRefresh();
            }
        });

        onRefresh();

    }

    /**
     * Logged in: fetch page 1 from the server. Otherwise the list is rebuilt from local data and
     * the spinner stopped here, since no network callback will do it.
     */
    public void refreshData() {
        if (UsersDataModel.getInstance().isLogin()) {
            mPresenter.getHistoryList(1);
        } else {
            ansyLocalData();
            // 不用再去请求网络，只需要区分本地即可
            mRecyclerView.setRefreshing(false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHistoryResult(List<TReadHistory> readHistories, boolean first) {

        // Taken before merging, because ansyServerData removes matched entries from this list; a
        // page of fewer than 15 means the server has no more pages.
        int size = readHistories.size();

        // A first page resets paging: start becomes 1 here and 2 after the increment below, and
        // lastPage returns to 0.
        if (first) {
            mAdapter.clear();
            start = 1;
            lastPage = 0;
            List<TReadHistory> readHistories1 = ansyServerData(readHistories);
            mAdapter.addAll(readHistories1);
        } else {
            List<TReadHistory> readHistories1 = ansyServerMoreData(readHistories);
            mAdapter.addAll(readHistories1);
        }

        mAdapter.notifyDataSetChanged();

        // Next page to request; e.g. after the first page start is 2, so onLoadMore asks for page
        // 2.
        start++;
        if (size < 15)
            mAdapter.stopMore();
    }


    @Override
    public void onItemClick(int position) {
        // Logged before the position check, so ignored clicks are counted too.
        TEventUtils.logEvent(TEventEnums.OpenReadFromHis);
        if (position < 0) {
            return;
        }
        TReadHistory historyBean = mAdapter.getItem(position);
        // The reader is started with only title and id filled in.
        TRecommend.RecommendBooks recommend = new TRecommend.RecommendBooks();
        recommend.title = historyBean.getBookTitle();
        recommend._id = historyBean.getBookId() + "";
        TReadActivity.start(activity, recommend);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshData();

    }

    @Override
    public void onDataFail(int code) {
        loaddingError();
        CommonActivity.handleErrorCode(mContext, code);
    }

    @Override
    public void onDataSuccess() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Guards against duplicate requests by asking for a page only when start has moved past
     * lastPage. E.g. with start 2 and lastPage 0, page 2 is requested and lastPage becomes 2;
     * another load-more before the result arrives sees 2 > 2 false and stops paging. Logged-out
     * users never page.
     */
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        if (!UsersDataModel.getInstance().isLogin()) {
            mAdapter.stopMore();
            return;
        }

        // 已经更新到最后一页
        if (start > lastPage) {
            mPresenter.getHistoryList(start);
            lastPage = start;
        } else {
            mAdapter.stopMore();
        }
    }

    /**
     * Orders entries newest first by createTs, e.g. 200 then 100; equal values return 0, so
     * Collections.sort, which is stable, keeps their relative order.
     */
    static class HistoryUpdateTimeComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            TReadHistory readHistory1 = (TReadHistory) o1;
            TReadHistory readHistory2 = (TReadHistory) o2;
            if (readHistory1.getCreateTs() > readHistory2.getCreateTs()) {
                // 后面小于前面
                return -1;
            } else if (readHistory1.getCreateTs() < readHistory2.getCreateTs()) {
                // 后面大于前面
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Merges the first server page with the local collection. Each local book, in order, takes its
     * matching server entry or else a history entry built from the local record. Server entries
     * with no local match are synced to the reader repository and appended, then the whole list is
     * sorted newest first. The matched entries are removed from the passed-in list.
     */
    private List<TReadHistory> ansyServerData(List<TReadHistory> histories) {
        List<TReadHistory> histories1 = new ArrayList<>();

        // 默认是按时间排序的
        List<TRecommend.RecommendBooks> collectionList = THistoryModel.getInstance().getCollectionListBySort();
        if (collectionList != null) {
            for (int i = 0; i < collectionList.size(); i++) {
                boolean found = false;
                TRecommend.RecommendBooks localBooks = collectionList.get(i);
                for (int j = 0; histories.size() > 0 && j < histories.size(); j++) {
                    TReadHistory history = histories.get(j);
                    // Local _id must be numeric text, or Long.parseLong throws
                    // NumberFormatException.
                    if (Long.parseLong(localBooks._id) == history.getBookId()) {
                        found = true;
                        histories1.add(history);
                        // Removing the match keeps it out of the trailing loop, so that loop sees
                        // only server-only books.
                        histories.remove(j);
                        break;
                    }
                }

                if (!found) {
                    // 在线的数据找不到本地的数据
                    TReadHistory readHistory = new TReadHistory();
                    readHistory.setBookTitle(localBooks.title);
                    readHistory.setBookId(Long.parseLong(localBooks._id));
                    readHistory.setBookCover(localBooks.cover);
                    readHistory.setChapterTitle(localBooks.lastReadChapter);
                    // Local updated is divided by 1000 for createTs, e.g. "5000" gives 5; an empty
                    // string falls back to the current time divided by 1000.
                    long l = System.currentTimeMillis() / 1000;
                    if (localBooks.updated.length() > 0) {
                        l = Long.parseLong(localBooks.updated) / 1000;
                    }

                    readHistory.setCreateTs(l);
                    histories1.add(readHistory);
                }

            }
        }

        // 剩余的服务端记录同步到本地阅读记录
        for (int i = 0; i < histories.size(); i++) {
            TReadHistory history = histories.get(i);
            // A missing local record is created from the server entry, while an existing one only
            // takes the server's chapter id.
            TBookHistoryBean bookHistoryBean = ReaderRepositoryModel.getInstance().getBookRecord(history.getBookId() + "");
            if (bookHistoryBean == null) {
                TBookHistoryBean bookHistoryBean1 = history.clone();
                ReaderRepositoryModel.getInstance().saveBookRecord(bookHistoryBean1);
            } else {
                bookHistoryBean.setChapterId(history.getChapterId());
                ReaderRepositoryModel.getInstance().saveBookRecord(bookHistoryBean);
            }

            histories1.add(history);
        }

        Collections.sort(histories1, new HistoryUpdateTimeComparator());

        return histories1;
    }

    /**
     * Later pages: every book in the local collection was already shown with page 1, so such books
     * are dropped here to avoid duplicates. Unlike page 1, an existing local record is left
     * untouched, and the result is appended unsorted.
     */
    private List<TReadHistory> ansyServerMoreData(List<TReadHistory> histories) {
        List<TReadHistory> histories1 = new ArrayList<>();
        for (int i = 0; i < histories.size(); i++) {
            TReadHistory history = histories.get(i);
            TBookHistoryBean bookHistoryBean = ReaderRepositoryModel.getInstance().getBookRecord(history.getBookId() + "");
            if (bookHistoryBean == null) {
                TBookHistoryBean bookHistoryBean1 = history.clone();
                ReaderRepositoryModel.getInstance().saveBookRecord(bookHistoryBean1);
            }

            boolean isReookBook = false;
            List<TRecommend.RecommendBooks> collectionList = THistoryModel.getInstance().getCollectionListBySort();
            if (collectionList != null) {
                for (int j = 0; j < collectionList.size(); j++) {
                    TRecommend.RecommendBooks localBooks = collectionList.get(j);
                    if (Long.parseLong(localBooks._id) == history.getBookId()) {
                        isReookBook = true;
                        break;
                    }
                }
            }

            // 只加入本地记录中没有的书籍
            if (!isReookBook) {
                histories1.add(history);
            }

        }

        return histories1;
    }


    /**
     * 未登录时的历史数据处理
     */
    private void ansyLocalData() {
        // Cleared before the null check, so a null collection leaves an empty list.
        mAdapter.clear();

        List<TReadHistory> histories1 = new ArrayList<>();

        // 默认是按时间排序的
        List<TRecommend.RecommendBooks> collectionList = THistoryModel.getInstance().getCollectionListBySort();
        if (collectionList == null) {
            return;
        }


        for (int i = 0; i < collectionList.size(); i++) {
            TRecommend.RecommendBooks localBooks = collectionList.get(i);

            TReadHistory readHistory = new TReadHistory();
            readHistory.setBookTitle(localBooks.title);
            readHistory.setBookId(Long.parseLong(localBooks._id));
            readHistory.setBookCover(localBooks.cover);
            readHistory.setChapterTitle(localBooks.lastReadChapter);
            long l = System.currentTimeMillis() / 1000;
            if (localBooks.updated.length() > 0) {
                l = Long.parseLong(localBooks.updated) / 1000;
            }

            readHistory.setCreateTs(l);
            histories1.add(readHistory);

        }

        // Local entries are added in the collection's order; the comparator is not applied here.
        mAdapter.addAll(histories1);
        mAdapter.notifyDataSetChanged();


    }
}

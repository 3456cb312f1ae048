/*
 * Shows one ranking list, chosen by the id passed to newInstance, as a paged list that a three-way
 * radio group can filter by state. initBaseData reads the arguments. initUIView then wires the
 * filter and a tab-update event, and it loads page 1 at once only for a tab created as selected.
 * The presenter returns results through onShowRankItemList, which appends rows and advances the
 * start counter that onLoadMore uses for the next page.
 */
package com.valdalor.elfnovel.ui.ranking;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TBaseRVFragment;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TCategoryBean;
import com.valdalor.elfnovel.bean.chartRank.TRankItemBean;
import com.valdalor.elfnovel.common.AppConstants;
import com.valdalor.elfnovel.component.AppComponent;
import com.valdalor.elfnovel.component.DaggerHomeComponent;
import com.valdalor.elfnovel.network.contract.RankingContract$View;
import com.valdalor.elfnovel.network.presenter.RankingListPresenter;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivity;
import com.valdalor.elfnovel.ui.adapter.TItemQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;
import java.util.Map;

public class TRankItemFragment extends TBaseRVFragment<RankingListPresenter, Map<String, Object>> implements RankingContract$View {

    /**
     * Ranking id read from the "boundle_id" argument and sent with every page request.
     */
    private long idItem;

    /**
     * Filter passed to the presenter: null for no state filter, 1 for the finish button, 0 for the
     * ing button.
     */
    private Integer completeState;
    @BindView(R.id.rg_state_mode)
    RadioGroup rg_state_mode;

    /**
     * Last page number already requested by onLoadMore; a page is requested only when start is
     * above it, so repeated load-more calls for the same page are dropped.
     */
    int lastPage = 0;

    /**
     * Tab position from the arguments; only EVENT_UPDATE_RANK_TAB events carrying this value
     * refresh this fragment.
     */
    public int mIndex = -1;
    /**
     * Time in milliseconds of the last event-driven or initial refresh; the value 0 lets the first
     * matching event through.
     */
    public long deltaTime = 0;


    /**
     * True when the fragment is created as the visible tab, so initUIView loads data at once
     * instead of waiting for an event.
     */
    boolean mIsSelect = false;

    /**
     * The argument keys written here must match those read in initBaseData.
     */
    public static TRankItemFragment newInstance(long idItem, int index, boolean delta) {
        TRankItemFragment fragment = new TRankItemFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("boundle_id", idItem);
        bundle.putBoolean("tabSelect", delta);
        bundle.putInt("tabIndex",index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void linkComponent(AppComponent appComponent) {
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_base_rank_item;
    }

    @Override
    public void initBaseData() {
        idItem = getArguments().getLong("boundle_id");
        mIsSelect = getArguments().getBoolean("tabSelect");
        mIndex = getArguments().getInt("tabIndex");
    }

    @Override
    public void initUIView() {
        deltaTime =0;
        // Any change of filter resets start to 1 and reloads the list with the new completeState;
        // unknown ids fall back to no filter.
        rg_state_mode.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_state_time:
                    completeState = null;
                    break;
                case R.id.rb_state_finish:
                    completeState = 1;
                    break;
                case R.id.rb_state_ing:
                    completeState = 0;
                    break;
                default:
                    completeState = null;
                    break;
            }
            start = 1;
            onRefresh();
        });

        LiveEventBus.get("EVENT_UPDATE_RANK_TAB", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        // Refresh runs only if more than AppConstants.homeTabMinuteTime
                        // milliseconds have passed. For example, if that limit were 60000, an
                        // event 30 s after the last refresh would be ignored.
                        if(integer==mIndex){
                            long deltas = System.currentTimeMillis() - deltaTime;
                            if(deltas>AppConstants.homeTabMinuteTime){
                                deltaTime = System.currentTimeMillis();
                                onRefresh();
                            }
                        }
                    }
                });
        // The adapter is set up before the first onRefresh below, so mAdapter exists when results
        // arrive.
        initAdapter(TRankItemAdapter.class,true,true,false);
        start = 1;
        // Setting deltaTime here makes an update event soon after creation fall inside the
        // throttle window, which avoids a second load.
        if(mIsSelect)
            {
                deltaTime = System.currentTimeMillis();
                onRefresh();
            }
    }

    @Override
    public void showCategoryListNew(TResponse<List<TCategoryBean>> response, int index) {

    }

    @Override
    public void onShowRankItemList(TResponse<TRankItemBean> response, boolean delta) {
        List<Map<String, Object>> subList = response.getData().getBooks();
        // When delta is set the list is replaced: rows are cleared and start and lastPage reset,
        // so after the increment below start is 2 and the next load-more asks for page 2.
        if (delta) {
            mAdapter.clear();
            start = 1;
            lastPage = 0;
        }
        mAdapter.addAll(subList);
        start++;
        // A page shorter than 15 rows is taken as the last one; for example, a reply of 12 rows
        // stops further loading.
        if (subList.size() < 15) {
            mAdapter.stopMore();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDataFail(int code) {
        loaddingError();
    }

    @Override
    public void onDataSuccess() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onShowRankList(TResponse<List<TCategoryBean>> response) {

    }

    @Override
    public void onItemClick(int position) {
        // Rows are plain maps; the book id is read from the "bookId" key and passed on as a
        // string.
        Long bookId = TItemQuickAdapter.getLongValue(mAdapter.getItem(position),"bookId");
        TBookDetailActivity.launch(activity, bookId.toString());
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Always requests page 1 with the current filter; start itself is reset only by a filter
        // change or by a result that arrives with delta set.
        mPresenter.getRankingItem(idItem, 1, completeState);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Example: after page 1 loads, start is 2 and lastPage 0, so page 2 is requested and
        // lastPage becomes 2. A second call before the reply finds start 2, which is not above 2,
        // so it only stops loading more.
        if (start > lastPage) {
            mPresenter.getRankingItem(idItem, start, completeState);
            lastPage = start;
        } else {
            mAdapter.stopMore();
        }

    }

}

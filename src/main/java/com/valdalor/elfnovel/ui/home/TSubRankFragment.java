/*
 * Shows one ranking's book list as a paged list that can be refreshed and extended. newInstance
 * stores the ranking id in the arguments, initBaseData reads it back, and initUIView sets up the
 * adapter and starts the first refresh. Refresh and load-more ask the injected presenter for a
 * page, and the result comes back through onShowRankList. The inherited counter start holds the
 * next page to fetch, and lastPage keeps load-more from asking for the same page twice.
 */
package com.valdalor.elfnovel.ui.home;

import com.valdalor.elfnovel.R;

import android.os.Bundle;

import com.valdalor.elfnovel.base.TBaseRVFragment;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TSubCategoryBean;
import com.valdalor.elfnovel.component.AppComponent;
import com.valdalor.elfnovel.component.DaggerHomeComponent;
import com.valdalor.elfnovel.network.contract.ISubRankContract$View;
import com.valdalor.elfnovel.network.presenter.TSubRankPresenter;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivity;
import com.valdalor.elfnovel.ui.adapter.TSubCategoryAdapter;
import app.util.AppContext;

import java.util.List;

public class TSubRankFragment extends TBaseRVFragment<TSubRankPresenter, TSubCategoryBean> implements ISubRankContract$View {

    /**
     * Ranking id read from the arguments in initBaseData and sent with every page request.
     */
    private String id;
    /**
     * Highest page number load-more has requested so far; onLoadMore fetches only once start has
     * moved past it.
     */
    int lastPage = 0;


    public static TSubRankFragment newInstance(String id) {
        TSubRankFragment subRankFragment = new TSubRankFragment();
        Bundle bundle = new Bundle();
        // The "_id" key must match the one initBaseData reads, so the fragment needs to be built
        // here to carry an id.
        bundle.putString("_id",id);
        subRankFragment.setArguments(bundle);
        return subRankFragment;
    }

    @Override
    public void initBaseData() {
        id = getArguments().getString("_id");
    }

    @Override
    public void initUIView() {
        initAdapter(TSubCategoryAdapter.class, true, true, false);
        // Page 1 is fetched first, and its response moves start on to 2.
        start = 1;
        onRefresh();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sub_rank;
    }

    @Override
    protected void linkComponent(AppComponent appComponent) {
        // Builds the home component from the app-wide component and injects this fragment's
        // dependencies.
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void onShowRankList(TResponse<List<TSubCategoryBean>> rankBeans, boolean isLoadMore) {
        List<TSubCategoryBean> data = rankBeans.getData();
        // A refresh result replaces the list and resets start to 2; a load-more result is appended
        // and advances start to the next page.
        if (!isLoadMore) {
            start = 1;
            mAdapter.clear();
        }
        mAdapter.addAll(data);
        start++;
        // A page of fewer than 15 items, for example 10, is taken as the last one and ends
        // load-more.
        if (data.size() < 15L) {
            //加载完成
            mAdapter.stopMore();
        }
    }

    @Override
    public void onDataFail(int restCode) {
        loaddingError();
    }

    @Override
    public void onDataSuccess() {
        // Ends the pull-to-refresh spinner once a request succeeds.
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onItemClick(int position) {
        TSubCategoryBean item = mAdapter.getItem(position);
        // The book id is turned into a String with +"" before the detail screen opens.
        TBookDetailActivity.launch(activity, item.getBookId()+"");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh asks for page 1 with the app version name, whatever start holds.
        mPresenter.getRankList(id, AppContext.getVersionName(), 1);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // With start at 2 and lastPage at 0, page 2 is requested and lastPage becomes 2. A second
        // call before the response arrives finds 2 > 2 false, so it stops load-more instead of
        // repeating the request.
        if (start>lastPage) {
            mPresenter.getRankList(id, AppContext.getVersionName(), start);
            lastPage = start;
        }else {
            mAdapter.stopMore();
        }
    }

}

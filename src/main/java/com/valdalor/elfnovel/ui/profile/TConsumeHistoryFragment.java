/*
 * Shows the user's consumption records as a paged list loaded through the injected
 * TOrderHistoryPresenter. onRefresh asks for page 1 with the clear flag, and onLoadMore asks for
 * the page held in start. The presenter answers in onShowConsumeFinish, which resets or appends
 * the items and advances start. lastPage stops the same page being requested twice, and a page
 * shorter than 15 items ends paging. mPresenter must be injected by linkComponent and attached in
 * initBaseData before initUIView triggers the first load.
 */
package com.valdalor.elfnovel.ui.profile;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TBaseRVFragment;
import com.valdalor.elfnovel.bean.TConsumeListBean;
import com.valdalor.elfnovel.bean.TRechargeListBean;
import com.valdalor.elfnovel.component.AppComponent;
import com.valdalor.elfnovel.component.DaggerHomeComponent;
import com.valdalor.elfnovel.network.contract.IOrderHistoryContract$View;
import com.valdalor.elfnovel.network.presenter.TOrderHistoryPresenter;
import com.valdalor.elfnovel.ui.adapter.TConsumeHistoryAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * 消费历史列表
 */

public class TConsumeHistoryFragment extends TBaseRVFragment<TOrderHistoryPresenter, TConsumeListBean> implements IOrderHistoryContract$View {

    @Inject
    TOrderHistoryPresenter mPresenter;

    /**
     * Highest page already requested; compared with start so that a second load-more before the
     * reply does not repeat the request.
     */
    int lastPage = 0;

    @Override
    public void initBaseData() {
        mPresenter.attach(this);
    }

    @Override
    public void initUIView() {
        initAdapter(TConsumeHistoryAdapter.class, true, true, false);
        onRefresh();

    }

    protected void linkComponent(AppComponent component) {
        DaggerHomeComponent.builder()
                .appComponent(component)
                .build()
                .inject(this);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onDataFail(int errorType) {
        loaddingError();
    }

    @Override
    public void onDataSuccess() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Always page 1 with clear set, so the reply resets paging state rather than appending.
        mPresenter.getConsume_list(1,true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Example: after page 1, start is 2 and lastPage is 0, so page 2 is requested and lastPage
        // becomes 2. Another call before the reply finds start 2 not above 2 and stops loading
        // more instead.
        if (start > lastPage){
            mPresenter.getConsume_list(start,false);
            lastPage = start;
        }else{
            mAdapter.stopMore();
        }

    }

    @Override
    public void onShowExpireFinish(List<TRechargeListBean> datas, boolean clear) {

    }

    @Override
    public void onShowBuyOrderFinish(List<TRechargeListBean> datas, boolean clear) {

    }

    @Override
    public void onShowConsumeFinish(List<TConsumeListBean> datas, boolean clear) {
        // A null list changes nothing here, not even the refresh indicator.
        if (datas == null) return;
        if (clear){
            // After a clear, start is 1 here and 2 after the increment below, so the next
            // load-more asks for page 2.
            start = 1;
            lastPage = 0;
            mAdapter.clear();
            mRecyclerView.setRefreshing(false);
        }
        mAdapter.addAll(datas);
        start++;
        // A page with fewer than 15 entries, for example 9, is treated as the last one.
        if (datas.size() < 15){
            mAdapter.stopMore();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_purchase;
    }


}

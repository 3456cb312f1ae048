/*
 * Shows expired records as a paged list loaded through the injected TOrderHistoryPresenter, with
 * getExpire_list requests answered in onShowExpireFinish. onRefresh asks for page 1 with the clear
 * flag. onLoadMore asks for page start only when it is above lastPage, the highest page already
 * requested. Each reply resets or appends the adapter's items and advances start, and fewer than
 * 15 items stops further loading. The buy-order and consume callbacks do nothing here.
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
import com.valdalor.elfnovel.ui.adapter.TExpireHistoryAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * 过期历史列表
 */

public class TExpireHistoryFragment extends TBaseRVFragment<TOrderHistoryPresenter, TRechargeListBean> implements IOrderHistoryContract$View {

    @Inject
    TOrderHistoryPresenter mPresenter;

    /**
     * Last page number requested; reset to 0 by each cleared reply.
     */
    int lastPage = 0;

    @Override
    public void initBaseData() {
        mPresenter.attach(this);
    }

    @Override
    public void initUIView() {
        initAdapter(TExpireHistoryAdapter.class, true, true, false);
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
        // Page 1 with clear set, so the reply empties the list and restarts paging.
        mPresenter.getExpire_list(1,true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Example: with start 3 and lastPage 2, page 3 is fetched. If start is still 2 when
        // load-more fires again, loading is stopped instead of re-requesting.
        if (start > lastPage){
            mPresenter.getExpire_list(start,false);
            lastPage = start;
        }else{
            mAdapter.stopMore();
        }

    }

    @Override
    public void onShowExpireFinish(List<TRechargeListBean> datas, boolean clear) {
        if (datas != null){
            // The clear flag comes with the page-1 request from onRefresh. It empties the adapter
            // and resets paging, so start ends at 2 after the increment below.
            if (clear){
                start = 1;
                lastPage = 0;
                mAdapter.clear();
                mRecyclerView.setRefreshing(false);
            }
            mAdapter.addAll(datas);
            start++;

            // A short page means no more pages: 15 items keeps paging open, 14 closes it.
            if (datas.size() < 15){
                mAdapter.stopMore();
            }
        }else{
            // A null reply still stops the refresh indicator so it does not keep spinning.
            mRecyclerView.setRefreshing(false);
        }

    }

    @Override
    public void onShowBuyOrderFinish(List<TRechargeListBean> datas, boolean clear) {

    }

    @Override
    public void onShowConsumeFinish(List<TConsumeListBean> datas, boolean clear) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_purchase;
    }


}

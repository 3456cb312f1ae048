/*
 * Shows recharge records as a paged list loaded through the injected TOrderHistoryPresenter using
 * getRecharge_list. Replies are taken from onShowBuyOrderFinish; the expire and consume callbacks
 * are empty here. onRefresh asks for page 1 with the clear flag, and onLoadMore asks for page
 * start only when it exceeds lastPage. Each reply resets or appends adapter items, advances start,
 * and stops paging when fewer than 15 arrive. Presenter injection and attach must happen before
 * initUIView starts the first load.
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
import com.valdalor.elfnovel.ui.adapter.TOrderHistoryAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * 充值历史列表
 */

public class TRechargeHistoryFragment extends TBaseRVFragment<TOrderHistoryPresenter, TRechargeListBean> implements IOrderHistoryContract$View {

    @Inject
    TOrderHistoryPresenter mPresenter;

    /**
     * Highest page already requested, so repeated load-more events cannot fetch the same page
     * twice.
     */
    int lastPage = 0;

    @Override
    public void initBaseData() {
        mPresenter.attach(this);
    }

    @Override
    public void initUIView() {
        initAdapter(TOrderHistoryAdapter.class, true, true, false);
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
        // Page 1 with clear set, so the reply in onShowBuyOrderFinish replaces the list.
        mPresenter.getRecharge_list(1,true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Example: after the first page, start is 2 and lastPage 0, so page 2 is fetched and
        // lastPage becomes 2. A repeat call before the reply stops loading instead.
        if (start > lastPage){
            mPresenter.getRecharge_list(start,false);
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
        if (datas != null){
            // Resetting start to 1 makes it 2 after the increment below, ready for the next page.
            if (clear){
                start = 1;
                lastPage = 0;
                mAdapter.clear();
                mRecyclerView.setRefreshing(false);
            }
            mAdapter.addAll(datas);
            start++;
            // Fewer than 15 items, for example 7, marks the end of the list.
            if (datas.size() < 15){
                mAdapter.stopMore();
            }
        }else{
            // A null reply only stops the refresh indicator; items and paging stay as they were.
            mRecyclerView.setRefreshing(false);
        }

    }

    @Override
    public void onShowConsumeFinish(List<TConsumeListBean> datas, boolean clear) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_purchase;
    }


}

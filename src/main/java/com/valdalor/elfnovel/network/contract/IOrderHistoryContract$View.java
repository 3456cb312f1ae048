/*
 * Callbacks for three order-history lists. Purchases and expired entries share TRechargeListBean,
 * consumption uses TConsumeListBean, and each carries a load-more flag.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.TConsumeListBean;
import com.valdalor.elfnovel.bean.TRechargeListBean;

import java.util.List;

public interface IOrderHistoryContract$View extends CommonContract$BaseView {
    void onShowBuyOrderFinish(List<TRechargeListBean> buyOrderList, boolean isLoadMore);

    void onShowExpireFinish(List<TRechargeListBean> tExpiredList, boolean isLoadMore);

    void onShowConsumeFinish(List<TConsumeListBean> consumeList, boolean isLoadMore);
}

/*
 * Callbacks for a purchase screen: product list, balance, created order, and order errors carrying
 * both a code and a message.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TProductsBean;
import com.valdalor.elfnovel.bean.balance.TBalanceBean;
import com.valdalor.elfnovel.bean.bookOrder.TOrderBean;

public interface IPurchaseContract$View extends CommonContract$BaseView {
    /**
     * 请求商品列表
     */
    void onShowProductList(TResponse<TProductsBean> tResponse);

    /**
     * 获取个人余额
     */
    void onShowBalance(TResponse<TBalanceBean> response);

    void onGetOrder(TResponse<TOrderBean> response);

    void orderError(int errorCode, String msg);

    /**
     * Takes the same response type as onShowBalance but is a distinct entry point.
     */
    void onShowBalance203(TResponse<TBalanceBean> response);
}

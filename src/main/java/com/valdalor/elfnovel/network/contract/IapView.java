/*
 * Products and balance arrive still wrapped in TResponse; a balance may come through
 * showIapBalance or showBalanceNotReady, so both handle the same type. Errors come tagged.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TProductsBean;
import com.valdalor.elfnovel.bean.balance.TBalanceBean;

import app.presenter.BaseView;

/**
 * Callbacks that IapPresenter delivers to its screen.
 */
public interface IapView extends BaseView {
    void showProducts(TResponse<TProductsBean> response);
    void showIapBalance(TResponse<TBalanceBean> response);
    void showBalanceNotReady(TResponse<TBalanceBean> response);
    void showError(String tag, int code);
}

/*
 * The screen gets the balance still wrapped in TResponse, so unwrapping it is the screen's job,
 * plus errors as a tag and a code.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.balance.TBalanceBean;

import app.presenter.BaseView;

/**
 * Callbacks that BalancePresenter delivers to its screen.
 */
public interface GiftListView extends BaseView {
    void showBalance(TResponse<TBalanceBean> response);
    void showError(String tag, int code);
}

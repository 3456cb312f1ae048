package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.homeData.THomeHeaderData;

import app.presenter.BaseView;

/**
 * Callbacks that HomeHeaderPresenter delivers to its screen.
 */
public interface HomeHeaderView extends BaseView {
    /**
     * tab is handed back together with the header data it belongs to.
     */
    void showHomeHeader(THomeHeaderData headerData, int tab);
    void showError(String tag, int code);
}

package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.homeData.THomeMoreBean;

import app.presenter.BaseView;

/**
 * Callbacks that HomeMorePresenter delivers to its screen.
 */
public interface HomeMoreView extends BaseView {
    /**
     * One callback covers both refresh and load-more, which isRefresh tells apart.
     */
    void showHomeMore(THomeMoreBean homeMore, boolean isRefresh);
    void showError(String tag, int code);
}

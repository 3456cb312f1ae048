package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.bookDetail.TAuthorListBean;

import app.presenter.BaseView;

/**
 * Callbacks that AuthorListPresenter delivers to its screen.
 */
public interface AuthorListView extends BaseView {
    /**
     * The same callback serves both refresh and load-more, which isRefresh tells apart.
     */
    void showAuthorList(TAuthorListBean data, boolean isRefresh);
    void showError(String tag, int code);
}

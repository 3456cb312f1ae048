/*
 * The screen gets the tag list still wrapped in TResponse with an isRefresh flag it applies
 * itself, and errors as a tag and a code.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TTagListBean;

import app.presenter.BaseView;

/**
 * Callbacks that HomeTagsPresenter delivers to its screen.
 */
public interface HomeTagsView extends BaseView {
    void onTagsLoaded(TResponse<TTagListBean> response, boolean isRefresh);
    void onRequestError(String tag, int code);
}

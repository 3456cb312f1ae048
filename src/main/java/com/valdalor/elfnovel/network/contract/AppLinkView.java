package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.DPBookBean;

import app.presenter.BaseView;

/**
 * Callbacks that AppLinkPresenter delivers to its screen.
 */
public interface AppLinkView extends BaseView {
    void onAppLinkBookLoaded(DPBookBean bookBean);
    /**
     * Completion callback with only the request tag, and no error code.
     */
    void onRequestComplete(String tag);
}

package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.TLoginLineBean;

import app.presenter.BaseView;

/**
 * Callbacks that LoginLinePresenter delivers to its screen.
 */
public interface LoginLineView extends BaseView {
    void showLoginLine(TLoginLineBean bean);
    /**
     * Failures arrive as the raw Throwable, not as a tag and a code.
     */
    void showLoginError(Throwable e);
}

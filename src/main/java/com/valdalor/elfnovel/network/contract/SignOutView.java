package com.valdalor.elfnovel.network.contract;

import app.presenter.BaseView;

/**
 * Callbacks that SignOutPresenter delivers to its screen.
 */
public interface SignOutView extends BaseView {
    /**
     * AccountDeleteActivity ends the local session only when this callback arrives.
     */
    void onSignOutSuccess();
    void onRequestError(String tag, int code);
}

package com.valdalor.elfnovel.network.contract;

import app.presenter.BaseView;

/**
 * Callbacks that TokenCheckPresenter delivers to its screen.
 */
public interface SettingView extends BaseView {
    /**
     * The outcome of the token check is split over two callbacks, with no error callback.
     */
    void onTokenValid();
    void onTokenInvalid();
}

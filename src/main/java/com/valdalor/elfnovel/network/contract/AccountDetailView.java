package com.valdalor.elfnovel.network.contract;

import app.presenter.BaseView;

/**
 * Callbacks that AvatarUploadPresenter delivers to its screen.
 */
public interface AccountDetailView extends BaseView {
    void onRequestComplete(String tag);
    /**
     * Error callback that carries only a tag and a numeric code, with no message text.
     */
    void onRequestError(String tag, int code);
}

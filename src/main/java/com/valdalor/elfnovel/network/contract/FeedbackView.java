package com.valdalor.elfnovel.network.contract;

import app.presenter.BaseView;

/**
 * Callbacks that FeedbackPresenter delivers to its screen.
 */
public interface FeedbackView extends BaseView {
    /**
     * Success carries no data, and showError is the interface's only failure callback.
     */
    void onFeedbackSent();
    void showError(String tag, int code);
}

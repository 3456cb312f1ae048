package com.valdalor.elfnovel.network.contract;

import app.presenter.BaseView;

/**
 * Callbacks that ReportPresenter delivers to its screen.
 */
public interface CommentRefreshView extends BaseView {
    /**
     * Receives only the action type, with no response object.
     */
    void refreshReportStatus(int actionType);
    void onRequestError(String tag, int code);
}

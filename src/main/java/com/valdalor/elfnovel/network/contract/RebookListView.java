package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.bookDetail.TRebookList;

import app.presenter.BaseView;

/**
 * Callbacks that RebookListPresenter delivers to its screen.
 */
public interface RebookListView extends BaseView {
    void showRebookList(TRebookList bookList);
    /**
     * Cancel success carries no data.
     */
    void onCancelRebookSuccess();
    void showError(String tag, int code);
}

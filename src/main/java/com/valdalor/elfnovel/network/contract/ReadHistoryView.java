/*
 * The screen gets one batch of reading-history entries with a reset flag it applies to its own
 * list, and errors as a tag and a code.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.bookshelf.TReadHistory;

import java.util.List;

import app.presenter.BaseView;

/**
 * Callbacks that ReadHistoryPresenter delivers to its screen.
 */
public interface ReadHistoryView extends BaseView {
    void showReadHistory(List<TReadHistory> histories, boolean reset);
    void showError(String tag, int code);
}

package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.bookDetail.TBookSeries;

import app.presenter.BaseView;

/**
 * Callbacks that BookSeriesPresenter delivers to its screen.
 */
public interface AddShelfView extends BaseView {
    /**
     * TBookDetailActivity accepts a null series here and hides the series row in that case.
     */
    void showBookSeries(TBookSeries series);
    void showError(String tag, int code);
}

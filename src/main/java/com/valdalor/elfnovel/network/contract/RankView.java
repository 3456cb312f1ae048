/*
 * The screen gets chart entries still wrapped in TResponse, so checking and unwrapping the data is
 * its job; errors arrive as a tag and a code.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.chartRank.TChartBean;

import java.util.List;

import app.presenter.BaseView;

/**
 * Callbacks that RankPresenter delivers to its screen.
 */
public interface RankView extends BaseView {
    void showRank(TResponse<List<TChartBean>> response);
    void showError(String tag, int code);
}

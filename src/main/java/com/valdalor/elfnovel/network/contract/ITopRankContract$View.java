/*
 * Callback delivering the chart list wrapped in TResponse, without paging parameters.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.chartRank.TChartBean;

import java.util.List;

public interface ITopRankContract$View extends CommonContract$BaseView {
    void onShowRankList(TResponse<List<TChartBean>> tResponse);
}

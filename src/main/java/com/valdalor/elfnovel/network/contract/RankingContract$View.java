/*
 * Callbacks for rankings: two category list results, one of them with an extra integer num, and a
 * ranked item page with a load-more flag.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TCategoryBean;
import com.valdalor.elfnovel.bean.chartRank.TRankItemBean;

import java.util.List;

public interface RankingContract$View extends CommonContract$BaseView {
    void onShowRankList(TResponse<List<TCategoryBean>> test);

    void showCategoryListNew(TResponse<List<TCategoryBean>> test, int num);

    void onShowRankItemList(TResponse<TRankItemBean> test, boolean isLoadmore);
}

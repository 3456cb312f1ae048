/*
 * Callback for a ranked book list, sharing TSubCategoryBean with subcategory lists, plus a
 * load-more flag.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TSubCategoryBean;

import java.util.List;

public interface ISubRankContract$View extends CommonContract$BaseView {
    void onShowRankList(TResponse<List<TSubCategoryBean>> tResponse, boolean isLoadMore);
}

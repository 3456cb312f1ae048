/*
 * Callbacks for a shelf layout recommendation bean and a shelf-end list page with its load-more
 * flag.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.bookshelf.TShelfEndBean;
import com.valdalor.elfnovel.bean.bookshelf.TShelfLayoutBean;

public interface IRecommendContract$View extends CommonContract$BaseView {
    void onShowRecommendList2(TShelfLayoutBean tResponse);

    void onShowShelfEndList(TShelfEndBean tShelfEndBean, boolean isLoadMore);
}

/*
 * Callbacks for category, topic and WanBen listings. The two paged list methods receive the page
 * number and load-more flag alongside the wrapped response.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TSubCategoryBean;
import com.valdalor.elfnovel.bean.bookFetured.TFeaturedBaseBean;
import com.valdalor.elfnovel.bean.bookTopic.TTopicList;

import java.util.List;

public interface IHomeCompleteContract$View extends CommonContract$BaseView {
    void onShowCategoryList(TResponse<TFeaturedBaseBean> tResponse, int pageNo, boolean isLoadMore);

    /**
     * Topic results carry no paging parameters.
     */
    void onShowTopicFinish(TResponse<TTopicList> tTopicListTResponse);


    void onShowWanBenFinish(TResponse<List<TSubCategoryBean>> tResponse, int pageNo, boolean isLoadMore);

}

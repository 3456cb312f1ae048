/*
 * Callbacks for tag and "more" lists. The tag response is untyped Object, while the more list is
 * THomeMoreBean.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.homeData.THomeMoreBean;

public interface ITagsListContract$View extends CommonContract$BaseView {
    void onShowTagsListFinish(TResponse<Object> tResponse, boolean isLoadMore);

    void onShowMoreListFinish(TResponse<THomeMoreBean> tResponse, boolean isLoadMore);

}

/*
 * Callback for a subcategory book list wrapped in TResponse, plus whether it came from a load-more
 * request.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TSubCategoryBean;

import java.util.List;

public interface ISubCategoryContract$View extends  CommonContract$BaseView{
    void onShowCategoryList(TResponse<List<TSubCategoryBean>> tResponse, boolean isLoadMore);

}

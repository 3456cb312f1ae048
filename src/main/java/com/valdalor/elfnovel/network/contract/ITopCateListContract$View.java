/*
 * Callback for top-level categories, delivered with an extra integer named below passed alongside
 * the response.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TCategoryBean;

import java.util.List;

public interface ITopCateListContract$View extends CommonContract$BaseView {
    void onShowCategoryList(TResponse<List<TCategoryBean>> tCategoryBeanTResponse, int below);
}

/*
 * Book list callbacks for featured lists, a topic and subcategory pages. Paged results arrive with
 * the page number and an isRefresh flag, while showTopic gets neither.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TSubCategoryBean;
import com.valdalor.elfnovel.bean.bookFetured.TFeaturedBaseBean;
import com.valdalor.elfnovel.bean.bookTopic.TTopicList;

import java.util.List;

import app.presenter.BaseView;

/**
 * Callbacks that FeaturedPresenter delivers to its screen.
 */
public interface BookListView extends BaseView {
    void showBooks(TResponse<TFeaturedBaseBean> response, int page, boolean isRefresh);
    void showTopic(TResponse<TTopicList> response);
    /**
     * Unlike showBooks, the payload here is a bare list with no expiry timestamp.
     */
    void showSubCategories(TResponse<List<TSubCategoryBean>> response, int page, boolean isRefresh);
    void showError(String tag, int code);
}

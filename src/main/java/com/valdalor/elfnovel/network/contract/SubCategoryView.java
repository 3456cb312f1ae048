/*
 * Same shape as SubCategoryRankView: sub-category lists arrive wrapped in TResponse with an
 * isRefresh flag, and errors arrive as a tag plus a numeric code.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TSubCategoryBean;

import java.util.List;

import app.presenter.BaseView;

/**
 * Callbacks that SubCategoryPresenter delivers to its screen.
 */
public interface SubCategoryView extends BaseView {
    void showSubCategories(TResponse<List<TSubCategoryBean>> response, boolean isRefresh);
    void showError(String tag, int code);
}

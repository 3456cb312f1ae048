/*
 * Ranked sub-category entries arrive still wrapped in TResponse with an isRefresh flag the screen
 * applies itself; errors arrive as a tag plus a numeric code.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TSubCategoryBean;

import java.util.List;

import app.presenter.BaseView;

/**
 * Callbacks that SubCategoryRankPresenter delivers to its screen.
 */
public interface SubCategoryRankView extends BaseView {
    void showSubRank(TResponse<List<TSubCategoryBean>> response, boolean isRefresh);
    void showError(String tag, int code);
}

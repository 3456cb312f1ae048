/*
 * Category and ranking callbacks. Categories come as a plain list, while rank items keep their
 * TResponse wrapper and come with an isLoadMore flag.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TCategoryBean;
import com.valdalor.elfnovel.bean.chartRank.TRankItemBean;

import java.util.List;

import app.presenter.BaseView;

/**
 * Callbacks that CategoryRankPresenter delivers to its screen.
 */
public interface CategoryRankView extends BaseView {
    void showCategories(List<TCategoryBean> list);
    void showRankItems(TResponse<TRankItemBean> response, boolean isLoadMore);
    void showError(String tag, int code);
}

/*
 * Categories arrive still wrapped in TResponse and tagged with an int type that the screen must
 * route on; errors arrive as a tag and a code.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TCategoryBean;

import java.util.List;

import app.presenter.BaseView;

/**
 * Callbacks that HomeCategoryPresenter delivers to its screen.
 */
public interface HomeCategoryView extends BaseView {
    void showCategories(TResponse<List<TCategoryBean>> response, int type);
    void showError(String tag, int code);
}

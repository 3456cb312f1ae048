/*
 * Reading screen callbacks for the catalog, chapter text, a chapter's purchase config and the
 * purchase result. The last two also pass an int index alongside the response.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TCatalogBean;
import com.valdalor.elfnovel.bean.bookOrder.TChapterOrder;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterConfig;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterDetail;

import app.presenter.BaseView;

/**
 * Callbacks that BookPresenter delivers to its screen.
 */
public interface BookView extends BaseView {
    void onCatalogLoaded(TResponse<TCatalogBean> response);
    void onChapterDetailLoaded(TResponse<TChapterDetail> response);
    void onChapterConfigLoaded(TResponse<TChapterConfig> response, int index);
    void onChapterOrderResult(TResponse<TChapterOrder> response, int index);
    void showError(String tag, int code);
    /**
     * A default method with an empty body, so implementers need not override it.
     */
    default void onNoopHook() {
    }
}

/*
 * Batch-purchase screen callbacks, one for each step: the option list, a chosen option's quote, a
 * chapter's content and the placed order. Each success passes the whole TResponse wrapper, so the
 * screen unwraps the data itself. All failures share showError, which gives a tag and a code.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookOrder.TBatchConfigText;
import com.valdalor.elfnovel.bean.bookOrder.TBatchItemConfigBean;
import com.valdalor.elfnovel.bean.bookOrder.TBatchOrderBean;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterDetail;

import app.presenter.BaseView;

/**
 * Callbacks that BatchPresenter delivers to its screen.
 */
public interface BatchOrderView extends BaseView {
    void onBatchConfigLoaded(TResponse<TBatchConfigText> response);
    void onBatchItemConfigLoaded(TResponse<TBatchItemConfigBean> response);
    void onBatchChapterDetailLoaded(TResponse<TChapterDetail> response);
    void onBatchOrderPlaced(TResponse<TBatchOrderBean> response);
    void showError(String tag, int code);
}

/*
 * Callbacks for a batch chapter purchase flow, each delivering a wrapped response: batch option
 * texts, per-item configuration, chapter detail and the resulting order.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookOrder.TBatchConfigText;
import com.valdalor.elfnovel.bean.bookOrder.TBatchItemConfigBean;
import com.valdalor.elfnovel.bean.bookOrder.TBatchOrderBean;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterDetail;

public interface IBatchBuyContract$View extends CommonContract$BaseView {
    void onBatchConfigResult(TResponse<TBatchConfigText> response);

    void onBatchItemConfigResult(TResponse<TBatchItemConfigBean> response);

    void onBatchChapterDetail(TResponse<TChapterDetail> response);

    /**
     * Exists alongside the inherited onDataFail(int), and both take only an integer code.
     */
    void onBatchError(int code);

    void onBatchOrderResult(TResponse<TBatchOrderBean> response);
}

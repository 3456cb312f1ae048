/*
 * Callbacks for a report screen: feedback submission finished, and a chapter detail response.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterDetail;

public interface IReportContract$View extends CommonContract$BaseView {

    void onFeedbackResult();

    void onShowChapterDetailResult(TResponse<TChapterDetail> tResponse);
}

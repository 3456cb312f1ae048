/*
 * Callbacks for a reader screen: the catalog, chapter detail for display or download, and chapter
 * configuration and order results.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TCatalogBean;
import com.valdalor.elfnovel.bean.bookOrder.TChapterOrder;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterConfig;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterDetail;

public interface IReadContract$View extends CommonContract$BaseView {
    /**
     * 目录
     */
    void onShowBookTableResult(TResponse<TCatalogBean> tResponse);

    /**
     * 查询指定章节详情
     */
    void onShowChapterDetailResult(TResponse<TChapterDetail> tResponse);


    /**
     * Same response type as onShowChapterDetailResult, but a separate callback for chapters
     * fetched for download.
     */
    void onDownloadChapterDetail(TResponse<TChapterDetail> tChapterDetailTResponse);

    /**
     * Passes the chapter id together with the response, as does the order callback below.
     */
    void onShowChapterConfigResult(TResponse<TChapterConfig> tResponse, int chapterId);

    void onShowChapterOrderResult(TResponse<TChapterOrder> tResponse, int chapterId);
}

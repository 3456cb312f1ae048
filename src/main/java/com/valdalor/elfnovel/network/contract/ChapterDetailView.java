/*
 * The screen gets the chapter detail still wrapped in TResponse, a bare signal after a successful
 * submit, and errors as a tag plus a code.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterDetail;

import app.presenter.BaseView;

/**
 * Callbacks that ChapterDetailPresenter delivers to its screen.
 */
public interface ChapterDetailView extends BaseView {
    void showChapterDetail(TResponse<TChapterDetail> response);
    void onSubmitSuccess();
    void showError(String tag, int code);
}

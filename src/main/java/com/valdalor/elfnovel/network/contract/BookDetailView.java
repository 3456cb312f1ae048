/*
 * Book detail callbacks. The book arrives already unwrapped as TBookBean, while the comments and
 * the add-to-shelf result keep their TResponse wrapper.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TBookBean;
import com.valdalor.elfnovel.bean.bookDetail.TCommentListBean;

import app.presenter.BaseView;

/**
 * Callbacks that BookDetailPresenter delivers to its screen.
 */
public interface BookDetailView extends BaseView {
    void onBookDetailLoaded(TBookBean book);
    void onCommentsLoaded(TResponse<TCommentListBean> response, int page, boolean isRefresh);
    /**
     * Takes a raw TResponse with no type argument, so any payload needs a cast.
     */
    void onBookShelfAdded(TResponse response);
    void onRequestError(String tag, int code);
}

/*
 * Callbacks for a book detail screen: the book itself, a page of comments with its page number and
 * load-more flag, and the add-to-bookshelf result.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TBookBean;
import com.valdalor.elfnovel.bean.bookDetail.TCommentListBean;

public interface IBookDetailContract$View extends CommonContract$BaseView {
    /**
     * 书籍详情
     */
    void onShowBookResult(TResponse<TBookBean> tResponse);

    /**
     * 书评列表
     */
    void onShowCommentListFinish(TResponse<TCommentListBean> tResponse, int pageNo,boolean isLoadMore);


    void onAddBookShelf(TResponse tResponse);
}

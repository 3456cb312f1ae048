/*
 * Drives a book detail screen: adding the book to the shelf, loading its details, paging its
 * comments, and liking or unliking a comment. Each request runs on an IO thread, reports on the
 * main thread and is registered through the inherited add. Results are handled by
 * CustomResponseSubscriber subclasses whose overrides call super first. Failed shelf, detail and
 * comment-list requests are reported to the view and also logged as analytics events with a code
 * parameter. That code is "-1" for errors thrown in the stream, "-100" for a null response or a
 * missing view, and otherwise the server's own code.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TBookBean;
import com.valdalor.elfnovel.bean.bookDetail.TCommentListBean;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.model.UsersDataModel;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.CustomResponseSubscriber;
import com.valdalor.elfnovel.network.contract.IBookDetailContract$View;
import com.valdalor.elfnovel.utils.LogUtils;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TBookDetailPresenter extends BasePresenter<IBookDetailContract$View> {
    private BookRequestAPI bookApi;

    @Inject
    public TBookDetailPresenter(BookRequestAPI bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * Without a logged-in user nothing happens: no request is sent and the view gets no callback,
     * so a caller cannot count on a reply.
     */
    public void addBook(String id) {
        if (UsersDataModel.getInstance().isLogin()) {
            add(this.bookApi.addShelfBook(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomResponseSubscriber<TResponse>() {
                public void onError(Throwable e) {
                    // super runs first so the base subscriber's handling happens before the view
                    // is told.
                    super.onError(e);
                    LogUtils.d("onError: " + e);
                    if (TBookDetailPresenter.this.callbackView != null) {
                        ((IBookDetailContract$View) TBookDetailPresenter.this.callbackView).onDataFail(0);
                    }
                    TEventUtils.logEvent(TEventEnums.AddBookShelfError, "code", "-1");
                }

                public void onNext(TResponse respone) {
                    super.onNext(respone);
                    // The -100 event is logged whenever this branch runs. That includes a valid
                    // response that arrives with no view, so the event counts dropped results as
                    // well as null ones.
                    if (respone == null || TBookDetailPresenter.this.callbackView == null) {
                        if (TBookDetailPresenter.this.callbackView != null) {
                            ((IBookDetailContract$View) TBookDetailPresenter.this.callbackView).onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.AddBookShelfError, "code", "-100");
                    } else if (respone.getCode() == Constants.CODE_SUCC) {
                        // The view sees the raw response through onAddBookShelf before the shared
                        // onDataSuccess call.
                        TBookDetailPresenter.this.callbackView.onAddBookShelf(respone);
                        TBookDetailPresenter.this.callbackView.onDataSuccess();
                    } else {
                        TBookDetailPresenter.this.callbackView.onDataFail(respone.getCode());
                        // The code becomes a String by concatenation with an empty string, so a
                        // code of 5 is logged as "5".
                        TEventUtils.logEvent(TEventEnums.AddBookShelfError, "code", respone.getCode() + "");
                    }
                }
            }));
        }
    }

    /**
     * Follows the same flow as addBook but needs no login and logs BookDetailError events. The
     * response goes to onShowBookResult before onDataSuccess.
     */
    public void getBookDetail(String postId) {
        add(this.bookApi.getBookDetailNew(postId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomResponseSubscriber<TResponse<TBookBean>>() {
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.d("onError: " + e);
                if (TBookDetailPresenter.this.callbackView != null) {
                    ((IBookDetailContract$View) TBookDetailPresenter.this.callbackView).onDataFail(0);
                }
                TEventUtils.logEvent(TEventEnums.BookDetailError, "code", "-1");
            }

            public void onNext(TResponse<TBookBean> respone) {
                super.onNext(respone);
                if (respone == null || TBookDetailPresenter.this.callbackView == null) {
                    if (TBookDetailPresenter.this.callbackView != null) {
                        ((IBookDetailContract$View) TBookDetailPresenter.this.callbackView).onDataFail(0);
                    }
                    TEventUtils.logEvent(TEventEnums.BookDetailError, "code", "-100");
                } else if (respone.getCode() == Constants.CODE_SUCC) {
                    TBookDetailPresenter.this.callbackView.onShowBookResult(respone);
                    TBookDetailPresenter.this.callbackView.onDataSuccess();
                } else {
                    TBookDetailPresenter.this.callbackView.onDataFail(respone.getCode());
                    TEventUtils.logEvent(TEventEnums.BookDetailError, "code", respone.getCode() + "");
                }
            }
        }));
    }

    public void postCommentLike(long mid) {
        // The subscriber overrides nothing, so any handling of the result lives in
        // CustomResponseSubscriber and this view gets no callback.
        add(this.bookApi.postCommentLike(mid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomResponseSubscriber<TResponse>() {
        }));
    }

    /**
     * Like postCommentLike, this sends no result to the view and relies entirely on the base
     * subscriber.
     */
    public void postCommentUnLike(long mid) {
        add(this.bookApi.postCommentUnLike(mid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomResponseSubscriber<TResponse>() {
        }));
    }

    /**
     * pageNum and pageSize go only to the request. sort and isRefresh are captured as final and
     * echoed to onShowCommentListFinish, so the view can match the page to the sort order and
     * refresh state it asked for.
     */
    public void getCommentList(String postId, int pageNum, final int sort, int pageSize, final boolean isRefresh) {
        add(this.bookApi.getCommentList(postId, pageNum, sort, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomResponseSubscriber<TResponse<TCommentListBean>>() {
            // Failures here pass 1002 rather than the 0 used elsewhere in this class, so the view
            // receives a different code for a comment-list failure.
            public void onError(Throwable e) {
                super.onError(e);
                if (TBookDetailPresenter.this.callbackView != null) {
                    ((IBookDetailContract$View) TBookDetailPresenter.this.callbackView).onDataFail(1002);
                }
                TEventUtils.logEvent(TEventEnums.CommentListError, "code", "-1");
            }

            public void onNext(TResponse<TCommentListBean> respone) {
                super.onNext(respone);
                if (respone == null || TBookDetailPresenter.this.callbackView == null) {
                    if (TBookDetailPresenter.this.callbackView != null) {
                        ((IBookDetailContract$View) TBookDetailPresenter.this.callbackView).onDataFail(1002);
                    }
                    TEventUtils.logEvent(TEventEnums.CommentListError, "code", "-100");
                } else if (respone.getCode() == Constants.CODE_SUCC) {
                    ((IBookDetailContract$View) TBookDetailPresenter.this.callbackView).onShowCommentListFinish(respone, sort, isRefresh);
                    TBookDetailPresenter.this.callbackView.onDataSuccess();
                } else {
                    // Non-success server codes are still passed on as they are, not replaced by
                    // 1002.
                    TBookDetailPresenter.this.callbackView.onDataFail(respone.getCode());
                    TEventUtils.logEvent(TEventEnums.CommentListError, "code", respone.getCode() + "");
                }
            }
        }));
    }
}

package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TBookBean;
import com.valdalor.elfnovel.bean.bookDetail.TCommentListBean;
import com.valdalor.elfnovel.utils.TEventEnums;

import javax.inject.Inject;

import app.util.StringDecoder;
import common.StorageConstants;
import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.RxSchedulers;
import com.valdalor.elfnovel.network.contract.BookDetailView;
import app.util.EventTracker;
import app.util.Logger;

import rx.schedulers.Schedulers;

import app.purchase.UserAccountManager;

public class BookDetailPresenter extends BasePresenter<BookDetailView> {

    private ApiService api;

    @Inject
    public BookDetailPresenter(ApiService api) {
        this.api = api;
    }

    public void loadBookDetail(String bookId) {
        addSubscription(api.getBookDetail(Constants.BOOK_DETAIL, bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<TResponse<TBookBean>>() {
                    @Override
                    public void onNext(TResponse<TBookBean> result) {
                        super.onNext(result);
                        if (result == null || view == null) {
                            if (view != null) view.onRequestError(Constants.BOOK_DETAIL, StorageConstants.codeCustom1001);
                            EventTracker.trackEventParam(TEventEnums.BookDetailError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            return;
                        }
                        if (result.getCode() == StorageConstants.resultNone) {
                            view.onBookDetailLoaded(result.getData());
                        } else {
                            view.onRequestError(Constants.BOOK_DETAIL, result.getCode());
                            EventTracker.trackEventParam(TEventEnums.BookDetailError, StringDecoder.decode("", ""), result.getCode() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(StringDecoder.decode("", "") + e);
                        if (view != null) view.onRequestError(Constants.BOOK_DETAIL, StorageConstants.codeCustom1001);
                        EventTracker.trackEventParam(TEventEnums.BookDetailError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                }));
    }

    public void loadComments(String bookId, int lastCommentId, int isRefresh, int fromJumpId, boolean fromInfoPage) {
        addSubscription(api.getCommentList(Constants.COMMENT_LIST, bookId, lastCommentId, isRefresh, fromJumpId)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<TResponse<TCommentListBean>>() {
                    @Override
                    public void onNext(TResponse<TCommentListBean> result) {
                        super.onNext(result);
                        if (result == null || view == null) {
                            if (view != null) view.onRequestError(Constants.COMMENT_LIST, 1002);
                            EventTracker.trackEventParam(TEventEnums.CommentListError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            return;
                        }

                        if (result.getCode() == StorageConstants.resultNone) {
                            view.onCommentsLoaded(result, isRefresh, fromInfoPage);
                        } else {
                            view.onRequestError(Constants.COMMENT_LIST, result.getCode());
                            EventTracker.trackEventParam(TEventEnums.CommentListError, StringDecoder.decode("", ""), result.getCode() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) view.onRequestError(Constants.COMMENT_LIST, 1002);
                        EventTracker.trackEventParam(TEventEnums.CommentListError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                }));
    }

    public void addBookToShelf(String bookId) {
        if (!UserAccountManager.getInstance().isLoggedIn()) {
            return;
        }
        addSubscription(api.addBookShelf(Constants.ADD_BOOK_SHELF, bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<TResponse>() {
                    @Override
                    public void onNext(TResponse result) {
                        super.onNext(result);
                        if (result == null || view == null) {
                            if (view != null) view.onRequestError(Constants.ADD_BOOK_SHELF, 0);
                            EventTracker.trackEventParam(TEventEnums.AddBookShelfError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            return;
                        }
                        if (result.getCode() == StorageConstants.resultNone) {
                            view.onBookShelfAdded(result);
                        } else {
                            view.onRequestError(Constants.ADD_BOOK_SHELF, result.getCode());
                            EventTracker.trackEventParam(TEventEnums.AddBookShelfError, StringDecoder.decode("", ""), result.getCode() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(StringDecoder.decode("", "") + e);
                        if (view != null) view.onRequestError(Constants.ADD_BOOK_SHELF, 0);
                        EventTracker.trackEventParam(TEventEnums.AddBookShelfError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                }));
    }

    public void likeComment(long commentId) {
        addSubscription(api.likeComment(Constants.LIKE_COMMENT, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<TResponse>() {
                }));
    }

    public void dislikeComment(long commentId) {
        addSubscription(api.dislikeComment(Constants.DISLIKE_COMMENT, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<TResponse>() {
                }));
    }
}

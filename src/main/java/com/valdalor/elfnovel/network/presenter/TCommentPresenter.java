/*
 * Posts a book comment with a score and text, then reports the outcome to an
 * IPostCommentContract$View and logs analytics events. The request runs on an IO thread with
 * callbacks on the main thread, handled by a CustomResponseSubscriber whose base methods run
 * first. A success code yields onPostCommentResult, then onDataSuccess, then a PostCommentSucc
 * event with no parameters.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.CustomResponseSubscriber;
import com.valdalor.elfnovel.network.contract.IPostCommentContract$View;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TCommentPresenter extends BasePresenter<IPostCommentContract$View> {
    private BookRequestAPI request;

    @Inject
    public TCommentPresenter(BookRequestAPI request) {
        this.request = request;
    }

    public void postBookComment(String bookId, int score, String content) {
        add(this.request.post_comment(bookId, score, content).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomResponseSubscriber<TResponse>() {
            public void onNext(TResponse responseBean) {
                super.onNext(responseBean);
                // A null response or a missing view logs code -100 and, if a view exists, reports
                // 0.
                if (responseBean == null || TCommentPresenter.this.callbackView == null) {
                    if (TCommentPresenter.this.callbackView != null) {
                        ((IPostCommentContract$View) TCommentPresenter.this.callbackView).onDataFail(0);
                    }
                    TEventUtils.logEvent(TEventEnums.PostCommentError, "code", "-100");
                } else if (responseBean.getCode() == Constants.CODE_SUCC) {
                    TCommentPresenter.this.callbackView.onPostCommentResult();
                    TCommentPresenter.this.callbackView.onDataSuccess();
                    TEventUtils.logEvent(TEventEnums.PostCommentSucc);
                } else {
                    // A rejected post goes to onPostError with both the server code and the server
                    // message instead of onDataFail, so the view receives the server's text.
                    TCommentPresenter.this.callbackView.onPostError(responseBean.getCode(), responseBean.getMsg());
                    TEventUtils.logEvent(TEventEnums.PostCommentError, "code", responseBean.getCode() + "");
                }
            }

            // Errors thrown in the stream report 0 and log code -1, which keeps them apart from
            // rejections the server returns through onNext.
            public void onError(Throwable e) {
                super.onError(e);
                if (TCommentPresenter.this.callbackView != null) {
                    ((IPostCommentContract$View) TCommentPresenter.this.callbackView).onDataFail(0);
                }
                TEventUtils.logEvent(TEventEnums.PostCommentError, "code", "-1");
            }
        }));
    }
}

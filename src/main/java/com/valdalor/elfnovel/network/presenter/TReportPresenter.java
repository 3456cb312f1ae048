/*
 * Sends a chapter feedback report and fetches a chapter's detail for the view bound to this
 * presenter, each as one asynchronous request on the injected BookRequestAPI. Both methods follow
 * the same path: the call is subscribed on the Rx IO scheduler, its callbacks are moved to the
 * Android main thread, and the subscription is handed to add() from BasePresenter. Results reach
 * the view through callbackView, which may be null and is checked before each use. Failures are
 * also logged as events: -1 for a thrown error, -100 for a missing response or view, or else the
 * server's own code.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterDetail;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.CustomResponseSubscriber;
import com.valdalor.elfnovel.network.contract.IReportContract$View;
import com.valdalor.elfnovel.utils.LogUtils;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TReportPresenter extends BasePresenter<IReportContract$View> {

    /**
     * Request interface supplied by the constructor; every call in this presenter goes through it.
     */
    private BookRequestAPI  bookApi;

    /**
     * Built by the injector, which supplies the API instance.
     */
    @Inject
    public TReportPresenter(BookRequestAPI bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * Passes chapterId, typeStr and content straight to the API; the view learns the outcome
     * through onFeedbackResult or onDataFail.
     */
    public void postFeedbackChapter(final String chapterId, final int typeStr, final String content){
        add(bookApi.postFeedbackChapter(chapterId,typeStr,content).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse>(){
                    @Override
                    public void onNext(TResponse response) {
                        super.onNext(response);
                        // Both the response and the view must be present; a non-null response with
                        // no view attached also falls to the else branch and is logged as -100.
                        if(response != null&&callbackView != null){
                            if(response.getCode() == Constants.CODE_SUCC){
                                callbackView.onFeedbackResult();
                            }else {
                                // A non-success code is forwarded as-is; onCompleted still runs
                                // afterwards, so the view sees onDataFail followed by
                                // onDataSuccess.
                                callbackView.onDataFail(response.getCode());
                                TEventUtils.logEvent(TEventEnums.fbContentError,"code",response.getCode()+"");
                            }
                        }else {
                            if (callbackView != null){
                                callbackView.onDataFail(0);
                            }
                            TEventUtils.logEvent(TEventEnums.fbContentError,"code","-100");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Rx calls this only after the stream ends without error, so onDataSuccess
                        // follows onNext whatever code the server returned.
                        super.onCompleted();
                        if (callbackView != null){
                            callbackView.onDataSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onCompleted, so onDataFail(0) is the
                        // last call the view gets for this request.
                        super.onError(e);
                        LogUtils.d("onError: "+e);
                        if (callbackView != null){
                            callbackView.onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.fbContentError,"code","-1");
                    }
                }));
    }

    /**
     * Fetches one chapter's detail and, on CODE_SUCC, passes the whole response, not just its
     * data, to onShowChapterDetailResult.
     */
    public void getChapterDetail(String chapterId) {
        add(bookApi.getChapterDetail(chapterId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<TChapterDetail>>(){
                    @Override
                    public void onNext(TResponse<TChapterDetail> response) {
                        super.onNext(response);
                        if(response != null&&callbackView != null){
                            if(response.getCode() == Constants.CODE_SUCC){
                                callbackView.onShowChapterDetailResult(response);
                            }else {
                                callbackView.onDataFail(response.getCode());
                                TEventUtils.logEvent(TEventEnums.BookDetailError,"code",response.getCode()+"");
                            }
                        }else {
                            if (callbackView != null){
                                callbackView.onDataFail(0);
                            }
                            // Same -100 and -1 scheme as the feedback request, but logged under
                            // BookDetailError.
                            TEventUtils.logEvent(TEventEnums.BookDetailError,"code","-100");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (callbackView != null){
                            callbackView.onDataSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.d("onError: "+e);
                        if (callbackView != null){
                            callbackView.onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.BookDetailError,"code","-1");
                    }
                }));
    }
}

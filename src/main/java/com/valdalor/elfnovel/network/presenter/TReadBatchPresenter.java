/*
 * Drives a batch chapter purchase: fetching a chapter's detail, the batch configuration for a
 * book, the item configuration for a chosen count, and posting the batch order. Each step goes
 * through BookRequestAPI, and its result is sent to an IBatchBuyContract$View. Every call runs on
 * the RxJava io scheduler, delivers on the Android main thread, and hands its subscription to add
 * from BasePresenter. The methods share only bookApi and callbackView, so the caller decides their
 * order. Failures of every kind (a non-success code, a null result or view, a stream error) reach
 * the view through onBatchError, with 0 passed whenever no server code exists.
 */
package com.valdalor.elfnovel.network.presenter;

import android.content.Context;
import android.util.Log;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookOrder.TBatchConfigText;
import com.valdalor.elfnovel.bean.bookOrder.TBatchItemConfigBean;
import com.valdalor.elfnovel.bean.bookOrder.TBatchOrderBean;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterDetail;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.CustomResponseSubscriber;
import com.valdalor.elfnovel.network.contract.IBatchBuyContract$View;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TReadBatchPresenter extends BasePresenter<IBatchBuyContract$View> {

    /**
     * API client injected through the constructor and used by all four requests.
     */
    private BookRequestAPI bookApi;

    @Inject
    public TReadBatchPresenter(Context context, BookRequestAPI bookApi) {
        super();
        this.bookApi = bookApi;
    }

    /**
     * Loads the detail of one chapter by chapter_id. A CODE_SUCC response goes to
     * onBatchChapterDetail, then onDataSuccess. Any other code is passed to onBatchError unchanged
     * and logged as batchChapterDetailError.
     */
    public void getChapter_detail(String chapter_id) {
        add(bookApi.getChapterDetail(chapter_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<TChapterDetail>>() {
                    @Override
                    public void onNext(TResponse<TChapterDetail> result) {
                        super.onNext(result);
                        // A missing view also takes the else branch, so a valid response with no
                        // view attached is logged as "-100" instead of being shown.
                        if(result != null && callbackView != null){
                            if(result.getCode()== Constants.CODE_SUCC){
                                callbackView.onBatchChapterDetail(result);
                                callbackView.onDataSuccess();
                            } else {
                                callbackView.onBatchError(result.getCode());
                                TEventUtils.logEvent(TEventEnums.batchChapterDetailError, "code",
                                        result.getCode() + "");
                            }
                        } else {
                            if (callbackView != null) {
                                callbackView.onBatchError(0); // server error
                            }
                            TEventUtils.logEvent(TEventEnums.batchChapterDetailError, "code", "-100");
                        }
                    }

                    // Only defers to the base class; completion sends nothing to the view.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("BatchBuyPresenter", "onError: "  + e);
                        if(callbackView != null){
                            callbackView.onBatchError(0);
                        }
                        // On a stream error the event carries the requested chapter_id under
                        // "chapterId" instead of a code.
                        TEventUtils.logEvent(TEventEnums.batchChapterDetailError, "chapterId", chapter_id);
                    }
                })
        );
    }

    /**
     * Fetches the batch configuration for a numeric book id and passes the whole TResponse to
     * onBatchConfigResult on success. Unlike the other methods here, its onError logs "-1" under
     * "code" rather than an id.
     */
    public void getBatchConfig(long bookId) {
        add(bookApi.getBatchConfig(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<TBatchConfigText>>() {
                    @Override
                    public void onNext(TResponse<TBatchConfigText> result) {
                        super.onNext(result);
                        if(result != null && callbackView != null){
                            if(result.getCode()== Constants.CODE_SUCC){
                                callbackView.onBatchConfigResult(result);
                                callbackView.onDataSuccess();
                            } else {
                                callbackView.onBatchError(result.getCode());
                                TEventUtils.logEvent(TEventEnums.getBatchConfigError, "code",
                                        result.getCode() + "");
                            }
                        } else {
                            if (callbackView != null) {
                                callbackView.onBatchError(0); // server error
                            }
                            TEventUtils.logEvent(TEventEnums.getBatchConfigError, "code", "-100");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("BatchBuyPresenter", "onError: "  + e);
                        if(callbackView != null){
                            callbackView.onBatchError(0);
                        }
                        TEventUtils.logEvent(TEventEnums.getBatchConfigError, "code", "-1");
                    }
                })
        );
    }

    /**
     * Forwards the book id and count, both as strings, to getBatchItemConfig. Success goes to
     * onBatchItemConfigResult and then onDataSuccess; any other code goes to onBatchError.
     */
    public void getBatchItemConfig(String bookId, String numParam) {
        add(bookApi.getBatchItemConfig(bookId, numParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<TBatchItemConfigBean>>() {
                    @Override
                    public void onNext(TResponse<TBatchItemConfigBean> result) {
                        super.onNext(result);
                        if(result != null && callbackView != null){
                            if(result.getCode()== Constants.CODE_SUCC){
                                callbackView.onBatchItemConfigResult(result);
                                callbackView.onDataSuccess();
                            } else {
                                callbackView.onBatchError(result.getCode());
                                TEventUtils.logEvent(TEventEnums.getBatchItemConfigError, "code",
                                        result.getCode() + "");
                            }
                        } else {
                            if (callbackView != null) {
                                callbackView.onBatchError(0); // server error
                            }
                            TEventUtils.logEvent(TEventEnums.getBatchItemConfigError, "code", "-100");
                        }
                    }
                    // No onCompleted override here, so completion needs no handling beyond
                    // CustomResponseSubscriber.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("BatchBuyPresenter", "onError: "  + e);
                        if(callbackView != null){
                            callbackView.onBatchError(0);
                        }
                        // The event logs the bookId value under the "chapterId" key, matching
                        // postBatchOrder.
                        TEventUtils.logEvent(TEventEnums.getBatchItemConfigError, "chapterId", bookId);
                    }
                })
        );
    }

    /**
     * Posts the batch order for bookId and numParam. This is the only method in the presenter that
     * logs a success event, BatchOrderSucc, and it does so after onBatchOrderResult and
     * onDataSuccess have run.
     */
    public void postBatchOrder(String bookId, String numParam){
        add(bookApi.postBatchOrder(bookId, numParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<TBatchOrderBean>>() {
                    @Override
                    public void onNext(TResponse<TBatchOrderBean> result) {
                        super.onNext(result);
                        // Null result or null view both end in the else branch, which reports 0
                        // and logs "-100".
                        if(result != null && callbackView != null){
                            if(result.getCode()== Constants.CODE_SUCC){
                                callbackView.onBatchOrderResult(result);
                                callbackView.onDataSuccess();
                                TEventUtils.logEvent(TEventEnums.BatchOrderSucc);
                            } else {
                                callbackView.onBatchError(result.getCode());
                                TEventUtils.logEvent(TEventEnums.postBatchOrderError, "code", result.getCode() + "");
                            }
                        } else {
                            if (callbackView != null) {
                                callbackView.onBatchError(0); // server error
                            }
                            TEventUtils.logEvent(TEventEnums.postBatchOrderError, "code", "-100");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("BatchBuyPresenter", "onError: "  + e);
                        if(callbackView != null){
                            callbackView.onBatchError(0);
                        }
                        // As in getBatchItemConfig, a stream error logs bookId under "chapterId"
                        // rather than a code.
                        TEventUtils.logEvent(TEventEnums.postBatchOrderError, "chapterId", bookId);
                    }
                })
        );
    }
}

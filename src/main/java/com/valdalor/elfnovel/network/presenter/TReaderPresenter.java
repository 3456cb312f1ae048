/*
 * Fetches chapter content, chapter config and a book's catalog, orders chapters, adds a book to
 * the shelf and posts reading statistics. Each public method starts one BookRequestAPI request on
 * the io scheduler and observes it on the Android main thread. It then passes the Subscription to
 * the inherited add. Results reach the inherited callbackView, cast to IReadContract$View for the
 * typed callbacks, and failures go to onDataFail along with a TEventUtils event. In most handlers
 * a null response and a missing view share one failure branch that logs code -100. Requests run
 * independently and share no state beyond callbackView and one ReaderConfig flag.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TCatalogBean;
import com.valdalor.elfnovel.bean.bookDetail.TChaptersBean;
import com.valdalor.elfnovel.bean.bookOrder.TChapterOrder;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterConfig;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterDetail;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.model.UsersDataModel;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.CustomResponseSubscriber;
import com.valdalor.elfnovel.network.contract.IReadContract$View;
import com.valdalor.elfnovel.ui.reader.ReaderConfig;
import com.valdalor.elfnovel.utils.LogUtils;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 目录相关
 */
public class TReaderPresenter extends BasePresenter<IReadContract$View> {
    /**
     * Request interface set by the injected constructor; every method in this class issues its
     * call through it.
     */
    private BookRequestAPI bookApi;


    @Inject
    public TReaderPresenter(BookRequestAPI mBookApi) {
        bookApi = mBookApi;
    }

    /**
     * 将书加入书架
     */
    public void addBook(String bookid) {
        // A guest user gets no request and no callback at all, so a caller waiting for
        // onDataSuccess or onDataFail will hear nothing.
        if (!UsersDataModel.getInstance().isLogin()) {
            return;
        }
        Subscription sub = bookApi.addShelfBook(bookid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomResponseSubscriber<TResponse>() {
                    // Set only in onNext for a non-success code, so onCompleted, which follows
                    // onNext on a completing stream, skips onDataSuccess after the view was
                    // already told of the failure.
                    private boolean codeFailed;

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Success is signalled here rather than in onNext, so the view learns of
                        // it only once the stream has completed.
                        if (callbackView != null && !codeFailed) {
                            callbackView.onDataSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.d("onError: " + e);
                        if(callbackView != null){
                            callbackView.onDataFail(0);
                        }

                        // A stream error ends without onCompleted, so onDataFail(0) is the view's
                        // only callback here. The event carries code -1, which keeps it apart from
                        // a null response (-100) or a server code.
                        TEventUtils.logEvent(TEventEnums.AddBookShelfError,"code","-1");
                    }

                    @Override
                    public void onNext(TResponse aTBooklistBean) {
                        super.onNext(aTBooklistBean);
                        // A null response and a missing view share this branch: with no view only
                        // the -100 event is logged, and codeFailed stays false.
                        if (aTBooklistBean == null || callbackView == null) {
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                            TEventUtils.logEvent(TEventEnums.AddBookShelfError,"code","-100");
                        }else{
                            // A success code does nothing here; the view hears of it later from
                            // onCompleted.
                            if (aTBooklistBean.getCode() != Constants.CODE_SUCC) {
                                codeFailed = true;
                                callbackView.onDataFail(aTBooklistBean.getCode());
                                TEventUtils.logEvent(TEventEnums.AddBookShelfError,"code",""+aTBooklistBean.getCode());
                            }
                        }
                    }
                });
        // Passed to the inherited add, as every request method in this class does with its
        // subscription.
        add(sub);
    }

    /**
     * Starts one getChapterDetail request per chapter, all running at once, so results and
     * onDataSuccess calls can arrive in any order, once per chapter that loads. An empty list starts nothing.
     */
    public void loadChapter(List<TChaptersBean> mChapterList) {
        for (int i = 0; i < mChapterList.size(); i++) {
            // Each bean's getStringId value is the chapter id sent to getChapterDetail.
            getBookDetail(mChapterList.get(i).getStringId());
        }
    }

    /**
     * Fetches one chapter's detail. On a success code the whole response, not just its data, goes
     * to onShowChapterDetailResult, and onDataSuccess follows at completion unless the code
     * failed.
     */
    public void getBookDetail(String chirdId) {
        Subscription sub = bookApi.getChapterDetail(chirdId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomResponseSubscriber<TResponse<TChapterDetail>>() {
                    private boolean codeFailed;

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (callbackView != null && !codeFailed) {
                            callbackView.onDataSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.d("onError: " + e);
                        if(callbackView != null){
                            callbackView.onDataFail(0);
                        }

                        TEventUtils.logEvent(TEventEnums.BookDetailError,"code","-1");
                    }

                    @Override
                    public void onNext(TResponse<TChapterDetail> aTBooklistBean) {
                        super.onNext(aTBooklistBean);
                        if (aTBooklistBean == null || callbackView == null) {
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                            TEventUtils.logEvent(TEventEnums.BookDetailError,"code","-100");
                        } else {
                            if (aTBooklistBean.getCode() == Constants.CODE_SUCC) {
                                ((IReadContract$View)callbackView).onShowChapterDetailResult(aTBooklistBean);
                            }else{
                                // Marking the failure before onCompleted runs keeps the view from
                                // getting onDataSuccess after onDataFail for the same request.
                                codeFailed = true;
                                callbackView.onDataFail(aTBooklistBean.getCode());
        TEventUtils.logEvent(TEventEnums.BookDetailError,"code",""+aTBooklistBean.getCode());
                            }
                        }
                    }
                });
        add(sub);
    }


    /**
     * Posts one reading record for a chapter page. Failures are only logged, so the view never
     * gets onDataFail from this method, while a completed post still calls onDataSuccess.
     */
    public void postStatisticRead(String chapterId, int mPage) {
        JSONObject rootObject = null;
        try {
            // init request data
            rootObject = new JSONObject();

            JSONArray logArray = new JSONArray();
            JSONObject logObject = new JSONObject();
            // Long.parseLong throws NumberFormatException, not JSONException, for a non-numeric
            // id, so that exception escapes this catch and the request is never sent.
            logObject.put("chapterId", Long.parseLong(chapterId));
            logObject.put("page", mPage);
            // Seconds since the epoch: integer division drops the milliseconds, e.g. 12345678 ms
            // becomes 12345.
            logObject.put("createTs", System.currentTimeMillis() / 1000);
            logArray.put(logObject);
            // The body becomes an object whose logs array holds exactly one entry with chapterId,
            // page and createTs.
            rootObject.put("logs", logArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jJson = "";
        if (rootObject != null) {
            jJson = rootObject.toString();
        }
        // There is no onNext override, so the response body and its code are never inspected.
        Subscription sub = bookApi.postStatisticRead(jJson).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomResponseSubscriber<TResponse>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (callbackView != null) {
                            callbackView.onDataSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("onError: " + e);

                        // The error event carries the fixed code -1 and no chapter id.
                        TEventUtils.logEvent(TEventEnums.postStatisticReadError,"code","-1");
                    }
                });
        add(sub);
    }

    /**
     * Orders one chapter. nPos is not sent with the request; it is only handed back unchanged with
     * the result.
     */
    public void postChapterOrder(String chapterid,int nPos) {
        Subscription sub = bookApi.postChapterOrder(chapterid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomResponseSubscriber<TResponse<TChapterOrder>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (callbackView != null) {
                            callbackView.onDataSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("onError: " + e);
                        if(callbackView != null){
                            callbackView.onDataFail(0);
                        }
                        // Stream errors log the chapter id, while a null response logs code -100
                        // instead.
                        TEventUtils.logEvent(TEventEnums.ChapterOrderFail, "chapterId", chapterid);
                    }

                    @Override
                    public void onNext(TResponse<TChapterOrder> response) {
                        super.onNext(response);

                        if (response == null || callbackView == null) {
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                            TEventUtils.logEvent(TEventEnums.ChapterOrderFail, "code", "-100");
                        } else {
                            ((IReadContract$View) callbackView).onShowChapterOrderResult(response,nPos);
                            // By this point the view has been given the response whatever its
                            // code, so it must check the code itself. Only success codes log
                            // events here, and onCompleted calls onDataSuccess either way.
                            if (response.getCode() == Constants.CODE_SUCC) {
                                //统计用户订阅
                                TEventUtils.logEvent(TEventEnums.ChapterOrderSucc);
                                // The per-user order event is logged only once: the flag in
                                // ReaderConfig is set after the first successful order, and
                                // later successes return here.
                                if(ReaderConfig.getInstance().isChapterOrderTracked()) return;
                                TEventUtils.logEvent(TEventEnums.ChapterOrderUser);
                                // Setting the flag after logging limits ChapterOrderUser to one
                                // event for as long as ReaderConfig keeps the flag true.
                                ReaderConfig.getInstance().setChapterOrderTracked(true);
                            }
                        }
                    }
                });
        add(sub);
    }

    /**
     * Fetches a chapter's config and, like postChapterOrder, passes the response with nPos
     * unchanged whatever its code. onDataSuccess follows on completion without any check of the
     * code.
     */
    public void getChapterConfig(String chapterId,int nPos) {
        Subscription sub = bookApi.getChapterConfig(chapterId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomResponseSubscriber<TResponse<TChapterConfig>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (callbackView != null) {
                            callbackView.onDataSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("onError: " + e);
                        if(callbackView != null){
                            callbackView.onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.ChapterConfigFail, "chapterId", chapterId);
                    }

                    @Override
                    public void onNext(TResponse<TChapterConfig> response) {
                        super.onNext(response);

                        if (response == null || callbackView == null) {
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                            TEventUtils.logEvent(TEventEnums.ChapterConfigFail, "code", "-100");
                        } else {
                            ((IReadContract$View) callbackView).onShowChapterConfigResult(response,nPos);
                        }
                    }
                });
        add(sub);
    }

    /**
     * Loads the book's catalog. There is no onCompleted override, so onDataSuccess comes from
     * onNext and only for a success code.
     */
    public void getBookTable(String bookId) {
        Subscription sub = bookApi.getBookTable(bookId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomResponseSubscriber<TResponse<TCatalogBean>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    LogUtils.e("onError: " + e);
                    if(callbackView != null){
                        callbackView.onDataFail(0);
                    }
                    // Stream errors log the book id, while null responses and server codes log a
                    // code instead.
                    TEventUtils.logEvent(TEventEnums.getBookTableError,"bookId",bookId);
                }

                @Override
                public void onNext(TResponse<TCatalogBean> response) {
                    super.onNext(response);

                    if (response == null || callbackView == null) {
                        if (callbackView != null) {
                            callbackView.onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.getBookTableError,"code","-100");
                    } else {
                        if (response.getCode() == Constants.CODE_SUCC) {
                            ((IReadContract$View) callbackView).onShowBookTableResult(response);
                            // Success is reported only after onShowBookTableResult has received
                            // the catalog, so the data is already delivered when onDataSuccess
                            // arrives.
                            callbackView.onDataSuccess();
                        } else {
                            if(callbackView != null){
                                callbackView.onDataFail(response.getCode());
                            }
                            TEventUtils.logEvent(TEventEnums.getBookTableError,"code",""+response.getCode());
                        }
                    }
                }
            });
        add(sub);
    }

    /**
     * Issues the same getChapterDetail request as getBookDetail, but success goes to
     * onDownloadChapterDetail and failures log getChapterDetailError events with the chapter id.
     */
    public void downloadChapter_detail(String chapterId) {
        Subscription sub = bookApi.getChapterDetail(chapterId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomResponseSubscriber<TResponse<TChapterDetail>>() {
                    private boolean codeFailed;

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (callbackView != null && !codeFailed) {
                            callbackView.onDataSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("onError: " + e);
                        if(callbackView != null){
                            callbackView.onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.getChapterDetailError, "chapterId", chapterId);
                    }

                    @Override
                    public void onNext(TResponse<TChapterDetail> response) {
                        super.onNext(response);

                        // Unlike the other handlers, a non-null response with no view logs nothing
                        // and returns quietly.
                        if (response == null || callbackView == null) {
                            // only a missing response counts as a failure here
                            if (response == null) {
                                TEventUtils.logEvent(TEventEnums.getChapterDetailError, "code", "-100");
                                if (callbackView != null) {
                                    callbackView.onDataFail(0);
                                }
                            }
                        } else {
                            if (response.getCode() == Constants.CODE_SUCC) {
                                ((IReadContract$View) callbackView).onDownloadChapterDetail(response);
                            } else {
                                if(callbackView != null){
                                    callbackView.onDataFail(response.getCode());
                                }

                                TEventUtils.logEvent(TEventEnums.getChapterDetailError, "code",""+ response.getCode());
                                // Set after the failure is reported; the order is harmless because
                                // onCompleted runs only after onNext returns.
                                codeFailed = true;
                            }

                        }
                    }
                });
        add(sub);
    }
}

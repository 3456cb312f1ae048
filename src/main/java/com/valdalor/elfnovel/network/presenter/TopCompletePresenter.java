/*
 * Loads paged book lists (Wanben, XianMian and JingXuan) and topic data and passes each result to
 * the view, logging a success or error event per request. Each method captures its gender and page
 * arguments in its subscriber and returns them to the view, with a first-page flag that is true
 * only when page is 1. Requests run on the io scheduler, callbacks run on the main thread, and
 * each subscription is handed to add from BasePresenter. In every method a non-success server code
 * goes to onDataFail unchanged, a null response or missing view gives onDataFail(0) with event
 * code -100, a network error gives onDataFail(0) with event code -1, and onCompleted sends
 * onDataSuccess after onNext.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TSubCategoryBean;
import com.valdalor.elfnovel.bean.bookFetured.TFeaturedBaseBean;
import com.valdalor.elfnovel.bean.bookTopic.TTopicList;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.CustomResponseSubscriber;
import com.valdalor.elfnovel.network.contract.IHomeCompleteContract$View;
import com.valdalor.elfnovel.utils.LogUtils;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopCompletePresenter extends BasePresenter<IHomeCompleteContract$View> {

    /**
     * Injected once and shared by all four request methods.
     */
    private BookRequestAPI bookApi;

    @Inject
    public TopCompletePresenter(BookRequestAPI bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * Fetches the page of Wanben books for gender and reports it through onShowWanBenFinish.
     */
    public void getWanbenList(int gender, int page) {
        add(bookApi.getWanBen(gender, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<List<TSubCategoryBean>>>() {
                    @Override
                    public void onNext(TResponse<List<TSubCategoryBean>> response) {
                        super.onNext(response);
                        if (response != null && callbackView != null) {
                            if (response.getCode() == Constants.CODE_SUCC) {
                                // The boolean is page == 1, so page 1 gives true and page 2 gives
                                // false; the view receives a first-page flag rather than the page
                                // number.
                                callbackView.onShowWanBenFinish(response, gender, page == 1 ? true : false);
                                TEventUtils.logEvent(TEventEnums.HomeWanBenSucc);
                            } else {
                                callbackView.onDataFail(response.getCode());
                                TEventUtils.logEvent(TEventEnums.HomeWanBenError,"code",""+response.getCode());
                            }
                        } else {
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                            TEventUtils.logEvent(TEventEnums.HomeWanBenError,"code","-100");
                        }

                    }

                    // Runs after onNext whatever code it handled, so onDataSuccess follows
                    // onDataFail on a non-success code.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (callbackView != null) {
                            callbackView.onDataSuccess();
                        }
                    }

                    // Any failure in the request or its parsing lands here, bypassing onNext; the
                    // view gets code 0 and the event records -1.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.d("onError: " + e);
                        if (callbackView != null) {
                            callbackView.onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.HomeWanBenError,"code","-1");
                    }
                }));
    }

    /**
     * Despite its name, this calls getTopFeaturedListXianMian and logs HomeXianMian events,
     * sharing onShowCategoryList with getTopFeatured.
     */
    public void getCategoryList(int gender, int page) {
        add(bookApi.getTopFeaturedListXianMian(gender, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<TFeaturedBaseBean>>() {
                    @Override
                    public void onNext(TResponse<TFeaturedBaseBean> response) {
                        super.onNext(response);
                        if (response != null && callbackView != null) {
                            if (response.getCode() == Constants.CODE_SUCC) {
                                // Same first-page flag as above; the view receives a
                                // TFeaturedBaseBean here and from getTopFeatured, so it must not
                                // rely on the callback alone to know which list arrived.
                                callbackView.onShowCategoryList(response, gender, page == 1 ? true : false);
                                TEventUtils.logEvent(TEventEnums.HomeXianMianSucc);
                            } else {
                                callbackView.onDataFail(response.getCode());
                                TEventUtils.logEvent(TEventEnums.HomeXianMianError,"code",""+response.getCode());
                            }
                        } else {
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                            TEventUtils.logEvent(TEventEnums.HomeXianMianError,"code","-100");
                        }

                    }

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
                        LogUtils.d("onError: " + e);
                        if (callbackView != null) {
                            callbackView.onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.HomeXianMianError,"code","-1");
                    }
                }));
    }

    /**
     * Fetches the JingXuan featured page from getTopFeaturedList; it differs from getCategoryList
     * only in the endpoint and the analytics events.
     */
    public void getTopFeatured(int gender, int page) {
        add(bookApi.getTopFeaturedList(gender, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<TFeaturedBaseBean>>() {
                    @Override
                    public void onNext(TResponse<TFeaturedBaseBean> response) {
                        super.onNext(response);
                        if (response != null && callbackView != null) {
                            if (response.getCode() == Constants.CODE_SUCC) {
                                // Uses the same view callback as getCategoryList, so the gender
                                // and page == 1 flag are the only call-specific values the view
                                // receives.
                                callbackView.onShowCategoryList(response, gender, page == 1 ? true : false);
                                TEventUtils.logEvent(TEventEnums.HomeJingXuanSucc);
                            } else {
                                callbackView.onDataFail(response.getCode());
                                TEventUtils.logEvent(TEventEnums.HomeJingXuanError,"code",""+response.getCode());
                            }
                        } else {
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                            TEventUtils.logEvent(TEventEnums.HomeJingXuanError,"code","-100");
                        }

                    }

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
                        LogUtils.d("onError: " + e);
                        if (callbackView != null) {
                            callbackView.onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.HomeJingXuanError,"code","-1");
                    }
                }));
    }

    /**
     * Loads the topic identified by topicId through getZhuanTi and passes it to onShowTopicFinish;
     * no paging or gender is involved.
     */
    public void getTopicList(String topicId) {
        add(bookApi.getZhuanTi(topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<TTopicList>>() {
                    @Override
                    public void onNext(TResponse<TTopicList> response) {
                        super.onNext(response);
                        // A null response and a missing view share this branch, so a success that
                        // arrives after the view is gone is logged as zhuanTiError -100.
                        if (response != null && callbackView != null) {
                            if (response.getCode() == Constants.CODE_SUCC) {
                                callbackView.onShowTopicFinish(response);
                                TEventUtils.logEvent(TEventEnums.zhuanTiSucc);
                            } else {
                                callbackView.onDataFail(response.getCode());
                                TEventUtils.logEvent(TEventEnums.zhuanTiError,"code",""+response.getCode());
                            }
                        } else {
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                            TEventUtils.logEvent(TEventEnums.zhuanTiError,"code","-100");
                        }

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (callbackView != null) {
                            callbackView.onDataSuccess();
                        }
                    }

                    // Network failure: the view gets code 0, the same value used for a null
                    // response, and only the event code -1 tells the two apart.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.d("onError: " + e);
                        if (callbackView != null) {
                            callbackView.onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.zhuanTiError,"code","-1");
                    }
                }));
    }
}

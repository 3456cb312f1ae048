/*
 * Loads paged recharge, expire and consume histories for the logged-in user through the injected
 * BookRequestAPI. The three methods share one shape: a login check, a request on the io scheduler,
 * and callbacks on the Android main thread to the IOrderHistoryContract view. isFreash is passed
 * straight back with the list so the view receives it alongside the page it asked for; the
 * presenter never reads it otherwise. Each list has its own success and error events, and errors
 * are tagged with the server code, "-100" for a null response or "-1" for a stream error.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TConsumeListBean;
import com.valdalor.elfnovel.bean.TRechargeListBean;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.model.UsersDataModel;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.CustomResponseSubscriber;
import com.valdalor.elfnovel.network.contract.IOrderHistoryContract$View;
import com.valdalor.elfnovel.utils.LogUtils;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TOrderHistoryPresenter extends BasePresenter<IOrderHistoryContract$View> {


    private BookRequestAPI bookApi;

    @Inject
    public TOrderHistoryPresenter(BookRequestAPI bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * When the user is not logged in there is no request and no callback, so a view waiting on
     * this call gets neither data nor a failure.
     */
    public void getRecharge_list(int page, boolean isFreash) {
        if (!UsersDataModel.getInstance().isLogin()) {
            return;
        }
        add(bookApi.getRecharge_list(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<List<TRechargeListBean>>>() {
                    @Override
                    public void onNext(TResponse<List<TRechargeListBean>> data) {
                        super.onNext(data);
                        if (data != null && callbackView != null) {
                            // On the success code the list goes to onShowBuyOrderFinish.
                            // onDataSuccess is not sent here; it comes from onCompleted.
                            if (data.getCode() == Constants.CODE_SUCC) {
                                callbackView.onShowBuyOrderFinish(data.getData(), isFreash);
                                TEventUtils.logEvent(TEventEnums.BuyOrderSucc);
                            } else {
                                callbackView.onDataFail(data.getCode());
                                TEventUtils.logEvent(TEventEnums.BuyOrderError, "code", data.getCode() + "");
                            }
                        } else {
                            //服务器没有返回数据
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                            TEventUtils.logEvent(TEventEnums.BuyOrderError, "code", "-100");
                        }
                    }

                    // Runs after onNext for every delivered response, so onDataSuccess also
                    // follows a non-success code that already raised onDataFail. A stream that
                    // ends in onError skips this method.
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
                        TEventUtils.logEvent(TEventEnums.BuyOrderError, "code", "-1");
                    }
                })
        );
    }


    /**
     * Same flow as getRecharge_list, but for the expire list. That list is also typed as
     * TRechargeListBean and is delivered to onShowExpireFinish.
     */
    public void getExpire_list(int page, boolean isFreash) {
        if (!UsersDataModel.getInstance().isLogin()) {
            return;
        }
        add(bookApi.getExpire_list(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<List<TRechargeListBean>>>() {
                    @Override
                    public void onNext(TResponse<List<TRechargeListBean>> data) {
                        super.onNext(data);
                        if (data != null && callbackView != null) {
                            if (data.getCode() == Constants.CODE_SUCC) {
                                callbackView.onShowExpireFinish(data.getData(), isFreash);
                                TEventUtils.logEvent(TEventEnums.ExpireListSucc);
                            } else {
                                callbackView.onDataFail(data.getCode());
                                TEventUtils.logEvent(TEventEnums.ExpireListError, "code", data.getCode() + "");
                            }
                        } else {
                            //服务器没有返回数据
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                            TEventUtils.logEvent(TEventEnums.ExpireListError, "code", "-100");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // As with the recharge list, onDataSuccess comes only from completion,
                        // never from onNext.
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
                        TEventUtils.logEvent(TEventEnums.ExpireListError, "code", "-1");
                    }
                })
        );
    }

    /**
     * Same flow again for the consume list, which is typed as TConsumeListBean and delivered to
     * onShowConsumeFinish, with ConsumelistSucc and ConsumelistError events.
     */
    public void getConsume_list(int page, boolean isFreash) {
        if (!UsersDataModel.getInstance().isLogin()) {
            return;
        }
        add(bookApi.getConsume_list(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<List<TConsumeListBean>>>() {
                    @Override
                    public void onNext(TResponse<List<TConsumeListBean>> data) {
                        super.onNext(data);
                        if (data != null && callbackView != null) {
                            if (data.getCode() == Constants.CODE_SUCC) {
                                callbackView.onShowConsumeFinish(data.getData(), isFreash);
                                TEventUtils.logEvent(TEventEnums.ConsumelistSucc);
                            } else {
                                callbackView.onDataFail(data.getCode());
                                TEventUtils.logEvent(TEventEnums.ConsumelistError, "code", data.getCode() + "");
                            }
                        } else {
                            //服务器没有返回数据
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                            TEventUtils.logEvent(TEventEnums.ConsumelistError, "code", "-100");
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
                            // A stream error still reaches the view as onDataFail(0) even though
                            // onCompleted, and so onDataSuccess, never runs.
                            callbackView.onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.ConsumelistError, "code", "-1");
                    }
                })
        );
    }
}

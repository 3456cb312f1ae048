/*
 * Runs the purchase network calls (product list, two balance queries and order creation) through
 * BookRequestAPI and reports each outcome to the attached IPurchaseContract$View. Each method
 * builds an RxJava observable that does its work on the io scheduler and delivers on the Android
 * main thread. It then wraps the callbacks in a CustomResponseSubscriber and passes the
 * subscription to add from BasePresenter. Every callback checks callbackView for null before
 * touching it. Each failure path logs a TEventUtils event carrying the server code, "-100" when
 * the result or view is null, or "-1" when the stream errors.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TProductsBean;
import com.valdalor.elfnovel.bean.balance.TBalanceBean;
import com.valdalor.elfnovel.bean.bookOrder.TOrderBean;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.model.UsersDataModel;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.CustomResponseSubscriber;
import com.valdalor.elfnovel.network.contract.IPurchaseContract$View;
import com.valdalor.elfnovel.utils.LogUtils;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TPurchasePresenter extends BasePresenter<IPurchaseContract$View> {
    /**
     * Injected API client; every request in this presenter goes through it, and no other request
     * state is kept between calls.
     */
    private BookRequestAPI bookApi;

    @Inject
    public TPurchasePresenter(BookRequestAPI bookApi) {
        super();
        this.bookApi = bookApi;
    }

    /**
     * Requests the product list for param. Only a code equal to Constants.CODE_SUCC counts as
     * success: the whole TResponse goes to onShowProductList, followed by onDataSuccess. Any other
     * code is sent to onDataFail unchanged and logged.
     */
    public void getProductList(Integer param) {
        add(
                bookApi.getProductList(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomResponseSubscriber<TResponse<TProductsBean>>(){
                    @Override
                    public void onNext(TResponse<TProductsBean> result) {
                        super.onNext(result);
                        // A null result and a null view both fall to the else branch, so a valid
                        // response that arrives with no view attached is still logged as "-100".
                        if (result != null && callbackView != null) {
                            if(result.getCode() == Constants.CODE_SUCC){
                                callbackView.onShowProductList(result);
                                callbackView.onDataSuccess();
                            }else{
                                callbackView.onDataFail(result.getCode());
                                TEventUtils.logEvent(TEventEnums.ProductListError,"code",result.getCode()+"");
                            }
                        }else{
                            if (callbackView != null) {
                                callbackView.onDataFail(0); // server error
                            }
                            TEventUtils.logEvent(TEventEnums.ProductListError,"code","-100");
                        }
                    }

                    // Adds nothing beyond the base class; completion triggers no view callback in
                    // this method.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.d("onError: " + e);
                        if (callbackView != null) {
                            // Stream failures report the fixed code 1001, unlike the null-result
                            // path above, which reports 0.
                            callbackView.onDataFail(1001);
                        }
                        TEventUtils.logEvent(TEventEnums.ProductListError,"code","-1");
                    }
                })
        );
    }

    /**
     * RequestIAPBalance is logged before the request is subscribed, so it is counted even when the
     * call later fails. The three arguments go to getBuy unchanged, and only Constants.CODE_SUCC
     * is treated as success.
     */
    public void getBalance(String param1,String param2,long param3) {
        TEventUtils.logEvent(TEventEnums.RequestIAPBalance);

        add(
                bookApi.getBuy(param1, param2,param3).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomResponseSubscriber<TResponse<TBalanceBean>>() {
                    @Override
                    public void onNext(TResponse<TBalanceBean> result) {
                        super.onNext(result);
                        if (result != null && callbackView != null) {
                            if(result.getCode() == Constants.CODE_SUCC){
                                callbackView.onShowBalance(result);
                                callbackView.onDataSuccess();
                            }else{
                                callbackView.onDataFail(result.getCode());
                                TEventUtils.logEvent(TEventEnums.IAPBalanceError,"code",result.getCode()+"");
                            }
                        }else{
                            // Here both the null-result path and onError report
                            // Constants.CODE_Network_ORDER, where getProductList and createOrder
                            // report 0.
                            if (callbackView != null) {
                                callbackView.onDataFail(Constants.CODE_Network_ORDER); // server error
                            }
                            TEventUtils.logEvent(TEventEnums.IAPBalanceError,"code","-100");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.d("onError: " + e);
                        if (callbackView != null) {
                            callbackView.onDataFail(Constants.CODE_Network_ORDER);
                        }
                        TEventUtils.logEvent(TEventEnums.IAPBalanceError,"code","-1");
                    }
                })
        );
    }

    /**
     * Same flow as getBalance but calls getBuy2 and accepts three codes. CODE_SUCC goes to
     * onShowBalance, while CODE_BUY_SUCC or CODE_UNCOME go to onShowBalance203. Both branches then
     * call onDataSuccess, so only the remaining codes reach onDataFail and the error event.
     */
    public void getBalance2(String param1,String param2){
        TEventUtils.logEvent(TEventEnums.RequestIAPBalance);

        add(
        bookApi.getBuy2(param1,param2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomResponseSubscriber<TResponse<TBalanceBean>>() {
            @Override
            public void onNext(TResponse<TBalanceBean> result) {
                super.onNext(result);
                if (result != null && callbackView != null) {
                    if(result.getCode() == Constants.CODE_SUCC){
                        callbackView.onShowBalance(result);
                        callbackView.onDataSuccess();
                    }else if(result.getCode()==Constants.CODE_BUY_SUCC ||
                            result.getCode()==Constants.CODE_UNCOME){
                        callbackView.onShowBalance203(result);
                        callbackView.onDataSuccess();
                    } else{
                        callbackView.onDataFail(result.getCode());
                        TEventUtils.logEvent(TEventEnums.IAPBalanceError,"code",result.getCode()+"");
                    }
                }else{
                    if (callbackView != null) {
                        callbackView.onDataFail(Constants.CODE_Network_ORDER); // server error
                    }
                    TEventUtils.logEvent(TEventEnums.IAPBalanceError,"code","-100");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.d("onError: " + e);
                if (callbackView != null) {
                    callbackView.onDataFail(Constants.CODE_Network_ORDER);
                }
                TEventUtils.logEvent(TEventEnums.IAPBalanceError,"code","-1");
            }
        })
        );
    }

    /**
     * Returns early when UsersDataModel reports no logged-in user, with no view callback and no
     * event, so the caller gets no signal in that case.
     */
    public void createOrder(String productId) {

        if(!UsersDataModel.getInstance().isLogin()){
            return;
        }

        TEventUtils.logEvent(TEventEnums.RequestCreateOrder);

        add(
                bookApi.getCreate_order(productId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomResponseSubscriber<TResponse<TOrderBean>>() {
            @Override
            public void onNext(TResponse<TOrderBean> result) {
                super.onNext(result);
                if (result != null && callbackView != null) {
                    // Success calls only onGetOrder here; onDataSuccess is sent from onCompleted
                    // instead.
                    if(result.getCode() == Constants.CODE_SUCC){
                        callbackView.onGetOrder(result);
                    }else{
                        // A non-success code goes to orderError together with the server message,
                        // not to onDataFail, so the view can show the text.
                        callbackView.orderError(result.getCode(),result.getMsg());
                        TEventUtils.logEvent(TEventEnums.CreateOrderFail,"code",result.getCode()+"");
                    }
                }else{
                    if (callbackView != null) {
                        callbackView.onDataFail(0); // server error
                    }
                    TEventUtils.logEvent(TEventEnums.CreateOrderFail,"code","-100");
                }
            }

            // Called after onNext when the stream completes normally, so onDataSuccess also
            // follows orderError or the null-result onDataFail. It is not reached when the stream
            // ends in onError.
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
                TEventUtils.logEvent(TEventEnums.CreateOrderFail,"code","-1");
            }
        })
        );
    }
}

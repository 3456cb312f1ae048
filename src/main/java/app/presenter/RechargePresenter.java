package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TRechargeListBean;
import com.valdalor.elfnovel.utils.TEventEnums;

import java.util.List;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.purchase.UserAccountManager;
import app.util.RxSchedulers;
import app.util.EventTracker;
import app.util.Logger;
import app.util.StringDecoder;
import com.valdalor.elfnovel.network.contract.RechargeView;
import common.StorageConstants;

public class RechargePresenter extends BasePresenter<RechargeView> {

    private ApiService api;

    @Inject
    public RechargePresenter(ApiService api) {
        this.api = api;
    }

    public void loadConsumeList(int page) {
        if(!UserAccountManager.getInstance().isLoggedIn()){
            return;
        }
        addSubscription(
                api.getConsumeList(Constants.CONSUME_LIST, page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(new ResponseObserver<TResponse<List<TRechargeListBean>>>() {
                            @Override
                            public void onNext(TResponse<List<TRechargeListBean>> response) {
                                super.onNext(response);
                                if (response != null && view != null) {
                                    if (response.getCode()== StorageConstants.resultNone) {
                                        ((RechargeView) view).showRecords(response.getData(),page==1);
                                        EventTracker.track(TEventEnums.ConsumelistSucc);
                                    } else {
                                        view.showError(Constants.CONSUME_LIST,response.getCode());
                                        EventTracker.track(TEventEnums.ConsumelistError,StringDecoder.decode("", ""),String.valueOf(response.getCode()));
                                    }
                                } else {
                                    if (view != null) {
                                        view.showError(Constants.CONSUME_LIST,0);
                                    }
                                    EventTracker.track(TEventEnums.ConsumelistError,StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Logger.logMessage(StringDecoder.decode("", "") + e);
                                if (view != null) {
                                    view.showError(Constants.CONSUME_LIST,0);
                                }
                                EventTracker.track(TEventEnums.ConsumelistError,StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                            }
                        })
        );
    }

    public void loadExpireList(int page) {
        if(!UserAccountManager.getInstance().isLoggedIn()){
            return;
        }
        addSubscription(
                api.getExpireList(Constants.EXPIRE_LIST, page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(new ResponseObserver<TResponse<List<TRechargeListBean>>>() {
                            @Override
                            public void onNext(TResponse<List<TRechargeListBean>> response) {
                                super.onNext(response);
                                if (response != null && view != null) {
                                    if (response.getCode()== StorageConstants.resultNone) {
                                        ((RechargeView) view).showRecords(response.getData(),page==1);
                                        EventTracker.track(TEventEnums.ExpireListSucc);
                                    } else {
                                        view.showError(Constants.EXPIRE_LIST,response.getCode());
                                        EventTracker.track(TEventEnums.ExpireListError,StringDecoder.decode("", ""),String.valueOf(response.getCode()));
                                    }
                                } else {
                                    if (view != null) {
                                        view.showError(Constants.EXPIRE_LIST,0);
                                    }
                                    EventTracker.track(TEventEnums.ExpireListError,StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Logger.logMessage(StringDecoder.decode("", "") + e);
                                if (view != null) {
                                    view.showError(Constants.EXPIRE_LIST,0);
                                }
                                EventTracker.track(TEventEnums.ExpireListError,StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                            }
                        })
        );
    }

    public void loadBuyOrders(int page) {
        if(!UserAccountManager.getInstance().isLoggedIn()){
            return;
        }
        addSubscription(
                api.getBuyOrders(Constants.BUY_ORDERS, page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(new ResponseObserver<TResponse<List<TRechargeListBean>>>() {
                            @Override
                            public void onNext(TResponse<List<TRechargeListBean>> response) {
                                super.onNext(response);
                                if (response != null && view != null) {
                                    if (response.getCode()== StorageConstants.resultNone) {
                                        ((RechargeView) view).showRecords(response.getData(),page==1);
                                        EventTracker.track(TEventEnums.BuyOrderSucc);
                                    } else {
                                        view.showError(Constants.BUY_ORDERS,response.getCode());
                                        EventTracker.track(TEventEnums.BuyOrderError,StringDecoder.decode("", ""),String.valueOf(response.getCode()));
                                    }
                                } else {
                                    if (view != null) {
                                        view.showError(Constants.BUY_ORDERS,0);
                                    }
                                    EventTracker.track(TEventEnums.BuyOrderError,StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Logger.logMessage(StringDecoder.decode("", "") + e);
                                if (view != null) {
                                    view.showError(Constants.BUY_ORDERS,0);
                                }
                                EventTracker.track(TEventEnums.BuyOrderError,StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                            }
                        })
        );
    }
}

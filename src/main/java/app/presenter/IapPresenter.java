package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TProductsBean;
import com.valdalor.elfnovel.bean.balance.TBalanceBean;
import com.valdalor.elfnovel.utils.TEventEnums;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.RxSchedulers;
import app.util.EventTracker;
import app.util.Logger;
import app.util.StringDecoder;
import com.valdalor.elfnovel.network.contract.IapView;
import common.StorageConstants;

public class IapPresenter extends BasePresenter<IapView> {
    private ApiService api;

    @Inject
    public IapPresenter(ApiService api) {
        this.api = api;
    }

    public void loadIapBalance(String userId, String token) {
        EventTracker.track(TEventEnums.RequestIAPBalance);
        addSubscription(
                api.getIapBalance(Constants.IAP_BALANCE, userId, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(new ResponseObserver<TResponse<TBalanceBean>>() {
                        @Override
                        public void onNext(TResponse<TBalanceBean> response) {
                            super.onNext(response);
                            if(response!=null &&view!=null) {
                                if (response.getCode()== StorageConstants.resultNone) {
                                    ((IapView)view).showIapBalance(response);
                                } else if(response.getCode()== StorageConstants.statusNonAuthoritative || response.getCode()== StorageConstants.statusCreated){
                                    ((IapView)view).showBalanceNotReady(response);
                                } else{
                                    view.showError(Constants.IAP_BALANCE,response.getCode());
                                    EventTracker.track(TEventEnums.IAPBalanceError,StringDecoder.decode("", ""),""+response.getCode());
                                }
                            }else{
                                if(view!=null) {
                                    view.showError(Constants.IAP_BALANCE,StorageConstants.STATUS_GET_IAP_BALANCE_FAIL);
                                }
                                EventTracker.track(TEventEnums.IAPBalanceError,StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Logger.logMessage(StringDecoder.decode("", "") + e);
                            if(view!=null) {
                                view.showError(Constants.IAP_BALANCE, StorageConstants.STATUS_GET_IAP_BALANCE_FAIL);
                            }
                            EventTracker.track(TEventEnums.IAPBalanceError,StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                        }
                    })
        );
    }
    public void loadProducts(Integer currencyId) {
        addSubscription(
                api.getProducts(StringDecoder.decode("", ""),currencyId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(new ResponseObserver<TResponse<TProductsBean>>() {
                            @Override
                            public void onNext(TResponse<TProductsBean> response) {
                                super.onNext(response);
                                if(response!=null && view!=null) {
                                    if (response.getCode()== StorageConstants.resultNone) {
                                        ((IapView)view).showProducts(response);
                                    } else {
                                        view.showError(StringDecoder.decode("", ""),response.getCode());
                                        EventTracker.track(TEventEnums.ProductListError,StringDecoder.decode("", ""),""+response.getCode());
                                    }
                                }else{
                                    if(view!=null) {
                                        view.showError(StringDecoder.decode("", ""),StorageConstants.codeCustom1001);
                                    }
                                    EventTracker.track(TEventEnums.ProductListError,StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Logger.logMessage(StringDecoder.decode("", "") + e);
                                if(view!=null) {
                                    view.showError(StringDecoder.decode("", ""),StorageConstants.codeCustom1001);
                                }
                                EventTracker.track(TEventEnums.ProductListError,StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                            }
                        })
        );
    }
}

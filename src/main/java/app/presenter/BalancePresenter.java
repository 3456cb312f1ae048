package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.balance.TBalanceBean;
import com.valdalor.elfnovel.utils.TEventEnums;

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
import com.valdalor.elfnovel.network.contract.GiftListView;
import common.StorageConstants;

public class BalancePresenter extends BasePresenter<GiftListView> {
    private ApiService api;

    @Inject
    public BalancePresenter(ApiService api) {
        this.api = api;
    }

    public void loadBalance() {
        if(!UserAccountManager.getInstance().isLoggedIn()){
            return;
        }
        addSubscription(
                api.getBalance(Constants.BALANCE)
                        .subscribeOn(Schedulers.io())
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(new ResponseObserver<TResponse<TBalanceBean>>() {
                        @Override
                        public void onNext(TResponse<TBalanceBean> response) {
                            super.onNext(response);
                            if(response!=null &&view!=null) {
                                if (response.getCode()== StorageConstants.resultNone) {
                                    if(response.getData()!=null){
                                        UserAccountManager.getInstance().setSyncEnabled(response.getData().isVip());
                                    }
                                    ((GiftListView)view).showBalance(response);
                                } else {
                                    view.showError(Constants.BALANCE,response.getCode());
                                    EventTracker.track(TEventEnums.MineBalanceError,StringDecoder.decode("", ""),""+response.getCode());
                                }
                            }else{
                                if(view!=null) {
                                    view.showError(Constants.BALANCE,0);
                                }
                                EventTracker.track(TEventEnums.MineBalanceError,StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Logger.logMessage(StringDecoder.decode("", "") + e);
                            if(view!=null) {
                                view.showError(Constants.BALANCE,0);
                            }
                            EventTracker.track(TEventEnums.MineBalanceError,StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                        }
                    }));
    }
}

package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.homeData.THomeMoreBean;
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
import com.valdalor.elfnovel.network.contract.HomeMoreView;
import common.StorageConstants;

public class HomeMorePresenter extends BasePresenter<HomeMoreView> {
    private ApiService api;

    @Inject
    public HomeMorePresenter(ApiService api) {
        this.api = api;
    }

    public void loadHomeMore(String categoryId,int page) {
        addSubscription(
                api.getHomeMore(String.format(StringDecoder.decode("", ""),Constants.HOME_MORE,categoryId),page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(new ResponseObserver<TResponse<THomeMoreBean>>() {
                            @Override
                            public void onNext(TResponse<THomeMoreBean> response) {
                                super.onNext(response);
                                if(response!=null && view!=null) {
                                    if (response.getCode()== StorageConstants.resultNone) {
                                        view.showHomeMore(response.getData(),page==1);
                                    } else {
                                        view.showError(Constants.HOME_MORE,response.getCode());
                                        EventTracker.track(TEventEnums.normalListError,StringDecoder.decode("", ""),""+response.getCode());
                                    }
                                }else {
                                    if(view!=null) {
                                        view.showError(Constants.HOME_MORE,0);
                                    }
                                    EventTracker.track(TEventEnums.normalListError,StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Logger.logMessage(StringDecoder.decode("", "") + e.toString());
                                if(view!=null) {
                                    view.showError(Constants.HOME_MORE,0);
                                }
                                EventTracker.track(TEventEnums.normalListError,StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        })
        );
    }
}

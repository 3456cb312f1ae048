package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.homeData.THomeHeaderData;
import com.valdalor.elfnovel.utils.TEventEnums;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

import app.util.RxSchedulers;
import app.util.EventTracker;
import app.util.StringDecoder;
import common.StorageConstants;
import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import com.valdalor.elfnovel.network.contract.HomeHeaderView;

public class HomeHeaderPresenter extends BasePresenter<HomeHeaderView> {
    private ApiService api;

    @Inject
    public HomeHeaderPresenter(ApiService api) {
        this.api = api;
    }

    public void loadHomeHeader(final int tabId) {
        addSubscription(
                api.getHomeHeader(Constants.HOME_HEADER_PATH, tabId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(new ResponseObserver<TResponse<THomeHeaderData>>() {
                    @Override
                    public void onNext(TResponse<THomeHeaderData> response) {
                        super.onNext(response);
                        if (response != null && view != null) {
                            if (response.getCode() == StorageConstants.resultNone)
                            {
                                view.showHomeHeader(response.getData(), tabId);
                                EventTracker.track(TEventEnums.HomeInterfaceSucc);
                            }
                            else
                            {
                                view.showError(Constants.HOME_HEADER_PATH, response.getCode());
                                EventTracker.trackError(TEventEnums.HomeInterfaceError, StringDecoder.decode("", ""), response.getCode() + "");
                            }
                        } else {
                            if (view != null) {
                                view.showError(Constants.HOME_HEADER_PATH, 0);
                            }
                            EventTracker.trackError(TEventEnums.HomeInterfaceError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.showError(Constants.HOME_HEADER_PATH, 0);
                        }
                        EventTracker.trackError(TEventEnums.HomeInterfaceError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                    }
                })
        );
    }
}

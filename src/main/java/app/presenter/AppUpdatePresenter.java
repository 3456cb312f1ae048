package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TAppUpdateInfoBean;
import com.valdalor.elfnovel.utils.TEventEnums;

import javax.inject.Inject;

import app.util.StringDecoder;
import common.StorageConstants;
import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.RxSchedulers;
import com.valdalor.elfnovel.network.contract.AppUpdateView;
import app.util.EventTracker;
import app.util.Logger;

import rx.schedulers.Schedulers;

public class AppUpdatePresenter extends BasePresenter<AppUpdateView> {

    private final ApiService api;

    @Inject
    public AppUpdatePresenter(ApiService api) {
        this.api = api;
    }

    public void requestUpdateInfo() {
        addSubscription(api.getAppUpdateInfo(Constants.APP_UPDATE_INFO)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<TResponse<TAppUpdateInfoBean>>() {
                    @Override
                    public void onNext(TResponse<TAppUpdateInfoBean> result) {
                        super.onNext(result);
                        if (result == null || view == null) {
                            EventTracker.trackEventParam(TEventEnums.AppUpdateInfoError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            return;
                        }

                        if (result.getCode() == StorageConstants.resultNone) {
                            view.onUpdateInfoLoaded(result.getData());
                        } else {
                            EventTracker.trackEventParam(TEventEnums.AppUpdateInfoError, StringDecoder.decode("", ""), String.valueOf(result.getCode()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(e.toString());
                        handleError(e, TEventEnums.AppUpdateInfoError);
                    }
                }));
    }
}

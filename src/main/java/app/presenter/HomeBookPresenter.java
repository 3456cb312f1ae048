package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.homeData.THomeBook;
import com.valdalor.elfnovel.utils.TEventEnums;

import java.util.List;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

import app.util.RxSchedulers;
import app.util.AppContext;
import app.util.EventTracker;
import app.util.PrefStore;
import app.util.StringDecoder;
import common.StorageConstants;
import app.purchase.RecommendBookCache;
import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;

public class HomeBookPresenter extends BasePresenter <BaseView>{
    private ApiService api;

    @Inject
    public HomeBookPresenter(ApiService api) {
        this.api = api;
    }

    public void refreshData() {
        addSubscription(
                api.getHomeBooks(Constants.HOME_BOOKS_PATH)
                        .subscribeOn(Schedulers.io())
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(new ResponseObserver<TResponse<List<THomeBook>>>() {
                    @Override
                    public void onNext(TResponse<List<THomeBook>> response) {
                        super.onNext(response);
                        if (response != null && view != null)
                        {
                            if (response.getCode() == StorageConstants.resultNone)
                            {
                                RecommendBookCache.getInstance().saveHomeBooks(response.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        handleError(e, TEventEnums.OpenSearchError);
                    }
                })
        );
    }

    public void uploadFcmToken(String uuid, String channel) {
        String userId = PrefStore.getInstance().getString(StringDecoder.decode("", ""));
        String token = PrefStore.getInstance().getString(StringDecoder.decode("", ""));

        if (userId == null)
        {
            userId = "";
        }
        addSubscription(
                api.postDeviceInfo(Constants.DEVICE_INFO_PATH, uuid, userId, AppContext.getFirstInstallTime(), channel, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(new ResponseObserver<TResponse>() {
                    @Override
                    public void onNext(TResponse response) {
                        super.onNext(response);
                        if (response.getCode() != StorageConstants.resultNone)
                        {
                            PrefStore.getInstance().putString(StringDecoder.decode("", ""), "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        EventTracker.trackError(TEventEnums.TokenError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                })
        );
    }
}

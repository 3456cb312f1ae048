package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.utils.TEventEnums;

import javax.inject.Inject;

import app.util.StringDecoder;
import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.RxSchedulers;
import com.valdalor.elfnovel.network.contract.SettingView;
import app.util.EventTracker;

import rx.schedulers.Schedulers;

public class TokenCheckPresenter extends BasePresenter<SettingView> {

    private ApiService api;

    @Inject
    public TokenCheckPresenter(ApiService api) {
        this.api = api;
    }

    public void verifyToken(String token) {
        addSubscription(api.checkToken(Constants.CHECK_TOKEN, token)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<TResponse>() {
                    @Override
                    public void onNext(TResponse result) {
                        super.onNext(result);
                        if (view == null) return;
                        if (result.getCode() == 0) {
                            view.onTokenValid();
                        } else {
                            view.onTokenInvalid();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        EventTracker.trackEventParam(TEventEnums.TokenError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        if (view != null) view.onTokenInvalid();
                    }
                }));
    }
}

package app.presenter;

import android.util.Log;

import com.valdalor.elfnovel.base.TResponse;

import javax.inject.Inject;

import app.util.StringDecoder;
import common.StorageConstants;
import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.RxSchedulers;
import com.valdalor.elfnovel.network.contract.SignOutView;

import rx.schedulers.Schedulers;

public class SignOutPresenter extends BasePresenter<SignOutView> {

    private static final String TAG = StringDecoder.decode("", "");
    private final ApiService api;

    @Inject
    public SignOutPresenter(ApiService api) {
        this.api = api;
    }

    public void signOut() {
        addSubscription(api.signOut(Constants.SIGN_OUT)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<TResponse>() {
                    @Override
                    public void onNext(TResponse result) {
                        super.onNext(result);
                        if (result == null || view == null) {
                            if (view != null) view.onRequestError(Constants.SIGN_OUT, 0);
                            return;
                        }
                        if (result.getCode() == StorageConstants.resultNone) {
                            view.onSignOutSuccess();
                        } else {
                            view.onRequestError(Constants.SIGN_OUT, result.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e);
                        if (view != null) view.onRequestError(Constants.SIGN_OUT, 0);
                    }
                }));
    }
}

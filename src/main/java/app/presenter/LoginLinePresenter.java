package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TLoginLineBean;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

import app.util.RxSchedulers;
import app.util.StringDecoder;
import common.StorageConstants;
import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import com.valdalor.elfnovel.network.contract.LoginLineView;

public class LoginLinePresenter extends BasePresenter<LoginLineView> {
    private final ApiService api;

    @Inject
    public LoginLinePresenter(ApiService api) {
        this.api = api;
    }

    public void loadLoginLine(String userId) {
        addSubscription(
                api.getLoginLine(Constants.LOGIN_LINE_PATH, userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(new ResponseObserver<TResponse<TLoginLineBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.showLoginError(e);
                        }
                    }

                    @Override
                    public void onNext(TResponse<TLoginLineBean> result) {
                        super.onNext(result);

                        if (result != null && view != null) {
                            if (result.getCode() == StorageConstants.resultNone)
                            {
                                view.showLoginLine(result.getData());
                            }
                            else
                            {
                                view.showLoginError(new Exception(result.getMsg()));
                            }
                        } else {
                            if (view != null) {
                                view.showLoginError(new Exception(StringDecoder.decode("", "")));
                            }
                        }
                    }
                }));
    }
}

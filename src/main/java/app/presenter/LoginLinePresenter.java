package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TLoginLineBean;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

import h5.RxSchedulers;
import app.util.StringDecoder;
import common.StorageConstants;
import v0.ApiService;
import v0.Constants;
import v0.ResponseObserver;
import w0.LoginLineView;

public class LoginLinePresenter extends BasePresenter<LoginLineView> {
    private final ApiService api;

    @Inject
    public LoginLinePresenter(ApiService api) {
        this.api = api;
    }

    public void loadLoginLine(String userId) {
        addSubscription(
                api.getLoginLine(Constants.LOGIN_LINE_PATH, userId)
                        .s(Schedulers.io())
                        .m(RxSchedulers.mainThread())
                        .q(new ResponseObserver<TResponse<TLoginLineBean>>() {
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

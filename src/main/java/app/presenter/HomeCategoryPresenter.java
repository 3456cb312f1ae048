package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TCategoryBean;
import com.valdalor.elfnovel.utils.TEventEnums;

import java.util.List;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

import app.util.RxSchedulers;
import app.util.EventTracker;
import app.util.Logger;
import app.util.StringDecoder;
import common.StorageConstants;
import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import com.valdalor.elfnovel.network.contract.HomeCategoryView;

public class HomeCategoryPresenter extends BasePresenter<HomeCategoryView> {
    private ApiService api;

    @Inject
    public HomeCategoryPresenter(ApiService api) {
        this.api = api;
    }

    public void requestCategories(final int categoryId) {
        addSubscription(
                api.fetchCategories(Constants.CATEGORY_PATH, categoryId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(new ResponseObserver<TResponse<List<TCategoryBean>>>() {
                    @Override
                    public void onNext(TResponse<List<TCategoryBean>> response) {
                        super.onNext(response);
                        if (response != null && view != null) {
                            if (response.getCode() == StorageConstants.resultNone)
                            {
                                view.showCategories(response, categoryId);
                                EventTracker.track(TEventEnums.HomeClassSucc);
                            }
                            else
                            {
                                view.showError(Constants.CATEGORY_PATH, response.getCode());
                                EventTracker.trackError(TEventEnums.HomeClassError, StringDecoder.decode("", ""), response.getCode() + "");
                            }
                        } else {
                            if (view != null) {
                                view.showError(Constants.CATEGORY_PATH, 0);
                            }
                            EventTracker.trackError(TEventEnums.HomeClassError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(StringDecoder.decode("", "") + e);

                        if (view != null) {
                            view.showError(Constants.CATEGORY_PATH, 0);
                        }
                        EventTracker.trackError(TEventEnums.HomeClassError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                })
        );
    }
}

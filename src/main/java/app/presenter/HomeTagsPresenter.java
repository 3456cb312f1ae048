package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TTagListBean;
import com.valdalor.elfnovel.utils.TEventEnums;

import javax.inject.Inject;

import app.util.StringDecoder;
import common.StorageConstants;
import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.RxSchedulers;
import com.valdalor.elfnovel.network.contract.HomeTagsView;
import app.util.EventTracker;
import app.util.Logger;

import rx.schedulers.Schedulers;

public class HomeTagsPresenter extends BasePresenter<HomeTagsView> {

    private ApiService api;

    @Inject
    public HomeTagsPresenter(ApiService api) {
        this.api = api;
    }

    public void loadBooks(String sex, final int page) {
        addSubscription(api.getHomeTags(Constants.HOME_TAGS, sex, page)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<TResponse<TTagListBean>>() {
                    @Override
                    public void onNext(TResponse<TTagListBean> result) {
                        super.onNext(result);
                        if (result == null || view == null) {
                            if (view != null) view.onRequestError(Constants.HOME_TAGS, 0);
                            EventTracker.trackEventParam(TEventEnums.HomeTagsError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            return;
                        }
                        if (result.getCode() == StorageConstants.resultNone) {
                            view.onTagsLoaded(result, page == 1);
                            EventTracker.trackEvent(TEventEnums.HomeTagsSucc);
                        } else {
                            view.onRequestError(Constants.HOME_TAGS, result.getCode());
                            EventTracker.trackEventParam(TEventEnums.HomeTagsError, StringDecoder.decode("", ""), result.getCode() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(StringDecoder.decode("", "") + e);
                        if (view != null) view.onRequestError(Constants.HOME_TAGS, 0);
                        EventTracker.trackEventParam(TEventEnums.HomeTagsError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                }));
    }
}

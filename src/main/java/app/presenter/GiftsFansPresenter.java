package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TItemFansRankBean;
import com.valdalor.elfnovel.utils.TEventEnums;

import java.util.List;

import javax.inject.Inject;

import app.util.StringDecoder;
import common.StorageConstants;
import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.RxSchedulers;
import com.valdalor.elfnovel.network.contract.GiftsFansView;
import app.util.EventTracker;
import app.util.Logger;

import rx.schedulers.Schedulers;

public class GiftsFansPresenter extends BasePresenter<GiftsFansView> {

    private final ApiService api;

    @Inject
    public GiftsFansPresenter(ApiService api) {
        this.api = api;
    }

    public void loadFansRank(String bookId, int fromFirst) {
        addSubscription(api.getFansRank(Constants.FANS_RANK, bookId, fromFirst)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<TResponse<List<TItemFansRankBean>>>() {
                    @Override
                    public void onNext(TResponse<List<TItemFansRankBean>> result) {
                        super.onNext(result);
                        if (result == null || view == null) {
                            if (view != null) view.onRequestError(Constants.FANS_RANK, 0);
                            EventTracker.trackEventParam(TEventEnums.GiftsFansListError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            return;
                        }
                        if (result.getCode() == StorageConstants.resultNone) {
                            view.onFansRankLoaded(result.getData(), fromFirst == 1);
                        } else {
                            view.onRequestError(Constants.FANS_RANK, result.getCode());
                            EventTracker.trackEventParam(TEventEnums.GiftsFansListError, StringDecoder.decode("", ""), result.getCode() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(e.toString());
                        if (view != null) view.onRequestError(Constants.FANS_RANK, 0);
                        handleError(e, TEventEnums.GiftsFansListError);
                    }
                }));
    }
}

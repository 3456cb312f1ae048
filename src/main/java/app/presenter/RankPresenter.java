package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.chartRank.TChartBean;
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
import com.valdalor.elfnovel.network.contract.RankView;

public class RankPresenter extends BasePresenter<RankView> {
    private ApiService api;

    @Inject
    public RankPresenter(ApiService api) {
        this.api = api;
    }

    public void loadRank() {
        addSubscription(
                api.getRank(Constants.RANK_PATH)
                        .subscribeOn(Schedulers.io())
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(new ResponseObserver<TResponse<List<TChartBean>>>() {
                            @Override
                            public void onNext(TResponse<List<TChartBean>> response) {
                                super.onNext(response);
                                if (response != null && view != null) {
                                    if (response.getCode() == StorageConstants.resultNone) {
                                        view.showRank(response);
                                        EventTracker.track(TEventEnums.HomeRankSucc);
                                    }
                                    else
                                    {
                                        view.showError(Constants.RANK_PATH, response.getCode());
                                        EventTracker.trackError(TEventEnums.HomeRankError, StringDecoder.decode("", ""), "" + response.getCode());
                                    }

                                } else {
                                    if (view != null) {
                                        view.showError(Constants.RANK_PATH, 0);
                                    }

                                    EventTracker.trackError(TEventEnums.HomeRankError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Logger.logMessage(StringDecoder.decode("", "") + e);
                                if (view != null) {
                                    view.showError(Constants.RANK_PATH, 0);
                                }
                                EventTracker.trackError(TEventEnums.HomeRankError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            }
                        })
        );
    }
}

package app.presenter;

import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.RxSchedulers;
import app.util.EventTracker;
import app.util.Logger;
import app.util.PrefStore;
import com.valdalor.elfnovel.network.contract.SubCategoryRankView;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TSubCategoryBean;
import com.valdalor.elfnovel.utils.TEventEnums;
import common.StorageConstants;
import app.util.StringDecoder;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class SubCategoryRankPresenter extends BasePresenter<SubCategoryRankView> {

    private ApiService apiService;

    @Inject
    public SubCategoryRankPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadSubRank(String rankId, String token, final int page) {
        String rankKey = String.format(StringDecoder.decode("", ""), Constants.SUB_RANK, rankId);
        Observable<TResponse<List<TSubCategoryBean>>> subRank = apiService.fetchSubRank(
                rankKey,
                PrefStore.getInstance().getString(StringDecoder.decode("", "")), page);
        addSubscription(subRank
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.observeOnMain())
                .subscribe(new ResponseObserver<TResponse<List<TSubCategoryBean>>>(){
                    @Override
                    public void onNext(TResponse<List<TSubCategoryBean>> response) {
                        super.onNext(response);
                        if (response != null && view != null){
                            if (response.getCode() == StorageConstants.resultNone) {
                                if (page <= 1) {
                                    ((SubCategoryRankView) view).showSubRank(response, true);
                                } else {
                                    ((SubCategoryRankView) view).showSubRank(response, false);
                                }
                                EventTracker.trackEvent(TEventEnums.HomeSubRankSucc);
                            } else {
                                view.showError(Constants.SUB_RANK, response.getCode());
                                EventTracker.trackError(TEventEnums.HomeSubRankError,
                                        StringDecoder.decode("", ""), String.valueOf(response.getCode()));
                            }
                        } else {
                            if (view != null)
                                view.showError(Constants.SUB_RANK, 0);
                            EventTracker.trackError(TEventEnums.HomeSubRankError,
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(StringDecoder.decode("", "") + e);
                        if (view != null)
                            view.showError(Constants.SUB_RANK, 0);
                        EventTracker.trackError(TEventEnums.HomeSubRankError,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    }
                }));
    }
}

package app.presenter;

import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.RxSchedulers;
import app.util.EventTracker;
import app.util.Logger;
import com.valdalor.elfnovel.network.contract.ReadHistoryView;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookshelf.TReadHistory;
import com.valdalor.elfnovel.utils.TEventEnums;
import common.StorageConstants;
import app.util.StringDecoder;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ReadHistoryPresenter extends BasePresenter<ReadHistoryView> {

    private ApiService apiService;

    @Inject
    public ReadHistoryPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadReadHistory(int page) {
        String detailKey = Constants.READ_HISTORY;

        Observable<TResponse<List<TReadHistory>>> readHistory = apiService.fetchReadHistory(detailKey, page);
        addSubscription(readHistory
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.observeOnMain())
                .subscribe(new ResponseObserver<TResponse<List<TReadHistory>>>(){
                    @Override
                    public void onNext(TResponse<List<TReadHistory>> response) {
                        super.onNext(response);
                        if (response != null && view != null){
                            if (response.getCode() == StorageConstants.resultNone) {
                                view.showReadHistory(response.getData(), page == 1);
                            } else {
                                view.showError(detailKey, response.getCode());
                                EventTracker.trackError(TEventEnums.normalListError,
                                        StringDecoder.decode("", ""), String.valueOf(response.getCode()));
                            }
                        } else {
                            if (view != null)
                                view.showError(detailKey, 0);
                            EventTracker.trackError(TEventEnums.normalListError,
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(StringDecoder.decode("", "") + e.toString());
                        if (view != null)
                            view.showError(detailKey, 0);
                        EventTracker.trackError(TEventEnums.normalListError,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    }
                }));
    }
}

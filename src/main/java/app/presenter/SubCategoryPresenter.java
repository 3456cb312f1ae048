package app.presenter;

import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.RxSchedulers;
import app.util.EventTracker;
import app.util.Logger;
import com.valdalor.elfnovel.network.contract.SubCategoryView;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TSubCategoryBean;
import com.valdalor.elfnovel.utils.TEventEnums;
import common.StorageConstants;
import app.util.StringDecoder;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class SubCategoryPresenter extends BasePresenter<SubCategoryView> {

    private ApiService apiService;

    @Inject
    public SubCategoryPresenter(ApiService apiService){
        this.apiService = apiService;
    }

    public void loadBooks(long word, final int page) {
        Observable<TResponse<List<TSubCategoryBean>>> subCategoryList = apiService.fetchSubCategories(
                String.format(Locale.getDefault(), StringDecoder.decode("", ""), Constants.SUB_CATEGORY, word), page);
        addSubscription(subCategoryList
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.observeOnMain())
                .subscribe(new ResponseObserver<TResponse<List<TSubCategoryBean>>>(){
                    @Override
                    public void onNext(TResponse<List<TSubCategoryBean>> response) {
                        super.onNext(response);
                        if (response != null && view != null){
                            if (response.getCode() == StorageConstants.resultNone) {
                                ((SubCategoryView) view).showSubCategories(response, page == 1);
                                EventTracker.trackEvent(TEventEnums.HomeSubPageSucc);
                            } else {
                                view.showError(Constants.SUB_CATEGORY, response.getCode());
                                EventTracker.trackError(TEventEnums.HomeSubPageError,
                                        StringDecoder.decode("", ""), String.valueOf(response.getCode()));
                            }
                        } else {
                            if (view != null)
                                view.showError(Constants.SUB_CATEGORY, 0);
                            EventTracker.trackError(TEventEnums.HomeSubPageError,
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(StringDecoder.decode("", "") + e);
                        if (view != null)
                            view.showError(Constants.SUB_CATEGORY, 0);
                        EventTracker.trackError(TEventEnums.HomeSubPageError,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    }
                }));
    }
}

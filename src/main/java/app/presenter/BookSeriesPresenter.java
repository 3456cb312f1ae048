package app.presenter;

import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.RxSchedulers;
import app.util.Logger;
import com.valdalor.elfnovel.network.contract.AddShelfView;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TBookSeries;
import com.valdalor.elfnovel.utils.TEventEnums;
import common.StorageConstants;
import app.util.StringDecoder;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

/** 获取书籍相关的系列书籍 */
public class BookSeriesPresenter extends BasePresenter<AddShelfView> {

    private ApiService apiService;

    @Inject
    public BookSeriesPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadBookSeries(String bookId) {
        Observable<TResponse<TBookSeries>> bookSeries = apiService.fetchBookSeries(Constants.BOOK_SERIES, bookId);
        addSubscription(bookSeries
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.observeOnMain())
                .subscribe(new ResponseObserver<TResponse<TBookSeries>>(){
                    @Override
                    public void onNext(TResponse<TBookSeries> response) {
                        super.onNext(response);
                        if (response != null && view != null){
                            if (response.getCode() == StorageConstants.resultNone) {
                                view.showBookSeries(response.getData());
                            } else {
                                view.showError(Constants.BOOK_SERIES, response.getCode());
                            }
                        } else {
                            if (view != null)
                                view.showError(Constants.BOOK_SERIES, 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(StringDecoder.decode("", "") + e.toString());
                        if (view != null)
                            view.showError(Constants.BOOK_SERIES, 0);
                        handleError(e, TEventEnums.normalListError);
                    }
                }));
    }
}

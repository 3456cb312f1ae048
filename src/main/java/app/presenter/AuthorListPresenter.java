/*
 * Loads one page of the author list through RxJava, running on the IO scheduler and delivering on
 * the main thread. It tracks the subscription in BasePresenter, so detaching the view cancels it.
 * A success code (StorageConstants.resultNone) passes the data and a first-page flag to the view.
 * Other codes, null responses and thrown errors go to showError under AUTHOR_LIST.
 */
package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TAuthorListBean;
import com.valdalor.elfnovel.utils.TEventEnums;

import javax.inject.Inject;

import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.Logger;
import common.StorageConstants;
import app.util.RxSchedulers;
import com.valdalor.elfnovel.network.contract.AuthorListView;
import rx.schedulers.Schedulers;
import app.util.StringDecoder;

public class AuthorListPresenter extends BasePresenter<AuthorListView> {
    private final ApiService apiService;

    @Inject
    public AuthorListPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadAuthors(int page) {
        addSubscription(apiService.postAuthorList(Constants.AUTHOR_LIST, page)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<TResponse<TAuthorListBean>>() {
                    @Override
                    public void onNext(TResponse<TAuthorListBean> response) {
                        super.onNext(response);
                        if (response != null && view != null) {
                            int code = response.getCode();
                            if (code == StorageConstants.resultNone) {
                                // page == 1 is the first-page flag: loadAuthors(1) passes true,
                                // and loadAuthors(3) passes false.
                                view.showAuthorList(response.getData(), page == 1);
                            } else {
                                view.showError(Constants.AUTHOR_LIST, code);
                            }
                        } else if (view != null) {
                            // A null response reports code 0, while AuthorDetailPresenter uses
                            // codeCustom1001 for the same case.
                            view.showError(Constants.AUTHOR_LIST, 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(StringDecoder.decode("","")+e);
                        if (view != null) {
                            // Thrown errors also report code 0 here.
                            view.showError(Constants.AUTHOR_LIST, 0);
                        }
                        // Records the failure as an authorError event.
                        handleError(e, TEventEnums.authorError);
                    }
                }));
    }
}

/*
 * Loads the rebook list for a followed book id and cancels a rebook. Each runs through RxJava on
 * the IO scheduler, delivers on the main thread, and is tracked by BasePresenter so it is
 * cancelled on detach. Success is a code equal to StorageConstants.resultNone. The list request
 * also reports every outcome to EventTracker: a success event, an error event carrying the server
 * code, or an error event for null responses and thrown errors.
 */
package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TRebookList;
import com.valdalor.elfnovel.utils.TEventEnums;

import javax.inject.Inject;

import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.EventTracker;
import app.util.Logger;
import common.StorageConstants;
import app.util.RxSchedulers;
import com.valdalor.elfnovel.network.contract.RebookListView;
import rx.schedulers.Schedulers;
import app.util.StringDecoder;

public class RebookListPresenter extends BasePresenter<RebookListView> {
    private ApiService apiService;

    @Inject
    public RebookListPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadRebookList(String followBid) {
        addSubscription(apiService.getRebookList(Constants.REBOOK_LIST, followBid)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<TResponse<TRebookList>>() {
                    @Override
                    public void onNext(TResponse<TRebookList> response) {
                        super.onNext(response);
                        if (response != null && view != null) {
                            int code = response.getCode();
                            if (code == StorageConstants.resultNone) {
                                // The success event is logged before the view is updated.
                                EventTracker.logEnumEvent(TEventEnums.rebookListSucc);
                                view.showRebookList(response.getData());
                            } else {
                                view.showError(Constants.REBOOK_LIST, code);
                                // The server code is turned into a string as the event value; for
                                // example, code 2 is logged as "2".
                                EventTracker.logEvent(TEventEnums.rebookListError, StringDecoder.decode("",""), ""+response.getCode());
                            }
                        } else {
                            // Reached on a null response or a detached view. The error event is
                            // logged in both cases, but the view call happens only when a view is
                            // attached.
                            if (view != null) {
                                // A null response reports code 0, while thrown errors use
                                // codeCustom1001.
                                view.showError(Constants.REBOOK_LIST, 0);
                            }
                            EventTracker.logEvent(TEventEnums.rebookListError, StringDecoder.decode("",""), StringDecoder.decode("",""));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(StringDecoder.decode("","")+e.toString());
                        if (view != null) {
                            view.showError(Constants.REBOOK_LIST, StorageConstants.codeCustom1001);
                        }
                        // Logs rebookListError a second time, now through the wrapped throwable's
                        // code.
                        handleError(e, TEventEnums.rebookListError);
                    }
                }));
    }

    public void cancelRebook(String followBid) {
        // Cancelling goes through getBookState with the REBOOK_CANCEL key.
        addSubscription(apiService.getBookState(Constants.REBOOK_CANCEL, followBid)
        .subscribeOn(Schedulers.io())
        .observeOn(RxSchedulers.mainThread())
        .subscribe(new ResponseObserver<TResponse>() {
            @Override
            public void onNext(TResponse response) {
                super.onNext(response);
                if (response != null && view != null) {
                    int code = response.getCode();
                    if (code == StorageConstants.resultNone) {
                        view.onCancelRebookSuccess();
                    } else {
                        view.showError(Constants.REBOOK_CANCEL, code);
                    }
                } else if (view != null) {
                    // A null response reports code 0 under REBOOK_CANCEL.
                    view.showError(Constants.REBOOK_CANCEL, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.logMessage(StringDecoder.decode("","")+e.toString());
                if (view != null) {
                    // Cancel errors update the view but log no analytics event.
                    view.showError(Constants.REBOOK_CANCEL, StorageConstants.codeCustom1001);
                }
            }
        }));
    }
}

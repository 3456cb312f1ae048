/*
 * Presenter for the author detail screen. It loads an author's details and follows or unfollows an
 * author, each as an RxJava call that runs on the IO scheduler and delivers on the main thread.
 * Every subscription is registered with BasePresenter, so detaching the view unsubscribes calls
 * still in flight. A response code equal to StorageConstants.resultNone counts as success and goes
 * to the matching view callback. Any other code goes to showError under Constants.AUTHOR_DETAIL.
 */
package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TAuthorBean;
import com.valdalor.elfnovel.utils.TEventEnums;

import javax.inject.Inject;

import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.Logger;
import common.StorageConstants;
import app.util.RxSchedulers;
import com.valdalor.elfnovel.network.contract.AuthorDetailView;
import rx.schedulers.Schedulers;
import app.util.StringDecoder;

public class AuthorDetailPresenter extends BasePresenter<AuthorDetailView> {
    private final ApiService apiService;

    @Inject
    public AuthorDetailPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadAuthorDetail(String bid) {
        // Sends the AUTHOR_DETAIL key with the author id; the chain subscribes at once and its
        // subscription is kept for cancellation.
        addSubscription(apiService.getAuthorDetail(Constants.AUTHOR_DETAIL, bid)
        .subscribeOn(Schedulers.io())
        .observeOn(RxSchedulers.mainThread())
        .subscribe(new ResponseObserver<TResponse<TAuthorBean>>() {
            @Override
            public void onNext(TResponse<TAuthorBean> response) {
                // Lets ResponseObserver handle the response before the view is touched.
                super.onNext(response);
                // The view is checked on each callback because detachView may have nulled it while
                // the request was running.
                if (response != null && view != null) {
                    int code = response.getCode();
                    if (code == StorageConstants.resultNone) {
                        view.showAuthorDetail(response.getData());
                    } else {
                        view.showError(Constants.AUTHOR_DETAIL, code);
                    }
                } else if (view != null) {
                    // A null response is reported with codeCustom1001, the same code used for
                    // thrown errors below.
                    view.showError(Constants.AUTHOR_DETAIL, StorageConstants.codeCustom1001);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Logs a decoded prefix joined with the throwable's string form.
                Logger.logMessage(StringDecoder.decode("","")+e);
                if (view != null) {
                    view.showError(Constants.AUTHOR_DETAIL, StorageConstants.codeCustom1001);
                }
                // Also records the failure as an authorError analytics event.
                handleError(e, TEventEnums.authorError);
            }
        }));
    }

    public void followAuthor(String bid) {
        // Following uses postAuthorDetail with the AUTHOR_FOLLOW key.
        addSubscription(apiService.postAuthorDetail(Constants.AUTHOR_FOLLOW, bid)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<TResponse>() {
                    @Override
                    public void onNext(TResponse response) {
                        super.onNext(response);
                        // Unlike loadAuthorDetail, a null response here makes no view call.
                        if (response != null && view != null) {
                            int code = response.getCode();
                            if (code == StorageConstants.resultNone) {
                                view.onFollowAuthorSuccess();
                            } else {
                                // Follow failures are reported under AUTHOR_DETAIL, not
                                // AUTHOR_FOLLOW.
                                view.showError(Constants.AUTHOR_DETAIL, code);
                            }
                        }
                    }
                }));
    }

    public void unfollowAuthor(String bid) {
        // Unfollowing uses requestAuthorDetail with AUTHOR_UNFOLLOW; failures are still reported
        // under AUTHOR_DETAIL.
        addSubscription(apiService.requestAuthorDetail(Constants.AUTHOR_UNFOLLOW, bid)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<TResponse>() {
                    @Override
                    public void onNext(TResponse response) {
                        super.onNext(response);
                        if (response != null && view != null) {
                            int code = response.getCode();
                            if (code == StorageConstants.resultNone) {
                                view.onUnfollowAuthorSuccess();
                            } else {
                                view.showError(Constants.AUTHOR_DETAIL, code);
                            }
                        }
                    }
                }));
    }
}

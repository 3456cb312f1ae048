/*
 * Edits the user's bookshelf and loads its layout and its paged end section. Each is an RxJava
 * call that runs on the IO scheduler, delivers on the main thread and is tracked by BasePresenter.
 * Adding and removing books do nothing unless UserAccountManager reports a logged-in user, while
 * the two loads run regardless. Success is a code equal to StorageConstants.resultNone. The layout
 * load also reports success or failure to EventTracker, and loadShelfEnd passes thrown errors to
 * handleError.
 */
package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookshelf.TShelfEndBean;
import com.valdalor.elfnovel.bean.bookshelf.TShelfLayoutBean;
import com.valdalor.elfnovel.utils.TEventEnums;

import javax.inject.Inject;

import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.purchase.UserAccountManager;
import app.util.EventTracker;
import common.StorageConstants;
import app.util.RxSchedulers;
import com.valdalor.elfnovel.network.contract.EditStoreView;
import rx.schedulers.Schedulers;
import app.util.StringDecoder;

public class StorePresenter extends BasePresenter<EditStoreView> {
    private ApiService apiService;

    @Inject
    public StorePresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void addToShelf(String bids) {
        // Returns before subscribing, so a logged-out user gets no request and no view callback.
        if (!UserAccountManager.getInstance().isLoggedIn()) return;
        // All ids go as one bids value under BATCH_ACTION. Only errors are observed, so a
        // successful add gives the view no callback.
        addSubscription(apiService.addBookShelf(Constants.BATCH_ACTION, bids)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<TResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            // Thrown errors report code 0 under BATCH_ACTION.
                            view.showError(Constants.BATCH_ACTION, 0);
                        }
                    }
                }));
    }

    public void removeBooks(String bids) {
        // The same login guard applies: a logged-out user sends nothing.
        if (!UserAccountManager.getInstance().isLoggedIn()) return;
        addSubscription(apiService.postRemoveBooks(Constants.REMOVE_BOOKS, bids)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<TResponse>() {
                    @Override
                    public void onNext(TResponse response) {
                        super.onNext(response);
                        if (response != null && view != null) {
                            int code = response.getCode();
                            // Only success reaches the view; a non-success code or a null response
                            // is dropped without a callback.
                            if (code == StorageConstants.resultNone) {
                                // The REMOVE_BOOKS key is passed back so the view can tell which
                                // action succeeded.
                                view.onRemoveBooksSuccess(Constants.REMOVE_BOOKS);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            // Thrown errors report code 0 under REMOVE_BOOKS.
                            view.showError(Constants.REMOVE_BOOKS, 0);
                        }
                    }
                }));
    }

    public void loadShelfLayout() {
        // The layout request takes only the SHELF_LAYOUT key; it has no page or ids.
        addSubscription(apiService.getShelfLayout(Constants.SHELF_LAYOUT)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<TResponse<TShelfLayoutBean>>() {
                    @Override
                    public void onNext(TResponse<TShelfLayoutBean> response) {
                        super.onNext(response);
                        if (response != null && view != null) {
                            int code = response.getCode();
                            if (code == StorageConstants.resultNone) {
                                TShelfLayoutBean data = response.getData();
                                // The view is updated before the success event is logged.
                                view.showShelfLayout(data);
                                EventTracker.logEnumEvent(TEventEnums.BookShelfInterfaceSucc);
                            } else {
                                view.showError(Constants.SHELF_LAYOUT, code);
                                // The server code is turned into a string as the event value.
                                EventTracker.logEvent(TEventEnums.BookShelfInterfaceError, StringDecoder.decode("",""), ""+response.getCode());
                            }
                        } else {
                            // Reached on a null response or a detached view. The view call needs
                            // an attached view, but the error event below is logged either way.
                            if (view != null) {
                                view.showError(Constants.SHELF_LAYOUT, StorageConstants.codeCustom1001);
                            }
                            EventTracker.logEvent(TEventEnums.BookShelfInterfaceError, StringDecoder.decode("",""), StringDecoder.decode("",""));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.showError(Constants.SHELF_LAYOUT, StorageConstants.codeCustom1001);
                        }
                        // Thrown errors log the same event as a null response but skip
                        // handleError.
                        EventTracker.logEvent(TEventEnums.BookShelfInterfaceError, StringDecoder.decode("",""), StringDecoder.decode("",""));
                    }
                }));
    }

    public void loadShelfEnd(int page) {
        addSubscription(apiService.getShelfEnd(Constants.SHELF_END, page)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<TResponse<TShelfEndBean>>() {
                    @Override
                    public void onNext(TResponse<TShelfEndBean> response) {
                        super.onNext(response);
                        if (response != null && view != null) {
                            int code = response.getCode();
                            if (code == StorageConstants.resultNone) {
                                TShelfEndBean data = response.getData();
                                // page == 1 is the first-page flag: loadShelfEnd(1) passes true,
                                // and loadShelfEnd(2) passes false.
                                view.showShelfEnd(data, page == 1);
                            } else {
                                view.showError(Constants.SHELF_END, code);
                            }
                        } else if (view != null) {
                            // A null response and a thrown error both report codeCustom1001 under
                            // SHELF_END.
                            view.showError(Constants.SHELF_END, StorageConstants.codeCustom1001);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.showError(Constants.SHELF_END, StorageConstants.codeCustom1001);
                        }
                        // Thrown errors are recorded as BookShelf2Error events, while this method
                        // logs nothing for non-success codes.
                        handleError(e, TEventEnums.BookShelf2Error);
                    }
                }));
    }
}

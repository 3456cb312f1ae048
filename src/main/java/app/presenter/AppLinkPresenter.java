package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.DPBookBean;
import com.valdalor.elfnovel.utils.TEventEnums;

import javax.inject.Inject;

import app.util.StringDecoder;
import common.StorageConstants;
import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.RxSchedulers;
import com.valdalor.elfnovel.network.contract.AppLinkView;
import app.util.EventTracker;
import app.util.Logger;
import app.util.PrefStore;

import rx.schedulers.Schedulers;

import app.purchase.UserAccountManager;

public class AppLinkPresenter extends BasePresenter<AppLinkView> {
    private ApiService api;

    @Inject
    public AppLinkPresenter(ApiService api) {
        this.api = api;
    }

    public void syncBookShelf(String bookId) {
        if (!UserAccountManager.getInstance().isLoggedIn()) {
            return;
        }
        addSubscription(api.addBookShelf(Constants.ADD_BOOK_SHELF, bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<TResponse>() {
                }));
    }

    public void loadAppLinkBook(final String bookId) {
        String sysTransId = PrefStore.getInstance().getString(StringDecoder.decode("", ""));
        addSubscription(api.getAppLinkBook(Constants.APP_LINK_BOOK, bookId, sysTransId)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<TResponse<DPBookBean>>() {
                    @Override
                    public void onNext(TResponse<DPBookBean> result) {
                        super.onNext(result);
                        if (result == null || view == null) {
                            return;
                        }

                        if (result.getCode() == StorageConstants.resultNone) {
                            DPBookBean book = result.getData();
                            if (book != null) {
                                Logger.logTagged(StringDecoder.decode("", ""), StringDecoder.decode("", "") + book.getBookTitle());
                                view.onAppLinkBookLoaded(book);
                            } else {
                                Logger.logTagged(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            }
                            EventTracker.trackEventParam(TEventEnums.AppLinkSucc, StringDecoder.decode("", ""), bookId);
                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(StringDecoder.decode("", "") + e);
                        EventTracker.trackEventParam(TEventEnums.AppLinkFail, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (view != null) {
                            view.onRequestComplete(Constants.APP_LINK_BOOK);
                        }
                    }
                }));
    }
}

/*
 * Adds and removes shelf books for a logged-in user, loads the shelf layout and pages through the
 * shelf-end book list. Results go to the inherited callbackView as IRecommendContract$View. Each
 * request runs on the io scheduler, is observed on the Android main thread and hands its
 * Subscription to the inherited add. The add and remove calls react only to completion or error.
 * The two list loads check the response code and deliver data through typed callbacks.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookshelf.TShelfEndBean;
import com.valdalor.elfnovel.bean.bookshelf.TShelfLayoutBean;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.model.UsersDataModel;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.CustomResponseSubscriber;
import com.valdalor.elfnovel.network.contract.IRecommendContract$View;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TRecommendPresenter extends BasePresenter<IRecommendContract$View> {

    private BookRequestAPI bookApi;


    @Inject
    public TRecommendPresenter(BookRequestAPI mBookApi){
      this.bookApi = mBookApi;
    }


    /**
     * Returns with no request and no callback for a guest. The response body is never read, so
     * onDataSuccess follows completion whatever code the server returned. Only a stream error
     * gives onDataFail(0), and no events are logged.
     */
    public void addBook(String bookid) {
        if (!UsersDataModel.getInstance().isLogin()) {
            return;
        }
        Subscription sub = bookApi.addShelfBook(bookid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomResponseSubscriber<TResponse>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (callbackView != null) {
                            callbackView.onDataSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (callbackView != null) {
                            callbackView.onDataFail(0);
                        }
                    }
                });
        add(sub);
    }

    /**
     * Mirrors addBook for removal, with the same login guard, completion-only success and no event
     * logging.
     */
    public void deleteFromShelf(String bookid) {
        if (!UsersDataModel.getInstance().isLogin()) {
            return;
        }
        Subscription sub = bookApi.removeShelfBook(bookid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomResponseSubscriber<TResponse>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (callbackView != null) {
                            callbackView.onDataSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (callbackView != null) {
                            callbackView.onDataFail(0);
                        }
                    }


                });
        add(sub);
    }

    public void getShelfBooks2(){
        Subscription sub = bookApi.getShelfBooks2().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomResponseSubscriber<TResponse<TShelfLayoutBean>>() {
                    // Runs on every completion, so after a non-success code the view gets
                    // onDataFail from onNext and then onDataSuccess as well.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (callbackView != null) {
                            callbackView.onDataSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (callbackView != null) {
                            callbackView.onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.BookShelfInterfaceError, "code", "-1");
                    }

                    @Override
                    public void onNext(TResponse<TShelfLayoutBean> aTBooklistBean) {
                        super.onNext(aTBooklistBean);
                        if (aTBooklistBean == null || callbackView == null) {
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                            TEventUtils.logEvent(TEventEnums.BookShelfInterfaceError,"code","-100");
                        }else{
                            // On success the layout bean goes to onShowRecommendList2 and
                            // BookShelfInterfaceSucc is logged; a failure code is logged as text.
                            if (aTBooklistBean.getCode() == Constants.CODE_SUCC) {
                                TShelfLayoutBean bookBean = aTBooklistBean.getData();
                                callbackView.onShowRecommendList2(bookBean);
                                TEventUtils.logEvent(TEventEnums.BookShelfInterfaceSucc);
                            }else{
                                callbackView.onDataFail(aTBooklistBean.getCode());
                                TEventUtils.logEvent(TEventEnums.BookShelfInterfaceError,"code",""+aTBooklistBean.getCode());
                            }
                        }
                    }
                });
        add(sub);
    }

    /**
     * page is final so the anonymous observer can read it. The view learns from page==1 whether
     * this is the first page, e.g. page 1 gives true and page 2 gives false.
     */
    public void getShelfEndBooks(final int page) {
        // Uses a plain rx.Observer, so only stream errors are logged, through the inherited
        // errorEvent. Null responses and server codes reach onDataFail without an event.
        Subscription sub = bookApi.getShelfEndBoos(page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TResponse<TShelfEndBean>>() {
            @Override
            public void onCompleted() {
                // Called on every completion, including after a non-success code that onNext has
                // already reported.
                if (callbackView != null) {
                    callbackView.onDataSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callbackView != null) {
                    callbackView.onDataFail(0);
                }
                errorEvent(e,TEventEnums.BookShelf2Error);
            }

            @Override
            public void onNext(TResponse<TShelfEndBean> aTBooklistBean) {
                if (aTBooklistBean == null || callbackView == null) {
                    if (callbackView != null) {
                        callbackView.onDataFail(0);
                    }
                }else{
                    if (aTBooklistBean.getCode() == Constants.CODE_SUCC) {
                        TShelfEndBean bookBean = aTBooklistBean.getData();
                        callbackView.onShowShelfEndList(bookBean,page==1);
                    }else{
                        callbackView.onDataFail(aTBooklistBean.getCode());
                    }
                }
            }
        });
        add(sub);
    }
}

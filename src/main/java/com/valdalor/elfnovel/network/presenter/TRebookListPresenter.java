/*
 * Fetches a recommended book list for a keyword and posts an ask-update request for a book,
 * reporting to the inherited callbackView as RebookContract$View. Both requests run on the io
 * scheduler, are observed on the Android main thread and pass their Subscription to the inherited
 * add. Stream errors report Constants.CODE_Network to onDataFail, while a null response reports 0.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TRebookList;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.CustomResponseSubscriber;
import com.valdalor.elfnovel.network.contract.RebookContract$View;
import com.valdalor.elfnovel.utils.LogUtils;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TRebookListPresenter extends BasePresenter<RebookContract$View> {
    private  BookRequestAPI bookApi;

    @Inject
    public TRebookListPresenter(BookRequestAPI rApi){
       bookApi = rApi;
    }


    /**
     * On a success code the data goes to onRebookResult before onDataSuccess. There is no
     * onCompleted override, so success is signalled only from onNext.
     */
    public void getRebookList(String keyword) {
        Subscription sub = bookApi.getRebookList(keyword).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomResponseSubscriber<TResponse<TRebookList>>() {
                @Override
                public void onNext(TResponse<TRebookList> mCatalogBeanTResponse) {
                    super.onNext(mCatalogBeanTResponse);

                    if (mCatalogBeanTResponse == null || callbackView == null) {
                        if (callbackView != null) {
                            callbackView.onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.rebookListError,"code","-100");
                    } else {
                        if (mCatalogBeanTResponse.getCode() == Constants.CODE_SUCC) {
                            callbackView.onRebookResult(mCatalogBeanTResponse.getData());
                            callbackView.onDataSuccess();
                        } else {
                            callbackView.onDataFail(mCatalogBeanTResponse.getCode());
                            TEventUtils.logEvent(TEventEnums.rebookListError,"code",""+mCatalogBeanTResponse.getCode());
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    LogUtils.d("login" + e.toString());
                    if(callbackView != null){
                        callbackView.onDataFail(Constants.CODE_Network);
                    }
                    // The exception itself goes to the inherited errorEvent along with the event
                    // type, instead of a fixed code.
                    errorEvent(e,TEventEnums.rebookListError);
                }
            });
        add(sub);
    }

    public void postAskBook(String bookId) {

        Subscription sub = bookApi.postAskUpdate(bookId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TResponse>() {
                    @Override
                    public void onNext(TResponse aTBooklistBean) {
                        if (aTBooklistBean == null || callbackView == null) {
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                        } else {
                            if (aTBooklistBean.getCode() == Constants.CODE_SUCC) {
                                ((RebookContract$View)callbackView).onAskResult();
                                callbackView.onDataSuccess();
                            }else{
                                callbackView.onDataFail(aTBooklistBean.getCode());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        LogUtils.d("login" + e.toString());
                        if(callbackView != null){
                            callbackView.onDataFail(Constants.CODE_Network);
                        }
                    }
                });
        add(sub);
    }
}

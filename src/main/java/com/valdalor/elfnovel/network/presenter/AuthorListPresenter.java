/*
 * Fetches one page of the writer list through BookRequestAPI and hands it to the attached view.
 * The request runs on the io scheduler with results on the main thread and is tracked by the base
 * presenter, so detach cancels it.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TAuthorListBean;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.contract.AuthorListContract$View;
import com.valdalor.elfnovel.utils.LogUtils;
import com.valdalor.elfnovel.utils.TEventEnums;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthorListPresenter extends BasePresenter<AuthorListContract$View> {

    private final BookRequestAPI bookApi;

    @Inject
    public AuthorListPresenter(BookRequestAPI bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * The view receives page == 1 as a flag, so page 1 gives true and page 2 gives false, letting
     * it tell the first page from later ones. A server error code goes to onDataFail as is. A null
     * reply or a transport error gives onDataFail(0), and a transport error also logs an
     * authorError event.
     */
    public void getWritersList(int page){
        add(bookApi.getWritersList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TResponse<TAuthorListBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("onError: "+e);
                        if (callbackView != null) {
                            callbackView.onDataFail(0);
                        }
                        errorEvent(e, TEventEnums.authorError);
                    }

                    @Override
                    public void onNext(TResponse<TAuthorListBean> tAuthorListBeanTResponse) {
                        if (null != tAuthorListBeanTResponse && callbackView != null) {
                            if (tAuthorListBeanTResponse.getCode() == Constants.CODE_SUCC) {
                                callbackView.onWriterListResult(tAuthorListBeanTResponse.getData(), page == 1);
                                callbackView.onDataSuccess();
                            } else {
                                callbackView.onDataFail(tAuthorListBeanTResponse.getCode());
                            }
                        } else {
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                        }
                    }

                }));
    }
}

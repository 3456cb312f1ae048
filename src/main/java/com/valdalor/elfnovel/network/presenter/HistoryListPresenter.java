/*
 * Loads one page of reading history and passes it to the attached view, logging a normalListError
 * analytics event for every kind of failure. The request runs on the io scheduler with results on
 * the main thread and is tracked by the base presenter, so detach cancels it.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookshelf.TReadHistory;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.CustomResponseSubscriber;
import com.valdalor.elfnovel.network.contract.HistoryContract$View;
import com.valdalor.elfnovel.utils.LogUtils;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HistoryListPresenter extends BasePresenter<HistoryContract$View> {

    private BookRequestAPI bookApi;

    @Inject
    public HistoryListPresenter(BookRequestAPI tBookApi){
        this.bookApi = tBookApi;
    }

    /**
     * Event codes are the server's code for a non-success reply, -100 for a null reply or no
     * attached view, and -1 for a transport error. page == 1 tells the view whether this is the
     * first page.
     */
    public void getHistoryList(int page){
        add(bookApi.getHistoryList(page)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CustomResponseSubscriber<TResponse<List<TReadHistory>>>(){
            @Override
            public void onNext(TResponse<List<TReadHistory>> tHistoryListBeanTResponse) {
                // The CustomResponseSubscriber base handling runs first, before the view is
                // updated.
                super.onNext(tHistoryListBeanTResponse);
                if (null != tHistoryListBeanTResponse && callbackView != null) {
                    if (tHistoryListBeanTResponse.getCode() == Constants.CODE_SUCC) {
                        callbackView.onHistoryResult(tHistoryListBeanTResponse.getData(),page == 1);
                        callbackView.onDataSuccess();
                    } else {
                        callbackView.onDataFail(tHistoryListBeanTResponse.getCode());
                        TEventUtils.logEvent(TEventEnums.normalListError,  "code", tHistoryListBeanTResponse.getCode()+"");
                    }
                } else {
                    // This branch is also taken for a successful reply after the view has been
                    // detached, so that case logs code -100 too.
                    if (callbackView != null) {
                        callbackView.onDataFail(0);
                    }
                    TEventUtils.logEvent(TEventEnums.normalListError,  "code", "-100");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.d("login"+e.toString());
                if (callbackView != null) {
                    callbackView.onDataFail(0);
                }
                TEventUtils.logEvent(TEventEnums.normalListError,  "code", "-1");
            }
        }));
    }
}

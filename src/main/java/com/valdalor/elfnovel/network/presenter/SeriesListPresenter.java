/*
 * Fetches the series a book belongs to, by the oid passed in, and reports it to a
 * SeriesListContract$View. The request runs on an IO thread and the callbacks run on the main
 * thread. Success needs a non-null response whose code is Constants.CODE_SUCC; the view then gets
 * the series data followed by onDataSuccess.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TBookSeries;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.contract.SeriesListContract$View;
import com.valdalor.elfnovel.utils.LogUtils;
import com.valdalor.elfnovel.utils.TEventEnums;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeriesListPresenter extends BasePresenter<SeriesListContract$View> {
    private BookRequestAPI bookApi;

    @Inject
    public SeriesListPresenter(BookRequestAPI bookApi) {
        this.bookApi = bookApi;
    }

    public void getBookList(String oid) {
        add(this.bookApi.getBookSeries(oid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TResponse<TBookSeries>>() {
            // Besides reporting 0 to the view, the error goes to the inherited errorEvent tagged
            // normalListError. That call runs even when no view is attached.
            public void onError(Throwable e) {
                LogUtils.d("login" + e.toString());
                if (SeriesListPresenter.this.callbackView != null) {
                    ((SeriesListContract$View) SeriesListPresenter.this.callbackView).onDataFail(0);
                }
                SeriesListPresenter.this.errorEvent(e, TEventEnums.normalListError);
            }

            // Left empty because onDataSuccess is sent from onNext, so it only accompanies a
            // success code.
            public void onCompleted() {
            }

            public void onNext(TResponse<TBookSeries> respone) {
                if (respone == null || SeriesListPresenter.this.callbackView == null) {
                    if (SeriesListPresenter.this.callbackView != null) {
                        ((SeriesListContract$View) SeriesListPresenter.this.callbackView).onDataFail(0);
                    }
                } else if (respone.getCode() == Constants.CODE_SUCC) {
                    // Only the payload from getData is handed to the view, not the whole response.
                    SeriesListPresenter.this.callbackView.onBookListFinish(respone.getData());
                    SeriesListPresenter.this.callbackView.onDataSuccess();
                } else {
                    SeriesListPresenter.this.callbackView.onDataFail(respone.getCode());
                }
            }
        }));
    }
}

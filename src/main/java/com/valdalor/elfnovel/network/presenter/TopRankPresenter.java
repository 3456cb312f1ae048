/*
 * Fetches the chart rank list from the book API on an IO thread and handles the result on the
 * Android main thread. It forwards each outcome to the attached view through callbackView and logs
 * a success or error event. Because callbackView can be null, every callback checks it before
 * using it.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.chartRank.TChartBean;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.CustomResponseSubscriber;
import com.valdalor.elfnovel.network.contract.ITopRankContract$View;
import com.valdalor.elfnovel.utils.LogUtils;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopRankPresenter extends BasePresenter<ITopRankContract$View>{

    private BookRequestAPI bookApi;

    @Inject
    public TopRankPresenter(BookRequestAPI bookApi) {
        this.bookApi = bookApi;
    }

    /**
     *  获取 排行榜list
     */
    public void getRankList(){
        // The subscription is handed to add, so the request runs on Schedulers.io while every
        // callback below runs on the main thread.
        add(bookApi.getChart()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<List<TChartBean>>>() {
                    @Override
                    public void onNext(TResponse<List<TChartBean>> async) {
                        super.onNext(async);
                        // A null response, or a view that is no longer attached, is logged with
                        // code -100. onDataFail(0) is sent only when a view still exists.
                        if (async == null || callbackView == null) {
                            if (callbackView != null)
                                callbackView.onDataFail(0);
                            TEventUtils.logEvent(TEventEnums.HomeRankError, "code", "-100");
                        } else {
                            // Only Constants.CODE_SUCC shows the list. Any other code goes to
                            // onDataFail and is logged as a string, for example code 500 is logged
                            // as "500".
                            if (async.getCode() == Constants.CODE_SUCC) {
                                callbackView.onShowRankList(async);
                                TEventUtils.logEvent(TEventEnums.HomeRankSucc);
                            } else {
                                callbackView.onDataFail(async.getCode());
                                TEventUtils.logEvent(TEventEnums.HomeRankError, "code", async.getCode() + "");
                            }
                        }
                    }

                    // This runs after onNext on any normal finish, so the view gets onDataSuccess
                    // even when onNext has just reported a non-success code.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (callbackView != null) {
                            callbackView.onDataSuccess();
                        }
                    }

                    // A transport or parse error reports 0 to the view and logs "-1". This keeps
                    // it apart from the "-100" logged for a null response.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.d("onError: " + e);
                        if (callbackView != null) callbackView.onDataFail(0);
                        TEventUtils.logEvent(TEventEnums.HomeRankError, "code", "-1");
                    }
                })
        );
    }

}

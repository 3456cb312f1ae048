/*
 * Loads a ranking chart's book list for the view, using the gender stored under
 * DEFAULT_BOOK_STORE_GENDER in PrefStore. The request runs on the IO scheduler with callbacks on
 * the main thread and is registered through add(). Results and failures go to callbackView when it
 * is attached and are logged as HomeSubRank events, with -1 for a thrown error and -100 for a
 * missing response or view.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TSubCategoryBean;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.CustomResponseSubscriber;
import com.valdalor.elfnovel.network.contract.ISubRankContract$View;
import com.valdalor.elfnovel.utils.LogUtils;
import app.util.PrefStore;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TSubRankPresenter extends BasePresenter<ISubRankContract$View> {

    /**
     * Request interface supplied by the constructor.
     */
    private BookRequestAPI bookApi;

    @Inject
    public TSubRankPresenter(BookRequestAPI bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * rankId and the stored gender are the only values sent; flag only decides how the view treats
     * the result.
     */
    public void getRankList(String rankId, String chartName, int flag) {
        // The gender is read when the request is built, so a later change to the preference
        // affects only later calls.
        add(bookApi.getSubChart(rankId,PrefStore.getInstance().getInt("DEFAULT_BOOK_STORE_GENDER"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<List<TSubCategoryBean>>>(){
                    @Override
                    public void onNext(TResponse<List<TSubCategoryBean>> response) {
                        super.onNext(response);
                        if(response != null&&callbackView != null){
                            if(response.getCode() == Constants.CODE_SUCC){
                                // Any flag of 1 or less counts as a first load: flag 0 or 1 passes
                                // true, flag 2 passes false.
                                if(flag <= 1){
                                    callbackView.onShowRankList(response,true);
                                }else {
                                    callbackView.onShowRankList(response,false);
                                }
                                // Logged after the view call, and only for CODE_SUCC.
                                TEventUtils.logEvent(TEventEnums.HomeSubRankSucc);
                            }else {
                                callbackView.onDataFail(response.getCode());
                                TEventUtils.logEvent(TEventEnums.HomeSubRankError,"code",response.getCode()+"");
                            }
                        }else {
                            if (callbackView != null){
                                callbackView.onDataFail(0);
                            }
                            // -100 marks a null response or an absent view; -1 below marks a
                            // thrown error.
                            TEventUtils.logEvent(TEventEnums.HomeSubRankError,"code","-100");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Runs only when the stream finishes without error, after onNext.
                        super.onCompleted();
                        if (callbackView != null){
                            callbackView.onDataSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.d("onError: "+e);
                        if (callbackView != null){
                            // Thrown errors reach the view as code 0.
                            callbackView.onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.HomeSubRankError,"code","-1");
                    }
                })
        );
    }

}

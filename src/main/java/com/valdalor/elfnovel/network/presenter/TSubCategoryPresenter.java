/*
 * Fetches one page of books for a sub-category and hands it to the view together with a flag
 * marking the first page. The request runs on the IO scheduler, callbacks arrive on the main
 * thread, and the subscription is registered through add(). Outcomes go to callbackView when it is
 * attached and are logged as HomeSubPage events: -1 for a thrown error, -100 for a missing
 * response or view, or else the server's code.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TSubCategoryBean;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.CustomResponseSubscriber;
import com.valdalor.elfnovel.network.contract.ISubCategoryContract$View;
import com.valdalor.elfnovel.utils.LogUtils;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TSubCategoryPresenter extends BasePresenter<ISubCategoryContract$View> {

    /**
     * Request interface supplied by the constructor.
     */
    private BookRequestAPI bookApi;

    @Inject public TSubCategoryPresenter(BookRequestAPI bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * page is read inside the subscriber, so it must stay effectively final; id and page go to
     * getSubCategoryListNew as given.
     */
    public void getSubCategoryList(long id,int page){
        add(bookApi.getSubCategoryListNew(id,page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<List<TSubCategoryBean>>>(){
                    @Override
                    public void onNext(TResponse<List<TSubCategoryBean>> response) {
                        super.onNext(response);
                        if(response != null&&callbackView != null){
                            if(response.getCode() == Constants.CODE_SUCC){
                                // The flag is true only when page equals 1: page 1 gives true,
                                // while page 2 or page 0 gives false.
                                callbackView.onShowCategoryList(response, page == 1?true:false);
                                TEventUtils.logEvent(TEventEnums.HomeSubPageSucc);
                            }else {
                                callbackView.onDataFail(response.getCode());
                                TEventUtils.logEvent(TEventEnums.HomeSubPageError,"code",response.getCode()+"");
                            }
                        }else {
                            if (callbackView != null){
                                callbackView.onDataFail(0);
                            }
                            // Reached for a null response and also for a good response with no
                            // view attached.
                            TEventUtils.logEvent(TEventEnums.HomeSubPageError,"code","-100");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (callbackView != null){
                            // Runs after onNext on a finished stream, including one whose code was
                            // a failure, so the view may get onDataFail and then onDataSuccess.
                            callbackView.onDataSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Thrown errors reach the view as code 0, the same value used for a
                        // missing response.
                        LogUtils.d("onError: "+e);
                        if (callbackView != null){
                            callbackView.onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.HomeSubPageError,"code","-1");
                    }
                })
        );
    }
}

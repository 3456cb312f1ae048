/*
 * Loads paged lists from two endpoints: one addressed by a url together with a gender, the other
 * by a tags string. Both methods share one pattern: the API call runs on the IO scheduler,
 * callbacks move to the main thread, and the subscription is registered through add(). On
 * CODE_SUCC the whole response goes to the view with a flag that is true only for page 1. Other
 * codes, a missing response or view, and thrown errors go to onDataFail and are logged as HomeMore
 * or HomeTags events.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.homeData.THomeMoreBean;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.CustomResponseSubscriber;
import com.valdalor.elfnovel.network.contract.ITagsListContract$View;
import com.valdalor.elfnovel.utils.LogUtils;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TTagsListPresenter extends BasePresenter<ITagsListContract$View> {
    /**
     * Request interface supplied by the constructor and shared by both methods.
     */
    private BookRequestAPI bookApi;

    @Inject
    public TTagsListPresenter(BookRequestAPI bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * url, gender and page go to getHomeMore as given; page must be effectively final because the
     * subscriber reads it.
     */
    public void getMoreList(String url, int gender, int page) {
        add(bookApi.getHomeMore(url,gender,page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<THomeMoreBean>>(){
                    @Override
                    public void onNext(TResponse<THomeMoreBean> response) {
                        super.onNext(response);
                        if(response != null&&callbackView != null){
                            if(response.getCode() == Constants.CODE_SUCC){
                                // page 1 gives true; any other page, including 0, gives false.
                                callbackView.onShowMoreListFinish(response,page == 1?true:false);
                                TEventUtils.logEvent(TEventEnums.HomeMoreSucc);
                            }else {
                                callbackView.onDataFail(response.getCode());
                                TEventUtils.logEvent(TEventEnums.HomeMoreError,"code",response.getCode()+"");
                            }
                        }else {
                            if (callbackView != null){
                                callbackView.onDataFail(0);
                            }
                            // Reached for a null response and also for a good response with no
                            // view attached, both logged as -100.
                            TEventUtils.logEvent(TEventEnums.HomeMoreError,"code","-100");
                        }
                    }

                    // Fires after onNext when the stream ends without error, so after a failing
                    // code the view sees onDataFail and then onDataSuccess.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (callbackView != null){
                            callbackView.onDataSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onCompleted; the view gets code 0 and
                        // the event records -1.
                        super.onError(e);
                        LogUtils.d("onError: "+e);
                        if (callbackView != null){
                            callbackView.onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.HomeMoreError,"code","-1");
                    }
                }));
    }

    /**
     * Same flow as getMoreList against getBookTagsList, with the response data left typed as
     * Object for the view to interpret.
     */
    public void getTagsList(String tags, int page) {
        add(bookApi.getBookTagsList(tags,page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<Object>>(){
                    @Override
                    public void onNext(TResponse<Object> response) {
                        super.onNext(response);
                        if(response != null&&callbackView != null){
                            if(response.getCode() == Constants.CODE_SUCC){
                                // The first-page flag follows the same page == 1 rule as
                                // getMoreList.
                                callbackView.onShowTagsListFinish(response,page == 1?true:false);
                                TEventUtils.logEvent(TEventEnums.HomeTagsSucc);
                            }else {
                                callbackView.onDataFail(response.getCode());
                                TEventUtils.logEvent(TEventEnums.HomeTagsError,"code",response.getCode()+"");
                            }
                        }else {
                            // A good response with no view attached also lands here and is logged
                            // as -100.
                            if (callbackView != null){
                                callbackView.onDataFail(0);
                            }
                            TEventUtils.logEvent(TEventEnums.HomeTagsError,"code","-100");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Called after onNext whenever the request finished without a thrown
                        // error.
                        if (callbackView != null){
                            callbackView.onDataSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.d("onError: "+e);
                        if (callbackView != null){
                            callbackView.onDataFail(0);
                        }
                        // -1 marks a thrown error, distinct from -100 for a missing response or
                        // view.
                        TEventUtils.logEvent(TEventEnums.HomeTagsError,"code","-1");
                    }
                }));
    }
}

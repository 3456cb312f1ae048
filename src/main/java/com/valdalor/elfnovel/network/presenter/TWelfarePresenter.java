/*
 * Loads the welfare-area data (gift center, new-user gift list, daily check, daily check list) and
 * claims gifts, passing each server result to the attached view and logging an analytics event for
 * each outcome. Every public method builds one request through the injected BookRequestAPI, runs
 * it on the RxJava io scheduler, delivers callbacks on the Android main thread and hands the
 * subscription to add from BasePresenter. Each subscriber follows the same order: onNext picks a
 * show or fail callback by the response code, then either onCompleted reports onDataSuccess or
 * onError reports onDataFail. The methods share no state except bookApi and callbackView, so they
 * can be called in any order.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.newUser.TNewUserGiftBean;
import com.valdalor.elfnovel.bean.wealCenter.TDailyCheckBean;
import com.valdalor.elfnovel.bean.wealCenter.TGiftCenterBean;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.CustomResponseSubscriber;
import com.valdalor.elfnovel.network.contract.IWelfareContract$View;
import com.valdalor.elfnovel.utils.LogUtils;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * callbackView comes from BasePresenter and may be null when callbacks arrive, which is why every
 * subscriber checks it before each use.
 */
public class TWelfarePresenter extends BasePresenter<IWelfareContract$View> {

    /**
     * Set once by the injected constructor and used by every request method.
     */
    private BookRequestAPI bookApi;

    /**
     * Built by the javax.inject container, which supplies the BookRequestAPI so that no request
     * method has to create its own client.
     */
    @Inject
    public TWelfarePresenter(BookRequestAPI bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * Requests the gift center list and shows it through onShowGiftCenter, logging WealCenterSucc
     * or WealCenterError with the failing code.
     */
    public void getGiftCenter() {
        // subscribeOn moves the network call off the caller's thread, and observeOn brings every
        // callback back to the main thread so the view can be touched directly.
        add(bookApi.getGiftCenterList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<TGiftCenterBean>>() {
                    @Override
                    public void onNext(TResponse<TGiftCenterBean> response) {
                        super.onNext(response);
                        // Both checks share one branch, so a successful response that arrives
                        // after the view is gone falls to the else branch and is logged as error
                        // -100.
                        if (response != null && callbackView != null) {
                            // Only CODE_SUCC counts as success; any other server code is passed
                            // unchanged to onDataFail and added to the event, for example code 500
                            // logs "500".
                            if (response.getCode() == Constants.CODE_SUCC) {
                                callbackView.onShowGiftCenter(response);
                                TEventUtils.logEvent(TEventEnums.WealCenterSucc);
                            } else {
                                callbackView.onDataFail(response.getCode());
                                TEventUtils.logEvent(TEventEnums.WealCenterError,"code",""+response.getCode());
                            }
                        } else {
                            // Reached when the response is null or the view is missing; the view,
                            // if present, gets code 0, and the event always records -100 to
                            // separate this case from network errors.
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                            TEventUtils.logEvent(TEventEnums.WealCenterError,"code","-100");
                        }

                    }

                    // Runs after onNext on a normal finish, so even a non-success code is followed
                    // by onDataSuccess; the view therefore sees onDataFail(code) and then
                    // onDataSuccess.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (callbackView != null) {
                            callbackView.onDataSuccess();
                        }
                    }

                    // Transport or parsing failures end here instead of onCompleted, so
                    // onDataSuccess is not sent on this path.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.d("onError: " + e);
                        if (callbackView != null) {
                            // This method reports network failure with Constants.CODE_Network,
                            // while every other method in this class reports it with 0.
                            callbackView.onDataFail(Constants.CODE_Network);
                        }
                        TEventUtils.logEvent(TEventEnums.WealCenterError,"code","-1");
                    }
                }));
    }

    /**
     * Loads the new-user gift list and shows it through onShowNewUserGiftList, with the same code
     * handling as getGiftCenter but logging NewUserGift events.
     */
    public void getNewUserGiftList(){
        add(bookApi.getNewUserGiftList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<TNewUserGiftBean>>(){
                    @Override
                    public void onNext(TResponse<TNewUserGiftBean> response) {
                        super.onNext(response);
                        if (response != null && callbackView != null) {
                            if (response.getCode() == Constants.CODE_SUCC) {
                                callbackView.onShowNewUserGiftList(response);
                                TEventUtils.logEvent(TEventEnums.NewUserGiftSucc);
                            } else {
                                callbackView.onDataFail(response.getCode());
                                TEventUtils.logEvent(TEventEnums.NewUserGiftError,"code",""+response.getCode());
                            }
                        } else {
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                            TEventUtils.logEvent(TEventEnums.NewUserGiftError,"code","-100");
                        }

                    }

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
                        LogUtils.d("onError: " + e);
                        if (callbackView != null) {
                            // Network errors reach the view as code 0 here, the same code used for
                            // a null response, so the view cannot tell these two apart; only the
                            // event codes -1 and -100 differ.
                            callbackView.onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.NewUserGiftError,"code","-1");
                    }
                }));
    }

    /**
     * Submits the daily check and passes the result to onDailyCheckResult, logging CheckInDay
     * events; failure codes follow the same rules as the methods above.
     */
    public void getDailyCheck() {
        add(bookApi.getDailyCheck()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<TDailyCheckBean>>() {
                    @Override
                    public void onNext(TResponse<TDailyCheckBean> response) {
                        super.onNext(response);
                        if (response != null && callbackView != null) {
                            if (response.getCode() == Constants.CODE_SUCC) {
                                callbackView.onDailyCheckResult(response);
                                TEventUtils.logEvent(TEventEnums.CheckInDaySucc);
                            } else {
                                callbackView.onDataFail(response.getCode());
                                TEventUtils.logEvent(TEventEnums.CheckInDayError,"code",""+response.getCode());
                            }
                        } else {
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                            TEventUtils.logEvent(TEventEnums.CheckInDayError,"code","-100");
                        }

                    }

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
                        LogUtils.d("onError: " + e);
                        if (callbackView != null) {
                            callbackView.onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.CheckInDayError,"code","-1");
                    }
                }));
    }

    /**
     * Fetches the daily check list from getDaily_check_list, but the body is typed as
     * TGiftCenterBean and shown through onShowGiftCenter, so the view handles it the same way as
     * the gift center data; only the CheckList events differ.
     */
    public void getDailyCheckList(){
        add(bookApi.getDaily_check_list()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<TGiftCenterBean>>() {
                    @Override
                    public void onNext(TResponse<TGiftCenterBean> response) {
                        super.onNext(response);
                        if (response != null && callbackView != null) {
                            if (response.getCode() == Constants.CODE_SUCC) {
                                // Reuses the gift center view callback, so any change to
                                // onShowGiftCenter also affects this list.
                                callbackView.onShowGiftCenter(response);
                                TEventUtils.logEvent(TEventEnums.CheckListSucc);
                            } else {
                                callbackView.onDataFail(response.getCode());
                                TEventUtils.logEvent(TEventEnums.CheckListError,"code",""+response.getCode());
                            }
                        } else {
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                            TEventUtils.logEvent(TEventEnums.CheckListError,"code","-100");
                        }

                    }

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
                        LogUtils.d("onError: " + e);
                        if (callbackView != null) {
                            callbackView.onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.CheckListError,"code","-1");
                    }
                }));
    }

    /**
     * Claims the gift giftId through getGiftAdd and reports it through onGiftAddFinish; type only
     * selects the analytics event, 0 for NewUserTask events and 1 for EeveryDayTask events.
     */
    public void giftAdd(int giftId,int type) {
        add(bookApi.getGiftAdd(giftId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<TDailyCheckBean>>() {
                    @Override
                    public void onNext(TResponse<TDailyCheckBean> response) {
                        super.onNext(response);
                        if (response != null && callbackView != null) {
                            if (response.getCode() == Constants.CODE_SUCC) {
                                callbackView.onGiftAddFinish(response);
                                // A type other than 0 or 1 still updates the view but logs no
                                // event, on success and on every failure path below.
                                if(type==0){
                                    TEventUtils.logEvent(TEventEnums.NewUserTask);
                                }else if(type==1){
                                    TEventUtils.logEvent(TEventEnums.EeveryDayTask);
                                }
                            } else {
                                callbackView.onDataFail(response.getCode());
                                if(type==0){
                                    TEventUtils.logEvent(TEventEnums.NewUserTaskError,"code",""+response.getCode());
                                }else if(type==1){
                                    TEventUtils.logEvent(TEventEnums.EeveryDayTaskError,"code",""+response.getCode());
                                }
                            }
                        } else {
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                            // The -100 error event follows the same type selection; for example
                            // type 1 with a null response logs EeveryDayTaskError with code
                            // "-100".
                            if(type==0){
                                TEventUtils.logEvent(TEventEnums.NewUserTaskError,"code","-100");
                            }else if(type==1){
                                TEventUtils.logEvent(TEventEnums.EeveryDayTaskError,"code","-100");
                            }
                        }

                    }

                    // As in the other methods, onDataSuccess follows onGiftAddFinish or onDataFail
                    // once the stream ends without an error.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (callbackView != null) {
                            callbackView.onDataSuccess();
                        }

                    }

                    // On a network error the view gets code 0, and the event, chosen by type,
                    // records -1.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.d("onError: " + e);
                        if (callbackView != null) {
                            callbackView.onDataFail(0);
                        }
                        if(type==0){
                            TEventUtils.logEvent(TEventEnums.NewUserTaskError,"code","-1");
                        }else if(type==1){
                            TEventUtils.logEvent(TEventEnums.EeveryDayTaskError,"code","-1");
                        }
                    }
                }));
    }
}

/*
 * Fetches home-screen data (tab data, one gender's header data, a book detail from the app-link
 * endpoint and a recommendation list) and registers or unregisters a device token, each through
 * the injected BookRequestAPI. Every method builds an Rx observable, runs it on the io scheduler,
 * observes it on the Android main thread and hands the subscription to add from BasePresenter.
 * Results reach the inherited callbackView, which is checked for null before each use, and most
 * outcomes are also logged through TEventUtils with a code tag. No state is kept between calls
 * besides the request field.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.DPBookBean;
import com.valdalor.elfnovel.bean.homeData.THomeBook;
import com.valdalor.elfnovel.bean.homeData.THomeHeaderData;
import com.valdalor.elfnovel.bean.homeData.THomeTabData;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.CustomResponseSubscriber;
import com.valdalor.elfnovel.network.contract.HomeContract$View;
import com.valdalor.elfnovel.utils.LogUtils;
import app.util.AppContext;
import app.util.PrefStore;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class THomePresenter extends BasePresenter<HomeContract$View> {
    /**
     * API client supplied by the constructor; it is the only state this presenter keeps of its
     * own.
     */
    private BookRequestAPI request;

    /**
     * Constructor used by the javax.inject framework to supply the API client.
     */
    @Inject
    public THomePresenter(BookRequestAPI request) {
        this.request = request;
    }

    /**
     * Requests tab data for marketName. A response with the success code goes to
     * onHomeTabCompleted and then onDataSuccess, and any other code goes to onDataFail with that
     * code. A null response and a stream error both report onDataFail(0); the event log tells them
     * apart with the code tags "-100" and "-1".
     */
    public void syncHomeTabData(String marketName) {
        // subscribeOn moves the request onto RxJava's io scheduler, and observeOn brings every
        // callback back to the Android main thread, so view methods run on the UI thread.
        add(request.getHomeTab(marketName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<THomeTabData>>() {

                    @Override
                    public void onNext(TResponse<THomeTabData> data) {
                        super.onNext(data);
                        // Both the response and the view are needed here. When data arrived but
                        // the view is gone, control falls to the else branch, which still logs the
                        // "-100" event even though data was not null.
                        if (data != null && callbackView != null) {
                            if (data.getCode() == Constants.CODE_SUCC) {
                                callbackView.onHomeTabCompleted(data);
                                callbackView.onDataSuccess();
                                TEventUtils.logEvent(TEventEnums.HomeInterfaceSucc);
                            } else {
                                // The server's own code is forwarded to the view and logged as
                                // text; for example, a code of 5 is logged as "5".
                                callbackView.onDataFail(data.getCode());
                                TEventUtils.logEvent(TEventEnums.HomeInterfaceError, "code", data.getCode() + "");
                            }
                        } else {
                            //服务器没有返回数据
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                            // This is logged whether or not a view exists, so the event is
                            // recorded even after the screen has detached.
                            TEventUtils.logEvent(TEventEnums.HomeInterfaceError, "code", "-100");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                    }

                    // Rx calls onError instead of onNext and onCompleted, so a failure of the
                    // request observable reaches the view only through this method.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.d("login: " + e.toString());
                        if (callbackView != null) {
                            callbackView.onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.HomeInterfaceError, "code", "-1");
                    }
                })
        );
    }

    /**
     * Same flow as syncHomeTabData, but for the header data of one gender. gender is final so the
     * anonymous subscriber can capture it, and it is passed back to syncHomeCompleted so the view
     * can tell which gender the data was fetched for.
     */
    public void syncHome(final int gender) {
        add(request.getHome2(gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<THomeHeaderData>>() {

                    @Override
                    public void onNext(TResponse<THomeHeaderData> data) {
                        super.onNext(data);
                        if (data != null && callbackView != null) {
                            if (data.getCode() == Constants.CODE_SUCC) {
                                callbackView.syncHomeCompleted(data, gender);
                                callbackView.onDataSuccess();
                                TEventUtils.logEvent(TEventEnums.HomeInterfaceSucc);
                            } else {
                                callbackView.onDataFail(data.getCode());
                                TEventUtils.logEvent(TEventEnums.HomeInterfaceError, "code", data.getCode() + "");
                            }
                        } else {
                            //服务器没有返回数据
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                            TEventUtils.logEvent(TEventEnums.HomeInterfaceError, "code", "-100");

                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (callbackView != null) {
                            callbackView.onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.HomeInterfaceError, "code", "-1");
                    }
                })
        );

    }

    /**
     * Registers f_token together with the stored app-link JSON, the first install time and pixels.
     * Nothing is sent to the view; only the stored token preference and the event log can change.
     */
    public void register_device_token(String f_token, String pixels) {
        String appLinkdata = PrefStore.getInstance().getString("APPLINK_JSON");
        // A missing preference becomes an empty string, so the request gets a non-null value.
        if (appLinkdata == null) {
            appLinkdata = "";
        }
        add(request.register_device_token(f_token, appLinkdata, AppContext.getFirstInstallTime(), pixels)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse>() {

                    @Override
                    public void onNext(TResponse data) {
                        super.onNext(data);
                        // Any code other than 0 overwrites the stored FIREBASE_MESSAGE_TOKEN
                        // preference with an empty string; a code of 0 leaves the preference as it
                        // is.
                        if (data.getCode() != 0) {
                            PrefStore.getInstance().putString("FIREBASE_MESSAGE_TOKEN", "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A stream error leaves the stored token untouched and only logs the
                        // "-102"-style tag "-101".
                        TEventUtils.logEvent(TEventEnums.TokenError, "code", "-101");
                    }
                })
        );
    }

    /**
     * Asks the server to drop f_token and reports the result through a plain success or failure
     * callback, without onDataSuccess or onDataFail.
     */
    public void unregister_device_token(String f_token) {
        add(request.unregister_device_token(f_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse>() {

                    public void onNext(TResponse data) {
                        super.onNext(data);
                        // With no view attached, the response is ignored entirely.
                        if (callbackView == null) return;
                        // Code 0 counts as success here. Every other code, like a stream error
                        // below, ends in unregister_device_token_failure.
                        if (data.getCode() == 0) {
                            callbackView.unregister_device_token_Success();
                        } else {
                            callbackView.unregister_device_token_failure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The "-102" event is logged whether or not a view is attached.
                        TEventUtils.logEvent(TEventEnums.TokenError, "code", "-102");
                        if (callbackView != null) {
                            callbackView.unregister_device_token_failure();
                        }
                    }
                })
        );
    }

    /**
     * Loads one book for bookId from the app-link endpoint. On the success code the view gets
     * onShowBookResult and then onDataSuccess, and the logged event carries the bookId.
     */
    public void getBookDetail(String bookId) {
        add(request.getBookDetailApplink(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<DPBookBean>>() {
                    @Override
                    public void onNext(TResponse<DPBookBean> data) {
                        super.onNext(data);
                        if (data != null && callbackView != null) {
                            if (data.getCode() == Constants.CODE_SUCC) {

                                callbackView.onShowBookResult(data);
                                callbackView.onDataSuccess();
                                // bookId is read inside the anonymous subscriber, so the parameter
                                // must stay effectively final.
                                TEventUtils.logEvent(TEventEnums.AppLinkGetBookSucc, "bookId", bookId);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error maps to onDataFail(0) and the "-1" event, as in the home
                        // methods.
                        super.onError(e);
                        LogUtils.d("onError: " + e);
                        if (callbackView != null) {
                            callbackView.onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.AppLinkGetBookError, "code", "-1");
                    }
                }));
    }


    //获取推荐列表
    public void getRecomdList() {
        // Fetches the search recommendation list. On the success code the list from data.getData()
        // goes to onRecomdList; otherwise the server code, or 0 for a null response, goes to
        // onDataFail. A delivered response logs no event; only a stream error is reported, through
        // errorEvent.
        add(request.getSearchRecomd()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<List<THomeBook>>>() {
                    @Override
                    public void onNext(TResponse<List<THomeBook>> data) {
                        super.onNext(data);
                        if (data != null && callbackView != null) {
                            if (data.getCode() == Constants.CODE_SUCC) {
                                List<THomeBook> bookBeanList = data.getData();
                                callbackView.onRecomdList(bookBeanList);
                            } else {
                                callbackView.onDataFail(data.getCode());
                            }
                        } else {
                            //服务器没有返回数据
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                        }
                    }

                    // onDataSuccess is raised here rather than in onNext, so it follows every
                    // delivered response, including one whose code already led to onDataFail. Rx
                    // does not call onCompleted after onError, so a failed stream never reaches
                    // this method.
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
                        LogUtils.d(e.toString());
                        if (callbackView != null) {
                            callbackView.onDataFail(0);
                        }
                        // Hands the throwable to errorEvent from BasePresenter with the
                        // OpenSearchError tag instead of a fixed code string.
                        errorEvent(e, TEventEnums.OpenSearchError);
                    }
                })
        );
    }
}

/*
 * Loads one page of a module's book list through the injected BookRequestAPI and passes it to the
 * list view on the Android main thread. A success code leads to onShowListFinish and then
 * onDataSuccess, and any other code leads to onDataFail with that code. A null response or a
 * stream error gives onDataFail(0). Failures are logged as normalListError events, tagged with the
 * server code, "-100" or "-1".
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.homeData.THomeMoreBean;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.CustomResponseSubscriber;
import com.valdalor.elfnovel.network.contract.INormalListContract$View;
import com.valdalor.elfnovel.utils.LogUtils;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TNormalListPresenter extends BasePresenter<INormalListContract$View> {


    private BookRequestAPI bookApi;

    @Inject
    public TNormalListPresenter(BookRequestAPI bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * page is sent to the server as given and is read again on the response to work out the
     * first-page flag.
     */
    public void getNormalList(String moduleId, int page) {
        add(bookApi.getModule(moduleId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<THomeMoreBean>>() {
                    @Override
                    public void onNext(TResponse<THomeMoreBean> data) {
                        super.onNext(data);
                        if (data != null && callbackView != null) {
                            if (data.getCode() == Constants.CODE_SUCC) {
                                // The flag is true only for page 1: page 1 gives true, while page
                                // 2, or a page of 0, gives false.
                                callbackView.onShowListFinish(data.getData(),page == 1);
                                callbackView.onDataSuccess();
                            } else {
                                callbackView.onDataFail(data.getCode());
                                TEventUtils.logEvent(TEventEnums.normalListError, "code", data.getCode() + "");
                            }
                        } else {
                            //服务器没有返回数据
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                            TEventUtils.logEvent(TEventEnums.normalListError, "code", "-100");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.d("login" + e.toString());
                        if (callbackView != null) {
                            callbackView.onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.normalListError, "code", "-1");
                    }
                })
        );
    }
}

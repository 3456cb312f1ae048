/*
 * Loads the logged-in user's balance through the injected BookRequestAPI and delivers it to the
 * IMineContract view on the Android main thread. Before the view sees a successful result, the VIP
 * flag from the response is pushed into the shared UsersDataModel singleton, so other readers of
 * that model already see the update. Failures go to onDataFail and to the MineBalanceError event,
 * tagged with the server code, "-100" for a null response or "-1" for a stream error.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.balance.TBalanceBean;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.model.UsersDataModel;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.CustomResponseSubscriber;
import com.valdalor.elfnovel.network.contract.IMineContract$View;
import com.valdalor.elfnovel.utils.LogUtils;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TMinePresenter extends BasePresenter<IMineContract$View> {


    private BookRequestAPI bookApi;

    @Inject
    public TMinePresenter(BookRequestAPI bookApi) {
        this.bookApi = bookApi;
    }

    public void getBalance() {
        // Without a login no request is made, and the view gets no callback at all, neither
        // success nor failure.
        if (!UsersDataModel.getInstance().isLogin()) {
            return;
        }

        add(bookApi.getBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<TBalanceBean>>() {
                    @Override
                    public void onNext(TResponse<TBalanceBean> data) {
                        super.onNext(data);
                        if (data != null && callbackView != null) {
                            if (data.getCode() == Constants.CODE_SUCC) {
                                // A success response may carry no data. In that case the VIP state
                                // is left as it was, and the view still receives the response.
                                if (data.getData() != null) {
                                    UsersDataModel.getInstance().checkUpdateVIP(data.getData().isVip());
                                }

                                callbackView.onShowBalance(data);
                                callbackView.onDataSuccess();
                            } else {
                                callbackView.onDataFail(data.getCode());
                                TEventUtils.logEvent(TEventEnums.MineBalanceError, "code", data.getCode() + "");
                            }
                        } else {
                            //服务器没有返回数据
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                            TEventUtils.logEvent(TEventEnums.MineBalanceError, "code", "-100");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.d("onError: " + e);
                        if (callbackView != null) {
                            callbackView.onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.MineBalanceError, "code", "-1");
                    }
                })
        );
    }
}

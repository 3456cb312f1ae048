/*
 * Loads the category list for a gender and passes it to the view together with that same gender,
 * logging HomeClassSucc or HomeClassError for each outcome. The request runs on the io scheduler,
 * its callbacks run on the main thread, and the subscription is handed to add from BasePresenter.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TCategoryBean;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.CustomResponseSubscriber;
import com.valdalor.elfnovel.network.contract.ITopCateListContract$View;
import com.valdalor.elfnovel.utils.LogUtils;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every callback checks callbackView because it may be null by the time the response arrives.
 */
public class TopCateListPresenter extends BasePresenter<ITopCateListContract$View> {

    private BookRequestAPI bookApi;

    @Inject
    public TopCateListPresenter(BookRequestAPI bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * Requests getCategoryListNew for gender; a non-success code goes to onDataFail unchanged, and
     * a null response or missing view goes to onDataFail(0) with event code -100.
     */
    public void getCategoryList(int gender) {
        add(bookApi.getCategoryListNew(gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<List<TCategoryBean>>>() {
                    @Override
                    public void onNext(TResponse<List<TCategoryBean>> response) {
                        super.onNext(response);
                        if (response != null && callbackView != null) {
                            if (response.getCode() == Constants.CODE_SUCC) {
                                // gender is captured from the method argument and passed back, so
                                // the view can tell which request this list answers when several
                                // are in flight.
                                callbackView.onShowCategoryList(response, gender);
                                TEventUtils.logEvent(TEventEnums.HomeClassSucc);
                            } else {
                                callbackView.onDataFail(response.getCode());
                                TEventUtils.logEvent(TEventEnums.HomeClassError,"code",""+response.getCode());
                            }
                        } else {
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                            TEventUtils.logEvent(TEventEnums.HomeClassError,"code","-100");
                        }

                    }

                    // Follows onNext on a normal finish, so onDataSuccess is also sent after a
                    // non-success code.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (callbackView != null) {
                            callbackView.onDataSuccess();
                        }
                    }

                    // A network error reaches the view as code 0 and is logged with event code -1.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.d("onError: " + e);
                        if (callbackView != null) {
                            callbackView.onDataFail(0);
                        }
                        TEventUtils.logEvent(TEventEnums.HomeClassError,"code","-1");
                    }
                }));
    }
}

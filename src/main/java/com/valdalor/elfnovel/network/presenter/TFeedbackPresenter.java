/*
 * Sends a user's feedback text and reports the outcome to an IFeedbackContract$View, logging
 * analytics events for success and for each kind of failure. The request runs on an IO thread with
 * results on the main thread. It is handled by a CustomResponseSubscriber subclass whose overrides
 * call their super methods first. A success code leads to onFeedbackFinish, then onDataSuccess,
 * then a SendFeedbackSuc event.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.CustomResponseSubscriber;
import com.valdalor.elfnovel.network.contract.IFeedbackContract$View;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TFeedbackPresenter extends BasePresenter<IFeedbackContract$View> {
    private BookRequestAPI request;

    @Inject
    public TFeedbackPresenter(BookRequestAPI request) {
        this.request = request;
    }

    /**
     * content is passed to getFeedBack unchanged; an empty string is not checked here.
     */
    public void feedback(String content) {
        add(this.request.getFeedBack(content).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomResponseSubscriber<TResponse>() {
            public void onNext(TResponse responseBean) {
                super.onNext(responseBean);
                // -100 is logged for a null response and also for a valid response that arrives
                // with no view.
                if (responseBean == null || TFeedbackPresenter.this.callbackView == null) {
                    if (TFeedbackPresenter.this.callbackView != null) {
                        ((IFeedbackContract$View) TFeedbackPresenter.this.callbackView).onDataFail(0);
                    }
                    TEventUtils.logEvent(TEventEnums.SendFeedbackError, "code", "-100");
                } else if (responseBean.getCode() == Constants.CODE_SUCC) {
                    TFeedbackPresenter.this.callbackView.onFeedbackFinish();
                    TFeedbackPresenter.this.callbackView.onDataSuccess();
                    TEventUtils.logEvent(TEventEnums.SendFeedbackSuc);
                } else {
                    // The server code goes to the view as it is and is logged as its decimal
                    // string.
                    TFeedbackPresenter.this.callbackView.onDataFail(responseBean.getCode());
                    TEventUtils.logEvent(TEventEnums.SendFeedbackError, "code", responseBean.getCode() + "");
                }
            }

            // Stream errors report 0 to the view and log -1, which sets them apart from -100 and
            // from server codes.
            public void onError(Throwable e) {
                super.onError(e);
                if (TFeedbackPresenter.this.callbackView != null) {
                    ((IFeedbackContract$View) TFeedbackPresenter.this.callbackView).onDataFail(0);
                }
                TEventUtils.logEvent(TEventEnums.SendFeedbackError, "code", "-1");
            }

            // Only defers to the base class. Completion does not notify the view, because success
            // is signalled from onNext.
            public void onCompleted() {
                super.onCompleted();
            }
        }));
    }
}

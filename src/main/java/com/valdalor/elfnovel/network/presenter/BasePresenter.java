/*
 * Shared base for presenters: it holds the attached view and a composite of the presenter's
 * request subscriptions, and logs request failures as analytics events. attach sets the view;
 * detach clears it and then cancels pending requests.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.network.ExceptionHandle;
import com.valdalor.elfnovel.network.contract.CommonContract$BasePresenter;
import com.valdalor.elfnovel.network.contract.CommonContract$BaseView;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<T extends CommonContract$BaseView> implements CommonContract$BasePresenter<T> {

    protected CompositeSubscription mComposite;
    protected T callbackView;

    /**
     * Cancels the pending requests; the composite is cleared, not unsubscribed, so requests started
     * after the view is attached again still run.
     */
    protected void unsubscribe() {
        if (mComposite != null) {
            mComposite.clear();
        }
    }

    /**
     * Creates the composite on first use; since unsubscribe only clears it, later add calls keep
     * working after a detach.
     */
    protected void add(Subscription s) {
        if (this.mComposite == null) {
            this.mComposite = new CompositeSubscription();
        }
        this.mComposite.add(s);
    }

    @Override
    public void attach(T view) {
        this.callbackView = view;
    }

    @Override
    public void detach() {
        // Subscribers check callbackView for null, so clearing it first keeps any reply delivered
        // before the cancel away from the view.
        this.callbackView = null;
        this.unsubscribe();
    }


    /**
     * Wraps e with the value 1000 in an ExceptionHandle.ResponeThrowable and logs that object's
     * code field as the event's code parameter.
     */
    public void errorEvent(Throwable e, TEventEnums type){
        ExceptionHandle.ResponeThrowable err = new ExceptionHandle.ResponeThrowable(e, 1000);
        TEventUtils.logEvent(type, "code", err.code+"");
    }
}

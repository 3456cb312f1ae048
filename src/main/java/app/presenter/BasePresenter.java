/*
 * Base class for presenters. It holds the attached view and a lazily created CompositeSubscription
 * that collects each request's subscription. Requests update the UI only while a view is attached.
 * detachView nulls the view and clears the subscriptions, and handleError records a failure as an
 * analytics event.
 */
package app.presenter;

import com.valdalor.elfnovel.network.ExceptionHandle;
import com.valdalor.elfnovel.utils.TEventEnums;

import app.util.EventTracker;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import app.util.StringDecoder;

/**
 * MVP框架中P层统一的父类，管理视图引用与请求订阅
 */

public class BasePresenter<T extends BaseView> implements MvpPresenter<T> {
    protected T view;
    /**
     * Null until the first addSubscription call creates it.
     */
    protected CompositeSubscription subscriptions;

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        // The view is nulled first, so callbacks that are already queued see no view.
        clearSubscriptions();
    }

    protected void addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    public void handleError(Throwable error, TEventEnums tEventEnum) {

        // The error is wrapped with code 1000, and the event value is the wrapper's code field
        // turned into a string.
        ExceptionHandle.ResponeThrowable throwable = new ExceptionHandle.ResponeThrowable(error, 1000);
        EventTracker.logEvent(tEventEnum,StringDecoder.decode("",""), "" + throwable.code);
    }

    /**
     * 取消正在进行中的请求
     */
    protected void clearSubscriptions() {
        if (null != subscriptions) {
            // clear unsubscribes everything but leaves the composite usable, so a re-attached
            // presenter can add new requests.
            subscriptions.clear();
        }
    }
}

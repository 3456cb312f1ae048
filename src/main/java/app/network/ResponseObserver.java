package app.network;

import rx.Subscriber;

/**
 * Subscriber for API answers; presenters override the callbacks they handle and call super first.
 */
public abstract class ResponseObserver<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
    }

    /**
     * Empty, so an error that a subclass leaves unhandled ends the stream with no effect.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}

package com.valdalor.elfnovel.network;

import app.network.ResponseObserver;

/**
 * Subscriber for the BookRequestAPI answers; the same callbacks as ResponseObserver.
 */
public abstract class CustomResponseSubscriber<T> extends ResponseObserver<T> {
}

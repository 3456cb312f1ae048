/*
 * Callbacks through which native ad instances report load, click and load-error events.
 */
package com.valdalor.elfnovel.ads.nativead;

public interface IAdsCallBackListener {
    void adNextLoad(NativeAdBase adNode);
    void adviewLoad(NativeAdBase adNode);
    void adviewClick(NativeAdBase adNode);
    void adviewLoadError(NativeAdBase adNode,int errorCode);
}

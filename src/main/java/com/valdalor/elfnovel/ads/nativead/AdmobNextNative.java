/*
 * Variant of AdmobNative used as a follow-up native ad. A successful load is reported through
 * adNextLoad instead of adviewLoad, and a failure only clears the success flag without notifying
 * anyone.
 */
package com.valdalor.elfnovel.ads.nativead;

import android.content.Context;

import com.valdalor.elfnovel.ads.TAdSpaceList;
import com.valdalor.elfnovel.utils.LogUtils;

import java.util.Calendar;

public class AdmobNextNative extends AdmobNative {
    public AdmobNextNative( Context viewContext, int containerHandler,
                           TAdSpaceList cacheNode,
                           String adid, IAdsCallBackListener listener) {
        super(viewContext, containerHandler, cacheNode,
                adid, listener);
        LogUtils.d("TNativeAdModel", " Create AdmobNextNative, id-->>"+adxId);
    }

    @Override
    public void nextAdViewLoad() {
        mIsLoadSuccess = true;
        // Stamps the load time again, although the parent callback already set it just before
        // calling this hook.
        mLastLoadTime = Calendar.getInstance().getTimeInMillis();
        if (listener != null) {
            listener.adNextLoad(this);
        } else {
            LogUtils.d("TNativeAdModel", "adx onAdLoaded,listener==null");
        }
    }

    @Override
    public void nextAdviewLoadError(int adnullreason) {
        // No listener is called here, so a failed follow-up load stays silent.
        mIsLoadSuccess = false;
    }
}

package ads.nativead;

import android.content.Context;

import com.valdalor.elfnovel.ads.TAdSpaceList;

import java.util.Calendar;

import app.util.StringDecoder;
import app.util.Logger;

/**
 * 延期原生广告
 */
public class DeferredNativeAd extends GoogleNativeAd {
	private static final String TAG3 = StringDecoder.decode("", "");

	public DeferredNativeAd(Context context, int slotId, TAdSpaceList adSpace, String placementId, AdEventListener listener) {
		super(context, slotId, adSpace, placementId, listener);
		Logger.logTagged(StringDecoder.decode("", ""), StringDecoder.decode("", "") + placementId);
	}

	@Override
	public void onAdLoaded() {
		loaded = true;
		lastRequestTime = Calendar.getInstance().getTimeInMillis();
		if (listener != null) listener.onAdReady(this);
		else Logger.logTagged(TAG3, StringDecoder.decode("", ""));
	}

	@Override
	public void onAdFailed(int code) {
		loaded = false;
	}
}

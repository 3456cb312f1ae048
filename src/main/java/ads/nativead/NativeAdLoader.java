package ads.nativead;

import android.content.Context;
import android.view.ViewGroup;

import com.valdalor.elfnovel.ads.TAdPLatform;
import com.valdalor.elfnovel.ads.TAdSpaceList;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

import app.util.Logger;
import app.util.StringDecoder;

/**
 * Base for the native ad loaders of one ad space. create picks a Facebook or Google subclass from
 * the space's platforms.
 */
public class NativeAdLoader {

	private static final String TAG = StringDecoder.decode("", "");

	protected Context context;

	protected TAdSpaceList adSpace;

	protected AdEventListener listener;

	protected boolean loaded = false;

	protected boolean running = false;

	protected long lastLoadTime = 0;

	protected long lastRequestTime = 0;

	protected int platformType = 0;

	protected int maxCount = 4;

	protected NativeAdLoader nextLoader = null;

	protected int slotId;

	public NativeAdLoader(Context context, TAdSpaceList adSpace, int slotId, AdEventListener listener) {
		this.context = context;
		this.adSpace = adSpace;
		this.listener = listener;
		this.slotId = slotId;
	}

	/**
	 * Returns null when the space or context is null, when the chosen platform's proportion is 0,
	 * when the space has neither one nor two platforms, or when a single platform's ad type code
	 * is neither 1 nor 3.
	 */
	public static NativeAdLoader create(final Context context, TAdSpaceList adSpace, final AdEventListener listener) {
		if (adSpace == null) {
			Logger.logTagged(TAG, StringDecoder.decode("", ""));
			return null;
		}

		if (context == null) {
			Logger.logTagged(TAG, StringDecoder.decode("", ""));
			return null;
		}

		NativeAdLoader adLoader = null;
		List<TAdPLatform> platforms = adSpace.getAdPlatforms();
		if (platforms.size() == 2) {
			// Pick one of the two platforms at random, weighted by the first one's proportion
			int random = new Random().nextInt(100);
			TAdPLatform p1 = platforms.get(0);
			int percent = p1.getPlatformProportion();

			Logger.logTagged(TAG, StringDecoder.decode("", "") + random + StringDecoder.decode("", "") + percent);
			// With && binding first, the second platform wins when the proportion is 0, or when
			// the draw is at least the proportion and the proportion is not 100. With a proportion
			// of 30, draws 30 to 99 pick the second platform, a 70% chance.
			if (random >= percent && percent != 100 || percent == 0) {
				p1 = platforms.get(1);
				String id = p1.getPlatformId();
				int second = platforms.get(1).getPlatformProportion();
				// A second proportion of 0 gives no ad at all, even though the first platform lost
				// the draw.
				if (second == 0) {
					return null;
				}

				// The layout type is read from the second platform's own entry.
				int layoutType = parseLayoutType(adSpace, 1);
				Logger.logTagged(TAG, StringDecoder.decode("", ""));
				adLoader = new GoogleNativeAd(context, layoutType, adSpace, id, listener);
			} else {
				String id = p1.getPlatformId();
				int layoutType = parseLayoutType(adSpace, 0);
				// With two platforms, the first always becomes a Facebook loader and the second a
				// Google loader, whatever their ad types say.
				adLoader = new FacebookNativeAd(context, layoutType, adSpace, id, listener);
				Logger.logTagged(TAG, StringDecoder.decode("", ""));
			}
		} else if (platforms.size() == 1) {
			TAdPLatform p1 = platforms.get(0);
			int layoutType = parseLayoutType(adSpace, 0);
			int percent = p1.getPlatformProportion();
			if (percent == 0)
				return null;

			int adType = parseAdType(adSpace, 0);
			// Code 2 and the unmatched code 0 give no loader, so create returns null.
			if (adType == 1) {
				String id = p1.getPlatformId();
				adLoader = new FacebookNativeAd(context, layoutType, adSpace, id, listener);
			} else if (adType == 3) {
				String id = p1.getPlatformId();
				adLoader = new GoogleNativeAd(context, layoutType, adSpace, id, listener);
			}
		}
		return adLoader;
	}

	/**
	 * Maps the platform's ad type to a numeric code, 0 when none matches.
	 * */
	public static int parseAdType(TAdSpaceList spaceList, int index){
		// Throws when the index is out of range, and throws NullPointerException when the ad type
		// is null.
		TAdPLatform adPLatform = spaceList.getAdPlatforms().get(index);
		String adType = adPLatform.getAdType();
		if(adType.equalsIgnoreCase(StringDecoder.decode("", ""))){
			return 1;
		} else if(adType.equalsIgnoreCase(StringDecoder.decode("", ""))){
			return 2;
		} else if(adType.equalsIgnoreCase(StringDecoder.decode("", ""))){
			return 3;
		}
		return 0;
	}

	/**
	 * Maps the platform's layout type to a numeric code, 0 when none matches.
	 * */
	public static int parseLayoutType(TAdSpaceList spaceList, int index){
		TAdPLatform adPLatform = spaceList.getAdPlatforms().get(index);
		String layoutType = adPLatform.getLayoutType();
		if(layoutType.equalsIgnoreCase(StringDecoder.decode("", ""))){
			return 0;
		} else if(layoutType.equalsIgnoreCase(StringDecoder.decode("", ""))){
			return 1;
		} else if(layoutType.equalsIgnoreCase(StringDecoder.decode("", ""))){
			return 2;
		} else if(layoutType.equalsIgnoreCase(StringDecoder.decode("", ""))){
			return 3;
		}
		return 0;
	}

	public long getIntervalMillis() {
		// Type 2 takes its interval from the second platform, which must then exist; every other
		// type uses the first. The interval is in seconds: 30 gives 30000 ms.
		int index = platformType == 2 ? 1 : 0;
		TAdPLatform adPLatform = adSpace.getAdPlatforms().get(index);
		return adPLatform.getPlatformIntervals() * 1000L;
	}

	/**
	 * Returns true at most once per interval, since a true result also records the request time.
	 * The gap must exceed the interval.
	 */
	public boolean shouldRefresh() {
		long now = Calendar.getInstance().getTimeInMillis();
		if (now - lastRequestTime > getIntervalMillis()) {
			lastRequestTime = now;
			return true;
		}
		return false;
	}

	public void resetTimer() {
		// Backdates the last request so the next refresh falls due just over 10 seconds from now,
		// whatever the interval. With 60000 it sets now minus 50000.
		lastRequestTime = Calendar.getInstance().getTimeInMillis() - (getIntervalMillis() - 10000);
	}

	/**
	 * Does nothing here.
	 */
	public void bindView(NativeAdLayout nativeAdLayout, ViewGroup adRoot, TemplateView gNativeAd) {
	}

	public void destroy() {
	}

	public boolean isLoaded() {
		return loaded;
	}

	public long getLastLoadTime() {
		return lastLoadTime;
	}

	public void markLoadTime() {
		lastLoadTime = System.currentTimeMillis();
	}
}

package ads.nativead;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.ads.AdsDataModel;
import com.valdalor.elfnovel.ads.TAdSpaceList;
import com.valdalor.elfnovel.ads.TAdsConfig;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;

import java.util.Calendar;
import java.util.concurrent.ConcurrentHashMap;

import ads.loader.AdLoadListener;
import ads.loader.BaseAdPlatform;
import app.util.Logger;
import app.util.StringDecoder;

/**
 * Caches native and template ads per slot and controls when they are (re)loaded.
 */
public class AdManager {

	private final String tag = AdManager.class.getName();
	private static volatile AdManager instance;
	private long lastResetTime = 0;
	private boolean frequencyLimited = false;

	// 加载完成的广告
	private ConcurrentHashMap<String, BaseAdPlatform> nativeAds = new ConcurrentHashMap<>();
	private ConcurrentHashMap<String, BaseAdPlatform> pendingNativeAds = new ConcurrentHashMap<>();
	// 加载完成的模板广告
	private ConcurrentHashMap<String, NativeAdLoader> loaders = new ConcurrentHashMap<>();
	private ConcurrentHashMap<String, NativeAdLoader> pendingLoaders = new ConcurrentHashMap<>();

	private AdManager() {
	}

	private void checkFrequency() {
		long now = Calendar.getInstance().getTimeInMillis();
		int freeTimeMillis = getFreeTime2() * 1000 * 60;
		if (now - lastResetTime > freeTimeMillis) {
			frequencyLimited = false;
		}
	}

	private BaseAdPlatform loadNativeAd(final Context context, final Activity activity, final TAdSpaceList adSpaceList,
										final AdLoadListener listener, final String slotId) {
		BaseAdPlatform adPlatform = pendingNativeAds.get(slotId);
		if (adPlatform != null) {
			long time = System.currentTimeMillis() - adPlatform.getLastRequestTime();
			if (time < 10 * 1000) {
				Logger.logTagged(tag, StringDecoder.decode("", "") + slotId);
				return adPlatform;
			}

			Logger.logTagged(tag, StringDecoder.decode("", "") + slotId);
			pendingNativeAds.remove(slotId);
			adPlatform.reset();

		} else {
			Logger.logTagged(tag, StringDecoder.decode("", "") + slotId);
		}

		adPlatform = BaseAdPlatform.create(context, activity, adSpaceList, new AdLoadListener() {
			@Override
			public void onAdLoaded(BaseAdPlatform platform) {
				Logger.logTagged(tag, StringDecoder.decode("", ""));
				BaseAdPlatform old = nativeAds.get(slotId);
				if (old != null) {
					old.reset();
					nativeAds.remove(slotId);
				}
				pendingNativeAds.remove(slotId);
				nativeAds.put(slotId, platform);
				if (listener != null)
					listener.onAdLoaded(platform);
			}

			@Override
			public void onAdDisplayed(BaseAdPlatform platform) {
				if (listener != null)
					listener.onAdDisplayed(platform);
			}

			@Override
			public void onAdClicked() {
				if (listener != null)
					listener.onAdClicked();
			}

			@Override
			public void onAdDismissed() {
				if (listener != null)
					listener.onAdDismissed();
			}

			@Override
			public void onAdShown() {
				if (listener != null)
					listener.onAdShown();
			}

			@Override
			public void onAdError(int errorCode, BaseAdPlatform adPlatform) {
				Logger.logTagged(tag, StringDecoder.decode("", ""));
				if (pendingNativeAds.get(slotId) != null) {
					nativeAds.put(slotId, adPlatform);
					pendingNativeAds.remove(slotId);
				}
				Logger.logTagged(tag, StringDecoder.decode("", "") + slotId);
				if (listener != null)
					listener.onAdError(errorCode, adPlatform);
			}
		});

		if (adPlatform != null) {
			pendingNativeAds.put(slotId, adPlatform);
			adPlatform.markRequestTime();
		} else {
			Logger.logTagged(tag, StringDecoder.decode("", ""));
			if (listener != null)
				listener.onAdError(-1, null);
		}
		return adPlatform;
	}

	private NativeAdLoader loadTemplateAd(final Context context, final TAdSpaceList adSpaceList,
									 final String slotId, final NativeAdLayout nativeAdLayout, final ViewGroup adRoot,
									 final TemplateView gNativeAd, final View icon) {
		NativeAdLoader loader = pendingLoaders.get(slotId);
		if (loader != null) {
			long time = System.currentTimeMillis() - loader.getLastLoadTime();
			if (time < 10 * 1000) {
				Logger.logTagged(tag, StringDecoder.decode("", "") + slotId);
				return loader;
			}

			Logger.logTagged(tag, StringDecoder.decode("", "") + slotId);
			pendingLoaders.remove(slotId);
			loader.destroy();

		} else {
			Logger.logTagged(tag, StringDecoder.decode("", "") + slotId);
		}

		loader = NativeAdLoader.create(context, adSpaceList, new AdEventListener() {
			@Override
			public void onAdLoaded(NativeAdLoader loader) {
				if (icon != null) {
					icon.setVisibility(View.VISIBLE);
				}
				Logger.logTagged(tag, StringDecoder.decode("", ""));
				NativeAdLoader old = loaders.get(slotId);
				if (old != null && old != loader) {
					old.destroy();
					loaders.remove(slotId);
				}
				loaders.put(slotId, loader);
				pendingLoaders.remove(slotId);
				hideTaggedChildren(adRoot);
				loader.bindView(nativeAdLayout, adRoot, gNativeAd);
			}

			@Override
			public void onAdClicked(NativeAdLoader loader) {
				Logger.logTagged(tag, StringDecoder.decode("", ""));
				hideTaggedChildren(adRoot);
				loader.bindView(nativeAdLayout, adRoot, gNativeAd);
			}

			@Override
			public void onAdFailed(NativeAdLoader loader, int errorCode) {
				if (icon != null) {
					icon.setVisibility(View.GONE);
				}
				Logger.logTagged(tag, StringDecoder.decode("", ""));
				NativeAdLoader l = loaders.get(slotId);
				if (l == null) {
					loaders.put(slotId, loader);
				}
				if (l != null)
					l.resetTimer();

				loader.resetTimer();
				Logger.logTagged(tag, StringDecoder.decode("", "") + slotId);
				pendingLoaders.remove(slotId);
				hideTaggedChildren(adRoot);
				adRoot.setVisibility(View.GONE);
			}

			@Override
			public void onAdReady(NativeAdLoader loader) {
			}
		});

		if (loader != null) {
			pendingLoaders.put(slotId, loader);
			loader.markLoadTime();
		} else {
			Logger.logTagged(tag, StringDecoder.decode("", ""));
		}
		return loader;
	}


	public static AdManager getInstance() {
		if (instance == null) {
			synchronized (AdManager.class) {
				if (instance == null) {
					instance = new AdManager();
				}
			}
		}
		return instance;
	}

	/**
	 * The remote ads config, or the bundled one until a remote config has been saved.
	 */
	public TAdsConfig getConfig() {
		return AdsDataModel.instance().getMAdsConfig();
	}

	public void hideTaggedChildren(ViewGroup parent) {
		if (parent == null) {
			return;
		}
		int count = parent.getChildCount();
		View child;
		for (int i = 0; i < count; ++i) {
			child = parent.getChildAt(i);
			if (child.getTag() != null) {
				child.setVisibility(View.GONE);
				return;
			}
		}
	}

	public boolean canShowAds() {
		AdManager adManager = AdManager.getInstance();
		boolean enable = adManager.getConfig().getEnableAds2();
		if (!enable) {
			return false;
		}
		checkFrequency();
		return !frequencyLimited;
	}

	public boolean canRefresh(String slotId, long timeMil) {
		BaseAdPlatform adPlatform = nativeAds.get(slotId);
		if (adPlatform != null) {
			return adPlatform.canShow(timeMil);
		}
		return true;
	}

	public void loadNative(final Context context, final Activity activity,
						   final String slotId, final AdLoadListener listener) {
		Logger.logTagged(tag, StringDecoder.decode("", "") + slotId);
		try {
			AdManager adManager = AdManager.getInstance();
			TAdSpaceList adSpace = adManager.getConfig().getAdSpace().get(slotId);
			if (adSpace == null) {
				return;
			}
			BaseAdPlatform adPlatform = nativeAds.get(slotId);
			if (adPlatform != null) {
				if (!adPlatform.isIntervalElapsed(0)) {
					Logger.logTagged(tag, StringDecoder.decode("", "") + slotId);
					if (listener != null) {
						listener.onAdError(0, null);
					}
					return;
				}
			}
			loadNativeAd(context, activity, adSpace, listener, slotId);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void showTemplateAd(final Context context, final String slotId,
							   final NativeAdLayout nativeAdLayout, final TemplateView gNativeAd,
							   final ViewGroup adRoot, final View icon) {

		if (icon != null) {
			icon.setVisibility(View.GONE);
		}

		AdManager adManager = AdManager.getInstance();
		TAdSpaceList adSpace = adManager.getConfig().getAdSpace().get(slotId);
		if (adSpace == null) {
			return;
		}
		NativeAdLoader adLoader = loaders.get(slotId);
		if (adLoader != null) {
			if (adLoader.shouldRefresh()) {
				showPlaceholder(context, adRoot);
				Logger.logTagged(tag, StringDecoder.decode("", "") + slotId);
				loadTemplateAd(context, adSpace, slotId, nativeAdLayout, adRoot, gNativeAd, icon);

			} else if (adLoader.isLoaded()) {
				if (icon != null) {
					icon.setVisibility(View.VISIBLE);
				}
				Logger.logTagged(tag, StringDecoder.decode("", "") + slotId);
				adLoader.bindView(nativeAdLayout, adRoot, gNativeAd);
			}
		} else {
			showPlaceholder(context, adRoot);
			Logger.logTagged(tag, StringDecoder.decode("", "") + slotId);
			loadTemplateAd(context, adSpace, slotId, nativeAdLayout, adRoot, gNativeAd, icon);
		}
	}

	public void destroyAll(final Context context) {
		for (NativeAdLoader loader : loaders.values()) {
			loader.destroy();
		}
	}

	public void showPlaceholder(Context context, ViewGroup container) {
		if (container == null) {
			return;
		}
		int count = container.getChildCount();
		View child;
		for (int i = 0; i < count; ++i) {
			child = container.getChildAt(i);
			if (child.getTag() != null) {
				child.setVisibility(View.VISIBLE);
				return;
			}
		}

		RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.template_ad_placeholder, container, false);
		container.setVisibility(View.VISIBLE);
		layout.setTag(container);
		container.addView(layout, 0);
		container.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")));;
	}

	public int getFreeTime2() {
		AdManager adManager = AdManager.getInstance();
		return adManager.getConfig().getFreeTime();
	}
}

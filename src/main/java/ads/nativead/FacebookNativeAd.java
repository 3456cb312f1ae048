package ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdalor.elfnovel.ads.TAdPLatform;
import com.valdalor.elfnovel.ads.TAdSpaceList;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.ads.nativetemplates.R;
import com.google.android.ads.nativetemplates.TemplateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.util.StringDecoder;
import app.util.AppContext;
import app.util.Logger;

/**
 * Facebook原生广告
 */
public class FacebookNativeAd extends NativeAdLoader {
	private static final String TAG4 = StringDecoder.decode("", "");

	private String placementId;
	private NativeAd nativeAd;

	public FacebookNativeAd(Context context, int slotId, TAdSpaceList adSpace, String placementId, AdEventListener listener) {
		super(context, adSpace, slotId, listener);
		this.placementId = placementId;
		Logger.logTagged(StringDecoder.decode("", ""), StringDecoder.decode("", "") + this.placementId);
		platformType = 1;
		this.nativeAd = new NativeAd(context, placementId);
		maxCount = 0;
	}

	@Override
	public void destroy() {
		this.listener = null;
		maxCount = 4;
		loaded = false;
		lastRequestTime = 0;
		lastLoadTime = 0;

		if (this.nativeAd != null) {
			this.nativeAd.destroy();
		}
	}

	/**
	 * 绑定原生广告的视图
	 */
	@Override
	public void bindView(NativeAdLayout nativeAdLayout, final ViewGroup borderLayout, TemplateView adsView) {
		if (!loaded && nextLoader != null && nextLoader.isLoaded()) {
			nextLoader.bindView(nativeAdLayout, borderLayout, adsView);
			return;
		}

		if (!loaded) {
			if (borderLayout != null) borderLayout.setVisibility(View.GONE);
			return;
		}

		if (nativeAd != null && nativeAd.isAdInvalidated()) return;

		running = true;

		this.nativeAd.unregisterView();
		LayoutInflater inflater = LayoutInflater.from(this.context);
		View adView = null;
		AdOptionsView adOptionsView;
		if (this.slotId == 0) {
			adView = inflater.inflate(R.layout.template_tool_facebook_top, nativeAdLayout, false);
		} else if (this.slotId == 1) {
			adView = inflater.inflate(R.layout.template_tool_facebook_center, nativeAdLayout, false);
		} else if (this.slotId == 3) {
			adView = inflater.inflate(R.layout.template_tool_facebook_bottom, nativeAdLayout, false);
		}
		nativeAdLayout.removeAllViews();
		nativeAdLayout.addView(adView);

		LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
		adOptionsView = new AdOptionsView(this.context, this.nativeAd, nativeAdLayout);
		adChoicesContainer.removeAllViews();
		adChoicesContainer.addView(adOptionsView, 0);

		MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
		TextView nativeAdTitle = (TextView) adView.findViewById(R.id.title);
		MediaView nativeAdIcon = (MediaView) adView.findViewById(R.id.native_ad_icon);
		TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
		TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
		TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
		Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

		if (this.nativeAd != null && this.nativeAd.getAdvertiserName() != null) {
			if (borderLayout != null) {
				borderLayout.setVisibility(View.VISIBLE);
				borderLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")));
			}
			if (borderLayout != null) {
				nativeAdLayout.setVisibility(View.VISIBLE);
			}
		} else {
			if (borderLayout != null) {
				borderLayout.setVisibility(View.GONE);
			}
			if (borderLayout != null) {
				nativeAdLayout.setVisibility(View.GONE);
			}
		}

		if (nativeAdTitle != null) nativeAdTitle.setText(this.nativeAd.getAdvertiserName());
		if (nativeAdBody != null) nativeAdBody.setText(this.nativeAd.getAdBodyText());
		if (nativeAdSocialContext != null) nativeAdSocialContext.setText(this.nativeAd.getAdSocialContext());
		if (nativeAdCallToAction != null) nativeAdCallToAction.setVisibility(this.nativeAd.hasCallToAction() ? 0 : 4);
		if (nativeAdCallToAction != null) nativeAdCallToAction.setText(this.nativeAd.getAdCallToAction());
		if (sponsoredLabel != null) sponsoredLabel.setText(this.nativeAd.getSponsoredTranslation());

		List<View> clickableViews = new ArrayList();
		clickableViews.add(nativeAdCallToAction);
		try {
			this.nativeAd.registerViewForInteraction(adView, nativeAdIcon, nativeAdMedia, clickableViews);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean shouldRefresh() {
		if (nativeAd != null && nativeAd.isAdInvalidated()) {
			return true;
		}
		long currentTime = Calendar.getInstance().getTimeInMillis();
		if (currentTime - lastRequestTime > getIntervalMillis()) {
			lastRequestTime = currentTime;
			return true;
		}
		return false;
	}

	@Override
	public boolean isLoaded() {
		if (nextLoader != null && nextLoader.isLoaded()) {
			return true;
		}
		return loaded;
	}

	@Override
	public void markLoadTime() {
		super.markLoadTime();
		if (!AppContext.isNetworkAvailable(context)) {
			Logger.logTagged(TAG4, StringDecoder.decode("", ""));
			return;
		}

		maxCount = 1;

		NativeAdListener listener = new NativeAdListener() {
			@Override
			public void onAdClicked(Ad ad) {//当广告被点击时被调用
				Logger.logTagged(StringDecoder.decode("", ""), StringDecoder.decode("", "") + placementId);
				if (FacebookNativeAd.this.listener != null) {
					FacebookNativeAd.this.listener.onAdClicked(FacebookNativeAd.this);
					return;
				}
				Logger.logTagged(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
			}

			@Override
			public void onAdLoaded(Ad ad) {
				if (nativeAd == null || nativeAd != ad) {
					loadFallback();
					return;
				}
				maxCount = 2;
				lastRequestTime = Calendar.getInstance().getTimeInMillis();
				onAdLoaded2();
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				Logger.logTagged(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adError.getErrorCode());
				if (adError.getErrorCode() >= 1000 && adError.getErrorCode() <= 2100 && maxCount != 2) {
					onAdFailed(adError.getErrorCode());
					loadFallback();
				}
				maxCount = 3;
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				Logger.logTagged(StringDecoder.decode("", ""), StringDecoder.decode("", "") + placementId);
			}

			@Override
			public void onMediaDownloaded(Ad ad) {
				Logger.logTagged(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
			}
		};
		nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());
	}

	public void loadFallback() {
		// 设置备用广告
		if (nextLoader == null) {
			List<TAdPLatform> adPlatforms = adSpace.getAdPlatforms();
			if (adPlatforms == null) {
				return;
			}

			// 只有一个广告平台时不设置备用广告
			if (adPlatforms.size() == 1) {
				return;
			}

			if (!adPlatforms.get(0).getNextAdEnable()) {
				return;
			}

			String replaceAd = adPlatforms.get(1).getPlatformId();

			int layoutSlotId = NativeAdLoader.parseLayoutType(adSpace, 1);
			nextLoader = new DeferredNativeAd(context, layoutSlotId, adSpace, replaceAd, listener);
		}
		nextLoader.markLoadTime();
	}

	public void onAdLoaded2() {
		loaded = true;
		if (listener != null) listener.onAdLoaded(this);
	}

	public void onAdFailed(int code) {
		loaded = false;
		if (listener != null) listener.onAdFailed(this, code);
	}
}

package ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valdalor.elfnovel.ads.TAdSpaceList;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.valdalor.elfnovel.R;

import java.util.Calendar;

import app.util.StringDecoder;
import app.util.AppContext;
import app.util.Logger;

/**
 * 谷歌原生广告
 */
public class GoogleNativeAd extends NativeAdLoader {
	private static final String TAG2 = StringDecoder.decode("", "");

	protected String placementId;
	protected NativeAd nativeAd;

	public GoogleNativeAd(Context context, int slotId, TAdSpaceList adSpace, String placementId, AdEventListener listener) {
		super(context, adSpace, slotId, listener);
		this.placementId = placementId;
		Logger.logTagged(StringDecoder.decode("", ""), StringDecoder.decode("", "") + placementId);
		platformType = 3;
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
			this.nativeAd = null;
		}
	}

	/**
	 * 绑定模版广告的视图
	 */
	@Override
	public void bindView(NativeAdLayout nativeAdLayout, final ViewGroup borderLayout, TemplateView adsView) {// 如果没有准备好,就隐藏广告的容器
		if (nativeAd == null || !loaded|| adsView==null) {
			if (borderLayout != null) borderLayout.setVisibility(View.GONE);
			return;
		}

		if (borderLayout != null) {
			running = true;
			adsView.setVisibility(View.VISIBLE);
			
			ColorDrawable colorDrawable = new ColorDrawable(context.getResources().getColor(R.color.white));
			NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build();
			adsView.setStyles(styles);
			adsView.setNativeAd(nativeAd);

			borderLayout.setVisibility(View.VISIBLE);
			borderLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")));
		}
	}

	/**
	 * 请求加载广告
	 */
	@Override
	public void markLoadTime() {
		super.markLoadTime();
		if (!AppContext.isNetworkAvailable(context)) {
			Logger.logTagged(TAG2, StringDecoder.decode("", ""));
			return;
		}

		Logger.logTagged(TAG2, StringDecoder.decode("", "") + placementId);

		if (this.nativeAd != null) {
			this.nativeAd.destroy();
			this.nativeAd = null;
			loaded = false;
		}

		AdLoader.Builder builder = new AdLoader.Builder(context, placementId);
		builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
			@Override
			public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
				if (GoogleNativeAd.this.nativeAd != null) GoogleNativeAd.this.nativeAd.destroy();
				GoogleNativeAd.this.nativeAd = nativeAd;
				GoogleNativeAd.this.lastRequestTime = Calendar.getInstance().getTimeInMillis();
				onAdLoaded();
			}
		});

		VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
		NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

		builder.withNativeAdOptions(adOptions);
		builder.withAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				int code = loadAdError.getCode();
				if (code == AdRequest.ERROR_CODE_INTERNAL_ERROR) {
					Logger.logTagged(StringDecoder.decode("", ""), StringDecoder.decode("", "") + code);
				} else if (code == AdRequest.ERROR_CODE_NETWORK_ERROR) {
					Logger.logTagged(StringDecoder.decode("", ""), StringDecoder.decode("", "") + code);
				} else if (code == AdRequest.ERROR_CODE_NO_FILL) {
					Logger.logTagged(StringDecoder.decode("", ""), StringDecoder.decode("", "") + code);
				}

				Logger.logTagged(StringDecoder.decode("", ""), StringDecoder.decode("", "") + code);

				onAdFailed(code);
			}
		}).build().loadAd(new AdRequest.Builder().build());
	}

	public void onAdLoaded() {
		loaded = true;
		if (listener != null) listener.onAdLoaded(this);
	}

	public void onAdFailed(int code) {
		loaded = false;
		if (listener != null) listener.onAdFailed(this, code);
	}
}

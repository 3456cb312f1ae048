package ads.nativead;

public interface AdEventListener {
	void onAdLoaded(NativeAdLoader loader);

	void onAdClicked(NativeAdLoader loader);

	void onAdFailed(NativeAdLoader loader, int errorCode);

	void onAdReady(NativeAdLoader loader);
}

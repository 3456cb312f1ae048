package ads.nativead;

public interface AdEventListener {
	void onAdLoaded(AdLoader2 loader);

	void onAdClicked(AdLoader2 loader);

	void onAdFailed(AdLoader2 loader, int errorCode);

	void onAdReady(AdLoader2 loader);
}

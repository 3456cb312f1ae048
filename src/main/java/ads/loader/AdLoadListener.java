package ads.loader;

/**
 * 广告加载事件接口
 */
public interface AdLoadListener {
    void onAdLoaded(BaseAdPlatform adPlatform); // 广告加载完成

    void onAdError(int errorCode, BaseAdPlatform adPlatform); // 广告加载失败

    void onAdClicked(); // 广告被点击

    void onAdDisplayed(BaseAdPlatform adPlatform); // 广告开始显示

    void onAdDismissed(); // 广告退出全屏

    void onAdShown();//广告显示
}

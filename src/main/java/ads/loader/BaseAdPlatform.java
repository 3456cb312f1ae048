package ads.loader;

import android.app.Activity;
import android.content.Context;

import com.valdalor.elfnovel.ads.TAdPLatform;
import com.valdalor.elfnovel.ads.TAdSpaceList;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

import app.util.Logger;
import app.util.StringDecoder;

public class BaseAdPlatform {
    private static final String TAG = "n0.f";
    protected Context context;
    protected Activity activity;
    protected TAdPLatform adPlatform;
    protected AdLoadListener listener;
    protected boolean loaded = false;
    protected boolean disabled = false;
    protected long lastRequestTime = 0; // 每次请求广告时记录时间
    protected long lastLoadTime = 0; // 广告加载成功时记录时间
    protected int retryCount = 0;
    protected String platformId;
    protected int type;

    public BaseAdPlatform(Context context, Activity activity, TAdPLatform platform, String platformId, int type, AdLoadListener listener) {
        this.context = context;
        this.adPlatform = platform;
        this.listener = listener;
        this.type = type;
        this.platformId = platformId;
        this.activity = activity;
    }

    public long getIntervalMillis() {
        return adPlatform.getPlatformIntervals() * 1000L;
    }

    public long getLastRequestTime() {
        return lastRequestTime;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean canShow(long forceIntervalSeconds) {
        return isIntervalElapsed(forceIntervalSeconds);
    }

    public boolean isIntervalElapsed(long forceIntervalSeconds) {
        long currTime = Calendar.getInstance().getTimeInMillis();
        long interval = getIntervalMillis();
        if (forceIntervalSeconds > 0) {
            interval = forceIntervalSeconds * 1000;
        }
        if (currTime - lastLoadTime > interval) {
            return true;
        } else {
            return false;
        }
    }

    public void markRequestTime() {
        lastRequestTime = System.currentTimeMillis();
    }

    /**
     * 调度一次重试，用于失败后重试
     */
    public void scheduleRetry() {
        lastLoadTime = Calendar.getInstance().getTimeInMillis() - (getIntervalMillis() - 10000);
    }

    public void reset() {
    }

    /**
     * 显示广告
     */
    public void show() {
        ;
    }

    /**
     * 根据广告列表创建广告加载的第一级平台
     *
     * @param context 当前环境
     * @param adSpace 广告位的平台列表
     * @return 按权重选出的广告平台，如果当前配置的广告平台不可用，则返回null
     */
    public static BaseAdPlatform create(Context context, Activity activity, TAdSpaceList adSpace, AdLoadListener listener) {
        BaseAdPlatform adPlatform = null;
        if (adSpace == null) {
            Logger.logTagged(TAG, StringDecoder.decode("", ""));
            return null;
        }
        if (context == null) {
            Logger.logTagged(TAG, StringDecoder.decode("", ""));
            return null;
        }
        List<TAdPLatform> adPlatformList = adSpace.getAdPlatforms();
        if (adPlatformList == null) {
            return null;
        }
        //计算第一条和第二条广告权重，按权重概率让其中之一有机会拿到第一条推送
        if (adPlatformList.size() == 2) {
            Random random = new Random();
            int randomValue = random.nextInt(100);
            int proportion0 = adPlatformList.get(0).getPlatformProportion();
            Logger.logTagged(TAG, StringDecoder.decode("", "") + randomValue
                    + StringDecoder.decode("", "") + proportion0);
            if (randomValue >= proportion0 && proportion0 != 100 || proportion0 == 0) {//加载第二个广告
                String platformId = adPlatformList.get(1).getPlatformId();
                if (adPlatformList.get(1).getPlatformProportion() == 0) {
                    return null;
                }
                int type = parseLayoutType(adSpace, 1);
                Logger.logTagged(TAG, StringDecoder.decode("", ""));
                if (type == 0) {
                    adPlatform = new NativeAdPlatform(context, activity, adPlatformList.get(1), platformId, type, listener);
                } else if (type == 1) {
                    adPlatform = new BannerAdPlatform(context, activity, adPlatformList.get(1), platformId, type, listener);
                }
            } else {//加载第一个广告
                String platformId = adPlatformList.get(0).getPlatformId();
                int type = parseLayoutType(adSpace, 0);
                if (type == 0) {
                    adPlatform = new FacebookInterstitialAd(context, activity, adPlatformList.get(0), adPlatformList.get(1), platformId, type, listener);
                } else if (type == 1) {
                    adPlatform = new SecondaryInterstitialAd(context, activity, adPlatformList.get(0), adPlatformList.get(1), platformId, type, listener);
                }
                Logger.logTagged(TAG, StringDecoder.decode("", ""));
            }
            //只有第一条广告时
        } else if (adPlatformList.size() == 1) {
            int proportion0 = adPlatformList.get(0).getPlatformProportion();
            int type = parseLayoutType(adSpace, 0);
            if (proportion0 == 0) {
                return null;
            }
            int adType = parseAdType(adSpace, 0);
            if (adType == 1) {
                String platformId = adPlatformList.get(0).getPlatformId();
                if (type == 0) {
                    adPlatform = new FacebookInterstitialAd(context, activity, adPlatformList.get(0), null, platformId, type, listener);
                } else if (type == 1) {
                    adPlatform = new SecondaryInterstitialAd(context, activity, adPlatformList.get(0), null, platformId, type, listener);

                }
            } else if (adType == 3) {
                String platformId = adPlatformList.get(0).getPlatformId();
                if (type == 0) {
                    adPlatform = new NativeAdPlatform(context, activity, adPlatformList.get(0), platformId, type, listener);

                } else if (type == 1) {
                    adPlatform = new BannerAdPlatform(context, activity, adPlatformList.get(0), platformId, type, listener);

                }
            }
        }


        return adPlatform;
    }


    public static int parseAdType(TAdSpaceList adSpace, int position) {
        String adType = adSpace.getAdPlatforms().get(position).getAdType();
        if (adType.equalsIgnoreCase(StringDecoder.decode("",""))) {
            return 1;
        } else if (adType.equalsIgnoreCase(StringDecoder.decode("",""))) {
            return 2;
        } else if (adType.equalsIgnoreCase(StringDecoder.decode("",""))) {
            return 3;
        } else {
            return 0;
        }
    }


    public static int parseLayoutType(TAdSpaceList adSpace, int position) {
        String layoutType = adSpace.getAdPlatforms().get(position).getLayoutType();
        if (layoutType.equalsIgnoreCase(StringDecoder.decode("",""))) {
            return 1;
        } else if (layoutType.equalsIgnoreCase(StringDecoder.decode("",""))) {
            return 0;
        } else {
            return 0;
        }
    }

}

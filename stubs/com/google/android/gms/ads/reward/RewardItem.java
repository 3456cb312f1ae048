// Stand-in for Google Mobile Ads (play-services-ads, pre-20 API), which no registry here serves:
// the reward handed to RewardedVideoAdListener.onRewarded.
package com.google.android.gms.ads.reward;

/**
 * The real reward also gives getType and getAmount; this one has neither.
 */
public interface RewardItem {
}

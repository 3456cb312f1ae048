// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk), which no
// registry here serves.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}

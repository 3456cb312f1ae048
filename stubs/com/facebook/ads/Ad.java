// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk), which no
// registry here serves: what every ad is.
package com.facebook.ads;

public interface Ad {
}

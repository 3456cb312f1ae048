// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves: the status
// handed to OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, ?> getAdapterStatusMap();
}

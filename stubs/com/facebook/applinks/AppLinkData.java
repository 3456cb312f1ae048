// Stand-in for Facebook AppLinks (com.facebook.android:facebook-applinks), which no registry here
// serves: there is no deferred link server, so the answer is the link the launching intent
// carries, or no link.
package com.facebook.applinks;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

public class AppLinkData {
    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        // Answers at once from the launch intent; the real call asks a server.
        Uri link = context instanceof Activity && ((Activity) context).getIntent() != null
                ? ((Activity) context).getIntent().getData() : null;
        completionHandler.onDeferredAppLinkDataFetched(link == null ? null : new AppLinkData(link));
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}

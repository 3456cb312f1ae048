/*
 * Lets JavaScript in a hosted web page call back into the app through two @JavascriptInterface
 * methods. completeCallback moves its work to the main thread, where it posts an empty
 * balance-update event on LiveEventBus and closes the hosting activity. successCallback parses the
 * page's JSON into SuccessCallbackResult and passes its price to TPurchaseActivity.logPurchase2.
 * The AgentWeb constructor argument is not stored.
 */
package com.valdalor.elfnovel.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.valdalor.elfnovel.ui.activity.TEasyWebActivity;
import com.valdalor.elfnovel.ui.activity.TPurchaseActivity;
import app.util.GsonUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.just.agentweb.AgentWeb;

public class AndroidInterface {
    private Context context;
    /**
     * Bound to the main looper because Android calls JavaScript-interface methods on a background
     * thread, and finish() must run on the UI thread.
     */
    private Handler deliver = new Handler(Looper.getMainLooper());

    public AndroidInterface(AgentWeb agent, Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void completeCallback() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // Subscribers keyed on "EVENT_UPDATE_BALANCE" get an empty-string payload. The
                // cast that follows requires context to be a TEasyWebActivity, or it throws on the
                // main thread.
                LiveEventBus.get("EVENT_UPDATE_BALANCE").post("");
                ((TEasyWebActivity)context).finish();
            }
        });
        // Runs right after post() returns, so it logs the bridge thread, not the main thread.
        Log.i("Info","Thread:" + Thread.currentThread());
    }

    @JavascriptInterface
    public void successCallback(String result) {
        // Gson fills id and price from JSON keys with the same names as the fields.
        SuccessCallbackResult bean = GsonUtils.fromJson(result,SuccessCallbackResult.class);
        Log.i("AndroidInterface",result);

        // The price is passed as a string exactly as the page sent it.
        TPurchaseActivity.logPurchase2(bean.getPrice());
    }

    /**
     * Target type for the page's success JSON; both fields stay null when their keys are absent.
     */
    public static class SuccessCallbackResult {
        private String id;
        private String price;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }
    }
}

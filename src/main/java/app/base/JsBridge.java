/*
 * Object exposed to page JavaScript through AgentWeb. Its @JavascriptInterface methods run on a
 * thread other than the UI thread, so UI work is posted to a main-thread handler. One call
 * broadcasts an event on LiveEventBus and closes the hosting web activity; the other parses a JSON
 * purchase record and logs the purchase by product id.
 */
package app.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.valdalor.elfnovel.ui.activity.TEasyWebActivity;
import com.valdalor.elfnovel.ui.activity.TPurchaseActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.just.agentweb.AgentWeb;

import app.util.GsonUtils;
import app.util.StringDecoder;

public class JsBridge {
    private AgentWeb agentWeb;

    /**
     * Bound to the main looper so work posted from JavaScript calls runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private Context context;

    public JsBridge(AgentWeb webView, Context context) {
        this.agentWeb = webView;
        this.context = context;
    }

    /**
     * 完成回调
     */
    @JavascriptInterface
    public void completeCallback() {
        // finish acts on the activity, so it is posted to the UI thread; context must be a
        // TEasyWebActivity or the cast throws there.
        handler.post(new Runnable() {
            @Override
            public void run() {
                LiveEventBus.get(StringDecoder.decode("", "")).post(StringDecoder.decode("", ""));
                ((TEasyWebActivity) context).finish();
            }
        });
        // Runs at once on the calling thread, before the posted work, and logs which thread that
        // is.
        Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + Thread.currentThread());
    }

    /**
     * 购买成功回调
     * productId
     */
    @JavascriptInterface
    public void successCallback(String params) {
        // params must be JSON with a productId field; Gson fills the private field directly,
        // without a setter.
        ProductInfo productInfo = GsonUtils.fromJson(params, ProductInfo.class);
        Log.i(StringDecoder.decode("", ""), params);
        // Unlike completeCallback, this runs on the JavaScript thread rather than being posted.
        TPurchaseActivity.logPurchase2(productInfo.getProductId());

    }

    public static class ProductInfo {
        /**
         * 产品id
         */
        private String productId;

        public String getProductId() {
            return productId;
        }
    }

}

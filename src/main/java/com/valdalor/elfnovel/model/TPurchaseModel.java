/*
 * Wraps one Google Play BillingClient, shared through a lazily created singleton, and passes
 * billing outcomes to whichever IBalanceListener is currently set. initBilling must run first,
 * because it builds the client and starts the connection. onBillingSetupFinished then records
 * whether setup failed and checks for owned in-app purchases to prompt the user about. Product
 * details are fetched with updateSKU or updatePromotion, and a purchase is started with
 * BillingFlow. Its result comes back through onPurchasesUpdated, which routes each purchase
 * through handlePurchase. With no listener set, results are dropped, except that a successful
 * purchase update opens a dialog leading to TPurchaseActivity.
 */
package com.valdalor.elfnovel.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.TProduct;
import com.valdalor.elfnovel.bean.TRecProduct;
import com.valdalor.elfnovel.ui.activity.MainActivity;
import com.valdalor.elfnovel.ui.activity.TPurchaseActivity;
import com.valdalor.elfnovel.ui.purchase.IBalanceListener;
import com.valdalor.elfnovel.utils.LogUtils;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;

import java.util.List;

public class TPurchaseModel implements BillingClientStateListener, PurchasesUpdatedListener {
    @SuppressLint("StaticFieldLeak")
    private static volatile TPurchaseModel singleton;
    private static final String TAG = TPurchaseModel.class.getName();
    /**
     * Assigned only by initBilling, and every other method dereferences it, so initBilling must
     * have run before any of them.
     */
    private BillingClient billingClient;
    /**
     * The single receiver of billing outcomes. setListener replaces it and it may be null, which
     * is why every callback checks it first.
     */
    private IBalanceListener listener;
    /**
     * True after a billing setup that did not return OK and false after an OK setup. It stays
     * false until setup finishes.
     */
    private boolean isGPError = false;

    /**
     * 私有构造
     */
    private TPurchaseModel() {
    }

    public static TPurchaseModel getInstance() {
        if (singleton == null) {
            synchronized (TPurchaseModel.class) {
                if (singleton == null) {
                    singleton = new TPurchaseModel();
                }
            }
        }
        return singleton;
    }

    public void setListener(IBalanceListener listener) {
        this.listener = listener;
    }

    public boolean isGPStateError() {
        return this.isGPError;
    }

    /**
     * Returns a boxed value: 1 when setup failed, and null rather than 0 otherwise.
     */
    public Integer getStateValue() {
        return isGPError ? 1 : null;
    }

    /**
     * Builds a new client on the application context, with this object as the purchase listener
     * and pending purchases enabled, then starts the asynchronous connection.
     * onBillingSetupFinished reports how that connection went.
     */
    public void initBilling() {
        billingClient = BillingClient.newBuilder(BookApplication.getInstance())
                .setListener(this)
                .enablePendingPurchases()
                .build();
        boolean isReady = billingClient.isReady();
        if (!isReady) {
            LogUtils.d(TAG, "BillingClient: Start connection...");
            billingClient.startConnection(this);
        }
    }

    /**
     * Ends the connection only when the client reports it is ready. initBilling must have run
     * first.
     */
    public void destroy() {
        if (billingClient.isReady()) {
            billingClient.endConnection();
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Records the setup outcome, then always asks handleQueryPurchases2 to look for owned
        // purchases on the main activity. That method returns early when the client is not ready.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            TEventUtils.logEvent(TEventEnums.BillingInit);
            this.isGPError = false;
        } else {
            this.isGPError = true;
        }
        handleQueryPurchases2(MainActivity.getMainActivity());
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    /**
     * Purchase flow results arrive here. With OK and a list, each purchase goes through
     * handlePurchase. ITEM_ALREADY_OWNED re-queries owned purchases and handles them the same way.
     * USER_CANCELED logs an event and calls skuCancel. A null result, a null list or any other
     * code reports 2005.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult == null) {
            if (listener != null) {
                listener.skuBalanceError(2005);
            }
            return;
        }
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            if (purchases == null) {
                if (listener != null) {
                    listener.skuBalanceError(2005);
                }
                return;
            }
            // With no listener to finish the order, these purchases are not handled here. Instead
            // the user sees a dialog that leads to TPurchaseActivity.
            if (listener == null) {
                orderUnHandle(MainActivity.getMainActivity());
                return;
            }
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            handleQueryPurchases();
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            TEventUtils.logEvent(TEventEnums.PurchaseAndCancel);
            if (listener != null) {
                listener.skuCancel();
            }
        } else {
            if (listener != null) {
                listener.skuBalanceError(2005);
            }
        }
    }

    /**
     * The positive button opens TPurchaseActivity, and the negative button only closes the dialog.
     */
    private void orderUnHandle(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.u_unfinished))
                .setMessage(activity.getResources().getString(R.string.u_unfinished_describe))
                .setPositiveButton(activity.getResources().getString(R.string.u_view), (dialog, which) -> {
                    TPurchaseActivity.startActivity(activity);
                })
                .setNegativeButton(activity.getResources().getString(R.string.u_cancel), (dialog, which) -> {

                })
                .create().show();
    }

    /**
     * Queries product details asynchronously. It reports 101 for a null result, 102 for a non-OK
     * code, and 104 for a null or empty list. On success the details go to the listener together
     * with the caller's two product lists, then checkPurchasse runs to surface an unfinished
     * purchase. Neither step runs when no listener is set.
     */
    public void updateSKU(SkuDetailsParams params, final List<TProduct> beanList, final List<TRecProduct> recList) {
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                if (billingResult == null) {
                    if (listener != null) {
                        listener.balanceShowUIError(101);
                    }
                    return;
                }
                int responseCode = billingResult.getResponseCode();
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    if (skuDetailsList != null && skuDetailsList.size() > 0) {
                        if (listener != null) {
                            listener.onSkuDetailsResponse(skuDetailsList, beanList, recList);
                            checkPurchasse();
                        }
                    } else {
                        if (listener != null) {
                            listener.balanceShowUIError(104);
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.balanceShowUIError(102);
                    }
                }
            }
        });
    }

    /**
     * Runs the same query as updateSKU, but success goes to onSkuDetailsResponse2, an empty list
     * reports 103, and a non-OK code reports nothing.
     */
    public void updatePromotion(SkuDetailsParams params) {
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                if (billingResult == null) {
                    if (listener != null) {
                        listener.balanceShowUIError(101);
                    }
                    return;
                }
                int responseCode = billingResult.getResponseCode();
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    if (skuDetailsList.size() > 0) {
                        if (listener != null) {
                            listener.onSkuDetailsResponse2(skuDetailsList);
                        }
                    } else {
                        if (listener != null) {
                            listener.balanceShowUIError(103);
                        }
                    }
                }
            }
        });
    }

    public void BillingFlow(Activity activity, SkuDetails details) {
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(details)
                .build();
        // Only the immediate launch result is checked here, reporting 2005 if the flow could not
        // start. The purchase outcome itself arrives later through onPurchasesUpdated.
        BillingResult result = billingClient.launchBillingFlow(activity, billingFlowParams);
        int responseCode = result.getResponseCode();
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            if (listener != null) {
                listener.skuBalanceError(2005);
            }
        }
    }

    /**
     * PURCHASED logs a success event and hands the whole purchase to balanceComplete. PENDING
     * reports only the first product id. Any other state reports 2005. The success event is logged
     * even when no listener is set.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            TEventUtils.logEvent(TEventEnums.PurchaseSuccessful);
            if (listener != null) {
                listener.balanceComplete(purchase);
            }

        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            if (listener != null) {
                listener.balancePending(purchase.getProducts().get(0));
            }

        } else {
            if (listener != null) {
                listener.skuBalanceError(2005);
            }

        }
    }

    public void consumeSKU(String purchaseToken) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();
        // This local shares the field's name, so the callback reaches the field through
        // TPurchaseModel.this. Only a non-OK consume result is reported; success is silent.
        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    if (TPurchaseModel.this.listener != null) {
                        TPurchaseModel.this.listener.skuBalanceError(2005);
                    }
                }
            }
        };
        billingClient.consumeAsync(consumeParams, listener);
    }

    public void checkPurchasse() {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.INAPP).build(), (billingResult, purchaseList) -> {
        // A non-OK result, a null list or an empty list leaves the listener untouched.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            List<Purchase> purchases = purchaseList;
            if (purchases != null && purchases.size() > 0) {
                // Only the first unfinished purchase is shown
                for (Purchase purchase : purchases) {
                    if (listener != null) {
                        listener.showUnSku(purchase);
                        return;
                    }
                }
            }
        }
        });
    }

    /**
     * Re-reads owned in-app purchases and runs each one through handlePurchase as if it had just
     * arrived. onPurchasesUpdated calls this on ITEM_ALREADY_OWNED.
     */
    public void handleQueryPurchases() {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.INAPP).build(), (billingResult, purchaseList) -> {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            List<Purchase> purchases = purchaseList;
            if (purchases != null && purchases.size() > 0) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        }
        });
    }

    public void handleQueryPurchases2(final Activity activity) {
        // Unlike the other queries, this one checks readiness first and returns without querying
        // while the client is not connected.
        boolean isReady = billingClient.isReady();
        if (!isReady) {
            return;
        }
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.INAPP).build(), (billingResult, purchaseList) -> {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            List<Purchase> purchases = purchaseList;
            if (purchases != null && purchases.size() > 0) {
                // The callback is asynchronous, so by now the activity may be gone, finishing or
                // being recreated. In any of those states the dialog is skipped.
                if (activity == null || activity.isDestroyed() || activity.isFinishing()
                        || activity.isChangingConfigurations()) {
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setTitle(activity.getResources().getString(R.string.u_unfinished))
                        .setMessage(activity.getResources().getString(R.string.u_unfinished_describe))
                        .setPositiveButton(activity.getResources().getString(R.string.u_view), (dialog, which) -> {
                            TPurchaseActivity.startActivity(activity);
                        })
                        .setNegativeButton(activity.getResources().getString(R.string.u_cancel), (dialog, which) -> {

                        })
                        .create().show();
            }
        }
        });
    }
}

package app.purchase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.R;
import ads.nativead.AdManager;
import com.valdalor.elfnovel.bean.TProduct;
import com.valdalor.elfnovel.bean.TRecProduct;
import com.valdalor.elfnovel.ui.activity.TPurchaseActivity;
import com.valdalor.elfnovel.utils.TEventEnums;

import app.store.purchase.PurchaseCallback;
import app.util.StringDecoder;
import app.util.DialogUtils;
import app.util.EventTracker;
import app.util.Logger;
import common.StorageConstants;

import java.util.ArrayList;
import java.util.List;

public class PurchaseManager implements BillingClientStateListener, PurchasesUpdatedListener {
  private static final String TAG = "u0.d0";
  @SuppressLint("StaticFieldLeak")
  private static volatile PurchaseManager instance;
  private BillingClient billingClient;
  private PurchaseCallback callback;
  private boolean billingUnavailable = false;
  private Activity activity = null;

  private PurchaseManager() {
  }

  private void onPurchaseError() {
    if (callback != null) {
      callback.onError(2005);
    }
  }

  private void onPurchaseAbort() {
    if (callback != null) {
      callback.onError(2005);
    }
  }

  private void handlePurchase(Purchase purchase) {
    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
      EventTracker.track(TEventEnums.PurchaseSuccessful);
      Logger.logTagged(TAG, StringDecoder.decode("", ""));
      if (callback != null) {
        callback.onPurchased(purchase);
      }
    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
      Logger.logTagged(TAG, StringDecoder.decode("", ""));
      if (callback != null && !purchase.getProducts().isEmpty()) {
        callback.onPurchaseDeferred(purchase.getProducts().get(0));
      }
    } else {
      Logger.logTagged(TAG, StringDecoder.decode("", ""));
      if (callback != null) {
        callback.onError(2005);
      }
    }
  }

  private void onQueryError() {
    if (callback != null) {
      callback.onError(2005);
    }
  }

  private void onRestoreError() {
    if (callback != null) {
      callback.onError(2005);
    }
  }

  private void onUserCanceled() {
    if (callback != null) {
      callback.onFinished();
    }
  }

  private void onAcknowledgeError() {
    if (callback != null) {
      callback.onError(2005);
    }
  }

  public static PurchaseManager getInstance() {
    if (instance == null) {
      synchronized (PurchaseManager.class) {
        if (instance == null) {
          instance = new PurchaseManager();
        }
      }
    }
    return instance;
  }

  public void manageSubscription() {
    if (billingClient == null) {
      return;
    }
    if (billingClient.getConnectionState() != BillingClient.ConnectionState.CONNECTED) {
      return;
    }
    billingClient.queryPurchasesAsync(
        QueryPurchasesParams.newBuilder().setProductType(StringDecoder.decode("", "")).build(),
        new PurchasesResponseListener() {
          @Override
          public void onQueryPurchasesResponse(@NonNull BillingResult billingResult,
              @NonNull List<Purchase> list) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
              if (!list.isEmpty()) {
                for (Purchase purchase : list) {
                  handlePurchaseOnUi(purchase);
                }
              } else if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.runOnUiThread(() -> {
                  if (callback != null) {
                    callback.onPurchaseQueryFinished(false);
                  }
                });
              }
            } else if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
              activity.runOnUiThread(() -> {
                if (callback != null) {
                  callback.onPurchaseQueryFinished(true);
                }
              });
            }
          }
        });
  }

  public void attach(PurchaseCallback callback, Activity activity) {
    this.callback = callback;
    this.activity = activity;
  }

  @Override public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
      checkOwnedPurchases(BookApplication.getInstance().getCurrentActivity());
      billingUnavailable = false;
    } else {
      billingUnavailable = true;
    }
  }

  @Override public void onBillingServiceDisconnected() {
  }

  @Override public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchase) {
    if (billingResult == null) {
      if (activity != null) {
        activity.runOnUiThread(this::onQueryError);
      }
      return;
    }
    int response = billingResult.getResponseCode();

    if (response == BillingClient.BillingResponseCode.OK) {
      if (purchase == null) {
        if (activity != null) {
          activity.runOnUiThread(this::onRestoreError);
        }
        return;
      }

      if (callback == null) {
        showDialogIfNeeded(BookApplication.getInstance().getCurrentActivity());
      } else {
        for (Purchase p : purchase) {
          handlePurchaseOnUi(p);
        }
      }
    } else if (response == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
      queryOwnedProducts();
    } else if (response == BillingClient.BillingResponseCode.USER_CANCELED) {
      EventTracker.track(TEventEnums.PurchaseAndCancel);
      if (activity != null) {
        activity.runOnUiThread(this::onUserCanceled);
      }
    } else {
      if (activity != null) {
        activity.runOnUiThread(this::onAcknowledgeError);
      }
    }
  }

  public void startConnection() {
    billingClient = BillingClient.newBuilder(BookApplication.getInstance()).setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
    if (!billingClient.isReady()) {
      Logger.logTagged(TAG, StringDecoder.decode("", ""));
      billingClient.startConnection(this);
    }
  }

  public void launchPurchase(Activity activity, ProductDetails skuDetails) {
    if (skuDetails == null) {
      if (this.activity != null) {
        this.activity.runOnUiThread(this::onPurchaseError);
      }
      return;
    }
    List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>(1);
    productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(skuDetails).build());
    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
    int response = billingClient.launchBillingFlow(activity, billingFlowParams).getResponseCode();

    if (response != BillingClient.BillingResponseCode.OK) {
      if (this.activity != null) {
        this.activity.runOnUiThread(this::onPurchaseAbort);
      }
    }
  }

  public void restorePurchases() {
    Logger.logTagged(TAG, StringDecoder.decode("", ""));
    billingClient.queryPurchasesAsync(
        QueryPurchasesParams.newBuilder().setProductType(StringDecoder.decode("", "")).build(),
        new PurchasesResponseListener() {
          @Override
          public void onQueryPurchasesResponse(@NonNull BillingResult billingResult,
              @NonNull List<Purchase> list) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
              if (!list.isEmpty()) {
                if (activity!= null){
                  activity.runOnUiThread(()->{
                    for (Purchase purchase : list) {
                      if (callback != null) {
                        callback.onRestoredPurchase(purchase);
                      }
                    }
                  });
                }
              }
            } else {
              if (activity != null) {
                activity.runOnUiThread(() -> {
                  if (callback != null) {
                    callback.onError(StorageConstants.codeCustom1001);
                  }
                });
              }
            }
          }
        });
  }

  public void consumePurchase(String purchaseToken) {
    ConsumeParams consumeParams =
        ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build();

    ConsumeResponseListener listener = (billingResult, outToken) -> {
      if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
        if (activity != null) {
          activity.runOnUiThread(() -> {
            if (callback != null) {
              callback.onError(2005);
            }
          });
        }
      }
    };

    billingClient.consumeAsync(consumeParams, listener);
  }

  public void disconnect() {
    if (billingClient.isReady()) {
      billingClient.endConnection();
    }
  }

  public Integer checkGpError() {
    if (AdManager.getInstance().getConfig().getGpError()){
      billingUnavailable = true;
    }
    if (billingUnavailable) {
      return  1;
    }
    return null;
  }

  public void queryOwnedProducts() {
    Logger.logTagged(TAG , StringDecoder.decode("", ""));
    billingClient.queryPurchasesAsync(
        QueryPurchasesParams.newBuilder().setProductType(StringDecoder.decode("", "")).build(),
        new PurchasesResponseListener() {
          @Override
          public void onQueryPurchasesResponse(@NonNull BillingResult billingResult,
              @NonNull List<Purchase> list) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
              if (!list.isEmpty()) {
                for (Purchase purchase : list) {
                  handlePurchaseOnUi(purchase);
                }
              } else {
                if (activity != null) {
                  activity.runOnUiThread(() -> {
                    if (callback != null) {
                      callback.onFinished();
                    }
                  });
                }
              }
            } else {
              if (activity != null) {
                activity.runOnUiThread(() -> {
                  if (callback != null) {
                    callback.onError(StorageConstants.codeCustom1001);
                  }
                });
              }
            }
          }
        });
  }

  public boolean isBillingClientNull() {
    return billingClient == null;
  }

  public boolean isBillingUnavailable() {
    return billingUnavailable;
  }

  public void checkOwnedPurchases(Activity activity) {
    if (billingClient.isReady()) {
      if (activity == null) {
        return;
      }
      billingClient.queryPurchasesAsync(
          QueryPurchasesParams.newBuilder().setProductType(StringDecoder.decode("", "")).build(),
          new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult,
                @NonNull List<Purchase> list) {
              if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                if (!list.isEmpty()) {
                  if (activity == null) {
                    return;
                  }
                  if (activity.isDestroyed() || activity.isFinishing()
                      || activity.isChangingConfigurations()) {
                    return;
                  }

                  activity.runOnUiThread(
                      () -> DialogUtils.show(
                          new AlertDialog.Builder(activity, R.style.Theme_AlertDialog_Default)
                              .setTitle(activity.getString(R.string.reminder))
                              .setMessage(activity.getString(R.string.restore_subscriptions))
                              .setPositiveButton(activity.getString(R.string.go),
                                  (dialog, which) ->
                                      TPurchaseActivity.start(
                                          activity)).setNegativeButton(
                              activity.getString(R.string.not_now),
                                  (dialog, which) -> {

                                  })
                              .create()));
                }
              }
            }
          });
    }
  }

  private void showDialogIfNeeded(Activity activity) {
    if (activity == null) {
      return;
    }

    activity.runOnUiThread(
        () -> DialogUtils.show(
            new AlertDialog.Builder(activity, R.style.Theme_AlertDialog_Default)
                .setTitle(activity.getResources().getString(R.string.reminder))
                .setMessage(activity.getResources().getString(R.string.restore_subscriptions))
                .setPositiveButton(activity.getResources().getString(R.string.go), (dialog,
                              which) -> {
                            TPurchaseActivity.start(activity);
                          }
                ).setNegativeButton(activity.getResources().getString(R.string.not_now),
                (dialog, which)->{

                }).create()));
  }

  public void querySkuDetails2(QueryProductDetailsParams params, List<TProduct> products, List<TRecProduct> recProducts) {
    billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
      @Override
      public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
        if (billingResult == null) {
          if (activity != null) {
            activity.runOnUiThread(() -> {
              if (callback != null) {
                callback.onFailure(101);
              }
            });
          }
          return;
        }

        int responseCode = billingResult.getResponseCode();

        switch (responseCode) {
          case BillingClient.BillingResponseCode.OK: {
            if (list != null && !list.isEmpty()) {
              if (activity != null) {
                activity.runOnUiThread(() -> {
                  if (callback != null) {
                    callback.onProductsLoaded(list, products, recProducts);
                  }
                  restorePurchases();
                });
              }
            } else {
              if (activity != null) {
                activity.runOnUiThread(() -> {
                  if (callback != null) {
                    callback.onFailure(104);
                  }
                });
              }
            }
            break;
          }
          case BillingClient.BillingResponseCode.USER_CANCELED: {
            if (activity != null) {
              activity.runOnUiThread(() -> {
                if (callback != null) {
                  callback.onFinished();
                }
              });
            }
            break;
          }
          case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
          case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
          case BillingClient.BillingResponseCode.ITEM_NOT_OWNED: {
            if (activity != null) {
              activity.runOnUiThread(() -> {
                if (callback != null) {
                  callback.onErrorMessage(billingResult.getDebugMessage());
                }
              });
            }
            break;
          }
          default: {
            if (activity != null) {
              activity.runOnUiThread(() -> {
                if (callback != null) {
                  callback.onFailure(102);
                }
              });
            }
            break;
          }
        }
      }
    });
  }

  public void querySkuDetails(QueryProductDetailsParams params) {
    billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
      @Override
      public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> skuDetailsList) {
        if (billingResult == null) {
          if (activity != null) {
            activity.runOnUiThread(() -> {
              if (callback != null) {
                callback.onFailure(101);
              }
            });
          }
          return;
        }

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
          if (!skuDetailsList.isEmpty()) {
            if (activity != null) {
              activity.runOnUiThread(() -> {
                if (callback != null) {
                  callback.onSkuDetailsLoaded(skuDetailsList);
                }
              });
            }
          } else {
            if (activity != null) {
              activity.runOnUiThread(() -> {
                if (callback != null) {
                  callback.onFailure(103);
                }
              });
            }
          }
        } else {
          if (activity != null) {
            activity.runOnUiThread(() -> {
              if (callback != null) {
                callback.onError(StorageConstants.codeCustom1001);
              }
            });
          }
        }
      }
    });
  }

  private void handlePurchaseOnUi(Purchase p) {
  if (activity != null) {
  activity.runOnUiThread(() -> handlePurchase(p));
  }
  }

}

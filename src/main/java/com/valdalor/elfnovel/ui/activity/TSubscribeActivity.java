/*
 * Runs the subscription purchase screen by joining Google Play Billing with a server presenter.
 * initData and initViews fill the product list from the ads config and wire the pay button, then
 * initBilling connects. Once setup succeeds, the screen loads Play prices, checks existing
 * subscriptions and offers to resend a saved receipt. A purchase goes from the pay tap to
 * createOrder, then onGetOrder launches the Play flow, onPurchasesUpdated and handlePurchase
 * acknowledge and save the receipt, getBalance is called, and onShowBalance finishes. order_id,
 * the selected product id and the SkuDetails map are shared across these callbacks, while
 * PrefStore keeps the receipt and order id so an unfinished server confirmation can be retried.
 */
package com.valdalor.elfnovel.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.appsflyer.AppsFlyerLib;
import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.ads.AdsDataModel;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TProductsBean;
import com.valdalor.elfnovel.bean.TVipBuyBean;
import com.valdalor.elfnovel.bean.balance.TBalanceBean;
import com.valdalor.elfnovel.bean.bookOrder.TOrderBean;
import com.valdalor.elfnovel.common.AppConstants;
import com.valdalor.elfnovel.common.OnRvItemClickListener;
import com.valdalor.elfnovel.component.AppComponent;
import com.valdalor.elfnovel.component.DaggerHomeComponent;
import com.valdalor.elfnovel.model.UsersDataModel;
import com.valdalor.elfnovel.network.contract.IPurchaseContract$View;
import com.valdalor.elfnovel.network.module.GEventModel;
import com.valdalor.elfnovel.network.presenter.TPurchasePresenter;
import com.valdalor.elfnovel.ui.adapter.TSubscribeItemAdapter;
import com.valdalor.elfnovel.utils.LogUtils;
import app.util.PrefStore;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;
import com.valdalor.elfnovel.view.dialog.LoadingDialog;
import com.facebook.appevents.AppEventsLogger;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Serves as the presenter's view and as the billing client's connection and purchase listener, so
 * callbacks on this one object drive every step of a purchase.
 */
public class TSubscribeActivity extends CommonActivity implements IPurchaseContract$View, BillingClientStateListener, PurchasesUpdatedListener {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, TSubscribeActivity.class));
    }

    private static final String TAG = TSubscribeActivity.class.getCanonicalName();

    /**
     * Holds the products shown in the list. It is filled once in initData, then given Play prices
     * in updateProductDetail. The adapter holds this same list, so it is changed in place and the
     * adapter is notified afterwards.
     */
    private List<TVipBuyBean> buyBeans;

    //var
    private BillingClient billingClient;
    /**
     * Maps config product ids to Play SkuDetails, and holds only products that appear both in the
     * config and in the Play query. While it is empty, the pay button reports failure through
     * onDataFail instead of creating an order.
     */
    private Map<String, SkuDetails> newSkusDetailList;
    /**
     * Holds the server order id from createOrder, with -1 meaning none. It is sent with the
     * receipt to getBalance and saved under "IAP_OrderId2".
     */
    private long order_id = -1;

    //data
    @Inject
    TPurchasePresenter mPresenter;
    private LoadingDialog mLoadingDialog;
    /**
     * Holds the selected product, which starts as monthly and is changed by list taps.
     * onShowBalance also uses it for revenue logging and saves it under "IAP_ProductID2".
     */
    public String mCurrectProductId = AppConstants.Product_Full_Monthly;

    //ui
    @BindView(R.id.ll_progressbar)
    RelativeLayout ll_progressbar;
    @BindView(R.id.rl_error_view)
    RelativeLayout rl_error_view;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_vip_item1)
    TextView tv_vip_item1;
    @BindView(R.id.tv_vip_item2)
    TextView tv_vip_item2;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.rv_buy_list)
    RecyclerView rv_buy_list;
    private TSubscribeItemAdapter subscribeAdapter;
    @BindView(R.id.ll_parent)
    RelativeLayout ll_parent;

    /**
     * Creates both collections here, so billing and adapter callbacks never see them as null.
     */
    public TSubscribeActivity() {
        buyBeans = new ArrayList<>();
        newSkusDetailList = new HashMap<>();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
        ;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tt_subscrib_activity;
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // Injection fills mPresenter, which initData dereferences at once, so this must have run
        // before initData.
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initTitle() {
        toolbar.setTitle(getResources().getString(R.string.purchase_sub));
        toolbar.setNavigationIcon(R.mipmap.back_black);
    }

    @Override
    public void initData() {
        // Routes presenter results such as onGetOrder, onShowBalance, orderError and onDataFail to
        // this activity until onDestroy detaches it.
        mPresenter.attach(this);

        //get vip product list from the ads config
        List<TVipBuyBean> mBuyBeans = AdsDataModel.instance().getMAdsConfig().geVipList();
        // Leaves the list empty when the config has no VIP list. Every pay tap then fails, because
        // the SkuDetails map can never gain an entry.
        if (mBuyBeans != null) {
            buyBeans.addAll(mBuyBeans);
            // Replaces the display name with a localized string for the three known ids, matched
            // case-insensitively. Any other product keeps the name from the config.
            for (int i = 0; i < buyBeans.size(); i++) {
                String productId = buyBeans.get(i).getProductId();
                if (productId.equalsIgnoreCase(AppConstants.Product_Full_Weekly)) {
                    buyBeans.get(i).setName(getResources().getString(R.string.vip_weekly));
                } else if (productId.equalsIgnoreCase(AppConstants.Product_Full_Monthly)) {
                    buyBeans.get(i).setName(getResources().getString(R.string.vip_monthly));
                } else if (productId.equalsIgnoreCase(AppConstants.Product_Full_Yearly)) {
                    buyBeans.get(i).setName(getResources().getString(R.string.vip_yearly));
                }
            }
        }
    }

    @Override
    public void initViews() {
        mLoadingDialog = new LoadingDialog(this);
        // Keeps the spinner visible until the price query ends in showUIFinish or one of the
        // showUIError paths.
        ll_progressbar.setVisibility(View.VISIBLE);
        //init ui
        if (UsersDataModel.getInstance().isPremium()) {
            btn_pay.setVisibility(View.GONE);
            rv_buy_list.setVisibility(View.GONE);
            tv_vip_item1.setText(UsersDataModel.getInstance().getUserName(this));
        } else {
            btn_pay.setVisibility(View.VISIBLE);
            rv_buy_list.setVisibility(View.VISIBLE);
            tv_vip_item2.setText(getResources().getString(R.string.vip_choose));
        }

        //RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_buy_list.setLayoutManager(layoutManager);
        // Passes the shared buyBeans list, so later price updates only need notifyDataSetChanged.
        subscribeAdapter = new TSubscribeItemAdapter(mContext, buyBeans, new MBuyItemClickListener());
        rv_buy_list.setAdapter(subscribeAdapter);
        rv_buy_list.setHasFixedSize(true);
        subscribeAdapter.notifyDataSetChanged();
        rv_buy_list.scrollToPosition(1);

        //Pay
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears any earlier order so a stale id is never sent with the new purchase.
                order_id = -1;
                // Refuses to pay before Play prices have loaded. onDataFail(0) falls through to
                // handleErrorCode.
                if (newSkusDetailList.size() == 0 || mCurrectProductId == null) {
                    onDataFail(0);
                    return;
                }
                showDialog();
                // Continues in onGetOrder when the server has created the order, or in orderError
                // or onDataFail when it has not.
                mPresenter.createOrder(mCurrectProductId);
            }
        });

        //connect
        initBilling();
    }

    public void initBilling() {
        // Builds the client on the application context with this activity as the purchase
        // listener. The Billing library requires enablePendingPurchases before build.
        billingClient = BillingClient.newBuilder(BookApplication.getInstance()).setListener(this).enablePendingPurchases().build();
        // A freshly built client is not ready, so the connection always starts here and its result
        // arrives in onBillingSetupFinished.
        if (!billingClient.isReady()) {
            LogUtils.d(TAG, "BillingClient: Start connection...");
            billingClient.startConnection(this);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        LogUtils.d(TAG, "onBillingServiceDisconnected");
        // Shows the error view. Nothing here tries to reconnect.
        showUIError();
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        int resultCode = result.getResponseCode();

        // Checks subscription support first, so a device without it shows the error view even when
        // setup itself succeeded.
        BillingResult subscriptionSupportedResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);

        if (subscriptionSupportedResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            showUIError();
            return;
        }

        // Runs three steps on success: load prices, inspect owned subscriptions, and offer to
        // resend a saved receipt.
        if (resultCode == BillingClient.BillingResponseCode.OK) {
            TEventUtils.logEvent(TEventEnums.BillingInit);
            updateProductDetail();
            handleQueryPurchases();
            reBalanceError();
        } else {
            showUIError();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult == null) {
            BalanceError(2004);
            return;
        }
        int resultCode = billingResult.getResponseCode();

        // ITEM_ALREADY_OWNED is treated like success, so an owned subscription still goes through
        // acknowledgement and server confirmation.
        if (resultCode == BillingClient.BillingResponseCode.OK || resultCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (resultCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A user cancellation only closes the loading dialog, with no error toast.
            TEventUtils.logEvent(TEventEnums.PurchaseAndCancel);
            dismissDialog();
        } else {
            BalanceError(2004);
        }
    }

    /**
     * Asks Play for the three known subscription ids and copies each returned price onto the
     * config entry whose id matches case-insensitively.
     */
    private void updateProductDetail() {
        try {
            List<String> skList = new ArrayList<>();
            skList.add(AppConstants.Product_Full_Weekly);
            skList.add(AppConstants.Product_Full_Monthly);
            skList.add(AppConstants.Product_Full_Yearly);
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.SUBS).setSkusList(skList).build();

            billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult response, List<SkuDetails> skuDetailsList) {
                    if (response == null) {
                        showUIError();
                        return;
                    }
                    if (response.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (skuDetailsList != null && skuDetailsList.size() > 0) {

                            for (int i = 0; i < skuDetailsList.size(); i++) {
                                SkuDetails skuDetails = skuDetailsList.get(i);
                                // Ignores a Play SKU with no matching config entry. A config entry
                                // with no matching SKU keeps no Play price and stays out of the
                                // map.
                                for (int j = 0; j < buyBeans.size(); j++) {
                                    if (buyBeans.get(j).getProductId().equalsIgnoreCase(skuDetails.getSku())) {
                                        buyBeans.get(j).setPriceGP(skuDetails.getPrice());
                                        newSkusDetailList.put(buyBeans.get(j).getProductId(), skuDetails);
                                    }
                                }
                            }

                            subscribeAdapter.notifyDataSetChanged();
                            // Reveals the content only when Play returned at least one SKU. An
                            // empty or null list shows the error view.
                            showUIFinish();
                        } else {
                            showUIError();
                        }
                    } else {
                        showUIError();
                    }
                }
            });
        } catch (Exception ex) {
            // Shows the error view when building or sending the query throws.
            ex.printStackTrace();
            showUIError();
        }
    }

    private void handleQueryPurchases() {
        // Looks only at the first owned subscription. If it is acknowledged and auto-renewing, the
        // matching product name is shown as active. Otherwise the user is offered a restore, which
        // resends every returned purchase.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.SUBS).build(), (billingResult, purchaseList) -> {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            List<Purchase> activePurchasesList = purchaseList;
            if (activePurchasesList.size() > 0) {
                Purchase activePurchase = activePurchasesList.get(0);
                if (activePurchase.isAcknowledged() && activePurchase.isAutoRenewing()) {
                    for (int i = 0; i < buyBeans.size(); i++) {
                        TVipBuyBean vipBuyBean = buyBeans.get(i);
                        String id = vipBuyBean.getProductId();
                        if (id.equalsIgnoreCase(activePurchase.getProducts().get(0))) {
                            tv_vip_item2.setText(getResources().getString(R.string.vip_active) + vipBuyBean.getName());
                            return;
                        }
                    }
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle(getResources().getString(R.string.vip_restore))
                            .setMessage(getResources().getString(R.string.vip_restore_description))
                            .setPositiveButton(getResources().getString(R.string.vip_ok), (dialog, which) -> {
                                showDialog();
                                // Restores the order id saved in onGetOrder, so the resent receipt
                                // is tied to the server order that started it.
                                order_id = PrefStore.getInstance().getLong("IAP_OrderId2");
                                for (Purchase purchase : activePurchasesList) {
                                    handlePurchase(purchase);
                                }
                            })
                            .setNegativeButton(getResources().getString(R.string.txt_cancel), (dialog, which) -> {
                            })
                            .create()
                            .show();
                }
            }
        }
        });
    }

    /**
     * Handles only PURCHASED items; pending or other states end in the error toast. An
     * unacknowledged purchase is acknowledged first, then saved and sent to the server. An already
     * acknowledged one only reveals the content and makes no server call.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            TEventUtils.logEvent(TEventEnums.PurchaseSuccessful);
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // Saves the receipt before calling getBalance, so reBalanceError can
                            // offer a retry on the next launch if the server confirmation never
                            // completes.
                            PrefStore.getInstance().putString("IAP_Signature2", purchase.getSignature());
                            PrefStore.getInstance().putString("IAP_ResponseData2", purchase.getOriginalJson());
                            PrefStore.getInstance().putLong("IAP_OrderId2", order_id);
                            mPresenter.getBalance(purchase.getSignature(), purchase.getOriginalJson(), order_id);
                        } else {
                            BalanceError(2004);
                        }
                    }
                });
            } else {
                showUIFinish();
            }
        } else {
            BalanceError(2004);
        }
    }

    /**
     * The progress, error and content panels are mutually exclusive. This shows only the error
     * panel and logs a billing failure.
     */
    private void showUIError() {
        ll_progressbar.setVisibility(View.GONE);
        rl_error_view.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.GONE);
        dismissDialog();
        TEventUtils.logEvent(TEventEnums.BillingFail);
    }

    private void showUIFinish() {
        ll_progressbar.setVisibility(View.GONE);
        rl_error_view.setVisibility(View.GONE);
        ll_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataFail(int code) {
        dismissDialog();
        if (code == 1001) {
            ll_progressbar.setVisibility(View.GONE);
            rl_error_view.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.GONE);
        } else if (code == 1002) {
            BalanceError(code);
        } else {
            handleErrorCode(mContext, code);
        }
    }

    @Override
    public void onDataSuccess() {
    }

    @Override
    public void onShowProductList(TResponse<TProductsBean> response) {

    }

    @Override
    public void orderError(int status, String msg) {
        dismissDialog();
        String errStr;
        if (msg == null) {
            errStr = getResources().getString(R.string.vip_restore_err);
        } else {
            errStr = msg;
        }
        showToast(errStr);
    }

    @Override
    public void onShowBalance(TResponse<TBalanceBean> response) {
        UsersDataModel.getInstance().checkUpdateVIP(response.getData().isVip());
        afRevenue(mCurrectProductId, buyBeans);

        //更新升级数据
        try {
            // A failure while posting the update event is caught, so clearing the saved receipt
            // and finishing still happen.
            LiveEventBus.get("EVENT_UPDATE_PREMUIM").post("");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        dismissDialog();
        PrefStore.getInstance().putString("IAP_Signature2", null);
        PrefStore.getInstance().putString("IAP_ResponseData2", null);
        PrefStore.getInstance().putLong("IAP_OrderId2", -1);
        PrefStore.getInstance().putString("IAP_ProductID2", mCurrectProductId);
        TEventUtils.logEvent(TEventEnums.SubFinishSuccessful);
        showToast(getResources().getString(R.string.vip_subscribe_succ));
        finish();
    }

    @Override
    public void onShowBalance203(TResponse<TBalanceBean> response) {

    }

    @Override
    public void onGetOrder(TResponse<TOrderBean> response) {
        TOrderBean data = response.getData();
        order_id = data.getOrder_id();
        TEventUtils.logEvent(TEventEnums.SubCreateOrderSucc);
        PrefStore.getInstance().putLong("IAP_OrderId2", order_id);

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(newSkusDetailList.get(data.getProduct_id()))
                .build();
        BillingResult responseCode = billingClient.launchBillingFlow(this, billingFlowParams);
        if (responseCode.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            BalanceError(2004);
        }
    }

    /**
     * Prompts only when handlePurchase left a non-empty signature behind, which means an earlier
     * server confirmation did not reach onShowBalance.
     */
    private void reBalanceError() {
        String sinke = PrefStore.getInstance().getString("IAP_Signature2");
        if (sinke == null || sinke.length() == 0) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.vip_restore_err))
                .setMessage(getResources().getString(R.string.vip_restore_err_tips))
                .setPositiveButton(getResources().getString(R.string.vip_restore_err_btn), (dialog, which) -> {
                    reBalance();
                })
                .setNegativeButton(getResources().getString(R.string.txt_cancel), (dialog, which) -> {
                })
                .create()
                .show();
    }

    /**
     * Needs the signature, the response data and a real order id, and does nothing if any is
     * missing. It clears them before calling the server, so this prompt is not offered again for
     * the same receipt even if the retry fails.
     */
    private void reBalance() {
        String signature = PrefStore.getInstance().getString("IAP_Signature2");
        String response_data = PrefStore.getInstance().getString("IAP_ResponseData2");
        long orderId = PrefStore.getInstance().getLong("IAP_OrderId2");
        if (signature == null || response_data == null || orderId == -1) {
            return;
        }
        showDialog();
        PrefStore.getInstance().putString("IAP_Signature2", null);
        PrefStore.getInstance().putString("IAP_ResponseData2", null);
        PrefStore.getInstance().putLong("IAP_OrderId2", -1);
        mPresenter.getBalance(signature, response_data, orderId);
    }

    /**
     * Logs a billing failure event only for code 2004. For every code it then closes the loading
     * dialog and shows the generic error toast.
     */
    public void BalanceError(int code) {
        if (code == 2004) {
            TEventUtils.logEvent(TEventEnums.BillingViewFail);
        } else if (code == 2004) {
            TEventUtils.logEvent(TEventEnums.PurchaseFail);
        }
        dismissDialog();
        showToast(getResources().getString(R.string.vip_restore_err));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Detaching first keeps late presenter results away from a destroyed screen. The billing
     * connection is ended only when it is ready.
     */
    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
        if (billingClient.isReady()) {
            billingClient.endConnection();
        }
        dismissDialog();
        mLoadingDialog = null;
        super.onDestroy();
    }

    private void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_LONG).show();
    }

    /**
     * Skips the call while finishing or after onDestroy has nulled the dialog, and never shows it
     * twice.
     */
    public void showDialog() {
        if (!this.isFinishing() && mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissDialog() {
        if (!this.isFinishing() && mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Only records the tapped product's id. The purchase uses it at the next pay tap.
     */
    class MBuyItemClickListener implements OnRvItemClickListener<TVipBuyBean> {

        @Override
        public void onItemClick(View view, int position, TVipBuyBean item) {
            mCurrectProductId = item.getProductId();
        }
    }

    /**
     * Takes the price from the config entry's getPrice, not the Play price, using the first
     * case-insensitive id match. A parse failure or no match logs nothing. Otherwise revenue is
     * sent to AppsFlyer and the Facebook logger in USD, and to GEventModel.
     */
    public static void afRevenue(String productId, List<TVipBuyBean> buyBeanList) {
        //af
        float f_price = 0;

        int nIndex = -1;
        try {
            for (int i = 0; i < buyBeanList.size(); i++) {
                TVipBuyBean vipBuyBean = buyBeanList.get(i);
                if (vipBuyBean.getProductId().equalsIgnoreCase(productId)) {
                    f_price = Float.parseFloat(vipBuyBean.getPrice());
                    nIndex = i;
                    break;
                }
            }
        } catch (Exception e) {
            return;
        }
        //不存在
        if (nIndex == -1) {
            return;
        }

        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_revenue", f_price);
        eventValue.put("af_content_type", "product");
        eventValue.put("af_content_id", productId);
        eventValue.put("af_currency", "USD");
        AppsFlyerLib.getInstance().logEvent(BookApplication.getAppContext(), "af_purchase", eventValue);


        AppEventsLogger logger = AppEventsLogger.newLogger(BookApplication.getInstance().getApplicationContext());
        // Goes through Float.toString so that price "4.99" becomes BigDecimal "4.99". new
        // BigDecimal on the float would give 4.9899997711181640625.
        String string_f_price = Float.toString(f_price);

        logger.logPurchase(new BigDecimal(string_f_price), Currency.getInstance(Locale.US));
        GEventModel.getInstance().sendAppInPurchaseOn(string_f_price);
    }
}

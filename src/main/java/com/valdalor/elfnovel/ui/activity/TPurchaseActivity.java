package com.valdalor.elfnovel.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TPopVO;
import com.valdalor.elfnovel.bean.TProduct;
import com.valdalor.elfnovel.bean.TProductsBean;
import com.valdalor.elfnovel.bean.TRecProduct;
import com.valdalor.elfnovel.bean.balance.TBalanceBean;
import com.valdalor.elfnovel.bean.balance.TPayDataBean;
import com.valdalor.elfnovel.network.module.GEventModel;
import com.valdalor.elfnovel.ui.reader.TPaySelectDialog;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import app.util.StringDecoder;
import common.ItemClickListener;
import common.StorageConstants;
import app.network.Constants;
import com.valdalor.elfnovel.network.contract.IapView;
import ui.decoration.SpacingItemDecoration;
import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.util.DeviceInfo;
import app.util.DialogUtils;
import app.util.DimenUtils;
import app.util.EventTracker;
import app.util.Logger;
import app.util.NumberFormatter;
import app.util.PrefStore;
import app.util.ThrottledClickListener;
import app.util.ToastUtils;
import app.store.purchase.ProductSectionAdapter;
import app.store.purchase.ProductSection;
import app.store.purchase.PayDataSection;
import app.store.purchase.RecProductSection;
import app.store.purchase.PurchaseCallback;
import app.presenter.IapPresenter;
import app.purchase.CustomerServiceHelper;
import app.purchase.PurchaseManager;
import app.purchase.UserAccountManager;

public class TPurchaseActivity extends CommonActivity implements IapView, PurchaseCallback, TPaySelectDialog.OnPaySelectListener {
    public static final String EXTRA_SKU_ID = StringDecoder.decode("", "");

    @Inject
    IapPresenter presenter;
    com.valdalor.elfnovel.network.presenter.TPurchasePresenter mPresenter; // filled only by the older HomeComponent graph

    private MenuItem menuItem;

    //isBillingUnavailable() = false时，productDetails有数据；为true时，products中有数据。
    private final Map<String, ProductDetails> productDetails = new HashMap<>();
    private String skuId = ""; //当前选中的skuId
    private boolean resumeBuyPending = false;
    private String price = StringDecoder.decode("", "");
    private TPopVO popVo = null;
    private TPaySelectDialog paySelectDialog = null;
    private final List<TProduct> products = new ArrayList<>();
    private final List<ProductSection> items = new ArrayList<>();
    private ProductSectionAdapter adapter;

    private PurchaseManager billingManager = null;
    private String purchaseToken = "";

    @BindView(R.id.tvCustomerService)
    TextView tvCustomerService;

    @BindView(R.id.rv_pay_show)
    RecyclerView rv_pay_show;

    @BindView(R.id.tvUserCoins)
    TextView tvUserCoins;

    @BindView(R.id.tvUserGifts)
    TextView tvUserGifts;

    @Override
    public int getLayoutId() {
        return R.layout.activity_t_purchase;
    }

    public static void startWithSku(Context context, String skuId){
        context.startActivity(new Intent(context, TPurchaseActivity.class).putExtra(EXTRA_SKU_ID, skuId));
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, TPurchaseActivity.class));
    }

    public static void startActivity(Context context) {
        start(context);
    }
    private void queryProductDetails(TProductsBean data) {
        List<TProduct> products = data.getDProduct();
        List<TRecProduct> recProducts = data.getRecProduct();
        popVo = data.getP();
        try {
            ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
            for (int i = 0; i < products.size(); i++) {
                productList.add(i, QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(products.get(i).getId())
                        .setProductType(StringDecoder.decode("", ""))
                        .build()
                );
            }
            if(recProducts!=null) {
                for (int i = 0; i < recProducts.size(); i++) {
                    productList.add(i, QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(recProducts.get(i).getId())
                            .setProductType(StringDecoder.decode("", ""))
                            .build()
                    );
                }
            }

            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
            billingManager.querySkuDetails2(params, products, recProducts);
        }catch (Exception e){
            Logger.logNote(e.toString());
            showBillingFail(103);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void showProducts(TProductsBean data) {
        List<TProduct> products = data.getDProduct();
        List<TRecProduct> recProducts = data.getRecProduct();
        popVo = data.getP();

        boolean disabled = billingManager.isBillingUnavailable();
        if(disabled){
            if(popVo!=null && popVo.items.size()>1){
                popVo.items.remove(0);
            }
        }
        try {
            this.products.clear();
            if(recProducts!=null) {
                for (int i = 0; i < recProducts.size(); i++) {
                    TRecProduct item = recProducts.get(i);
                    item.setPriceGP(StringDecoder.decode("", "")+ item.getPrice());
                    if (item.isRec()) {
                        RecProductSection product = new RecProductSection();
                        product.setViewType(1);
                        product.setRecProduct(item);
                        items.add(product);

                    } else if (item.isCountdown()){
                        RecProductSection product = new RecProductSection();
                        product.setViewType(3);
                        product.setRecProduct(item);
                        items.add(product);
                    }
                    this.products.add(item);
                }
            }

            List<TProduct> dProducts = new ArrayList<>();
            for (int i = 0; i < products.size(); i++) {
                TProduct item = products.get(i);
                item.setPriceGP(StringDecoder.decode("", "")+item.getPrice());
                dProducts.add(item);
            }
            ProductSection group = new ProductSection();
            group.setProducts(dProducts);
            items.add(group);
            this.products.addAll(dProducts);

            adapter.notifyDataSetChanged();

            setPageState(2);

            if(menuItem!=null) menuItem.setVisible(true);
        }catch (Exception e){
            Logger.logNote(e.toString());
            showBillingFail(103);
        }
    }

    private void showBillingFail(int error){
        setPageState(1);
        hideLoading();
        EventTracker.trackWithValue(TEventEnums.BillingFail, StringDecoder.decode("", ""), String.valueOf(error));
    }

    public static void logPurchase2(String price){
        AppEventsLogger logger = AppEventsLogger.newLogger(BookApplication.getInstance().getApplicationContext());
        logger.logPurchase(
                new BigDecimal(price), Currency.getInstance(Locale.US)
        );
        GEventModel.getInstance().sendAppInPurchaseOn(price);
    }

    private void showPaySelectDialog(String skuId, TProduct item) {
        if (paySelectDialog == null) {
            paySelectDialog = new TPaySelectDialog(this, this);
        }
        paySelectDialog.setData(popVo.items, skuId, item);
        DialogUtils.show(paySelectDialog);
    }


    private void queryPurchase(){
        try {
            List<QueryProductDetailsParams.Product> productList = new ArrayList<>(1);
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(skuId)
                    .setProductType(StringDecoder.decode("", ""))
                    .build()
            );
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();

            billingManager.querySkuDetails(params);
        }catch (Exception e){
            Logger.logNote(e.toString());
            showBillingFail(103);
        }
    }

    private String getSkuDescription(String skuID) {
        String productName = "";
        for (int i = 0; i < products.size(); i++) {
            TProduct sku = products.get(i);
            if (skuID.equalsIgnoreCase(sku.getId())) {
                productName = String.format(Locale.getDefault(), StringDecoder.decode("", ""), sku.getBidCount(), getResources().getString(R.string.bids));
                if(sku.getCouponCount()>0)
                    productName += String.format(Locale.getDefault(), StringDecoder.decode("", ""),
                            String.format(getResources().getString(R.string.tips_vip_coupon), sku.getCouponCount()));
                break;
            }
        }
        return productName;
    }

    private void onCustomerServiceClick(View view){
        openCustomerService();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    private void initPayList() {
        adapter = new ProductSectionAdapter(items, new ProductClickListener());
        rv_pay_show.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_pay_show.setAdapter(adapter);

        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(20));
        spacingItemDecoration.setIncludeEdge(false);
        spacingItemDecoration.setHorizontal(false);
        spacingItemDecoration.setDrawFirst(false);
        rv_pay_show.addItemDecoration(spacingItemDecoration);
    }

    @Override
    public void onFailure(int errCode) {
        showBillingFail(errCode);
    }

    @Override
    public void onPurchased(Purchase purchase) {
        adapter.setSelectedId(null);
        this.purchaseToken = purchase.getPurchaseToken();
        presenter.loadIapBalance(purchase.getSignature(), purchase.getOriginalJson());
    }

    @Override
    public void showProducts(TResponse<TProductsBean> data) {
        if(billingManager.isBillingUnavailable()){
            showProducts(data.getData());
        }else{
            queryProductDetails(data.getData());
        }
    }

    @Override
    public void showError(String msg, int rc) {
        hideLoading();

        if(TextUtils.equals(msg, StringDecoder.decode("", ""))){
            setPageState(1);
            EventTracker.trackWithValue(TEventEnums.BillingFail, StringDecoder.decode("", ""), "" + rc);
        }else if(TextUtils.equals(msg, Constants.BILLING_ERROR_TAG)
                && (rc==StorageConstants.codeCustom1002 || rc==StorageConstants.statusProcessing)){
            handlePayError(StorageConstants.codeCustom1002);
            updatePayInfo();
            return;
        }

        CommonActivity.handleErrorCode(mContext, rc);
    }

    @Override
    public void initTitle() {
        setToolbarTitle(getString(R.string.balance));
        toolbar.setNavigationIcon(R.mipmap.ic_cancle_balanceinfo);
    }

    @Override
    public void initViews() {
        //init the billing client
        billingManager = PurchaseManager.getInstance();
        if(billingManager.isBillingClientNull()) {
            billingManager.startConnection();
        }
        billingManager.attach(this, this);

        if(this.bottomLayout!=null) this.bottomLayout.setVisibility(View.VISIBLE);

        tvCustomerService.setOnClickListener(this::onCustomerServiceClick);
        tvCustomerService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //文字下划线
        tvUserCoins.setText(NumberFormatter.format(PrefStore.getInstance().getLong(StringDecoder.decode("", ""))));
        tvUserGifts.setText(NumberFormatter.format(PrefStore.getInstance().getLong(StringDecoder.decode("", ""))));

        initPayList();
        startRefresh();
    }

    @Override
    public void initData() {
        presenter.attachView(this);

        String payData = getIntent().getStringExtra(EXTRA_SKU_ID);
        if(!TextUtils.isEmpty(payData)){
            try {
                JSONObject jsonObject = new JSONObject(payData);
                skuId = jsonObject.getString(StringDecoder.decode("", ""));
                price = jsonObject.getString(StringDecoder.decode("", ""));

                resumeBuyPending = true;
            }catch (Exception e){
                Logger.logNote(e.toString());
            }
        }

        try {
            //firebase
            FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
            instance.setCustomKey(StringDecoder.decode("", ""), UserAccountManager.getInstance().getUserId());
            String savedId = PrefStore.getInstance().getString(StringDecoder.decode("", ""));
            instance.setCustomKey(StringDecoder.decode("", ""), TextUtils.isEmpty(savedId)?DeviceInfo.getDeviceId():savedId);
        }catch (Exception e){
            Logger.logNote(e.toString());
        }
    }

    @Override
    protected void startRefresh() {
        setPageState(0);
        presenter.loadProducts(billingManager.checkGpError());
    }

    @Override
    public void onSkuDetailsLoaded(List<ProductDetails> productDetailsList) {
        if(productDetailsList.isEmpty()){
            return;
        }
        ProductDetails productDetail = productDetailsList.get(0);
        productDetails.put(skuId, productDetail);

        TProduct item = new TProduct();
        item.setId(skuId);
        item.setPrice(price);
        products.add(item);

        if(skuId!=null&&skuId.length()>0) {
            showLoading();
            billingManager.launchPurchase(this, productDetails.get(skuId));
        }
    }

    @Override
    public void injectComponent(AppDependencies dependencies) {
        DaggerActivityComponent.builder().appDependencies(dependencies).build().inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_iap, menu);
        menuItem = menu.findItem(R.id.syncFab);
        menuItem.setVisible(false);
        //添加同步
        View actionView = menuItem.getActionView();
        actionView.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                billingManager.queryOwnedProducts();
            }
        });
        return true;
    }

    @Override
    public void showBalanceNotReady(TResponse<TBalanceBean> data) {
        if(purchaseToken!=null) {
            billingManager.consumePurchase(purchaseToken);
        }

        hideLoading();
        ToastUtils.showLongToast(getString(R.string.success_vip));
        finish();
    }

    @Override
    public void showIapBalance(TResponse<TBalanceBean> response) {
        if(purchaseToken!=null && skuId.length()>0) {
            billingManager.consumePurchase(purchaseToken);
        }

        UserAccountManager.getInstance().setVip(response.getData().isVip());
        TBalanceBean data = response.getData();
        logPurchase2(data.getPrice());
        UserAccountManager.getInstance().setCouponBalance(data.getCouponBalance());
        UserAccountManager.getInstance().setBidBalance(data.getBidBalance());
        UserAccountManager.getInstance().setBalanceChanged(true);
        LiveEventBus.get(StringDecoder.decode("", "")).post("");

        hideLoading();
        PrefStore.getInstance().putBoolean(StringDecoder.decode("", ""), true);
        EventTracker.track(TEventEnums.BalanceSuccessful);
        ToastUtils.showLongToast(getString(R.string.success_vip));
        finish();
    }

    @Override
    public void onPurchaseDeferred(String sku) {
        adapter.setSelectedId(sku);
        hideLoading();
        ToastUtils.showLongToast(getString(R.string.purchase_restored));
    }

    @Override
    public void onPaySelected(int pos, TPopVO.OtherItem vo, String skuId) {
        if(pos==0){
            if(billingManager.isBillingUnavailable()){
                Intent intent = new Intent(this, TEasyWebActivity.class);
                intent.putExtra(StringDecoder.decode("", ""), vo.getName());
                String url = vo.url;
                url += StringDecoder.decode("", "") +skuId;
                url += StringDecoder.decode("", "") +UserAccountManager.getInstance().getUserId();
                intent.putExtra(StringDecoder.decode("", ""), url);
                startActivity(intent);
            }else{
                showLoading();
                billingManager.launchPurchase(this, productDetails.get(skuId));
            }

        }else{
            Intent intent = new Intent(this, TEasyWebActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), vo.getName());
            String url = vo.url;
            url += StringDecoder.decode("", "") +skuId;
            url += StringDecoder.decode("", "") +UserAccountManager.getInstance().getUserId();
            intent.putExtra(StringDecoder.decode("", ""), url);
            startActivity(intent);
        }
    }

    class ProductClickListener implements ItemClickListener<TProduct>{
        @Override
        public void onItemClick(View view, int position, TProduct product) {
            if(position==-2){
                billingManager.manageSubscription();
                return;
            }
            if(productDetails.isEmpty() && !billingManager.isBillingUnavailable()){
                showError("", 0);
                return;
            }

            skuId = product.getId();
            if(popVo!=null && popVo.items.size()>0 && popVo.firstV){
                showPaySelectDialog(skuId, product);
                return;
            }

            if(!billingManager.isBillingUnavailable()){
                showLoading();
                billingManager.launchPurchase(TPurchaseActivity.this, productDetails.get(skuId));
            }
        }
    }

    public void handlePayError(int err){
            hideLoading();
            if(err== 2004){
                EventTracker.track(TEventEnums.BillingViewFail);
            }else if(err == 2005){
                EventTracker.track(TEventEnums.PurchaseFail);
            }else if(err == StorageConstants.codeCustom1001){
                ToastUtils.showLongToast(getString(R.string.tips_acknowledge_failed));
                return;
            }

            ToastUtils.showLongToast(getString(R.string.failure_vip));

    }

    @SuppressLint("NotifyDataSetChanged")
    public void updatePayInfo(){
        ProductSection item = items.get(0);
        if(item.getItemType()== 4 && item instanceof PayDataSection){
            TPayDataBean data = ((PayDataSection) item).getPayData();
            if(data!=null) {
                data.setPayDes(getSkuDescription(skuId));
                data.setSkuId(skuId);
            }

        }else{
            PayDataSection pay = new PayDataSection();
            pay.setViewType(4);
            TPayDataBean data = new TPayDataBean(0L, "", "");
            data.setPayDes(getSkuDescription(skuId));
            data.setSkuId(skuId);
            pay.setPayData(data);
            items.add(0, pay);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFinished() {
        hideLoading();
        ToastUtils.showLongToast(getString(R.string.failure_server));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onProductsLoaded(List<ProductDetails> productDetailsList, List<TProduct> products, List<TRecProduct> recProducts) {
        this.products.clear();

        if(recProducts!=null) {
            for (int i = 0; i < recProducts.size(); i++) {
                TRecProduct item = recProducts.get(i);
                for(int j=0;j<productDetailsList.size();j++){
                    ProductDetails product = productDetailsList.get(j);
                    ProductDetails.OneTimePurchaseOfferDetails offer = product.getOneTimePurchaseOfferDetails();
                    if (item.getId().equalsIgnoreCase(product.getProductId())&& offer!=null) {
                        item.setPriceGP(offer.getFormattedPrice());
                        productDetails.put(item.getId(), product);
                        if (item.isRec()) {
                            RecProductSection pay = new RecProductSection();
                            pay.setViewType(1);
                            pay.setRecProduct(item);
                            items.add(pay);
                        } else if (item.isCountdown()){
                            RecProductSection pay = new RecProductSection();
                            pay.setViewType(3);
                            pay.setRecProduct(item);
                            items.add(pay);
                        }
                        this.products.add(item);
                        break;
                    }
                }
            }
        }

        List<TProduct> productItems = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            TProduct item = products.get(i);
            for(int j=0;j<productDetailsList.size();j++){
                ProductDetails product = productDetailsList.get(j);
                ProductDetails.OneTimePurchaseOfferDetails offer = product.getOneTimePurchaseOfferDetails();
                if (item.getId().equalsIgnoreCase(product.getProductId())&& offer!=null) {
                    item.setPriceGP(offer.getFormattedPrice());
                    productDetails.put(item.getId(), product);
                    productItems.add(item);
                    break;
                }
            }
        }

        ProductSection group = new ProductSection();
        group.setProducts(productItems);
        items.add(group);
        this.products.addAll(productItems);

        adapter.notifyDataSetChanged();

        setPageState(2);

        if(menuItem!=null) menuItem.setVisible(true);

        if(resumeBuyPending){
            resumeBuyPending = false;
            queryPurchase();
        }
    }

    private void openCustomerService(){
        CustomerServiceHelper.getInstance().openFeedback(this);
    }

    @Override
    public void onError(int err) {
        handlePayError(err);
    }

    @Override
    public void onPurchaseQueryFinished(boolean b) {
        if(b) {
            ToastUtils.showLongToast(getString(R.string.tips_acknowledge_success));
        }else{
            adapter.setSelectedId(null);
            ToastUtils.showLongToast(getString(R.string.failure_consume));
        }
    }

    @Override
    public void onRestoredPurchase(Purchase purchase) {
        List<String> skuList = purchase.getProducts();
        if(skuList.isEmpty()){
            adapter.setSelectedId(null);
        }else{
            this.skuId = skuList.get(0);
            if(purchase.getPurchaseState()==2){
                //购买待处理
                adapter.setSelectedId(skuId);
            }else{
                updatePayInfo();
            }
        }
    }

    @Override
    public void onErrorMessage(String err) {
        setPageState(1);
        hideLoading();
        ToastUtils.showLongToast(err);
    }

    @Override
    public void finish() {
        if(presenter!=null){
            presenter.detachView();
        }

        DialogUtils.dismiss(paySelectDialog);
        paySelectDialog = null;

        billingManager.attach(null, null);
        super.finish();
    }
}

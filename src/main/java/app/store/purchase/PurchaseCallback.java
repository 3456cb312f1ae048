package app.store.purchase;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;
import com.valdalor.elfnovel.bean.TProduct;
import com.valdalor.elfnovel.bean.TRecProduct;

import java.util.List;

public interface PurchaseCallback {
    void onFailure(int code);

    void onError(int code);

    void onPurchased(Purchase purchase);

    void onRestoredPurchase(Purchase purchase);

    void onProductsLoaded(List<ProductDetails> products, List<TProduct> itemProducts, List<TRecProduct> recProducts);

    void onSkuDetailsLoaded(List<ProductDetails> productDetails);

    void onPurchaseQueryFinished(boolean result);

    void onPurchaseDeferred(String sku);

    void onErrorMessage(String message);

    void onFinished();
}

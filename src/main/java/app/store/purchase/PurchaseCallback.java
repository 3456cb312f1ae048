package app.store.purchase;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.j_2;
import com.valdalor.elfnovel.bean.TProduct;
import com.valdalor.elfnovel.bean.TRecProduct;

import java.util.List;

public interface PurchaseCallback {
    void onStatusChanged(int status);

    void onResultCode(int resultCode);

    void onPurchaseVerified(Purchase purchase);

    void onPurchaseFailed(Purchase purchase);

    void onProductsLoaded(List<j_2> products, List<TProduct> itemProducts, List<TRecProduct> recProducts);

    void onPurchasesLoaded(List<j_2> purchases);

    void setLoading(boolean loading);

    void onMessage(String message);

    void onQueryFailed(String message);

    void onRefresh();
}

/*
 * Callbacks that a purchase flow reports back to its screen: a completed or pending purchase,
 * errors given by message id or billing response code, a cancel, and product details loaded from
 * the store.
 */
package com.valdalor.elfnovel.ui.purchase;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.valdalor.elfnovel.bean.TProduct;
import com.valdalor.elfnovel.bean.TRecProduct;

import java.util.List;

public interface IBalanceListener {
    public void balanceComplete(Purchase pv);
    public void balancePending(String pid);
    public void balanceShowUIError(int errorID);

    public void skuCancel();
    public void skuBalanceError(int responseCode);

    public void onSkuDetailsResponse(List<SkuDetails>listSku,List<TProduct>listProduct,List<TRecProduct> listRecommendProduct);
    public void onSkuDetailsResponse2(List<SkuDetails> list);

    public void showUnSku(Purchase pv);
}

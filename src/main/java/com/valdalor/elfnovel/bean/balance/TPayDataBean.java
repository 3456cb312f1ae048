/*
 * Serializable payment record. The constructor sets the order id, purchase data and signature.
 * skuId and payDes stay null until their setters are called, and payDes is the only field with a
 * getter.
 */
package com.valdalor.elfnovel.bean.balance;

import java.io.Serializable;

/**
 * 名  称 TPayDataBean
 * 功能描述：本地保存的支付凭据
 */
public class TPayDataBean implements Serializable {
    private long orderId;
    private String purchaseData;
    private String dataSignature;
    private String skuId;
    private String payDes;

    public TPayDataBean(long orderId, String purchaseData, String dataSignature) {
        this.orderId = orderId;
        this.purchaseData = purchaseData;
        this.dataSignature = dataSignature;
    }

    public String getPayDes() {
        return payDes;
    }

    public void setPayDes(String payDes) {
        this.payDes = payDes;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}

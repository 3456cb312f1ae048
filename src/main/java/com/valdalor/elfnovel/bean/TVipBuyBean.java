/*
 * Subscription product with a product id, display name and two price strings. name and priceGP
 * have setters and can be overwritten on an existing object, while productId and price stay as
 * built.
 */
package com.valdalor.elfnovel.bean;

/**
 * 名  称 TVipBuyBean
 * 功能描述：订阅商品
 */
public class TVipBuyBean {
    private String productId;
    private String name;
    private String price;
    private String priceGP;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceGP() {
        return priceGP;
    }

    public void setPriceGP(String priceGP) {
        this.priceGP = priceGP;
    }
}

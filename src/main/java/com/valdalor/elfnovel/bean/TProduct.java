/*
 * Store product with a string id, two price strings and several coupon and gift counts. Only id
 * and both prices have setters, so code can overwrite those while the counts keep the values they
 * were built with. TRecProduct extends it.
 */
package com.valdalor.elfnovel.bean;

/**
 * 名  称 TProduct
 * 功能描述：商品
 */
public class TProduct {
    private String id;
    private String price;
    private String priceGP;
    private int bidCount;
    private int couponCount;
    private int totalCouponCount;
    private int totalGifts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceGP() {
        return priceGP;
    }

    public void setPriceGP(String priceGP) {
        this.priceGP = priceGP;
    }

    public int getBidCount() {
        return bidCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public int getTotalCouponCount() {
        return totalCouponCount;
    }

    public int getTotalGifts() {
        return totalGifts;
    }
}

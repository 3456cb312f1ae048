/*
 * Product list reply: a list of TProduct, a list of TRecProduct and the TPopVO popup settings
 * under the short field name p.
 */
package com.valdalor.elfnovel.bean;

import java.util.List;

/**
 * 名  称 TProductsBean
 * 功能描述：商品列表
 */
public class TProductsBean {
    private List<TProduct> dProduct;
    private List<TRecProduct> recProduct;
    private TPopVO p;

    public List<TProduct> getDProduct() {
        return dProduct;
    }

    public List<TRecProduct> getRecProduct() {
        return recProduct;
    }

    public TPopVO getP() {
        return p;
    }
}

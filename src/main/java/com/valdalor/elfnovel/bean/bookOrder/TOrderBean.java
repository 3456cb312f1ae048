/*
 * Serializable order response with a long order id and a product id; its accessors use underscore
 * names while the fields are camelCase.
 */
package com.valdalor.elfnovel.bean.bookOrder;

import java.io.Serializable;

/**
 * 名  称 TOrderBean
 * 功能描述：订单请求返回
 */
public class TOrderBean implements Serializable {
    /**
     * Fixed so serialized instances stay readable while the field layout is unchanged.
     */
    private static final long serialVersionUID = -7181162859215936252L;
    private long orderId;
    private String productId;

    public long getOrder_id() {
        return orderId;
    }

    public String getProduct_id() {
        return productId;
    }

    public void setOrder_id(long orderId) {
        this.orderId = orderId;
    }

    public void setProduct_id(String productId) {
        this.productId = productId;
    }
}

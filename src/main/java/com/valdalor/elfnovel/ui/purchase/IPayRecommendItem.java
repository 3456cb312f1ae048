/*
 * Row model holding one recommended product; its type must be set to 1 or 3, since the inherited 2
 * is the grid row.
 */
package com.valdalor.elfnovel.ui.purchase;

import com.valdalor.elfnovel.bean.TRecProduct;

public class IPayRecommendItem extends IPayMultiItem {
    private TRecProduct pd;


    public void setProductValue(TRecProduct pd){
        this.pd = pd;
    }
    public TRecProduct getProductValue() {
        return pd;
    }
}

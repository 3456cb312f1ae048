/*
 * Base row model for the purchase list. TPayQuickAdapter picks the row layout from its item type,
 * which defaults to 2, the product grid row, and that row shows the held TProduct list; the span
 * size is always 1.
 */
package com.valdalor.elfnovel.ui.purchase;

import com.valdalor.elfnovel.bean.TProduct;
import com.valdalor.elfnovel.bean.homeData.IMultiItemEntity;

import java.util.List;

public class IPayMultiItem implements IMultiItemEntity {
    private int spanSize=1;
    protected int itemType=2;
    private List<TProduct>mBeanList;

    public int getSpanSize(){
        return spanSize;
    }

    public void setItemType(int itemType) {
        this.itemType=itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setValueData(List<TProduct> data){
        mBeanList=data;
    }
    public List<TProduct> getValueData(){
        return mBeanList;
    }
}

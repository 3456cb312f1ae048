package app.store.purchase;

import com.valdalor.elfnovel.bean.TProduct;

import java.util.List;

import com.valdalor.elfnovel.bean.homeData.IMultiItemEntity;

/**
 * 礼包（商品）列表
 */
public class ProductSection implements IMultiItemEntity {
    private int defaultViewType = 1;
    protected int viewType = 2;

    @Override
    public int getItemType() {
        return viewType;
    }

    private List<TProduct> products;

    public List<TProduct> getProducts() {
        return products;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setProducts(List<TProduct> products) {
        this.products = products;
    }
}

package app.store.purchase;

import com.valdalor.elfnovel.bean.TRecProduct;

/**
 * 闪购、限时购等推荐礼包（单个）
 */
public class RecProductSection extends ProductSection{
    private TRecProduct recProduct;

    public TRecProduct getRecProduct() {
        return recProduct;
    }

    public void setRecProduct(TRecProduct recProduct) {
        this.recProduct = recProduct;
    }
}

package app.store.purchase;

import com.valdalor.elfnovel.bean.balance.TPayDataBean;

/**
 * 充值表单
 */
public class PayDataSection extends ProductSection {
    private TPayDataBean payData;

    public TPayDataBean getPayData() {
        return payData;
    }

    public void setPayData(TPayDataBean payData) {
        this.payData = payData;
    }

}

/*
 * Row model for view type 4; TPayQuickAdapter shows the bean's description and reports taps at
 * position -2.
 */
package com.valdalor.elfnovel.ui.purchase;

import com.valdalor.elfnovel.bean.balance.TPayDataBean;

public class TPayErrorItem extends IPayMultiItem {
    private TPayDataBean payBean;


    public void setPayBean(TPayDataBean payBean){
        this.payBean = payBean;
    }
    public TPayDataBean getPayBean() {
        return payBean;
    }
}

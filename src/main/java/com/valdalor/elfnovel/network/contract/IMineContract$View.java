/*
 * Single callback that hands the account-balance response to the implementing screen.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.balance.TBalanceBean;

public interface IMineContract$View extends CommonContract$BaseView {
    void onShowBalance(TResponse<TBalanceBean> tResponse);
}

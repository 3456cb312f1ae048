/*
 * Callbacks for a welfare center: gift center data, the new-user gift list, the daily check-in
 * result and gift-add completion.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.newUser.TNewUserGiftBean;
import com.valdalor.elfnovel.bean.wealCenter.TDailyCheckBean;
import com.valdalor.elfnovel.bean.wealCenter.TGiftCenterBean;

public interface IWelfareContract$View extends CommonContract$BaseView {
    void onShowGiftCenter(TResponse<TGiftCenterBean> response);

    void onShowNewUserGiftList(TResponse<TNewUserGiftBean> response);

    void onDailyCheckResult(TResponse<TDailyCheckBean> response);

    /**
     * Returns the same TDailyCheckBean type as the daily check-in callback.
     */
    void onGiftAddFinish(TResponse<TDailyCheckBean> response);
}

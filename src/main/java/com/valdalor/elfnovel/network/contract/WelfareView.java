/*
 * Four success calls feed one screen: daily check, gift center, new-user tasks, and a task reward
 * that reuses TDailyCheckBean, so two handlers read that type. Errors come tagged.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.wealCenter.TDailyCheckBean;
import com.valdalor.elfnovel.bean.wealCenter.TGiftCenterBean;
import com.valdalor.elfnovel.bean.wealCenter.TWealBean;

import java.util.List;

import app.presenter.BaseView;

/**
 * Callbacks that WealPresenter delivers to its screen.
 */
public interface WelfareView extends BaseView {
    void showDailyCheck(TDailyCheckBean bean);
    void showGiftCenter(TGiftCenterBean bean);
    void showNewUserGifts(List<TWealBean> tasks);
    void showTaskReward(TDailyCheckBean bean);
    void showError(String tag, int code);
}

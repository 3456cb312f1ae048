/*
 * Welfare center data: check-in days as TCheckInBean, daily tasks as TWealBean, an int
 * rewardAdInterval and a presentValid flag, all read-only.
 */
package com.valdalor.elfnovel.bean.wealCenter;

import java.util.List;

/**
 * 名  称 TGiftCenterBean
 * 功能描述：福利中心
 */
public class TGiftCenterBean {
    private List<TCheckInBean> dailyCheckList;
    private List<TWealBean> dailyGiftList;
    private int rewardAdInterval;
    private boolean presentValid;

    public List<TCheckInBean> getDailyCheckList() {
        return dailyCheckList;
    }

    public List<TWealBean> getDailyGiftList() {
        return dailyGiftList;
    }

    public int getRewardAdInterval() {
        return rewardAdInterval;
    }

    public boolean isPresentValid() {
        return presentValid;
    }
}

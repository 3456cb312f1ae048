/*
 * New-user gift pack holding a list of TWealBean tasks, the same type TGiftCenterBean uses for its
 * daily gifts.
 */
package com.valdalor.elfnovel.bean.newUser;

import com.valdalor.elfnovel.bean.wealCenter.TWealBean;

import java.util.List;

/**
 * 名  称 TNewUserGiftBean
 * 功能描述：新手礼包
 */
public class TNewUserGiftBean {
    private List<TWealBean> giftList;

    public List<TWealBean> getGiftList() {
        return giftList;
    }
}

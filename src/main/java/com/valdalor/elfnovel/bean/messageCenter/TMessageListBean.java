/*
 * One page of messages as a list of TMessageListItemBean, with a getter only.
 */
package com.valdalor.elfnovel.bean.messageCenter;

import java.util.List;

/**
 * 名  称 TMessageListBean
 */
public class TMessageListBean {
    private List<TMessageListItemBean> list;

    public List<TMessageListItemBean> getList() {
        return list;
    }
}

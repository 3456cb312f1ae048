/*
 * Wraps a list of TAuthorBean under the field name list.
 */
package com.valdalor.elfnovel.bean.bookDetail;

import java.util.List;

/**
 * 名  称 TAuthorListBean
 */
public class TAuthorListBean {
    private List<TAuthorBean> list;

    public List<TAuthorBean> getList() {
        return list;
    }
}

/*
 * One page of book comments: the TBookComment list and a separate totalSize, which is not derived
 * from the list.
 */
package com.valdalor.elfnovel.bean.bookDetail;

import java.util.List;

/**
 * 名  称 TCommentListBean
 */
public class TCommentListBean {
    private List<TBookComment> list;
    private int totalSize;

    public List<TBookComment> getList() {
        return list;
    }

    public int getTotalSize() {
        return totalSize;
    }
}

/*
 * Wraps a single list of TSubCategoryBean books under the name bookList, with a getter only.
 */
package com.valdalor.elfnovel.bean.bookDetail;

import com.valdalor.elfnovel.bean.TSubCategoryBean;

import java.util.List;

/**
 * 名  称 TTagListBean
 */
public class TTagListBean {
    private List<TSubCategoryBean> bookList;

    public List<TSubCategoryBean> getBookList() {
        return bookList;
    }
}

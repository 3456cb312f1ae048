/*
 * Callback delivering the author list, with a flag marking whether the result came from a
 * load-more request.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.bookDetail.TAuthorListBean;

public interface AuthorListContract$View extends CommonContract$BaseView {
    /**
     * 获取所有作家列表
     */
    void onWriterListResult(TAuthorListBean authorListBean, boolean isLoadMore);
}

/*
 * Single callback handing a TBookSeries bean to the implementing screen.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.bookDetail.TBookSeries;

public interface SeriesListContract$View extends CommonContract$BaseView {
    /**
     * 系列列表（完结）
     */
    void onBookListFinish(TBookSeries tCateList);


}

/*
 * Callback delivering one batch of reading-history records plus a flag saying whether another page
 * exists.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.bookshelf.TReadHistory;

import java.util.List;

public interface HistoryContract$View extends CommonContract$BaseView {
    void onHistoryResult(List<TReadHistory> tReadHistoryList, boolean hasNext);
}

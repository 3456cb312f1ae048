/*
 * Callbacks for a rebook list result and for completion of an ask request.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.bookDetail.TRebookList;

public interface RebookContract$View extends CommonContract$BaseView {
    void onRebookResult(TRebookList tBookList);

    void onAskResult();
}

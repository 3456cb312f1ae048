/*
 * Callback receiving an already unwrapped list bean and whether it came from load-more.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.homeData.THomeMoreBean;

public interface INormalListContract$View extends CommonContract$BaseView {
    void onShowListFinish(THomeMoreBean tResponse, boolean isLoadMore);
}

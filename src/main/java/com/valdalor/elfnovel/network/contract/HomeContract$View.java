/*
 * Callbacks for the home screen. Header data arrives with a separate code. Tab and featured-book
 * results arrive as TResponse wrappers, and recommended books arrive as an unwrapped list.
 * Device-token unregistration reports success or failure through two separate methods.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.DPBookBean;
import com.valdalor.elfnovel.bean.homeData.THomeBook;
import com.valdalor.elfnovel.bean.homeData.THomeHeaderData;
import com.valdalor.elfnovel.bean.homeData.THomeTabData;

import java.util.List;

public interface HomeContract$View extends CommonContract$BaseView {
    void syncHomeCompleted(TResponse<THomeHeaderData> response, int code);

    void onHomeTabCompleted(TResponse<THomeTabData> response);                                      //获取导航页数据回调

    void onShowBookResult(TResponse<DPBookBean> response);                                          //获取黄金推荐

    void unregister_device_token_Success();

    void unregister_device_token_failure();


    void onRecomdList(List<THomeBook> list);                                          //小说推荐

}

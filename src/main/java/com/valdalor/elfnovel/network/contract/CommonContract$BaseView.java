/*
 * Base callbacks that every view contract in this package extends for generic success and failure.
 */
package com.valdalor.elfnovel.network.contract;

public interface CommonContract$BaseView {


    /**
     * 数据请求成功且有效
     */
    void onDataSuccess();

    /**
     * 请求错误或者数据无效
     */
    void onDataFail(int code);
}

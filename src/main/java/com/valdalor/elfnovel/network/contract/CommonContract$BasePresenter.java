package com.valdalor.elfnovel.network.contract;

/**
 * @Description:用于连接model和UI的桥梁
 */
public interface CommonContract$BasePresenter <T> {
    /**
     * 依附UI
     *
     * @param view UI
     */
    void attach(T view);


    /**
     * 取消依附UI
     */
    void detach();
}

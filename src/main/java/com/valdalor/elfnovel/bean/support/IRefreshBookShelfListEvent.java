package com.valdalor.elfnovel.bean.support;

/**
 * 名  称 IRefreshBookShelfListEvent
 */
public class IRefreshBookShelfListEvent {
    /**
     * 占位用空内容！！
     */

}

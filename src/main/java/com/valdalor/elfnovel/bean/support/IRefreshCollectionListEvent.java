package com.valdalor.elfnovel.bean.support;

/**
 * 名  称 IRefreshCollectionListEvent
 */
public class IRefreshCollectionListEvent {

    /**
     * 占位用空内容！！
     */

}

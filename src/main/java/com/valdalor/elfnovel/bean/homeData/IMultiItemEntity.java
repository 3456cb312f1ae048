package com.valdalor.elfnovel.bean.homeData;

/**
 * 名  称 IMultiItemEntity
 */
public interface IMultiItemEntity {
    /**
     * The returned type must be unique for each layout so a list can choose its view.
     */
    int getItemType();
}

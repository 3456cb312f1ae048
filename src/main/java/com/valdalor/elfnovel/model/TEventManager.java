/*
 * Broadcasts new, empty refresh events on the default EventBus, telling subscribers to reload the
 * collection list or the bookshelf list.
 */
package com.valdalor.elfnovel.model;

import com.valdalor.elfnovel.bean.support.IRefreshBookShelfListEvent;
import com.valdalor.elfnovel.bean.support.IRefreshCollectionListEvent;

import org.greenrobot.eventbus.EventBus;

public class TEventManager {
    public static void refreshCollectionList(){
        EventBus.getDefault().post(new IRefreshCollectionListEvent());
    }

    public static void refreshBookShelfList(){
        EventBus.getDefault().post(new IRefreshBookShelfListEvent());

    }
}

/*
 * Reads a locally cached list of TPayDataBean, stored under the key "collection" in an
 * AppDataManager folder at Constants.PATH_PAYSIGN. The history model uses the same key name, but
 * its folder is separate, so the two lists do not collide. A single lazily created instance is
 * shared through getInstance.
 */
package com.valdalor.elfnovel.model;

import com.valdalor.elfnovel.bean.balance.TPayDataBean;
import com.valdalor.elfnovel.common.Constants;
import app.util.AppDataManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TPayDataModel {
    private static volatile TPayDataModel singleton = null;

    /*
    单例模式
    */
    private TPayDataModel() {}
    public static TPayDataModel getInstance() {
        if (singleton == null) {
            synchronized (TPayDataModel.class) {
                if (singleton == null) {
                    singleton = new TPayDataModel();
                }
            }
        }
        return singleton;
    }

    /**
     * 读取本地支付数据
     */
    public List<TPayDataBean> getCollectionList(){
        // Returns null when nothing is stored under the key.
        AppDataManager mCache = AppDataManager.get(new File(Constants.PATH_PAYSIGN));
        ArrayList<TPayDataBean> collBooks = (ArrayList<TPayDataBean>) mCache.getObject("collection");
        if (collBooks == null) {
            return null;
        }
        return collBooks;
    }
}

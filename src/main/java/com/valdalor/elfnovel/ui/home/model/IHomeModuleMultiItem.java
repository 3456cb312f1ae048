/*
 * Wraps a home-page module as a list item, deriving its view type from the module's layout name
 * whenever the module is set.
 */
package com.valdalor.elfnovel.ui.home.model;

import com.valdalor.elfnovel.bean.homeData.THomeModuleBean2;

public class IHomeModuleMultiItem extends IMultiItem {
    private THomeModuleBean2 module;

    public THomeModuleBean2 getModule() {
        return module;
    }

    public void setModule(THomeModuleBean2 module) {
        this.module = module;
        setItemType(valueOfLayout(module.getLayout()));
    }
}

/*
 * Base item for a list with several item types, holding a view type and a span size. valueOfLayout
 * turns a module's layout name into a type code, and subclasses pass that code to setItemType.
 */
package com.valdalor.elfnovel.ui.home.model;

import com.valdalor.elfnovel.bean.homeData.IMultiItemEntity;

public class IMultiItem implements IMultiItemEntity {
    /**
     * Defaults to 1, and this class has no setter for it.
     */
    private int spanSize = 1;
    /**
     * valueOfLayout never returns 15, so this value marks an item whose type was never set.
     */
    private int itemType = 15;

    public int getSpanSize() {
        return spanSize;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    // Maps a module layout name to its item view type; unknown layouts give 16.
    public static int valueOfLayout(String layout){
        // Matching ignores case, so "Banner" and "BANNER" both give 1; layout must not be null.
        if (layout.equalsIgnoreCase("banner")){
            return 1;
        }
        if (layout.equalsIgnoreCase("navi")){
            return 2;
        }
        if (layout.equalsIgnoreCase("scroll")){
            return 3;
        }
        if (layout.equalsIgnoreCase("c1")){
            return 4;
        }
        if (layout.equalsIgnoreCase("c2")){
            return 5;
        }
        if (layout.equalsIgnoreCase("c3")){
            return 6;
        }
        if (layout.equalsIgnoreCase("c4")){
            return 7;
        }
        if (layout.equalsIgnoreCase("list_3")){
            return 8;
        }
        if (layout.equalsIgnoreCase("list_2")){
            return 9;
        }
        if (layout.equalsIgnoreCase("list_1")){
            return 10;
        }
        if (layout.equalsIgnoreCase("single_c2")){
            return 11;
        }
        if (layout.equalsIgnoreCase("single_c4")){
            return 12;
        }
        if (layout.equalsIgnoreCase("single2_c4")){
            return 13;
        }
        // Codes do not follow the order of the checks: this case gives 17 while the next gives 14.
        if (layout.equalsIgnoreCase("bigsingle_c3")){
            return 17;
        }
        if (layout.equalsIgnoreCase("single3_c4")){
            return 14;
        }
        if (layout.equalsIgnoreCase("bigc1")){
            return 18;
        }
        if (layout.equalsIgnoreCase("big_scroll")){
            return 19;
        }
        if (layout.equalsIgnoreCase("bigsingle2_c3")){
            return 20;
        }
        if (layout.equalsIgnoreCase("bigsingle3_c3")){
            return 21;
        }
        return 16;
    }
}

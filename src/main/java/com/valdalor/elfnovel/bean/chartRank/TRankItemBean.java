/*
 * Ranked books kept as untyped maps, so the caller reads each value by key and casts it.
 */
package com.valdalor.elfnovel.bean.chartRank;

import java.util.List;
import java.util.Map;

/**
 * 名  称 TRankItemBean
 */
public class TRankItemBean {
    private List<Map<String, Object>> books;

    public List<Map<String, Object>> getBooks() {
        return books;
    }
}

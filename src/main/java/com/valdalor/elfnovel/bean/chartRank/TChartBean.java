/*
 * A ranking chart's type code and display title, both read-only strings.
 */
package com.valdalor.elfnovel.bean.chartRank;

/**
 * 名  称 TChartBean
 */
public class TChartBean {
    private String type;
    private String title;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}

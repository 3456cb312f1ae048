/*
 * Holds a single int actionType, read through its getter.
 */
package com.valdalor.elfnovel.bean;

/**
 * 名  称 TReportViewBean
 */
public class TReportViewBean {
    private int actionType;

    public int getActionType() {
        return actionType;
    }
}

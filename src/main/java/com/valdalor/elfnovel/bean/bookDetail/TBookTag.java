/*
 * Read-only tag record holding an id, a title and an int styleType. Nothing in the class assigns
 * them.
 */
package com.valdalor.elfnovel.bean.bookDetail;

/**
 * 名  称 TBookTag
 */
public class TBookTag {
    private String id;
    private String title;
    private int styleType;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getStyleType() {
        return styleType;
    }
}

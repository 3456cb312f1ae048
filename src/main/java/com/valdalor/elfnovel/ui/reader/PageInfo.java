/*
 * One page's index, title and text lines; lines starts null.
 */
package com.valdalor.elfnovel.ui.reader;

import java.util.List;

public class PageInfo {
    int pageIndex;
    String title;
    List<String> lines;
    int lineCount;

    public PageInfo() {
        pageIndex = 0;
        title = "";
    }
}

/*
 * Lists the four page modes available to the reader.
 */
package com.valdalor.elfnovel.ui.reader;

public enum PageMode {
    COVER,SLIDE,NONE,SCROLL
}

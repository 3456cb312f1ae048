package com.valdalor.elfnovel.view.animation;

/** Asked by a page animation whether a turn can happen, and told when a turn is taken back. */
public interface OnPageChangeListener {
    /**
     * False means no turn toward the previous page is started.
     */
    boolean hasPrev();

    boolean hasNext();

    void pageCancel();
}

/*
 * Page turn with no animation: startAnim does nothing, and both draw methods paint one whole
 * bitmap at the origin. They draw the current page when the turn is cancelled and otherwise the
 * next page, so the page switches at once.
 */
package com.valdalor.elfnovel.view.animation;

import android.graphics.Canvas;
import android.view.View;

public class NonePageAnim extends HorizonPageAnim {

    public NonePageAnim(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
    }

    @Override
    public void startAnim() {

    }

    @Override
    public void drawStatic(Canvas canvas) {
        if (isCancel){
            canvas.drawBitmap(mCurBitmap, 0, 0, null);
        }else{
            canvas.drawBitmap(mNextBitmap, 0, 0, null);
        }
    }

    @Override
    public void drawMove(Canvas canvas) {
        if (isCancel){
            canvas.drawBitmap(mCurBitmap, 0, 0, null);
        }else{
            canvas.drawBitmap(mNextBitmap, 0, 0, null);
        }
    }
}

/*
 * Clickable text span whose look the caller sets, a fixed text color and an optional underline. A
 * click does nothing unless a subclass overrides onClick, as TPaySelectDialog does.
 */
package com.valdalor.elfnovel.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class TUserClickSpan extends ClickableSpan {
    /**
     * Holds a resolved color value, not a resource id.
     */
    private int colorId;
    private boolean isUnderline;
    public TUserClickSpan(Context context, int colorId,boolean isUnderline) {
        this.colorId = colorId;
        this.isUnderline = isUnderline;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(colorId);
        tp.setUnderlineText(isUnderline);
    }

    @Override
    public void onClick(View widget) {

    }
}

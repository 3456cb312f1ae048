package com.valdalor.elfnovel.ui.reader;

import androidx.annotation.ColorRes;

import com.valdalor.elfnovel.R;

/** The reader's page backgrounds, in the order the settings dialog lists them; the last is night. */
public enum PageStyle {
    BG_0(R.color.style_white_bg),
    BG_1(R.color.style_light_bg),
    BG_2(R.color.style_eye_bg),
    BG_3(R.color.style_lattice_bg),
    NIGHT(R.color.style_night_bg);

    /**
     * A color resource id, not a color value; resolve it through a Context before drawing.
     */
    private final int bgColor;

    PageStyle(@ColorRes int bgColor) {
        this.bgColor = bgColor;
    }

    public int getBgColor() {
        return bgColor;
    }
}

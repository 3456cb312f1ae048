/*
 * Process-wide reader settings stored in PrefStore: each getter reads one key with a fallback
 * default, and each setter writes that key straight back. The instance is created lazily with
 * double-checked locking on the volatile field, so every caller shares one PrefStore handle.
 */
package com.valdalor.elfnovel.ui.reader;

import app.util.StringDecoder;

import app.util.DimenUtils;
import app.util.PrefStore;

public class ReaderConfig {

    /**
     * Keys are resolved once when the class loads; a getter and its setter must use the same
     * constant to see each other's values.
     */
    public static final String PAGE_STYLE_KEY = StringDecoder.decode("", "");
    public static final String BRIGHTNESS_KEY = StringDecoder.decode("", "");
    public static final String PAGE_ANIM_KEY = StringDecoder.decode("", "");
    public static final String FONT_SIZE_KEY = StringDecoder.decode("", "");
    public static final String PAGE_MODE_KEY = StringDecoder.decode("", "");
    public static final String PAGE_MODE_SETTING_KEY = StringDecoder.decode("", "");
    public static final String NIGHT_MODE_KEY = StringDecoder.decode("", "");
    public static final String AUTO_FLAG_KEY = StringDecoder.decode("", "");
    public static final String READ_ALOUD_KEY = StringDecoder.decode("", "");
    public static final String SPARE_KEY = StringDecoder.decode("", "");
    public static final String EXTRA_KEY = StringDecoder.decode("", "");
    public static final String VOLUME_KEY_KEY = StringDecoder.decode("", "");

    private static volatile ReaderConfig instance;
    private PrefStore prefs;

    private ReaderConfig() {
        prefs = PrefStore.getInstance();
    }

    public static ReaderConfig getInstance() {
        if (instance == null) {
            synchronized (ReaderConfig.class) {
                if (instance == null) {
                    instance = new ReaderConfig();
                }
            }
        }
        return instance;
    }

    public PageMode getPageMode() {
        // The stored value is a PageMode ordinal, with COVER when nothing is saved, so reordering
        // the enum changes what saved settings mean.
        int mode = prefs.getIntOr(PAGE_MODE_SETTING_KEY, PageMode.COVER.ordinal());
        return PageMode.values()[mode];
    }

    public PageStyle getPageStyle() {
        int styleOridinal = prefs.getIntOr(PAGE_STYLE_KEY, PageStyle.BG_0.ordinal());
        int length = PageStyle.values().length;
        // Ordinals that are too large clamp to the last style; with five styles, a stored 7 gives
        // index 4.
        return PageStyle.values()[styleOridinal >= length ? length - 1 : styleOridinal];
    }

    public int getBrightness() {
        // -1 marks that no brightness was saved; TReadSettingDialog then falls back to the current
        // screen brightness.
        return prefs.getIntOr(BRIGHTNESS_KEY, -1);
    }

    public boolean isVolumeKeyEnabled() {
        return prefs.getBooleanOr(VOLUME_KEY_KEY, false);
    }

    public int getFontSize() {
        // The default is 18sp converted to pixels, so saved sizes are pixel values.
        return prefs.getIntOr(FONT_SIZE_KEY, DimenUtils.spToPx(18));
    }

    public boolean isPageAnimEnabled() {
        return prefs.getBooleanOr(PAGE_ANIM_KEY, true);
    }

    public boolean isBrightnessAuto() {
        return prefs.getBooleanOr(READ_ALOUD_KEY, false);
    }

    public boolean isNightMode() {
        return prefs.getBooleanOr(NIGHT_MODE_KEY, false);
    }

    public boolean isFullScreen() {
        return prefs.getBooleanOr(AUTO_FLAG_KEY, false);
    }

    public void setBrightness(int brightness) {
        prefs.putInt(BRIGHTNESS_KEY, brightness);
    }

    public void setVolumeKeyEnabled(boolean enabled) {
        prefs.putBoolean(VOLUME_KEY_KEY, enabled);
    }

    public void setNightMode(boolean enabled) {
        prefs.putBoolean(NIGHT_MODE_KEY, enabled);
    }

    public void setPageMode(PageMode pageMode) {
        // Stores the ordinal, matching how getPageMode reads it back.
        prefs.putInt(PAGE_MODE_SETTING_KEY, pageMode.ordinal());
    }

    public void setPageStyle(PageStyle style) {
        prefs.putInt(PAGE_STYLE_KEY, style.ordinal());
    }

    public void setFontSize(int fontSize) {
        prefs.putInt(FONT_SIZE_KEY, fontSize);
    }

    // Set after the user's first chapter order, so that event is reported once.
    public boolean isChapterOrderTracked() {
        return prefs.getBooleanOr(EXTRA_KEY, false);
    }

    /**
     * Writes EXTRA_KEY, the flag isChapterOrderTracked reads.
     */
    public void setChapterOrderTracked(boolean tracked) {
        prefs.putBoolean(EXTRA_KEY, tracked);
    }
}

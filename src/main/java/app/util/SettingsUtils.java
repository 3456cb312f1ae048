package app.util;

import android.app.Activity;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

/**
 * The reader's screen brightness: the system setting is read, and the reading window's own
 * brightness is set (0..255, as the system setting) or, for a negative value (none chosen yet),
 * handed back to the system.
 */
public class SettingsUtils {

    public static boolean isAutoBrightness(Activity activity) {
        // Defaults to manual when the setting is missing, so a missing setting reports false.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    public static int getScreenBrightness(Activity activity) {
        // System brightness is 0..255. The default of 255 is used only when the setting is
        // missing.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    public static void setBrightness(Activity activity, int brightness) {
        // Negative means no brightness has been chosen, so the window follows the system again.
        if (brightness < 0) {
            startAutoBrightness(activity);
            return;
        }
        // Clamped to 1..255, then scaled to the window's 0..1 range. For example, 128 gives about
        // 0.502, and 0 becomes 1, about 0.004.
        setWindowBrightness(activity, Math.max(1, Math.min(brightness, 255)) / 255f);
    }

    public static void setScreenBrightness(Activity activity, int brightness) {
        setBrightness(activity, brightness);
    }

    public static void startAutoBrightness(Activity activity) {
        setWindowBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    private static void setWindowBrightness(Activity activity, float value) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Changing the returned params does nothing until they are written back with
        // setAttributes.
        params.screenBrightness = value;
        window.setAttributes(params);
    }
}

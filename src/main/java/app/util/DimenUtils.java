package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.valdalor.elfnovel.BookApplication;

import app.util.StringDecoder;

public class DimenUtils {
    public static int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics2());
    }

    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics2());
    }

    public static DisplayMetrics getDisplayMetrics2() {
        DisplayMetrics metrics = BookApplication.getAppContext().getResources().getDisplayMetrics();
        return metrics;
    }

    // 按名称查找尺寸资源，找不到时返回0
    public static int getResourceDimension(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }



    public static int getScreenHeight() {
        return AppContext.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return AppContext.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    // The screens call the two helpers above under these names.
    public static int dp2px(int dp) { return dpToPx(dp); }
    public static int getStatusBarHeight(Context context) { return getResourceDimension(context); }
}

package com.valdalor.elfnovel.utils;

import android.content.Context;
import app.util.AppContext;
import android.widget.Toast;

public class ToastUtils {
    /**
     * The context is read once when the class loads and is then used by every toast.
     */
    private static Context context = AppContext.getContext();


    /**
     * 显示短吐司
     *
     * @param message
     */
    public static void showToast(String message) {
        getToast(message, Toast.LENGTH_SHORT).show();

    }

    /**
     * 显示长吐司
     *
     * @param message
     */
    public static void showLongToast(String message) {
        getToast(message, Toast.LENGTH_LONG).show();
    }

    /**
     *
     * @param message
     *            提示内容
     * @param time
     *            时间
     * @return Toast 返回Toast对象，便于后续的 show应用
     */
    public static Toast getToast(String message, int time) {
        // Returns the Toast so callers can adjust it before showing it.
        return Toast.makeText(ToastUtils.context, message, time);
    }

}

package app.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

import app.util.StringDecoder;

public class ToastUtils {

    private static Context context = AppContext.getContext();

    // 包装Toast内部的Handler，忽略BadTokenException
    private static class SafeToastHandler extends Handler {
        private Handler target;

        public SafeToastHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                target.handleMessage(msg);
            } catch (WindowManager.BadTokenException e) {
                Logger.logNote(e.toString());
            }
        }
    }

    public static Toast makeToast(String msg, int time) {
        final Toast toast = Toast.makeText(context, msg, time);
        hookToastHandler(toast);
        return toast;
    }

    public static void hookToastHandler(Toast toast) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return;
        }
        try {
            Field innerField = Toast.class.getDeclaredField(StringDecoder.decode("", ""));
            innerField.setAccessible(true);
            Object inner = innerField.get(toast);
            Field handlerF = inner.getClass().getDeclaredField(StringDecoder.decode("", ""));
            handlerF.setAccessible(true);
            Handler originHandler = (Handler) handlerF.get(inner);
            handlerF.set(inner, new SafeToastHandler(originHandler));
        } catch (Exception e) {
            Logger.logNote(e.toString());
        }
    }

    public static void showViewToast(View view, int time) {
        final Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(time);
        toast.setGravity(Gravity.CENTER, 0, 0);
        hookToastHandler(toast);
        toast.show();
    }

    public static void showLongToast(String msg) {
        makeToast(msg, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(String msg) {
        makeToast(msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(String msg) {
        showShortToast(msg);
    }
}

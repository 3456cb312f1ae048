/*
 * Wraps showing and dismissing so callers need no null or state checks. show skips a null dialog,
 * one already showing, and one whose context unwraps to a finishing or destroyed activity. The
 * dismiss overloads act only on a showing dialog or an added fragment, and the remaining names
 * delegate to these.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.DialogFragment;

/**
 * Null-safe show and dismiss of dialogs: a null dialog, one already in the wanted state, or one
 * whose activity is finishing is left alone.
 */
public class DialogUtils {

    public static void show(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Activity activity = findActivity(dialog.getContext());
        // When no activity is found in the context chain, the dialog is shown without the
        // lifecycle check.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        dialog.show();
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void dismiss(DialogFragment fragment) {
        if (fragment != null && fragment.isAdded()) {
            // dismissAllowingStateLoss lets the fragment close even after the activity has saved
            // its state, where dismiss would throw.
            fragment.dismissAllowingStateLoss();
        }
    }

    public static boolean isShowing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    public static void showDialog(Dialog dialog) {
        show(dialog);
    }

    public static void hide(Dialog dialog) {
        dismiss(dialog);
    }

    public static void dismissDialog(Dialog dialog) {
        dismiss(dialog);
    }

    public static void dismissDialog(DialogFragment fragment) {
        dismiss(fragment);
    }

    public static void dismissFragment(DialogFragment fragment) {
        dismiss(fragment);
    }

    private static Activity findActivity(Context context) {
        // Follows getBaseContext links until an Activity appears; a context that is not a wrapper
        // ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

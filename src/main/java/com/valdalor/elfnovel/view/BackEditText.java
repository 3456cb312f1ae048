/*
 * An edit text that reports the back key to a listener before the input method handles it, so a
 * screen can react when the user dismisses the keyboard from this field.
 */
package com.valdalor.elfnovel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

/** An input that tells its listener when the back key closes the keyboard while it is focused. */
public class BackEditText extends AppCompatEditText {

    public interface BackListener {
        void back(EditText editText);
    }

    private BackListener backListener;

    public BackEditText(Context context) {
        super(context);
    }

    public BackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackListener(BackListener listener) {
        this.backListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // onKeyPreIme sees the key before the keyboard takes it. Only the release fires the
        // listener, so one press calls back once, and the super call still runs, so the keyboard
        // closes as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && backListener != null) {
            backListener.back(this);
        }
        return super.onKeyPreIme(keyCode, event);
    }
}

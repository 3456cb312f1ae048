/*
 * An edit text that shows a clear icon at its end while it is focused and holds text, and empties
 * itself when that icon is tapped. init loads the icon, sizes it to the text, and routes focus and
 * text changes to updateIcon, which swaps only the end drawable. onTouchEvent then treats a
 * release inside the icon's strip as a clear.
 */
package com.valdalor.elfnovel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/** An input with a clear icon at its end, shown while it has focus and text; a tap empties it. */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearIcon;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // If getDrawable gives null, the icon never shows, since updateIcon then sets null either
        // way.
        clearIcon = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (clearIcon != null) {
            // setCompoundDrawables draws nothing without bounds, so the icon is made a square as
            // tall as the text size. For example, a 42px text size gives a 42x42 icon.
            int size = (int) getTextSize();
            clearIcon.setBounds(0, 0, size, size);
        }
        // This replaces any focus listener set earlier, and a later setOnFocusChangeListener call
        // stops the icon updating on focus.
        setOnFocusChangeListener((v, hasFocus) -> updateIcon());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateIcon();
    }

    private void updateIcon() {
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] d = getCompoundDrawables();
        // Index 2 is the right-hand drawable; the left, top and bottom drawables are put back as
        // found.
        setCompoundDrawables(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The end drawable is null while the icon is hidden, so taps then fall through to normal
        // editing.
        Drawable end = getCompoundDrawables()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            // Setting empty text fires the watcher, which hides the icon. Returning true consumes
            // the release, so the tap does not move the cursor.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}

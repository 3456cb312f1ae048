package common;

import android.view.View;

import java.util.Calendar;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public final int debounceIntervalMs = 1000;

    @Override
    public void onClick(View view) {
        long clickTimeMs = Calendar.getInstance().getTimeInMillis();
        if (clickTimeMs - lastClickTimeMs > debounceIntervalMs) {
            lastClickTimeMs = clickTimeMs;
            onDebouncedClick(view);
        }
    }

    protected abstract void onDebouncedClick(View view);

    private long lastClickTimeMs = 0L;
}

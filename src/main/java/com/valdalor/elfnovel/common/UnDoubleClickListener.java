/*
 * Forwards a click to onNoDoubleClick only when more than 1000 ms have passed since the last
 * forwarded click. Each listener instance keeps its own timer.
 */
package com.valdalor.elfnovel.common;

import android.view.View;

import java.util.Calendar;

/**
 * 名  称 UnDoubleClickListener
 */
public abstract class UnDoubleClickListener implements View.OnClickListener{

    /**
     * Starts at 0, so the first click always passes.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long nowTime = Calendar.getInstance().getTimeInMillis();
        // If a click at t is forwarded, one at t+800 is dropped and one at t+1200 is forwarded;
        // dropped clicks leave the timer unchanged.
        if (nowTime - lastClickTime > 1000) {
            //非快速点击操作
            lastClickTime = nowTime;
            onNoDoubleClick(v);
        }
    }
    // 非快速点击操作的方法
    protected abstract void onNoDoubleClick(View v);
}

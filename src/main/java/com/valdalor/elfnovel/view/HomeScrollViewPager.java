package com.valdalor.elfnovel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The main screen's page holder. Its pages are switched by the bottom navigation only, so a swipe
 * does not turn them and a switch jumps without sliding.
 */
public class HomeScrollViewPager extends ViewPager {

    public HomeScrollViewPager(Context context) {
        super(context);
    }

    public HomeScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // It never takes touches from its pages, so their own scrolling works.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this overload is forced; setCurrentItem(item, true) still slides.
        super.setCurrentItem(item, false);
    }
}

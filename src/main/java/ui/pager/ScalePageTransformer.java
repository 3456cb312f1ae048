package ui.pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ScalePageTransformer implements ViewPager2.PageTransformer {

    private float minScale = 0.85f;


    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        page.setPivotY(page.getHeight() >> 1);
        page.setPivotX(pageWidth >> 1);
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1] Shrink the page as it moves away from the center
            if (position < 0) {
                float scaleFactor = (position + 1) * (1 - minScale) + minScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(pageWidth * (-0.5f * position + 0.5f));
            } else {
                float scaleFactor = (1 - position) * (1 - minScale) + minScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(pageWidth * 0.5f * (1 - position));
            }

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setPivotX(0);
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        }
    }
}

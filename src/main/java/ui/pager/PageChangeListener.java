package ui.pager;

import androidx.annotation.Px;

public interface PageChangeListener {
    void onPageScrolled(int position, float positionOffset,
                        @Px int positionOffsetPixels);

    void onPageRangeChanged(int start, int current);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}

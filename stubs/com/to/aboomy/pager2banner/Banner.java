// Stand-in for pager2banner (io.github.zguop:pager2Banner), which no registry here serves: a
// RelativeLayout holding a ViewPager2 that turns to the next page every autoTurningTime ms while
// auto play is on, it is attached to a window and its adapter has more than one page.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends RelativeLayout {
    private final ViewPager2 viewPager2;
    private final CompositePageTransformer transformers = new CompositePageTransformer();
    private long autoTurningTime = 3000L;
    private boolean autoPlay = true;
    private final Runnable turnTask = this::turnPage;
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            startTurning();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            startTurning();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        viewPager2.setPageTransformer(transformers);
        addView(viewPager2, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        viewPager2.setOffscreenPageLimit(limit);
        return this;
    }

    /** Shows tlWidth and brWidth of the neighbouring pages, pageMargin apart from this one. */
    public Banner setPageMargin(int tlWidth, int brWidth, int pageMargin) {
        transformers.addTransformer(new MarginPageTransformer(pageMargin));
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        recyclerView.setPadding(tlWidth + pageMargin, 0, brWidth + pageMargin, 0);
        recyclerView.setClipToPadding(false);
        return this;
    }

    public Banner addPageTransformer(ViewPager2.PageTransformer transformer) {
        transformers.addTransformer(transformer);
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        startTurning();
        return this;
    }

    public Banner setAdapter(RecyclerView.Adapter adapter) {
        if (viewPager2.getAdapter() != null) viewPager2.getAdapter().unregisterAdapterDataObserver(dataObserver);
        adapter.registerAdapterDataObserver(dataObserver);
        viewPager2.setAdapter(adapter);
        startTurning();
        return this;
    }

    public RecyclerView.Adapter getAdapter() {
        return viewPager2.getAdapter();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    private void startTurning() {
        removeCallbacks(turnTask);
        // Turning goes on while a finger is on the pager in this stub, whereas pager2banner stops
        // it on touch down and resumes it on release.
        if (autoPlay && isAttachedToWindow() && getAdapter() != null && getAdapter().getItemCount() > 1) {
            postDelayed(turnTask, autoTurningTime);
        }
    }

    private void turnPage() {
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        // Past the last page this stub jumps back to page 0, unlike pager2banner, whose default
        // infinite mode pads the adapter with side pages so turning keeps moving forward.
        if (count > 1) viewPager2.setCurrentItem((viewPager2.getCurrentItem() + 1) % count);
        startTurning();
    }
}

/*
 * Builds its children in code: a SwipeRefreshLayout wrapping a RecyclerView, a centred
 * ProgressBar, the inflated empty and error views, and a bottom tip bar. showOnly keeps exactly
 * one of progress, list, empty and error visible, and the tip is shown or hidden on its own.
 * setAdapter registers an observer, so that later inserts, removals and full changes switch
 * between the list and the empty view by the adapter's data count. Pull-to-refresh stays off until
 * setRefreshListener is called.
 */
package com.valdalor.elfnovel.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;

/**
 * A list with pull-to-refresh and one of four states shown at a time: progress, the list, an
 * empty view or an error view. The empty and error views are the app's view_nodata and view_error
 * layouts; a short tip can be shown over the list.
 */
public class EasyRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final View progressView;
    private final View emptyView;
    private final View errorView;
    private final TextView tipView;
    private final Runnable hideTip;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.setEnabled(false);
        recyclerView = new RecyclerView(context);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressView = new ProgressBar(context);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyView = LayoutInflater.from(context).inflate(R.layout.view_nodata, this, false);
        addView(emptyView);
        errorView = LayoutInflater.from(context).inflate(R.layout.view_error, this, false);
        addView(errorView);
        tipView = new TextView(context);
        tipView.setGravity(Gravity.CENTER);
        // ARGB colours: a mostly opaque black behind white text.
        tipView.setBackgroundColor(0xCC000000);
        tipView.setTextColor(0xFFFFFFFF);
        // Converts 8 dp to pixels; at density 2.0 the padding is 16 px.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tipView.setPadding(pad, pad, pad, pad);
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Kept as one Runnable instance so that removeCallbacks can cancel an earlier pending
        // hide.
        hideTip = () -> tipView.setVisibility(GONE);
        tipView.setVisibility(GONE);
        // The list is the starting state, so the progress, empty and error views begin hidden.
        showRecycler();
    }

    /**
     * Observes only full changes, inserts and removals; item updates and moves do not re-check
     * emptiness.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }
    };

    /**
     * With no adapter there is no count to go by, so the current view is left as it is.
     */
    private void update() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        // For a RecyclerArrayAdapter the data count is used instead of getItemCount, which would
        // also count its footer row; a list holding only a "no more" footer therefore still shows
        // as empty.
        int count = adapter instanceof RecyclerArrayAdapter
                ? ((RecyclerArrayAdapter<?>) adapter).getCount() : adapter.getItemCount();
        if (count == 0) {
            showEmpty();
        } else {
            showRecycler();
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    /**
     * The observer moves from the old adapter to the new one so that only the current adapter's
     * changes update the state; the list is shown whether or not the new adapter has data.
     */
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        RecyclerView.Adapter<?> old = recyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        showRecycler();
    }

    /**
     * Shows progress after setAdapter, which itself switches to the list; a later data change
     * replaces the progress through the observer.
     */
    public void setAdapterWithProgress(RecyclerView.Adapter<?> adapter) {
        setAdapter(adapter);
        showProgress();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void removeAllItemDecoration() {
        // Removes from index 0 until none remain, because indices shift after each removal.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
    }

    /** Draws a line of the given colour and height under each row, inset left and right. */
    public void setDivider(int color, int height, int paddingLeft, int paddingRight) {
        Paint paint = new Paint();
        paint.setColor(color);
        // Each call adds another decoration; earlier dividers stay until removeAllItemDecoration
        // is called.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Reserves height pixels below every row so that the line is drawn in that gap
                // instead of over the next row.
                outRect.set(0, 0, 0, height);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    // The paddings pull the line in from the row's edges; a 300-px row at x 0 with
                    // paddings 16 and 16 gets a line from 16 to 284.
                    c.drawRect(child.getLeft() + paddingLeft, child.getBottom(),
                            child.getRight() - paddingRight, child.getBottom() + height, paint);
                }
            }
        });
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // Setting a listener is what turns pull-to-refresh on.
        refreshLayout.setEnabled(true);
        refreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    private void showOnly(View view) {
        progressView.setVisibility(view == progressView ? VISIBLE : GONE);
        emptyView.setVisibility(view == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(view == errorView ? VISIBLE : GONE);
        // The refresh layout holds the RecyclerView, so hiding it also hides the list.
        refreshLayout.setVisibility(view == refreshLayout ? VISIBLE : GONE);
    }

    public void showProgress() {
        showOnly(progressView);
    }

    public void showRecycler() {
        showOnly(refreshLayout);
    }

    public void showEmpty() {
        // Stops any running refresh spinner before the list is hidden.
        setRefreshing(false);
        showOnly(emptyView);
    }

    public void showError() {
        setRefreshing(false);
        showOnly(errorView);
    }

    public void showTipViewAndDelayClose(String tip) {
        tipView.setText(tip);
        tipView.setVisibility(VISIBLE);
        // Raised above the other children so that no state view covers it.
        tipView.bringToFront();
        // Cancels the hide scheduled by an earlier tip, so each new tip stays up for the full 2000
        // ms.
        removeCallbacks(hideTip);
        postDelayed(hideTip, 2000);
    }
}

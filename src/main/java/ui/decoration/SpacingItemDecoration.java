/*
 * Gives each item a leading gap in the scroll direction, chosen by its position: the first item
 * uses the first spacing and every other item the item spacing, and only the last item also gets a
 * trailing gap. Start and end spacing go on both sides across the scroll direction, for every
 * item. Each part has an enabled flag that zeroes it while keeping the stored size, and many of
 * the setters are aliases that write the same fields.
 */
package ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a linear list: between items, before the first item, after the last one, and on
 * both sides across the list. Every part starts enabled at the item spacing.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * False means a vertical list, where lead and trail are top and bottom; true swaps the axes.
     */
    private boolean horizontal;
    private boolean itemEnabled = true;
    private int itemSpacing;
    private boolean firstEnabled = true;
    private int firstSpacing;
    private boolean lastEnabled = true;
    private int lastSpacing;
    /**
     * One flag controls both the start and the end spacing.
     */
    private boolean edgeEnabled = true;
    private int startSpacing;
    private int endSpacing;

    public SpacingItemDecoration(int spacing) {
        this.itemSpacing = spacing;
        this.firstSpacing = spacing;
        this.lastSpacing = spacing;
        this.startSpacing = spacing;
        this.endSpacing = spacing;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public void setItemSpacing(boolean enabled, int spacing) {
        this.itemEnabled = enabled;
        this.itemSpacing = spacing;
    }

    public void setSpacing(boolean enabled, int spacing) {
        setItemSpacing(enabled, spacing);
    }

    public void setFirstSpacing(boolean enabled, int spacing) {
        this.firstEnabled = enabled;
        this.firstSpacing = spacing;
    }

    public void setLastSpacing(boolean enabled, int spacing) {
        this.lastEnabled = enabled;
        this.lastSpacing = spacing;
    }

    /**
     * Gives the first and last spacing the same flag and size.
     */
    public void setHeaderFooterSpacing(boolean enabled, int spacing) {
        setFirstSpacing(enabled, spacing);
        setLastSpacing(enabled, spacing);
    }

    public void setVerticalEdge(boolean enabled, int spacing) {
        setHeaderFooterSpacing(enabled, spacing);
    }

    /**
     * Changes only the flag; the stored first spacing is kept for when it is enabled again.
     */
    public void setIncludeFirst(boolean enabled) {
        this.firstEnabled = enabled;
    }

    public void setTopEnabled(boolean enabled) {
        setIncludeFirst(enabled);
    }

    public void setDrawFirst(boolean enabled) {
        setIncludeFirst(enabled);
    }

    public void setIncludeLast(boolean enabled) {
        this.lastEnabled = enabled;
    }

    public void setBottomEnabled(boolean enabled) {
        setIncludeLast(enabled);
    }

    public void setEdgeSpacing(boolean enabled, int spacing) {
        this.edgeEnabled = enabled;
        this.startSpacing = spacing;
        this.endSpacing = spacing;
    }

    public void setHorizontalEdge(boolean enabled, int spacing) {
        setEdgeSpacing(enabled, spacing);
    }

    /**
     * Turns start and end spacing on or off together without changing their sizes.
     */
    public void setEdgeSpacing(boolean enabled) {
        this.edgeEnabled = enabled;
    }

    public void setIncludeEdge(boolean enabled) {
        setEdgeSpacing(enabled);
    }

    public void setEdgeEnabled(boolean enabled) {
        setEdgeSpacing(enabled);
    }

    public void setStartSpacing(boolean enabled, int spacing) {
        // Writes the shared edge flag, so disabling here also removes the end spacing.
        this.edgeEnabled = enabled;
        this.startSpacing = spacing;
    }

    public void setStartSpace(boolean enabled, int spacing) {
        setStartSpacing(enabled, spacing);
    }

    public void setEndSpacing(boolean enabled, int spacing) {
        // Because the flag is shared, this also turns the start spacing on or off.
        this.edgeEnabled = enabled;
        this.endSpacing = spacing;
    }

    public void setEndSpace(boolean enabled, int spacing) {
        setEndSpacing(enabled, spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items with no adapter position get no offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int lead;
        // Position 0 uses the first spacing in place of the item spacing; first 0 and item 8 give
        // no gap above item 0 and 8 px above each later item.
        if (position == 0) {
            lead = firstEnabled ? firstSpacing : 0;
        } else {
            lead = itemEnabled ? itemSpacing : 0;
        }
        // Compared with the state's item count, so in a one-item list the single item gets both
        // the first and the last spacing.
        int trail = position == state.getItemCount() - 1 && lastEnabled ? lastSpacing : 0;
        int start = edgeEnabled ? startSpacing : 0;
        int end = edgeEnabled ? endSpacing : 0;
        // In a horizontal list lead and trail go left and right and the edge spacing top and
        // bottom; in a vertical list it is the other way round.
        if (horizontal) {
            outRect.set(lead, start, trail, end);
        } else {
            outRect.set(start, lead, end, trail);
        }
    }
}

/*
 * Splits the horizontal spacing among the columns of each row and adds vertical spacing above
 * every row except the first. The column count is the span count when the layout manager is a
 * GridLayoutManager and one otherwise. When built with a colour, onDraw paints the space around
 * each child.
 */
package ui.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid (none on its outer edges), optionally filled with a colour.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final Paint paint;

    public GridSpacingDecoration(int spacing) {
        this.horizontalSpacing = spacing;
        this.verticalSpacing = spacing;
        this.paint = null;
    }

    public GridSpacingDecoration(int horizontalSpacing, int verticalSpacing, int color) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.paint = new Paint();
        this.paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as ones being removed, get no offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // The column comes from the position alone, taking each item as one span wide.
        int column = position % spanCount;
        // Each column gives up part of the spacing on its left and right so that every cell loses
        // the same total width; with 3 columns and 30 px, column 0 gets left 0 and right 20,
        // column 1 gets 10 and 10, and column 2 gets 20 and 0.
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // Items in the first row, positions below spanCount, get no top gap.
        outRect.top = position >= spanCount ? verticalSpacing : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // The one-argument constructor leaves paint null, so that form draws nothing.
        if (paint == null || layoutManager == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = layoutManager.getDecoratedLeft(child);
            int top = layoutManager.getDecoratedTop(child);
            int right = layoutManager.getDecoratedRight(child);
            int bottom = layoutManager.getDecoratedBottom(child);
            // The four rectangles fill the space left of, right of, above and below the child, out
            // to its decorated bounds.
            c.drawRect(left, top, child.getLeft(), bottom, paint);
            c.drawRect(child.getRight(), top, right, bottom, paint);
            c.drawRect(child.getLeft(), top, child.getRight(), child.getTop(), paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bottom, paint);
        }
    }
}

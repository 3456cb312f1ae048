/*
 * Registers itself in the constructor as both an item decoration and a touch listener on the given
 * list. onDrawOver paints the track and thumb at the right edge, and a touch down within the bar
 * width plus margin of that edge starts a drag that scrolls the list until the finger lifts. The
 * thumb's size and position come from the list's height and from its vertical scroll range and
 * offset.
 */
package widget;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A draggable vertical scroll thumb for a long list: drawn at the list's right edge over its track
 * once the content is taller than the list by at least the minimum range; dragging it scrolls the
 * list to the matching place.
 */
public class FastScroller extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {
    /**
     * State sets handed to the thumb so that a pressed drawable can show while dragging.
     */
    private static final int[] PRESSED_STATE = new int[]{android.R.attr.state_pressed};
    private static final int[] EMPTY_STATE = new int[]{};

    private final RecyclerView recyclerView;
    private final StateListDrawable thumb;
    private final Drawable track;
    private final int width;
    private final int minimumRange;
    private final int margin;
    private boolean dragging;

    public FastScroller(RecyclerView recyclerView, StateListDrawable verticalThumbDrawable,
                        Drawable verticalTrackDrawable, StateListDrawable horizontalThumbDrawable,
                        Drawable horizontalTrackDrawable, int defaultWidth, int scrollbarMinimumRange,
                        int margin) {
        this.recyclerView = recyclerView;
        this.thumb = verticalThumbDrawable;
        this.track = verticalTrackDrawable;
        // The bar is at least as wide as the thumb image.
        this.width = Math.max(defaultWidth, verticalThumbDrawable.getIntrinsicWidth());
        this.minimumRange = scrollbarMinimumRange;
        this.margin = margin;
        recyclerView.addItemDecoration(this);
        recyclerView.addOnItemTouchListener(this);
    }

    private boolean needed() {
        int range = recyclerView.computeVerticalScrollRange();
        // Hidden while the extra content is less than minimumRange, or while the list has no
        // height yet.
        return range - recyclerView.getHeight() >= minimumRange && recyclerView.getHeight() > 0;
    }

    private int thumbHeight() {
        int height = recyclerView.getHeight();
        // The thumb's share of the height matches the visible share of the content, but is never
        // less than twice the bar width; height 1000 and range 4000 give 250.
        return Math.max(width * 2, height * height / Math.max(1, recyclerView.computeVerticalScrollRange()));
    }

    private int thumbTop() {
        int height = recyclerView.getHeight();
        int scrollable = recyclerView.computeVerticalScrollRange() - height;
        if (scrollable <= 0) {
            return 0;
        }
        // Maps the scroll offset onto the distance the thumb can travel; height 1000, thumb 250,
        // range 4000 and offset 1500 give 750 * 1500 / 3000 = 375, and the long cast keeps the
        // product from overflowing an int.
        return (int) ((long) (height - thumbHeight()) * recyclerView.computeVerticalScrollOffset() / scrollable);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!needed()) {
            return;
        }
        int left = parent.getWidth() - width;
        track.setBounds(left, 0, parent.getWidth(), parent.getHeight());
        track.draw(c);
        int top = thumbTop();
        // The pressed state shows only while dragging.
        thumb.setState(dragging ? PRESSED_STATE : EMPTY_STATE);
        thumb.setBounds(left, top, parent.getWidth(), top + thumbHeight());
        thumb.draw(c);
    }

    private void scrollTo(float y) {
        int height = recyclerView.getHeight();
        int scrollable = recyclerView.computeVerticalScrollRange() - height;
        // Centres the thumb under the finger and clamps the result to 0..1; y 500 with a 250 thumb
        // and height 1000 gives (500 - 125) / 750 = 0.5.
        float fraction = Math.max(0f, Math.min(1f, (y - thumbHeight() / 2f) / Math.max(1, height - thumbHeight())));
        // Scrolls by the gap between the target offset and the current one, so repeated moves do
        // not add up; a fraction of 0.5 over 3000 scrollable pixels aims at offset 1500.
        int target = (int) (fraction * scrollable) - recyclerView.computeVerticalScrollOffset();
        if (target != 0) {
            recyclerView.scrollBy(0, target);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN && needed()
                && e.getX() >= rv.getWidth() - width - margin) {
            dragging = true;
            scrollTo(e.getY());
            rv.invalidate();
            // Returning true sends the rest of the gesture to onTouchEvent instead of the list's
            // own scrolling.
            return true;
        }
        // Every event is intercepted while a drag is running.
        return dragging;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_MOVE && dragging) {
            scrollTo(e.getY());
        } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            // Lifting or cancelling ends the drag, so the next touch down must hit the bar again.
            dragging = false;
        }
        // Redraws on every event so that the thumb follows the scroll and its pressed state
        // clears.
        rv.invalidate();
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}

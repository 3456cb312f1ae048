/*
 * Holds a ReaderController and a HorizonPageAnim. The animation is rebuilt whenever the view gets
 * a non-zero size or the page mode changes. drawCurrentPage has the controller paint its page into
 * the animation's bitmap, and onDraw and computeScroll let the animation draw and advance. Touches
 * pass through onTouchEvent to the animation. The view is also the animation's
 * OnPageChangeListener, and its hasPrev, hasNext and pageCancel move the controller and report
 * back through TouchListener.
 */
package com.valdalor.elfnovel.ui.reader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.valdalor.elfnovel.bean.bookshelf.TRecommend;
import com.valdalor.elfnovel.view.animation.HorizonPageAnim;
import com.valdalor.elfnovel.view.animation.NonePageAnim;
import com.valdalor.elfnovel.view.animation.OnPageChangeListener;

/**
 * The reading surface. Shows the page its ReaderController draws; a tap in the middle opens the
 * menu, a tap on the right or left side or a horizontal drag turns the page, animated by the
 * configured page mode (none: at once; the others: sliding).
 */
public class PageView extends View implements OnPageChangeListener {

    public interface TouchListener {
        /** Returns false when the touch should not turn a page (e.g. it closed the menu). */
        boolean onTouchStart();

        void onCenterTap();

        void onPageFlip();

        void onPageFlipEnd();

        void cancel();
    }

    private ReaderController controller;
    private HorizonPageAnim pageAnim;
    private TouchListener touchListener;
    /**
     * Starts from the saved ReaderConfig mode; setPageMode changes it, and the new value takes
     * effect when the animation is next built.
     */
    private PageMode pageMode = ReaderConfig.getInstance().getPageMode();
    /**
     * Distance in pixels a finger must travel from the press point before the gesture counts as a
     * drag and not a tap.
     */
    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean isMove;
    /**
     * Decided once per gesture on ACTION_DOWN; when false, the move and up events of that gesture
     * are ignored.
     */
    private boolean canTouch = true;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Replaces any earlier controller with a ChapterPreloader. If the view is already measured,
     * the size is passed now; otherwise onSizeChanged passes it later. The controller lays out no
     * pages until it has a size.
     */
    public ReaderController createController(TRecommend.RecommendBooks book) {
        controller = new ChapterPreloader(this, book);
        if (getWidth() > 0 && getHeight() > 0) {
            controller.setDisplaySize(getWidth(), getHeight());
        }
        return controller;
    }

    public void setTouchListener(TouchListener listener) {
        touchListener = listener;
    }

    /**
     * Called by ReaderController.onPageModeChange. Before layout only the field changes and
     * onSizeChanged builds the matching animation; after layout the animation is rebuilt and the
     * current page is drawn into its new bitmap.
     */
    void setPageMode(PageMode mode) {
        pageMode = mode;
        if (getWidth() > 0 && getHeight() > 0) {
            createAnim(getWidth(), getHeight());
            drawCurrentPage();
        }
    }

    /**
     * Only NONE gets NonePageAnim and every other mode gets the sliding HorizonPageAnim; the
     * field's declared type is HorizonPageAnim, so NonePageAnim has to be assignable to it.
     */
    private void createAnim(int w, int h) {
        pageAnim = pageMode == PageMode.NONE
                ? new NonePageAnim(w, h, this, this)
                : new HorizonPageAnim(w, h, this, this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width or height keeps the previous animation and the controller's previous size.
        if (w <= 0 || h <= 0) {
            return;
        }
        createAnim(w, h);
        // No explicit draw call is needed here: setDisplaySize re-paginates and calls redraw,
        // which comes back to drawCurrentPage with the new animation's bitmap.
        if (controller != null) {
            controller.setDisplaySize(w, h);
        }
    }

    /** Draws the controller's current page as the page shown at rest. */
    void drawCurrentPage() {
        // Draw requests are dropped before layout or before createController;
        // ReaderController.redraw routes here, so its early redraws have no effect until a size
        // arrives.
        if (pageAnim == null || controller == null) {
            return;
        }
        controller.drawPage(pageAnim.getNextBitmap());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageAnim != null) {
            pageAnim.draw(canvas);
        }
    }

    @Override
    public void computeScroll() {
        if (pageAnim != null) {
            // Called by the framework while the view redraws; it lets the animation step its
            // scroll each frame before the default handling.
            pageAnim.scrollAnim();
        }
        super.computeScroll();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed even when nothing can be drawn yet, so they do not pass to views
        // behind the reader.
        if (pageAnim == null || controller == null) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = x;
                startY = y;
                isMove = false;
                // With no listener every gesture may turn pages; a listener can veto the whole
                // gesture at the press.
                canTouch = touchListener == null || touchListener.onTouchStart();
                if (canTouch) {
                    pageAnim.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!canTouch) {
                    break;
                }
                if (!isMove) {
                    // Once movement passes the slop, the gesture stays a drag until it ends. For
                    // example, with a slop of 24 px, a 30 px horizontal move sets isMove and sends
                    // this and every later move to the animation.
                    isMove = Math.abs(startX - x) > touchSlop || Math.abs(startY - y) > touchSlop;
                }
                if (isMove) {
                    pageAnim.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Skips the up event when the press was vetoed, so no turn and no onPageFlipEnd
                // follow a refused gesture.
                if (!canTouch) {
                    break;
                }
                // The middle zone is the central three fifths of the width and the central third
                // of the height. On a 1080 by 1920 view, a tap lands there for x between 216 and
                // 864 and y between 640 and 1280. A tap outside it, or any drag, reaches the
                // animation below.
                if (!isMove && x > getWidth() / 5f && x < getWidth() * 4 / 5f
                        && y > getHeight() / 3f && y < getHeight() * 2 / 3f) {
                    if (touchListener != null) {
                        touchListener.onCenterTap();
                    }
                    return true;
                }
                pageAnim.onTouchEvent(event);
                if (touchListener != null) {
                    touchListener.onPageFlipEnd();
                }
                break;
        }
        return true;
    }

    @Override
    public boolean hasPrev() {
        return turn(false);
    }

    @Override
    public boolean hasNext() {
        return turn(true);
    }

    /**
     * changePage runs before the controller moves because the controller's redraw paints into
     * pageAnim.getNextBitmap(), so the new page lands in whatever bitmap that returns after the
     * change. When the controller cannot move, changePage is called a second time and false is
     * returned.
     */
    private boolean turn(boolean next) {
        if (touchListener != null) {
            touchListener.onPageFlip();
        }
        pageAnim.changePage();
        if (!(next ? controller.next() : controller.prev())) {
            pageAnim.changePage();
            return false;
        }
        return true;
    }

    @Override
    public void pageCancel() {
        if (touchListener != null) {
            touchListener.cancel();
        }
        // The controller goes back to the chapter and page it held before the turn started.
        controller.pageCancel();
    }
}

package com.valdalor.elfnovel.view.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * A horizontal page turn driven by touch: a drag or a tap on the right half turns to the next
 * page, on the left half to the previous one; dragging back before release cancels the turn. The
 * current page is drawn in mCurBitmap and the page turned to in mNextBitmap; by default the two
 * slide side by side with the finger, and subclasses may draw the move differently.
 */
public class HorizonPageAnim {
    protected final int mViewWidth;
    protected final int mViewHeight;
    protected final View mView;
    protected final OnPageChangeListener mListener;
    protected Bitmap mCurBitmap;
    protected Bitmap mNextBitmap;
    /**
     * Set while the finger moves back toward where the drag started. At rest mCurBitmap is shown
     * again.
     */
    protected boolean isCancel = false;
    protected boolean isRunning = false;
    protected boolean isNext = false;
    protected float mStartX;
    protected float mTouchX;
    private final Scroller mScroller;
    private final int touchSlop;
    private boolean isMove = false;
    /**
     * The drag went toward a side with no page, so the rest of the gesture is ignored.
     */
    private boolean noNext = false;
    /**
     * The x of the previous move, used to tell the latest move's direction.
     */
    private float mMoveX;

    public HorizonPageAnim(int w, int h, View view, OnPageChangeListener listener) {
        mViewWidth = w;
        mViewHeight = h;
        mView = view;
        mListener = listener;
        mScroller = new Scroller(view.getContext());
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        mCurBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mNextBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    }

    /** Makes the page turned to the current one; the next turn draws into mNextBitmap. */
    public void changePage() {
        Bitmap bitmap = mCurBitmap;
        mCurBitmap = mNextBitmap;
        mNextBitmap = bitmap;
        isCancel = false;
    }

    public Bitmap getNextBitmap() {
        return mNextBitmap;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                abortAnim();
                mStartX = x;
                mTouchX = x;
                mMoveX = x;
                isMove = false;
                noNext = false;
                isNext = false;
                isRunning = false;
                if (isCancel) {
                    // The last turn was taken back, so mNextBitmap gets the current page to hold
                    // the same content again.
                    new Canvas(mNextBitmap).drawBitmap(mCurBitmap, 0, 0, null);
                }
                isCancel = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isMove) {
                    // The direction is fixed once the finger passes the touch slop and doesn't
                    // change within the gesture.
                    isMove = Math.abs(mStartX - x) > touchSlop;
                    if (isMove) {
                        // A leftward drag turns to the next page.
                        isNext = x < mStartX;
                        if (!(isNext ? mListener.hasNext() : mListener.hasPrev())) {
                            noNext = true;
                            return true;
                        }
                    }
                }
                if (isMove && !noNext) {
                    // Only the latest step counts: a step back marks the turn cancelled, and a
                    // step forward clears that again.
                    isCancel = isNext ? x > mMoveX : x < mMoveX;
                    mMoveX = x;
                    mTouchX = x;
                    isRunning = true;
                    mView.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is handled like a release.
                if (!isMove) {
                    // Tapping exactly at the middle turns forward, e.g. x 540 of width 1080.
                    isNext = x >= mViewWidth / 2f;
                    if (!(isNext ? mListener.hasNext() : mListener.hasPrev())) {
                        return true;
                    }
                }
                if (isCancel) {
                    // The listener goes back to the starting page before the slide back starts.
                    mListener.pageCancel();
                }
                // A drag toward a side with no page starts no slide.
                if (!noNext) {
                    startAnim();
                    mView.invalidate();
                }
                break;
        }
        return true;
    }

    public void draw(Canvas canvas) {
        if (isRunning) {
            drawMove(canvas);
        } else {
            if (isCancel) {
                // The turn was taken back: the page shown at rest is the current one again.
                new Canvas(mNextBitmap).drawBitmap(mCurBitmap, 0, 0, null);
                isCancel = false;
            }
            drawStatic(canvas);
        }
    }

    /** Slides from where the finger left off to the end of the turn (or back, when cancelled). */
    public void startAnim() {
        isRunning = true;
        // E.g. width 1080, start 800, finger at 500: offset -300. A next turn slides dx = -1080 +
        // 300 = -780 to x -280, one width left of start. A cancel slides +300 back to start.
        float offset = mTouchX - mStartX;
        int dx;
        if (isCancel) {
            dx = (int) -offset;
        } else if (isNext) {
            dx = (int) (-mViewWidth - offset);
        } else {
            dx = (int) (mViewWidth - offset);
        }
        // The slide lasts 300 ms.
        mScroller.startScroll((int) mTouchX, 0, dx, 0, 300);
    }

    public void scrollAnim() {
        if (mScroller.computeScrollOffset()) {
            mTouchX = mScroller.getCurrX();
            // The slide ends on the frame that reaches the final x.
            if (mScroller.getFinalX() == mScroller.getCurrX()) {
                isRunning = false;
            }
            mView.postInvalidate();
        }
    }

    public void abortAnim() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
            isRunning = false;
            // An unfinished slide jumps to its end position.
            mTouchX = mScroller.getFinalX();
            mView.postInvalidate();
        }
    }

    public void drawStatic(Canvas canvas) {
        // At rest, after a completed turn, this shows the page turned to; changePage then makes it
        // the current one.
        canvas.drawBitmap(isCancel ? mCurBitmap : mNextBitmap, 0, 0, null);
    }

    public void drawMove(Canvas canvas) {
        // Clamped to one page width, so the turned-to page never slides past its resting place.
        float offset = Math.max(-mViewWidth, Math.min(mViewWidth, mTouchX - mStartX));
        canvas.drawBitmap(mCurBitmap, offset, 0, null);
        // The turned-to page sits right of the current one for a next turn and left of it for a
        // previous one.
        canvas.drawBitmap(mNextBitmap, isNext ? offset + mViewWidth : offset - mViewWidth, 0, null);
    }
}

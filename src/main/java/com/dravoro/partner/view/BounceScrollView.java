/*
 * A ScrollView that enlarges one view near the top of its content while the user keeps pulling
 * down at the top edge, then animates it back to normal size. Each touch event goes both to
 * ScrollView and to a gesture detector. The detector's onScroll turns the total pull distance into
 * a scale factor and animates the first child of the content's first child. Lifting the finger, or
 * scrolling away from the top, posts this view as a Runnable that scales that view back to 1. When
 * a scroll change lands at the top, a FlingHandler plays the full MAX_SCALE and then schedules the
 * same reset.
 */
package com.dravoro.partner.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.view.GestureDetectorCompat;

import java.lang.ref.WeakReference;

@SuppressWarnings({"FieldCanBeLocal", "SameParameterValue"})
public class BounceScrollView extends ScrollView implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, Runnable {

    private static final String TAG = "BounceScrollView";
    private static final int ANIMATION_DELAY = 200;
    private static final int MAX_SCALE = 2;

    // Public and static, and every constructor overwrites it with one third of the screen height,
    // so the value from the most recently created instance is the one all instances see.
    public static int MAX_Y_OVERSCROLL_DISTANCE = 400;

    private int mMaxYOverscrollDistance;

    private OnOverScrollListener overScrollListener;
    private float startedLocationY;
    private View childToAnimate;
    // Running total, in pixels, of downward pull made while already at the top; it is reset to
    // zero on ACTION_UP.
    private float accumulatedY = 0;

    private GestureDetectorCompat gestureDetector;

    private FlingHandler flingHandler;

    public BounceScrollView(Context context) {
        super(context);
        initBounceDistance(context);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBounceDistance(context);
    }

    public BounceScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBounceDistance(context);
    }

    public BounceScrollView(Context context,
                            AttributeSet attrs,
                            int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBounceDistance(context);
    }


    // Every constructor calls this, so the detector and handler exist before any touch or scroll
    // callback can run.
    private void initBounceDistance(Context context) {
        // Integer division, e.g. a 1920-pixel-tall display gives 640.
        MAX_Y_OVERSCROLL_DISTANCE = context.getResources().getDisplayMetrics().heightPixels / 3;
        mMaxYOverscrollDistance = MAX_Y_OVERSCROLL_DISTANCE;
        gestureDetector = new GestureDetectorCompat(context, this);
        gestureDetector.setOnDoubleTapListener(this);
        this.setSmoothScrollingEnabled(true);
        // The handler uses the no-argument Handler constructor, so it runs on the looper of the
        // thread that builds the view.
        flingHandler = new FlingHandler(new WeakReference<>(this));
    }

    @Override
    protected boolean overScrollBy(int deltaX,
                                   int deltaY,
                                   int scrollX,
                                   int scrollY,
                                   int scrollRangeX,
                                   int scrollRangeY,
                                   int maxOverScrollX,
                                   int maxOverScrollY,
                                   boolean isTouchEvent) {
        return super.overScrollBy(deltaX,
                deltaY,
                scrollX,
                scrollY,
                scrollRangeX,
                scrollRangeY,
                maxOverScrollX,
                maxOverScrollY,
                isTouchEvent);
    }

    // The listener is called after ScrollView has applied the new offsets, so it sees the updated
    // state.
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (overScrollListener != null) {
            overScrollListener.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Both the new and the old vertical offsets are at or above the top edge, which means the
        // view is sitting at the top. Pending messages are cleared first, so a burst of these
        // callbacks produces only one scale pulse.
        if (t <= 0 && oldt <= 0) {
            flingHandler.removeCallbacksAndMessages(null);
            flingHandler.sendEmptyMessage(0);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When the finger lifts, the next pull starts counting from zero, and the reset to scale 1
        // runs 200 ms later.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            accumulatedY = 0;
            postDelayed(this, ANIMATION_DELAY);
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startedLocationY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            startedLocationY = ev.getY();

        }
        // The detector is fed before ScrollView handles the event. The result returned is
        // ScrollView's, so the detector callbacks, which all return false, never consume events.
        gestureDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    public void setOverScrollListener(OnOverScrollListener overScrollListener) {
        this.overScrollListener = overScrollListener;
    }

    public interface OnOverScrollListener {
        void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Log.d(TAG, "onScroll " + getScrollY() + " " + distanceY);
        // The gesture detector reports distanceY as the previous position minus the current one,
        // so a negative value means the finger moved down.
        if (getScrollY() == 0 && distanceY < 0) {
            // pulled down while already at the top: scale the first child
            accumulatedY += Math.abs(distanceY);
            Log.d(TAG, "accumulatedY " + accumulatedY);
            // Worked values: a total of 150 gives 1.5, and 250 gives 2.5, which is clamped to 2.
            // Below 100 the factor is inverted: 80 gives 100/80 = 1.25, and 40 gives 2.5, which is
            // clamped to 2. The factor is therefore between 1 and 2. Because distanceY is nonzero
            // here, accumulatedY is always positive, so the division is defined.
            float scale = (accumulatedY / 100);
            if (scale < 1) {
                scale = 100 / accumulatedY;
            }

            if (scale > MAX_SCALE) {
                scale = MAX_SCALE;
            }

            playScaleAnimation(scale);
        } else {
            // restore the original scale
            postDelayed(this, ANIMATION_DELAY);
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    // The content must be a ViewGroup with at least one child, or the cast and getChildAt fail.
    // The target view is found once and cached. Its pivot is set to top-center so it grows
    // downward and sideways from its top edge. The pivot uses the width the view has at that first
    // call.
    private void playScaleAnimation(float scaleFactor) {
        if (childToAnimate == null) {
            childToAnimate = ((ViewGroup) getChildAt(0)).getChildAt(0);
            childToAnimate.setPivotX(childToAnimate.getWidth() / 2f);
            childToAnimate.setPivotY(0);
        }

        childToAnimate.animate()
                .scaleX(scaleFactor)
                .scaleY(scaleFactor)
                .start();
    }

    // This runs when posted through postDelayed, both from this class and from FlingHandler. It
    // does nothing until some scale has first picked a view to animate.
    @Override
    public void run() {
        if (childToAnimate != null) {
            childToAnimate.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .start();
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    // The handler is static and holds the view only through a WeakReference, so queued messages do
    // not keep the view strongly reachable.
    private static class FlingHandler extends Handler {

        private final WeakReference<BounceScrollView> reference;

        private FlingHandler(WeakReference<BounceScrollView> reference) {
            this.reference = reference;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BounceScrollView view = reference != null ? reference.get() : null;
            if (view != null) {
                // This is a full-size pulse, followed 200 ms later by the view's run(), which
                // scales the view back to 1.
                view.playScaleAnimation(MAX_SCALE);
                postDelayed(view, ANIMATION_DELAY);
            }
        }
    }
}

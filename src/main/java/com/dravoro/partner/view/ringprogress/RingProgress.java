package com.dravoro.partner.view.ringprogress;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Concentric progress rings, the first ring outermost. Each ring is a faint full circle with an
 * arc on it that starts at the top and runs clockwise, in a gradient from the ring's start colour
 * to its end colour. The arcs grow from nothing to their ring's progress while an animation runs.
 */
public class RingProgress extends View {

    private static final long SUCCESS_ANIM_DURATION = 300;
    /**
     * Alpha of the full circle under each arc, about 15%.
     */
    private static final int TRACK_ALPHA = 0x26;

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    private List<Ring> mRings = new ArrayList<>();
    /**
     * One gradient per ring, built for the current size and data; null until needed.
     */
    private SweepGradient[] mShaders;
    /**
     * Share of each ring's progress drawn now, 0 to 1.
     */
    private float mAnimFraction;
    private ValueAnimator mAnimator;

    public RingProgress(Context context) {
        this(context, null);
    }

    public RingProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mTrackPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Replaces the rings and starts their animation from empty.
     *
     * @param rings    rings from the outside in
     * @param animTime milliseconds the arcs take to reach their progress
     */
    public void setData(List<Ring> rings, int animTime) {
        mRings = rings == null ? new ArrayList<Ring>() : rings;
        mShaders = null;
        startAnim(animTime);
    }

    /**
     * Starts the arcs again from empty. They grow fast at first and slow down towards the end of
     * duration, so a long duration still shows movement at once.
     *
     * @param duration milliseconds until the arcs reach their progress
     */
    public void startAnim(int duration) {
        cancelAnimator();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(mUpdateListener);
        mAnimator.start();
    }

    /**
     * Stops the animation; the arcs stay as they are.
     */
    public void stopAnim() {
        cancelAnimator();
    }

    /**
     * Fills the arcs quickly from where they are to their full progress.
     *
     * @return the running animation, so callers can act when it ends
     */
    public Animator startSuccessAnim() {
        cancelAnimator();
        mAnimator = ValueAnimator.ofFloat(mAnimFraction, 1f);
        mAnimator.setDuration(SUCCESS_ANIM_DURATION);
        mAnimator.addUpdateListener(mUpdateListener);
        mAnimator.start();
        return mAnimator;
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private final ValueAnimator.AnimatorUpdateListener mUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            mAnimFraction = (float) animation.getAnimatedValue();
            invalidate();
        }
    };

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mShaders = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mRings.size();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (count == 0 || width <= 0 || height <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float outerRadius = Math.min(width, height) / 2f;
        // Rings are half a stroke apart. With one ring the stroke is a fifth of the radius.
        float stroke = outerRadius / (1.5f * count + 3.5f);
        float gap = stroke / 2f;
        if (mShaders == null) {
            mShaders = createShaders(cx, cy);
        }
        mArcPaint.setStrokeWidth(stroke);
        mTrackPaint.setStrokeWidth(stroke);
        for (int i = 0; i < count; i++) {
            Ring ring = mRings.get(i);
            float radius = outerRadius - stroke / 2f - i * (stroke + gap);
            mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

            int startColor = ring.getStartColor();
            mTrackPaint.setColor(Color.argb(TRACK_ALPHA, Color.red(startColor), Color.green(startColor),
                    Color.blue(startColor)));
            canvas.drawCircle(cx, cy, radius, mTrackPaint);

            float sweep = 360f * Math.max(0, Math.min(100, ring.getProgress())) / 100f * mAnimFraction;
            if (sweep > 0) {
                mArcPaint.setShader(mShaders[i]);
                canvas.drawArc(mOval, -90, sweep, false, mArcPaint);
            }
        }
    }

    /**
     * Each gradient runs from the ring's start colour at the top to its end colour where the
     * ring's full progress ends.
     */
    private SweepGradient[] createShaders(float cx, float cy) {
        SweepGradient[] shaders = new SweepGradient[mRings.size()];
        Matrix matrix = new Matrix();
        // A sweep gradient starts at three o'clock; turned back a quarter it starts at the top.
        matrix.setRotate(-90, cx, cy);
        for (int i = 0; i < shaders.length; i++) {
            Ring ring = mRings.get(i);
            float end = Math.max(0.01f, Math.min(100, ring.getProgress()) / 100f);
            shaders[i] = new SweepGradient(cx, cy, new int[]{ring.getStartColor(), ring.getEndColor()},
                    new float[]{0f, end});
            shaders[i].setLocalMatrix(matrix);
        }
        return shaders;
    }
}

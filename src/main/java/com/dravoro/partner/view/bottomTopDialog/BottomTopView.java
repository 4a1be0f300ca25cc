package com.dravoro.partner.view.bottomTopDialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravoro.partner.R;

/**
 * Root view of a BottomTopDialogFragment: a dimmed background filling the view and, over it, the
 * content container, also filling the view. The content sits at the top or the bottom of the
 * container; it slides in from that edge while the background fades in, and back out again.
 * When an anchor view is set, everything starts below the anchor's bottom edge.
 */
public class BottomTopView extends FrameLayout {

    private static final long ANIM_DURATION = 250;

    @BindView(R.id.fl_background)
    FrameLayout mBackgroundLayout;
    @BindView(R.id.content_container)
    FrameLayout contentContainer;

    private int mGravity = Gravity.BOTTOM;
    private float mMaxHeight;
    private View mAnchorView;

    /**
     * How far the content is shown, 0 (hidden at its edge) to 1 (in place).
     */
    private float mShownFraction = 1f;
    private ValueAnimator mAnimator;
    private boolean mDismissing;

    public BottomTopView(Context context) {
        this(context, null);
    }

    public BottomTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.dialog_bottom_top_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * @param gravity Gravity.TOP or Gravity.BOTTOM: the edge the content sits at and slides from
     */
    public void setContentGravity(int gravity) {
        mGravity = gravity;
    }

    /**
     * @param maxHeight largest share of the height below the anchor the content may take, for
     *                  example 0.8f; 0 or less, or 1 and more, sets no limit
     */
    public void setContentMaxHeight(float maxHeight) {
        mMaxHeight = maxHeight;
        requestLayout();
    }

    /**
     * @param anchorView view whose bottom edge the dialog starts at, or null for the whole height
     */
    public void setAnchorView(View anchorView) {
        mAnchorView = anchorView;
        requestLayout();
    }

    private boolean isTop() {
        return (mGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mAnchorView != null) {
            int offset = getAnchorOffset();
            if (offset != getPaddingTop()) {
                setPadding(0, offset, 0, 0);
            }
        }
        // The limit is kept as padding of the container on the side away from the content.
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop();
        int free = 0;
        if (mMaxHeight > 0 && mMaxHeight < 1 && height > 0) {
            free = height - (int) (height * mMaxHeight);
        }
        contentContainer.setPadding(0, isTop() ? 0 : free, 0, isTop() ? free : 0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This view's own position is final only now. When it moved, the next pass measures again
        // with the new offset; a layout request made from here would be dropped.
        if (mAnchorView != null && getAnchorOffset() != getPaddingTop()) {
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    /**
     * Distance from this view's top to the anchor's bottom edge. Both are taken on screen, as the
     * anchor is in another window.
     */
    private int getAnchorOffset() {
        int[] anchorLocation = new int[2];
        mAnchorView.getLocationOnScreen(anchorLocation);
        int[] location = new int[2];
        getLocationOnScreen(location);
        return Math.max(0, anchorLocation[1] + mAnchorView.getHeight() - location[1]);
    }

    /**
     * Starts with the content hidden and slides it in right before it is first drawn, once its
     * height is known.
     */
    public void showWithAnim() {
        applyShownFraction(0f);
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                // A dismiss that came first wins.
                if (!mDismissing) {
                    applyShownFraction(0f);
                    animateTo(1f, null);
                }
                return true;
            }
        });
    }

    /**
     * Slides the content out and fades the background, then runs endAction. Later calls are
     * ignored.
     */
    public void dismissWithAnim(final Runnable endAction) {
        if (mDismissing) {
            return;
        }
        mDismissing = true;
        animateTo(0f, endAction);
    }

    private void animateTo(float fraction, final Runnable endAction) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mShownFraction, fraction);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyShownFraction((float) animation.getAnimatedValue());
            }
        });
        if (endAction != null) {
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    endAction.run();
                }
            });
        }
        mAnimator.start();
    }

    private void applyShownFraction(float fraction) {
        mShownFraction = fraction;
        mBackgroundLayout.setAlpha(fraction);
        View content = contentContainer.getChildCount() > 0 ? contentContainer.getChildAt(0) : contentContainer;
        // The container moves as a whole; its top padding hides the content above the anchor.
        float distance = content.getHeight() * (1f - fraction);
        contentContainer.setTranslationY(isTop() ? -distance : distance);
    }
}

/*
 * A loading overlay with three states: a spinning ring on a transparent or white background, an
 * error image that triggers a reload callback when tapped, and a success state that plays the
 * ring's success animation before hiding the whole view. The constructor starts in the transparent
 * loading state. Each state method sets the view's own visibility together with the progress and
 * error children, so callers switch states only through these methods.
 */
package com.dravoro.partner.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravoro.partner.R;
import com.dravoro.partner.view.ringprogress.Ring;
import com.dravoro.partner.view.ringprogress.RingProgress;

import java.util.ArrayList;
import java.util.List;

public class LoadIndicatorView extends FrameLayout {

    @BindView(R.id.root)
    public FrameLayout mRoot;
    @BindView(R.id.progress_loading)
    public LinearLayout mProgressLayout;
    @BindView(R.id.iv_error)
    public ImageView mError;
    @BindView(R.id.ring_progress_indicator)
    public RingProgress mRingProgress;

    LoadingMoreView.ReloadListener mReloadListener;

    public LoadIndicatorView(Context context) {
        this(context, null);
    }

    public LoadIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化View
        LayoutInflater.from(context).inflate(R.layout.layout_loading_view, this);
        ButterKnife.bind(this);
        setLoadingMode(true);
        // Passing null still makes the view clickable, so taps on the overlay are consumed instead
        // of reaching the views beneath.
        setOnClickListener(null);


        final int orangeColor= ContextCompat.getColor(getContext(), R.color.global_color_nornal);
        final List<Ring> mList = new ArrayList<>();
        // A single ring in the normal theme color drives the indicator.
        mList.add(new Ring(100, "", "",orangeColor, orangeColor));
        mRingProgress.setData(mList,60000);
    }

    public void setLoadFailedMode() {
        setVisibility(View.VISIBLE);
        setBackgroundColor(Color.WHITE);
        mError.setVisibility(View.VISIBLE);
        mProgressLayout.setVisibility(View.GONE);
        // Stops the ring so it does not keep animating behind the error image.
        mRingProgress.stopAnim();
    }

    /**
     * @param isTransparent true为透明背景,false为白色背景
     */
    public void setLoadingMode(boolean isTransparent) {
        mProgressLayout.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
        setBackgroundColor(isTransparent ? Color.TRANSPARENT : Color.WHITE);
        mError.setVisibility(View.GONE);
        mRingProgress.startAnim(60000);
    }

    public void setLoadSuccessMode() {
        // The view stays visible until the success animation ends; only then are it and its
        // children hidden.
        mRingProgress.startSuccessAnim().addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(View.GONE);
                mProgressLayout.setVisibility(View.GONE);
                mError.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.iv_error)
    public void onErrorClick() {
        if (mReloadListener != null) {
            mReloadListener.reload();
        }
    }

    public void setReloadListener(LoadingMoreView.ReloadListener reloadListener) {
        mReloadListener = reloadListener;
    }

}

/*
 * Inflates its own layout and shows one of three panels: loading, load failed or no more. Each
 * mode setter leaves exactly one panel visible and hides the other two. Tapping the failed panel
 * asks the registered ReloadListener to reload. The view does not change its own mode, so after a
 * reload the caller must pick the next mode.
 */
package com.dravoro.partner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dravoro.partner.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoadingMoreView extends FrameLayout {
    public static final int MODE_LOADING = 1;
    public static final int MODE_LOAD_FAILED = 2;
    public static final int MODE_LOAD_NOMORE = 3;

    private LinearLayout mLlLoading;
    private LinearLayout mLlFailed;
    private LinearLayout mLlNoMore;

    private ReloadListener mReloadListener;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {

    }


    public LoadingMoreView(Context context) {
        this(context, null);
    }

    public LoadingMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaching the inflated layout to this frame lets the findViewById lookups below find the
        // three panels.
        LayoutInflater.from(context).inflate(R.layout.view_loading_more, this, true);

        mLlLoading = findViewById(R.id.loadingmore_loading);
        mLlFailed = findViewById(R.id.loadingmore_failed);
        mLlNoMore = findViewById(R.id.loadingmore_nomore);

        mLlFailed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps on the failed panel do nothing.
                if (null != mReloadListener) {
                    mReloadListener.reload();
                }
            }
        });
    }

    /**
     * Only one listener is kept, so a new one replaces the old; pass null to stop reload
     * callbacks.
     */
    public void setReloadListener(ReloadListener reloadListener) {
        mReloadListener = reloadListener;
    }


    /**
     * Hides the other two panels before showing this one, the same pattern as the other two
     * setters.
     */
    public void setLoadingMode() {
        mLlNoMore.setVisibility(GONE);
        mLlFailed.setVisibility(GONE);
        mLlLoading.setVisibility(VISIBLE);
    }

    public void setLoadFailedMode() {
        mLlNoMore.setVisibility(GONE);
        mLlFailed.setVisibility(VISIBLE);
        mLlLoading.setVisibility(GONE);
    }

    public void setLoadNoMoreMode() {
        mLlNoMore.setVisibility(VISIBLE);
        mLlFailed.setVisibility(GONE);
        mLlLoading.setVisibility(GONE);
    }

    /**
     * Maps a MODE_ constant to its setter; any other value, such as 0, falls back to the loading
     * panel.
     */
    public void setLoadMode(@Mode int mode) {
        switch (mode) {
            case MODE_LOADING:
                setLoadingMode();
                break;
            case MODE_LOAD_FAILED:
                setLoadFailedMode();
                break;
            case MODE_LOAD_NOMORE:
                setLoadNoMoreMode();
                break;
            default:
                setLoadingMode();
        }
    }


    /**
     * Callback fired by taps on the failed panel.
     */
    public interface ReloadListener {
        void reload();
    }
}

/*
 * Connects a LoadIndicatorView to the views of its layout. It looks up the root frame, error
 * image, progress layout and ring progress by id and stores them in the target's fields, and it
 * routes clicks on the error image to the target's onErrorClick. unbind undoes all of this and may
 * run only once per binding.
 */
package com.dravoro.partner.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.ringprogress.RingProgress;

public class LoadIndicatorView_ViewBinding implements Unbinder {
  private LoadIndicatorView target;

  private View viewIvError;

  /**
   * Uses the target view itself as the root in which to search for child views.
   */
  public LoadIndicatorView_ViewBinding(LoadIndicatorView target) {
    this(target, target);
  }

  public LoadIndicatorView_ViewBinding(final LoadIndicatorView target, View source) {
    this.target = target;

    View view;
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.fl_loading_root, "field 'mRoot'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_error, "field 'mError' and method 'onErrorClick'");
    target.mError = Utils.castView(view, R.id.iv_error, "field 'mError'", ImageView.class);
    viewIvError = view;
    // The debouncing listener drops clicks that arrive too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrorClick();
      }
    });
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.ll_progress_layout, "field 'mProgressLayout'", LinearLayout.class);
    target.mRingProgress = Utils.findRequiredViewAsType(source, R.id.ring_progress, "field 'mRingProgress'", RingProgress.class);
  }

  @Override
  public void unbind() {
    LoadIndicatorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mError = null;
    target.mProgressLayout = null;
    target.mRingProgress = null;

    // Detaching the listener drops the anonymous class's hold on the target.
    viewIvError.setOnClickListener(null);
    viewIvError = null;
  }
}

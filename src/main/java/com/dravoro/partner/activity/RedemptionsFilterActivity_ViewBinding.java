/*
 * Connects RedemptionsFilterActivity's two text fields and four click handlers to its layout. The
 * constructor finds each required view by id, assigns the text views, and attaches to each
 * clickable view a debouncing listener that calls the matching handler with no arguments. Each
 * clickable view is kept in its own field so unbind can detach its listener. unbind clears
 * everything and throws if it is called a second time.
 */
package com.dravoro.partner.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;

public class RedemptionsFilterActivity_ViewBinding implements Unbinder {
  private RedemptionsFilterActivity target;

  private View dateLayoutView;

  private View packageLayoutView;

  private View resetView;

  private View confirmView;

  /**
   * Searches from the window's decor view, so the activity's content view has to be set before
   * binding.
   */
  public RedemptionsFilterActivity_ViewBinding(RedemptionsFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedemptionsFilterActivity_ViewBinding(final RedemptionsFilterActivity target,
      View source) {
    this.target = target;

    // One local is reused for all four clickable views, and each one is copied to its field before
    // the next lookup replaces it.
    View view;
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", AppCompatTextView.class);
    target.mPackage = Utils.findRequiredViewAsType(source, R.id.tv_package, "field 'mPackage'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date_layout, "method 'onTimeClick'");
    dateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_package_layout, "method 'onPackageClick'");
    packageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPackageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onResetClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    RedemptionsFilterActivity target = this.target;
    // The null check on target is what makes a second unbind throw instead of detaching listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mPackage = null;

    dateLayoutView.setOnClickListener(null);
    dateLayoutView = null;
    packageLayoutView.setOnClickListener(null);
    packageLayoutView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

/*
 * Wires InventoryManagementActivity's view fields to views under a given root through
 * ButterKnife's Utils lookups, and undoes that wiring in unbind. The filter-date layout gets a
 * debounced click listener that calls onFilterDateClick. The one-argument constructor uses the
 * window's decor view as the root. unbind may be called only once.
 */
package com.dravoro.partner.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.LoadIndicatorView;

public class InventoryManagementActivity_ViewBinding implements Unbinder {
  private InventoryManagementActivity target;

  /**
   * Kept so that unbind can remove the click listener from this same view after mFilterDateLayout
   * on the activity has been nulled.
   */
  private View filterDateView;

  public InventoryManagementActivity_ViewBinding(InventoryManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InventoryManagementActivity_ViewBinding(final InventoryManagementActivity target,
      View source) {
    this.target = target;

    target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.load_indicator, "field 'mLoadIndicator'", LoadIndicatorView.class);
    View view;
    // One lookup serves both the mFilterDateLayout field and the click handler, so the view is
    // found once and then cast. A missing id makes this required lookup throw instead of returning
    // null.
    view = Utils.findRequiredView(source, R.id.ll_filter_date_layout, "field 'mFilterDateLayout' and method 'onFilterDateClick'");
    target.mFilterDateLayout = Utils.castView(view, R.id.ll_filter_date_layout, "field 'mFilterDateLayout'", RelativeLayout.class);
    filterDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterDateClick();
      }
    });
    target.mFilterDateTv = Utils.findRequiredViewAsType(source, R.id.tv_filter_date, "field 'mFilterDateTv'", TextView.class);
    target.mFilterDateIcon = Utils.findRequiredViewAsType(source, R.id.iv_filter_date_icon, "field 'mFilterDateIcon'", AppCompatImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InventoryManagementActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadIndicator = null;
    target.mFilterDateLayout = null;
    target.mFilterDateTv = null;
    target.mFilterDateIcon = null;
    target.mRecyclerView = null;

    filterDateView.setOnClickListener(null);
    filterDateView = null;
  }
}

/*
 * Fills BookingDetailActivity's view fields by id from a root view, and routes clicks on the
 * status link to onViewStatusClick through a debouncing listener. unbind reverses this: it nulls
 * every bound field and detaches the click listener, and a second call throws.
 */
package com.dravoro.partner.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.LoadIndicatorView;

public class BookingDetailActivity_ViewBinding implements Unbinder {
  private BookingDetailActivity target;

  private View viewStatusView;

  /**
   * With no root given, the window's decor view is the root, so lookups cover the whole activity
   * layout.
   */
  public BookingDetailActivity_ViewBinding(BookingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookingDetailActivity_ViewBinding(final BookingDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description if the id is missing or the
    // view has another type, so layout mismatches fail here rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.load_indicator, "field 'mLoadIndicator'", LoadIndicatorView.class);
    target.mUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mUpdateTime'", TextView.class);
    target.mApplicationConfirmTv = Utils.findRequiredViewAsType(source, R.id.application_confirm_tv, "field 'mApplicationConfirmTv'", TextView.class);
    target.mApplicationConfirmLayout = Utils.findRequiredViewAsType(source, R.id.application_confirm_layout, "field 'mApplicationConfirmLayout'", ConstraintLayout.class);
    target.mApplicationProcessingLayout = Utils.findRequiredViewAsType(source, R.id.application_processing_layout, "field 'mApplicationProcessingLayout'", ConstraintLayout.class);
    // One lookup serves both the field and the click method; the view is kept so unbind can detach
    // its listener.
    View view = Utils.findRequiredView(source, R.id.tv_view_status, "field 'mViewStatus' and method 'onViewStatusClick'");
    target.mViewStatus = Utils.castView(view, R.id.tv_view_status, "field 'mViewStatus'", TextView.class);
    viewStatusView = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a double tap
    // opens the amendment screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewStatusClick();
      }
    });
  }

  @Override
  public void unbind() {
    BookingDetailActivity target = this.target;
    // The cleared target marks the binding as spent, so calling unbind twice throws rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadIndicator = null;
    target.mUpdateTime = null;
    target.mApplicationConfirmTv = null;
    target.mApplicationConfirmLayout = null;
    target.mApplicationProcessingLayout = null;
    target.mViewStatus = null;

    // Detaching the listener drops its reference to the activity held by the anonymous class.
    viewStatusView.setOnClickListener(null);
    viewStatusView = null;
  }
}

/*
 * Binds the reservation booking screen's views to ReservationBookingActivity fields and wires its
 * clickable views to the activity's handlers. The constructor looks up each required view under a
 * root view, assigns the typed fields, and attaches debouncing click listeners. unbind() reverses
 * this by clearing the fields and listeners. A view that is absent from the layout makes
 * construction fail instead of leaving a null field.
 */
package com.dravoro.partner.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.LoadIndicatorView;

public class ReservationBookingActivity_ViewBinding implements Unbinder {
  private ReservationBookingActivity target;

  /**
   * Views that only have click handlers are kept here so unbind() can detach their listeners;
   * views that back activity fields are cleared through the target instead.
   */
  private View viewFilterDateLayout;

  private View viewFilterDateSearch;

  private View viewConfirmed;

  private View viewParticipated;

  private View viewNoShow;

  private View viewCanceled;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public ReservationBookingActivity_ViewBinding(ReservationBookingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Field lookups run before listener wiring. Every lookup is required, so a missing id or a view
   * of the wrong class throws during construction rather than leaving a null for later code.
   */
  public ReservationBookingActivity_ViewBinding(final ReservationBookingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.load_indicator, "field 'mLoadIndicator'", LoadIndicatorView.class);
    target.mFilterDateTv = Utils.findRequiredViewAsType(source, R.id.tv_filter_date, "field 'mFilterDateTv'", TextView.class);
    target.mFilterDateIcon = Utils.findRequiredViewAsType(source, R.id.iv_filter_date_icon, "field 'mFilterDateIcon'", AppCompatImageView.class);
    target.mFilterDateDividers = Utils.findRequiredViewAsType(source, R.id.tv_filter_date_dividers, "field 'mFilterDateDividers'", TextView.class);
    target.mBookingStatusRg = Utils.findRequiredViewAsType(source, R.id.rg_top_layout, "field 'mBookingStatusRg'", RadioGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    // The filter-date row and the search icon have no activity field, only a handler, so they are
    // found untyped and kept in local fields for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_filter_date_layout, "method 'onFilterDateClick'");
    viewFilterDateLayout = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap calls onFilterDateClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter_date_search, "method 'onSearchClick'");
    viewFilterDateSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    // All four status radio buttons call the same no-argument handler. They use click listeners,
    // not a RadioGroup check listener, so the handler fires on each tap and must read
    // mBookingStatusRg itself to learn which status is selected.
    view = Utils.findRequiredView(source, R.id.rb_confirmed, "method 'onRadioGroupCheckedChange'");
    viewConfirmed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioGroupCheckedChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_participated, "method 'onRadioGroupCheckedChange'");
    viewParticipated = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioGroupCheckedChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no_show, "method 'onRadioGroupCheckedChange'");
    viewNoShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioGroupCheckedChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_canceled, "method 'onRadioGroupCheckedChange'");
    viewCanceled = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioGroupCheckedChange();
      }
    });
  }

  /**
   * Can run only once. The target is nulled before anything else, so a second call throws
   * IllegalStateException instead of touching views that are already cleared.
   */
  @Override
  public void unbind() {
    ReservationBookingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadIndicator = null;
    target.mFilterDateTv = null;
    target.mFilterDateIcon = null;
    target.mFilterDateDividers = null;
    target.mBookingStatusRg = null;
    target.mRecyclerView = null;

    // Each anonymous listener holds the activity, so detaching the listeners lets the activity be
    // collected even while the views are still referenced.
    viewFilterDateLayout.setOnClickListener(null);
    viewFilterDateLayout = null;
    viewFilterDateSearch.setOnClickListener(null);
    viewFilterDateSearch = null;
    viewConfirmed.setOnClickListener(null);
    viewConfirmed = null;
    viewParticipated.setOnClickListener(null);
    viewParticipated = null;
    viewNoShow.setOnClickListener(null);
    viewNoShow = null;
    viewCanceled.setOnClickListener(null);
    viewCanceled = null;
  }
}

/*
 * Binds ReviewActivity's date label, review list, load indicator and filter row, and sends taps on
 * the filter row to onFilterDateClick(). unbind() clears these fields and the row's listener, and
 * it may run only once.
 */
package com.dravoro.partner.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.LoadIndicatorView;

public class ReviewActivity_ViewBinding implements Unbinder {
  private ReviewActivity target;

  private View viewFilterLayout;

  /**
   * Looks up views from the activity window's decor view, so the content view must already be set.
   */
  public ReviewActivity_ViewBinding(ReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
    this.target = target;

    View view;
    target.mFilterDate = Utils.findRequiredViewAsType(source, R.id.tv_show_date, "field 'mFilterDate'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.load_indicator, "field 'mLoadIndicator'", LoadIndicatorView.class);
    // The filter row is both a field and a click target, so one required lookup is cast for the
    // field and reused for the listener. A missing row, or one that is not a LinearLayout, throws
    // here.
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'mFilterLayout' and method 'onFilterDateClick'");
    target.mFilterLayout = Utils.castView(view, R.id.ll_filter, "field 'mFilterLayout'", LinearLayout.class);
    viewFilterLayout = view;
    // Rapid repeated taps are dropped, so the filter dialog is not opened twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterDateClick();
      }
    });
  }

  /**
   * The target is nulled first, so a second call throws IllegalStateException. Detaching the
   * listener releases the activity that the anonymous listener holds.
   */
  @Override
  public void unbind() {
    ReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterDate = null;
    target.mRecyclerView = null;
    target.mLoadIndicator = null;
    target.mFilterLayout = null;

    viewFilterLayout.setOnClickListener(null);
    viewFilterLayout = null;
  }
}

/*
 * Connects RedemptionsFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's field with the declared type, and attaches click listeners
 * that call onFilterClick or onSortClick. It keeps references to the four clickable views so that
 * unbind can detach their listeners. unbind also clears the fragment's fields, and it may run only
 * once: a second call throws IllegalStateException.
 */
package com.dravoro.partner.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.DravoroTitleView;

public class RedemptionsFragment_ViewBinding implements Unbinder {
  private RedemptionsFragment target;

  private View view7f09033b;

  private View view7f090353;

  private View view7f09020b;

  private View view7f090213;

  public RedemptionsFragment_ViewBinding(final RedemptionsFragment target, View source) {
    this.target = target;

    View view;
    // These lookups throw if the id is absent from the layout or the view has another type, so the
    // layout must contain every bound id.
    target.mRedeemDateTv = Utils.findRequiredViewAsType(source, R.id.tv_redeem_date, "field 'mRedeemDateTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitile = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitile'", DravoroTitleView.class);
    // The filter icon and the filter text both fill a field and both open the filter screen.
    view = Utils.findRequiredView(source, R.id.iv_filter_icon, "field 'mFilterIv' and method 'onFilterClick'");
    target.mFilterIv = Utils.castView(view, R.id.iv_filter_icon, "field 'mFilterIv'", AppCompatImageView.class);
    view7f09033b = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mFilterTv' and method 'onFilterClick'");
    target.mFilterTv = Utils.castView(view, R.id.tv_filter, "field 'mFilterTv'", AppCompatTextView.class);
    view7f090353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
    // The sort views get no field, only a listener that calls onSortClick.
    view = Utils.findRequiredView(source, R.id.iv_sort_icon, "method 'onSortClick'");
    view7f09020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "method 'onSortClick'");
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClick();
      }
    });
  }

  @Override
  public void unbind() {
    RedemptionsFragment target = this.target;
    // A cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRedeemDateTv = null;
    target.mRecyclerView = null;
    target.mTitile = null;
    target.mFilterIv = null;
    target.mFilterTv = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners after unbind.
    view7f09033b.setOnClickListener(null);
    view7f09033b = null;
    view7f090353.setOnClickListener(null);
    view7f090353 = null;
    view7f09020b.setOnClickListener(null);
    view7f09020b = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
  }
}

/*
 * Binds the RecyclerView and load indicator of AlterBookingDetailActivity by id into its
 * package-visible fields, and nulls both on unbind. Each lookup uses findRequiredViewAsType, so a
 * missing or mistyped view fails with the named field.
 */
package com.dravoro.partner.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.LoadIndicatorView;

public class AlterBookingDetailActivity_ViewBinding implements Unbinder {
  private AlterBookingDetailActivity target;

  public AlterBookingDetailActivity_ViewBinding(AlterBookingDetailActivity target) {
    // Searches the activity's decor view for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public AlterBookingDetailActivity_ViewBinding(AlterBookingDetailActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.alter_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.alter_load_indicator, "field 'mLoadIndicator'", LoadIndicatorView.class);
  }

  @Override
  public void unbind() {
    AlterBookingDetailActivity target = this.target;
    // Clearing twice throws, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadIndicator = null;
  }
}

/*
 * Connects a dialog fragment to its inflated view. The constructor finds the required
 * filter_date_layout view inside source and assigns it to the target's mFilterDateLayout field,
 * and unbind clears that field again.
 */
package com.dravoro.partner.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.FilterDateLayout;

public class DravoroFilterDateDialogFragment_ViewBinding implements Unbinder {
  private DravoroFilterDateDialogFragment target;

  public DravoroFilterDateDialogFragment_ViewBinding(DravoroFilterDateDialogFragment target, View source) {
    this.target = target;

    target.mFilterDateLayout = Utils.findRequiredViewAsType(source, R.id.filter_date_layout, "field 'mFilterDateLayout'", FilterDateLayout.class);
  }

  @Override
  public void unbind() {
    DravoroFilterDateDialogFragment target = this.target;
    // A second unbind finds target already null and throws, rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterDateLayout = null;
  }
}

/*
 * Assigns the header's single "set all" TextView from the row view into
 * InventoryHeadModel.InventoryHeadHolder, and clears it again on unbind.
 */
package com.dravoro.partner.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;

public class InventoryHeadModel$InventoryHeadHolder_ViewBinding implements Unbinder {
  private InventoryHeadModel.InventoryHeadHolder target;

  public InventoryHeadModel$InventoryHeadHolder_ViewBinding(InventoryHeadModel.InventoryHeadHolder target,
      View source) {
    this.target = target;

    // The lookup fails with the quoted field name if tv_set_all is missing or not a TextView.
    target.mSetAll = Utils.findRequiredViewAsType(source, R.id.tv_set_all, "field 'mSetAll'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryHeadModel.InventoryHeadHolder target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetAll = null;
  }
}

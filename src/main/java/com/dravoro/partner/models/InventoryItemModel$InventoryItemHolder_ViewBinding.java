/*
 * Fills an InventoryItemModel.InventoryItemHolder with the row's four text views and its edit
 * icon, and releases them all on unbind.
 */
package com.dravoro.partner.models;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;

public class InventoryItemModel$InventoryItemHolder_ViewBinding implements Unbinder {
  private InventoryItemModel.InventoryItemHolder target;

  public InventoryItemModel$InventoryItemHolder_ViewBinding(InventoryItemModel.InventoryItemHolder target,
      View source) {
    this.target = target;

    // Every lookup is required and type-checked. mIvEdit must be an AppCompatImageView and the
    // rest must be TextViews; a missing or mismatched view fails with the quoted field name.
    target.mTimeSlot = Utils.findRequiredViewAsType(source, R.id.tv_time_slot, "field 'mTimeSlot'", TextView.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mDiscount'", TextView.class);
    target.mAvailableCovers = Utils.findRequiredViewAsType(source, R.id.tv_available_covers, "field 'mAvailableCovers'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mEdit'", TextView.class);
    target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mIvEdit'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    InventoryItemModel.InventoryItemHolder target = this.target;
    // unbind works once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeSlot = null;
    target.mDiscount = null;
    target.mAvailableCovers = null;
    target.mEdit = null;
    target.mIvEdit = null;
  }
}

package com.dravoro.partner.view.dialog;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;

/**
 * Binds the sort dialog's radio group. The buttons are added in code after binding, so only the
 * group needs an id in dialog_booking_sort.
 */
public class SortBottomDialog_ViewBinding implements Unbinder {
  private SortBottomDialog target;

  public SortBottomDialog_ViewBinding(SortBottomDialog target, View source) {
    this.target = target;

    target.mGroup = Utils.findRequiredViewAsType(source, R.id.rg_redemption_sort, "field 'mGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    SortBottomDialog target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroup = null;
  }
}

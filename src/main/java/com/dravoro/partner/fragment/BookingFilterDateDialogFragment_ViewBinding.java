/*
 * Looks up the radio group and date layout in the given view and assigns them to the fragment's
 * fields; findRequiredViewAsType fails fast when a view is missing or has another type. unbind
 * nulls those fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.dravoro.partner.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.FilterDateLayout;

public class BookingFilterDateDialogFragment_ViewBinding implements Unbinder {
  private BookingFilterDateDialogFragment target;

  @UiThread
  public BookingFilterDateDialogFragment_ViewBinding(BookingFilterDateDialogFragment target,
      View source) {
    this.target = target;

    target.mDataTypeRg = Utils.findRequiredViewAsType(source, R.id.rg_dateType, "field 'mDataTypeRg'", RadioGroup.class);
    target.mFilterDateLayout = Utils.findRequiredViewAsType(source, R.id.filter_date_layout, "field 'mFilterDateLayout'", FilterDateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingFilterDateDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above also guards against any later
    // repeat call.
    this.target = null;

    target.mDataTypeRg = null;
    target.mFilterDateLayout = null;
  }
}

/*
 * Connects `ReservationBookingEditBottomDialog` to its inflated layout. The constructor finds the
 * radio group, the no-show button and the counter view under `source` and assigns them to the
 * dialog's fields. It routes taps on the close icon and on the save button to `onCloseClick` and
 * `onSaveClick` through debouncing listeners. `unbind` clears the fields and detaches those two
 * listeners, and it may run only once.
 */
package com.dravoro.partner.view.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.AddAndSubView;

public class ReservationBookingEditBottomDialog_ViewBinding implements Unbinder {
  private ReservationBookingEditBottomDialog target;

  private View closeView;
  private View saveView;

  public ReservationBookingEditBottomDialog_ViewBinding(
      final ReservationBookingEditBottomDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from `source`; the quoted text names the
    // field or method for the error.
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mGroup'", RadioGroup.class);
    target.mMarkNoShowBtn = Utils.findRequiredViewAsType(source, R.id.rb_mark_no_show, "field 'mMarkNoShowBtn'", RadioButton.class);
    target.mAddAndSub = Utils.findRequiredViewAsType(source, R.id.view_add_and_sub, "field 'mAddAndSub'", AddAndSubView.class);
    // The close icon and the save button are click targets only, so no dialog field holds them.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSaveClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReservationBookingEditBottomDialog target = this.target;
    // `target` is nulled first, so a repeated `unbind` throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroup = null;
    target.mMarkNoShowBtn = null;
    target.mAddAndSub = null;

    closeView.setOnClickListener(null);
    closeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

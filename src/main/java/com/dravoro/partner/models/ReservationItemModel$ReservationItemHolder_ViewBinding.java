/*
 * Connects a reservation item holder's view fields to the views of an inflated layout, and later
 * releases them. The constructor looks up each of the thirteen fields by resource id in the given
 * source view, and unbind nulls the same fields again. The two lists must stay in step whenever a
 * field is added to or removed from the holder.
 */
package com.dravoro.partner.models;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.DravoroButton;

public class ReservationItemModel$ReservationItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. Unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private ReservationItemModel.ReservationItemHolder target;

  public ReservationItemModel$ReservationItemHolder_ViewBinding(
      ReservationItemModel.ReservationItemHolder target, View source) {
    this.target = target;

    // Each lookup is required: the description string names the field in the error raised when the
    // id is missing from source or the view is not of the requested class. A layout lacking any of
    // these ids therefore fails here rather than at first use.
    target.mBookingNo = Utils.findRequiredViewAsType(source, R.id.tv_booking_no, "field 'mBookingNo'", TextView.class);
    target.mBookingTime = Utils.findRequiredViewAsType(source, R.id.tv_booking_time, "field 'mBookingTime'", TextView.class);
    target.mFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'mFullName'", TextView.class);
    target.mPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_phone_no, "field 'mPhoneNo'", TextView.class);
    target.mReservationTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_reservation_time_value, "field 'mReservationTimeValue'", TextView.class);
    target.mDiscountValue = Utils.findRequiredViewAsType(source, R.id.tv_discount_value, "field 'mDiscountValue'", TextView.class);
    target.mReservationValue = Utils.findRequiredViewAsType(source, R.id.tv_people_value, "field 'mReservationValue'", TextView.class);
    target.mActualPeoplesLayout = Utils.findRequiredViewAsType(source, R.id.ll_actual_peoples, "field 'mActualPeoplesLayout'", LinearLayout.class);
    target.mActualPeoplesTv = Utils.findRequiredViewAsType(source, R.id.tv_actual_peoples_value, "field 'mActualPeoplesTv'", TextView.class);
    target.mNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mNote'", TextView.class);
    target.mBookingStatus = Utils.findRequiredViewAsType(source, R.id.tv_booking_status, "field 'mBookingStatus'", TextView.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancel'", DravoroButton.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'mEdit'", DravoroButton.class);
  }

  @Override
  public void unbind() {
    ReservationItemModel.ReservationItemHolder target = this.target;
    // The target is cleared before the fields are, so a second unbind throws instead of touching
    // an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBookingNo = null;
    target.mBookingTime = null;
    target.mFullName = null;
    target.mPhoneNo = null;
    target.mReservationTimeValue = null;
    target.mDiscountValue = null;
    target.mReservationValue = null;
    target.mActualPeoplesLayout = null;
    target.mActualPeoplesTv = null;
    target.mNote = null;
    target.mBookingStatus = null;
    target.mCancel = null;
    target.mEdit = null;
  }
}

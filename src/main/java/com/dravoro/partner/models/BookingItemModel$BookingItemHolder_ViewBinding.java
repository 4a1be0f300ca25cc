/*
 * Looks up each view a booking list row needs and stores it in the holder's fields, then clears
 * those fields on request. The constructor does every lookup against the row's root view. unbind()
 * nulls the holder reference and then every field it set. The constructor must run before
 * unbind(), and unbind() may run only once, because the stored target is the only record of which
 * holder to clear.
 */
package com.dravoro.partner.models;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.DravoroButton;

public class BookingItemModel$BookingItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind(), which is how a second unbind() call
   * is detected.
   */
  private BookingItemModel.BookingItemHolder target;

  /**
   * source is the inflated row root that every id is searched under; target must be the holder
   * that will read these fields.
   */
  public BookingItemModel$BookingItemHolder_ViewBinding(BookingItemModel.BookingItemHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class, failing if
    // the view is absent or of another type; the quoted field name is only used in that failure
    // message.
    target.mBookingNo = Utils.findRequiredViewAsType(source, R.id.tv_booking_no, "field 'mBookingNo'", TextView.class);
    target.mBookingTime = Utils.findRequiredViewAsType(source, R.id.tv_booking_time, "field 'mBookingTime'", TextView.class);
    target.mActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'mActivityName'", TextView.class);
    target.mPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'mPackageName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_time_value, "field 'mTimeValue'", TextView.class);
    target.mReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'mReturnTime'", TextView.class);
    target.mReturnTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_return_time_value, "field 'mReturnTimeValue'", TextView.class);
    target.mTravelerValue = Utils.findRequiredViewAsType(source, R.id.tv_traveler_value, "field 'mTravelerValue'", TextView.class);
    target.mUnits = Utils.findRequiredViewAsType(source, R.id.tv_units, "field 'mUnits'", TextView.class);
    target.mAddOnsLayout = Utils.findRequiredViewAsType(source, R.id.ll_add_ons_layout, "field 'mAddOnsLayout'", LinearLayout.class);
    target.mAddOns = Utils.findRequiredViewAsType(source, R.id.tv_add_ons, "field 'mAddOns'", TextView.class);
    target.mUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mUpdateTime'", TextView.class);
    target.mApplicationConfirmLayout = Utils.findRequiredViewAsType(source, R.id.application_confirm_layout, "field 'mApplicationConfirmLayout'", ConstraintLayout.class);
    target.mApplicationProcessing = Utils.findRequiredViewAsType(source, R.id.application_processing_layout, "field 'mApplicationProcessing'", ConstraintLayout.class);
    target.mApplicationConfirmTv = Utils.findRequiredViewAsType(source, R.id.tv_application_confirm, "field 'mApplicationConfirmTv'", TextView.class);
    // The status icon is looked up as AppCompatImageView, so the layout view with this id must be
    // that type or a subclass.
    target.mBookingStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_booking_status, "field 'mBookingStatusIcon'", AppCompatImageView.class);
    target.mBookingStatus = Utils.findRequiredViewAsType(source, R.id.tv_booking_status, "field 'mBookingStatus'", TextView.class);
    // The three action buttons are cast to the app's own button class, since the model calls its
    // fill and hollow style methods.
    target.mReject = Utils.findRequiredViewAsType(source, R.id.btn_reject, "field 'mReject'", DravoroButton.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mConfirm'", DravoroButton.class);
    target.mModify = Utils.findRequiredViewAsType(source, R.id.btn_modify, "field 'mModify'", DravoroButton.class);
    target.mRedeemed = Utils.findRequiredViewAsType(source, R.id.tv_redeemed, "field 'mRedeemed'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets this.target be cleared before the fields are, so a repeated
    // call fails on the null check instead of clearing a holder twice.
    BookingItemModel.BookingItemHolder target = this.target;
    // A second unbind() throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views; the holder cannot be
    // used for display afterwards until it is bound again.
    target.mBookingNo = null;
    target.mBookingTime = null;
    target.mActivityName = null;
    target.mPackageName = null;
    target.mTime = null;
    target.mTimeValue = null;
    target.mReturnTime = null;
    target.mReturnTimeValue = null;
    target.mTravelerValue = null;
    target.mUnits = null;
    target.mAddOnsLayout = null;
    target.mAddOns = null;
    target.mUpdateTime = null;
    target.mApplicationConfirmLayout = null;
    target.mApplicationProcessing = null;
    target.mApplicationConfirmTv = null;
    target.mBookingStatusIcon = null;
    target.mBookingStatus = null;
    target.mReject = null;
    target.mConfirm = null;
    target.mModify = null;
    target.mRedeemed = null;
  }
}

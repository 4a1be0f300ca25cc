/*
 * Finds the fourteen views of a RedeemItemModel row by id and stores them in the holder's fields,
 * and unbind sets those fields back to null. The constructor does the lookup, and unbind can run
 * once: a second call sees target as null and throws.
 */
package com.dravoro.partner.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;

public class RedeemItemModel$RedeemItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which marks the binding as cleared.
   */
  private RedeemItemModel.RedeemItemHolder target;

  /**
   * Each lookup is required. If source has no view with that id, or the view is of another class,
   * findRequiredViewAsType throws, and the quoted field name appears in the message.
   */
  public RedeemItemModel$RedeemItemHolder_ViewBinding(RedeemItemModel.RedeemItemHolder target,
      View source) {
    this.target = target;

    target.mBookingReferenceId = Utils.findRequiredViewAsType(source, R.id.tv_booking_reference_id_values, "field 'mBookingReferenceId'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_redemption_time_values, "field 'mTime'", TextView.class);
    target.mActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'mActivityName'", TextView.class);
    target.mPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'mPackageName'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotal'", TextView.class);
    target.mUnits = Utils.findRequiredViewAsType(source, R.id.tv_units_values, "field 'mUnits'", TextView.class);
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.tv_operator_account_values, "field 'mAccount'", TextView.class);
    target.mPlatform = Utils.findRequiredViewAsType(source, R.id.tv_operator_platform_values, "field 'mPlatform'", TextView.class);
    target.mBookingDaysTitle = Utils.findRequiredViewAsType(source, R.id.tv_booking_day_title, "field 'mBookingDaysTitle'", TextView.class);
    target.mBookingDays = Utils.findRequiredViewAsType(source, R.id.tv_booking_days, "field 'mBookingDays'", TextView.class);
    target.mVoucherId = Utils.findRequiredViewAsType(source, R.id.tv_klk_voucher_id_values, "field 'mVoucherId'", TextView.class);
    target.mPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'mPrint'", TextView.class);
    // Arrow image and unit-section container, which RedeemItemModel uses to open and close the
    // unit details.
    target.mExpanded = Utils.findRequiredViewAsType(source, R.id.iv_expanded, "field 'mExpanded'", ImageView.class);
    target.mUnitLayout = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'mUnitLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the views can still be cleared after
    // the binding is marked as spent.
    RedeemItemModel.RedeemItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference stops the holder from keeping the row's views in memory after
    // unbind.
    target.mBookingReferenceId = null;
    target.mTime = null;
    target.mActivityName = null;
    target.mPackageName = null;
    target.mTotal = null;
    target.mUnits = null;
    target.mAccount = null;
    target.mPlatform = null;
    target.mBookingDaysTitle = null;
    target.mBookingDays = null;
    target.mVoucherId = null;
    target.mPrint = null;
    target.mExpanded = null;
    target.mUnitLayout = null;
  }
}

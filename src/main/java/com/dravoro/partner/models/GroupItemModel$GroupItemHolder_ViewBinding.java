/*
 * Binds one redemption row's views into a GroupItemHolder and later clears them. The constructor
 * looks up each of the fifteen views by id inside the source view and stores it on the matching
 * holder field. A lookup fails when the view is missing or has the wrong type. unbind nulls every
 * one of those fields and drops the target, and it can run only once per binding.
 */
package com.dravoro.partner.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;

public class GroupItemModel$GroupItemHolder_ViewBinding<T extends GroupItemModel.GroupItemHolder> implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public GroupItemModel$GroupItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes the field's name, so a missing or mistyped view reports which holder
    // field failed.
    target.mBookingReferenceId = Utils.findRequiredViewAsType(source, R.id.tv_booking_reference_id_values, "field 'mBookingReferenceId'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_redemption_time_values, "field 'mTime'", TextView.class);
    target.mActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'mActivityName'", TextView.class);
    target.mPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'mPackageName'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotal'", TextView.class);
    target.mUnits = Utils.findRequiredViewAsType(source, R.id.tv_units_values, "field 'mUnits'", TextView.class);
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.tv_operator_account_values, "field 'mAccount'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_values, "field 'mPrice'", TextView.class);
    target.mPlatform = Utils.findRequiredViewAsType(source, R.id.tv_operator_platform_values, "field 'mPlatform'", TextView.class);
    target.mBookingDaysTitle = Utils.findRequiredViewAsType(source, R.id.tv_booking_day_title, "field 'mBookingDaysTitle'", TextView.class);
    target.mBookingDays = Utils.findRequiredViewAsType(source, R.id.tv_booking_days, "field 'mBookingDays'", TextView.class);
    target.mVoucherId = Utils.findRequiredViewAsType(source, R.id.tv_klk_voucher_id_values, "field 'mVoucherId'", TextView.class);
    target.mPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'mPrint'", TextView.class);
    target.mExpanded = Utils.findRequiredViewAsType(source, R.id.iv_expanded, "field 'mExpanded'", ImageView.class);
    target.mUnitLayout = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'mUnitLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the holder stop holding on to views from a layout that has been
    // released.
    target.mBookingReferenceId = null;
    target.mTime = null;
    target.mActivityName = null;
    target.mPackageName = null;
    target.mTotal = null;
    target.mUnits = null;
    target.mAccount = null;
    target.mPrice = null;
    target.mPlatform = null;
    target.mBookingDaysTitle = null;
    target.mBookingDays = null;
    target.mVoucherId = null;
    target.mPrint = null;
    target.mExpanded = null;
    target.mUnitLayout = null;

    this.target = null;
  }
}

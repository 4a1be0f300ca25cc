/*
 * Wires the seven text views of a child-account row into a ChildAccountModel.ChildAccountHolder
 * and later detaches them. The constructor looks up each view by id in the row's root view and
 * stores it in the matching holder field. unbind clears those same fields so the holder no longer
 * references the row's views.
 */
package com.dravoro.partner.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;

public class ChildAccountModel$ChildAccountHolder_ViewBinding implements Unbinder {
  private ChildAccountModel.ChildAccountHolder target;

  /**
   * Each lookup is required and type-checked: if an id is absent from source or is not a TextView,
   * the lookup fails and the quoted field name shows which one.
   */
  public ChildAccountModel$ChildAccountHolder_ViewBinding(ChildAccountModel.ChildAccountHolder target,
      View source) {
    this.target = target;

    target.mEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mEmail'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_value, "field 'mStatus'", TextView.class);
    target.mCheckPermissionTv = Utils.findRequiredViewAsType(source, R.id.tv_check_permission, "field 'mCheckPermissionTv'", TextView.class);
    target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mLeftTv'", TextView.class);
    target.mDivisionTv = Utils.findRequiredViewAsType(source, R.id.tv_right_division, "field 'mDivisionTv'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mRightTv'", TextView.class);
    target.mResetTv = Utils.findRequiredViewAsType(source, R.id.tv_reset_password, "field 'mResetTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChildAccountModel.ChildAccountHolder target = this.target;
    // unbind works only once, because target is nulled on the first call; a second call throws
    // instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmail = null;
    target.mStatus = null;
    target.mCheckPermissionTv = null;
    target.mLeftTv = null;
    target.mDivisionTv = null;
    target.mRightTv = null;
    target.mResetTv = null;
  }
}

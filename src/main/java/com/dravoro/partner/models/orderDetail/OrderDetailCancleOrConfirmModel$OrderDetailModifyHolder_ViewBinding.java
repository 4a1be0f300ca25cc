/*
 * Fills the holder's cancel and confirm buttons from a row's view by id, failing if either is
 * missing or is not a DravoroButton. Unbind clears both.
 */
package com.dravoro.partner.models.orderDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.DravoroButton;

public class OrderDetailCancleOrConfirmModel$OrderDetailModifyHolder_ViewBinding implements Unbinder {
  private OrderDetailCancleOrConfirmModel.OrderDetailModifyHolder target;

  public OrderDetailCancleOrConfirmModel$OrderDetailModifyHolder_ViewBinding(
      OrderDetailCancleOrConfirmModel.OrderDetailModifyHolder target, View source) {
    this.target = target;

    target.mCancle = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'mCancle'", DravoroButton.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mConfirm'", DravoroButton.class);
  }

  @Override
  public void unbind() {
    OrderDetailCancleOrConfirmModel.OrderDetailModifyHolder target = this.target;
    // Unbind works only once: the target reference is dropped first, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancle = null;
    target.mConfirm = null;
  }
}

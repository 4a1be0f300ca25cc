/*
 * Finds the single confirm-now button in a row's view, requiring it to exist as a DravoroButton,
 * and nulls it on unbind.
 */
package com.dravoro.partner.models.orderDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.DravoroButton;

public class OrderDetailConfirmNowModel$OrderDetailModifyHolder_ViewBinding implements Unbinder {
  private OrderDetailConfirmNowModel.OrderDetailModifyHolder target;

  public OrderDetailConfirmNowModel$OrderDetailModifyHolder_ViewBinding(
      OrderDetailConfirmNowModel.OrderDetailModifyHolder target, View source) {
    this.target = target;

    target.mConfirmNow = Utils.findRequiredViewAsType(source, R.id.btn_confirm_now, "field 'mConfirmNow'", DravoroButton.class);
  }

  @Override
  public void unbind() {
    OrderDetailConfirmNowModel.OrderDetailModifyHolder target = this.target;
    // The holder reference is cleared before the field, so calling unbind twice throws instead of
    // repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmNow = null;
  }
}

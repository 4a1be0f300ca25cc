/*
 * Finds the reject and confirm buttons and the expiry text in a row's view and stores them on the
 * holder. Unbind nulls all three.
 */
package com.dravoro.partner.models.orderDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.DravoroButton;

public class AlterDetailRejectOrConfirmModel$OrderDetailModifyHolder_ViewBinding implements Unbinder {
  private AlterDetailRejectOrConfirmModel.OrderDetailModifyHolder target;

  public AlterDetailRejectOrConfirmModel$OrderDetailModifyHolder_ViewBinding(
      AlterDetailRejectOrConfirmModel.OrderDetailModifyHolder target, View source) {
    this.target = target;

    // All three views are required. If an id is missing or the view is not a DravoroButton or
    // TextView, binding fails right away.
    target.mReject = Utils.findRequiredViewAsType(source, R.id.btn_reject, "field 'mReject'", DravoroButton.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mConfirm'", DravoroButton.class);
    // This mExpireTime is the holder's TextView. It is separate from the model's String field of
    // the same name.
    target.mExpireTime = Utils.findRequiredViewAsType(source, R.id.alter_expire_time_tv, "field 'mExpireTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AlterDetailRejectOrConfirmModel.OrderDetailModifyHolder target = this.target;
    // Unbind works only once: target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReject = null;
    target.mConfirm = null;
    target.mExpireTime = null;
  }
}

/*
 * Fills the holder's icon and text views from a row's view by id, and clears them again on unbind
 * so the holder stops pointing at released views.
 */
package com.dravoro.partner.models.orderDetail;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;

public class AlterDetailBottomStatusModel$OrderDetailModifyHolder_ViewBinding implements Unbinder {
  private AlterDetailBottomStatusModel.OrderDetailModifyHolder target;

  public AlterDetailBottomStatusModel$OrderDetailModifyHolder_ViewBinding(
      AlterDetailBottomStatusModel.OrderDetailModifyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails straight away if either id is missing or the view has the wrong
    // type.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIconIv'", AppCompatImageView.class);
    target.mTextTv = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTextTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AlterDetailBottomStatusModel.OrderDetailModifyHolder target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mTextTv = null;
  }
}

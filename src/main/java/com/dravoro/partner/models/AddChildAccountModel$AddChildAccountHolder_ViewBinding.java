/*
 * Fills an add-child-account holder's two view fields from the inflated row by resource id, and
 * sets them back to null on unbind. Each lookup is "required", so a layout without that id fails
 * here instead of leaving a null field.
 */
package com.dravoro.partner.models;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;

public class AddChildAccountModel$AddChildAccountHolder_ViewBinding implements Unbinder {
  private AddChildAccountModel.AddChildAccountHolder target;

  public AddChildAccountModel$AddChildAccountHolder_ViewBinding(
      AddChildAccountModel.AddChildAccountHolder target, View source) {
    this.target = target;

    target.mAddChildAccountLayout = Utils.findRequiredViewAsType(source, R.id.tv_add_child_account_layout, "field 'mAddChildAccountLayout'", RelativeLayout.class);
    target.mNotAddChildTv = Utils.findRequiredViewAsType(source, R.id.tv_not_add_child, "field 'mNotAddChildTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AddChildAccountModel.AddChildAccountHolder target = this.target;
    // A second unbind call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddChildAccountLayout = null;
    target.mNotAddChildTv = null;
  }
}

/*
 * Connects the holder of AccountUserNameModel to its layout. The constructor looks up the
 * username, password and confirm-password inputs in the given root and stores them in the holder.
 * unbind clears all three references, so the views are no longer held once the row is released.
 */
package com.dravoro.partner.models;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class AccountUserNameModel$AccountUserNameHolder_ViewBinding implements Unbinder {
  private AccountUserNameModel.AccountUserNameHolder target;

  public AccountUserNameModel$AccountUserNameHolder_ViewBinding(
      AccountUserNameModel.AccountUserNameHolder target, View source) {
    this.target = target;

    target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.met_username, "field 'mUserNameEt'", MaterialEditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.met_password, "field 'mPasswordEt'", MaterialEditText.class);
    target.mComfirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.met_comfirm_password, "field 'mComfirmPasswordEt'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    AccountUserNameModel.AccountUserNameHolder target = this.target;
    // A second unbind call fails at once, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNameEt = null;
    target.mPasswordEt = null;
    target.mComfirmPasswordEt = null;
  }
}

/*
 * Connects the email holder of AccountEmailAddressModel to its layout and releases it again. The
 * constructor looks up the met_email view in the given root and stores it in the holder. unbind
 * clears that reference so the holder stops pointing at the view.
 */
package com.dravoro.partner.models;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class AccountEmailAddressModel$AccountEmailAddressHolder_ViewBinding implements Unbinder {
  private AccountEmailAddressModel.AccountEmailAddressHolder target;

  public AccountEmailAddressModel$AccountEmailAddressHolder_ViewBinding(
      AccountEmailAddressModel.AccountEmailAddressHolder target, View source) {
    this.target = target;

    target.mEmailEt = Utils.findRequiredViewAsType(source, R.id.met_email, "field 'mEmailEt'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    AccountEmailAddressModel.AccountEmailAddressHolder target = this.target;
    // A second unbind call fails at once, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailEt = null;
  }
}

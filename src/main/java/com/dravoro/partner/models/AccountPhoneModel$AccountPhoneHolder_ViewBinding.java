/*
 * Connects the phone holder of AccountPhoneModel to its layout. The constructor looks up the phone
 * input, the country selector row and the country code label in the given root and stores them in
 * the holder. unbind clears all three fields so the holder stops pointing at the view tree.
 */
package com.dravoro.partner.models;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class AccountPhoneModel$AccountPhoneHolder_ViewBinding implements Unbinder {
  private AccountPhoneModel.AccountPhoneHolder target;

  public AccountPhoneModel$AccountPhoneHolder_ViewBinding(AccountPhoneModel.AccountPhoneHolder target,
      View source) {
    this.target = target;

    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.met_phone, "field 'mPhoneEt'", MaterialEditText.class);
    target.mCountryLayout = Utils.findRequiredViewAsType(source, R.id.ll_country_layout, "field 'mCountryLayout'", LinearLayout.class);
    target.mCountryCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'mCountryCodeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountPhoneModel.AccountPhoneHolder target = this.target;
    // A second unbind call fails at once, because target was set to null on the first call and
    // this check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mCountryLayout = null;
    target.mCountryCodeTv = null;
  }
}

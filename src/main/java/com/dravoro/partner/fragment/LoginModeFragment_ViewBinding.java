/*
 * Attaches LoginModeFragment to its view. The constructor finds the country row, the country-code
 * text and the two MaterialEditText fields by id and wires the row's click to onCountryClick.
 * unbind nulls the fields and detaches that listener.
 */
package com.dravoro.partner.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginModeFragment_ViewBinding implements Unbinder {
  private LoginModeFragment target;

  /**
   * Kept so that unbind can remove the country row's click listener after the target reference has
   * been cleared.
   */
  private View viewCountryLayout;

  public LoginModeFragment_ViewBinding(final LoginModeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent. The same view serves both the mCountryLayout field and the
    // onCountryClick handler.
    view = Utils.findRequiredView(source, R.id.ll_country_layout, "field 'mCountryLayout' and method 'onCountryClick'");
    target.mCountryLayout = Utils.castView(view, R.id.ll_country_layout, "field 'mCountryLayout'", LinearLayout.class);
    viewCountryLayout = view;
    // DebouncingOnClickListener ignores clicks that follow each other too quickly, so one tap
    // opens only one country dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClick();
      }
    });
    target.mCountryCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'mCountryCodeTv'", TextView.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.met_first, "field 'mInput'", MaterialEditText.class);
    target.mPswEt = Utils.findRequiredViewAsType(source, R.id.met_psw, "field 'mPswEt'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    LoginModeFragment target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountryLayout = null;
    target.mCountryCodeTv = null;
    target.mInput = null;
    target.mPswEt = null;

    viewCountryLayout.setOnClickListener(null);
    viewCountryLayout = null;
  }
}

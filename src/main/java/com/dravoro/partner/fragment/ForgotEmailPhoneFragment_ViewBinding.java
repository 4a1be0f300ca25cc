/*
 * Connects ForgotEmailPhoneFragment's input, submit button, country layout and two texts to views
 * under the given root. It forwards taps on the button and the layout to onSubmitClick and
 * onCountryClick. The constructor must finish before the fragment reads any of these fields, and
 * unbind() undoes everything once.
 */
package com.dravoro.partner.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.DravoroButton;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Binds ForgotEmailPhoneFragment's views. The submit button and the country layout serve both as
 * fields and as click targets, so each is looked up once and kept for unbind().
 */
public class ForgotEmailPhoneFragment_ViewBinding implements Unbinder {
  private ForgotEmailPhoneFragment target;

  private View viewSubmit;

  private View viewCountryLayout;

  /**
   * Only the root-view constructor exists, as a fragment has no window to search, so every lookup
   * is made under source.
   */
  public ForgotEmailPhoneFragment_ViewBinding(final ForgotEmailPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.mInput = Utils.findRequiredViewAsType(source, R.id.input_forget_pswd_account, "field 'mInput'", MaterialEditText.class);
    // The description names both the field and the method, so an error for a missing id says what
    // needed it.
    view = Utils.findRequiredView(source, R.id.btn_forget_pswd_submit, "field 'mSubmit' and method 'onSubmitClick'");
    // castView checks the found view's type before it is assigned and throws if it is not a
    // DravoroButton.
    target.mSubmit = Utils.castView(view, R.id.btn_forget_pswd_submit, "field 'mSubmit'", DravoroButton.class);
    viewSubmit = view;
    // Debounced, so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forget_pswd_country, "field 'mCountryLayout' and method 'onCountryClick'");
    target.mCountryLayout = Utils.castView(view, R.id.ll_forget_pswd_country, "field 'mCountryLayout'", LinearLayout.class);
    viewCountryLayout = view;
    // Debounced like the submit button, so a quick second tap runs onCountryClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClick();
      }
    });
    // These two texts take no clicks, so a typed lookup is enough and nothing is kept for
    // unbind().
    target.mCountryCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_forget_pswd_country_code, "field 'mCountryCodeTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password_msg, "field 'mContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgotEmailPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInput = null;
    target.mSubmit = null;
    target.mCountryLayout = null;
    target.mCountryCodeTv = null;
    target.mContentTv = null;

    // Clearing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCountryLayout.setOnClickListener(null);
    viewCountryLayout = null;
  }
}

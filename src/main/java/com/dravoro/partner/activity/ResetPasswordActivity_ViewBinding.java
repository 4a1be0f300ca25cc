/*
 * Binds ResetPasswordActivity's user name label, both password inputs and the submit button, and
 * routes submit clicks to onSubmitClick(). unbind() clears these fields and detaches the click
 * listener, and it may run only once.
 */
package com.dravoro.partner.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.DravoroButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View viewSubmitBtn;

  /**
   * Searches from the window's decor view, so the activity must have set its content view before
   * this runs.
   */
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mUserName'", TextView.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.met_new_password, "field 'mNewPassword'", MaterialEditText.class);
    target.mConfirmPassword = Utils.findRequiredViewAsType(source, R.id.met_confirm_password, "field 'mConfirmPassword'", MaterialEditText.class);
    // The submit button is both a field and a click target. It is found once and then cast, so one
    // lookup serves both, and a missing button or a button of the wrong class throws here.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmitBtn' and method 'onSubmitClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.btn_submit, "field 'mSubmitBtn'", DravoroButton.class);
    viewSubmitBtn = view;
    // Debouncing drops extra taps that arrive before the current one is handled, which keeps a
    // double tap from starting two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  /**
   * The target is nulled first, so a repeated call throws IllegalStateException. Detaching the
   * listener releases the activity that the anonymous listener holds.
   */
  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserName = null;
    target.mNewPassword = null;
    target.mConfirmPassword = null;
    target.mSubmitBtn = null;

    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
  }
}

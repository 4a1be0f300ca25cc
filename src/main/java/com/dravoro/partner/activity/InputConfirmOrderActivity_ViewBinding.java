/*
 * Connects InputConfirmOrderActivity to its layout. It looks up the code field, confirm button and
 * scan text by id, assigns them to the activity's fields, and routes debounced clicks on the
 * button and the text to verificationData and onJumpScanClick. unbind reverses all of this and can
 * run only once.
 */
package com.dravoro.partner.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.DravoroButton;

public class InputConfirmOrderActivity_ViewBinding implements Unbinder {
  private InputConfirmOrderActivity target;

  /**
   * The confirm button, kept so unbind can remove its click listener.
   */
  private View viewd82;

  /**
   * The scan text, kept for the same reason.
   */
  private View viewd84;

  public InputConfirmOrderActivity_ViewBinding(InputConfirmOrderActivity target) {
    // Binding from the activity alone uses its window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public InputConfirmOrderActivity_ViewBinding(final InputConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.mInputOrderNumberEt = Utils.findRequiredViewAsType(source, R.id.et_input_order_number, "field 'mInputOrderNumberEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scanorder_confirm_bt, "field 'mConfirmBtn' and method 'verificationData'");
    target.mConfirmBtn = Utils.castView(view, R.id.scanorder_confirm_bt, "field 'mConfirmBtn'", DravoroButton.class);
    viewd82 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verificationData();
      }
    });
    view = Utils.findRequiredView(source, R.id.scanorder_tvScan, "field 'mJumpScanTv' and method 'onJumpScanClick'");
    target.mJumpScanTv = Utils.castView(view, R.id.scanorder_tvScan, "field 'mJumpScanTv'", TextView.class);
    viewd84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJumpScanClick();
      }
    });
  }

  @Override
  public void unbind() {
    InputConfirmOrderActivity target = this.target;
    // A second unbind finds target null and throws, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputOrderNumberEt = null;
    target.mConfirmBtn = null;
    target.mJumpScanTv = null;

    viewd82.setOnClickListener(null);
    viewd82 = null;
    viewd84.setOnClickListener(null);
    viewd84 = null;
  }
}

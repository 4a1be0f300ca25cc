/*
 * Binds ScanCodeConfirmOrderActivity's scanner view and sends taps on the redemption text to its
 * no-argument onClick. unbind() nulls the scanner field and removes that listener.
 */
package com.dravoro.partner.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.mylhyl.zxing.scanner.ScannerView;

public class ScanCodeConfirmOrderActivity_ViewBinding implements Unbinder {
  private ScanCodeConfirmOrderActivity target;

  private View viewRedemtion;

  public ScanCodeConfirmOrderActivity_ViewBinding(ScanCodeConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanCodeConfirmOrderActivity_ViewBinding(final ScanCodeConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.sc_view_finder, "field 'mScannerView'", ScannerView.class);
    // The description names only the method, since this view is used as a click target and is not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_redemtion, "method 'onClick'");
    viewRedemtion = view;
    // Debounced, so a double tap opens manual entry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped because the handler takes no parameter.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeConfirmOrderActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScannerView = null;

    // Removing the listener drops the view's reference to the activity.
    viewRedemtion.setOnClickListener(null);
    viewRedemtion = null;
  }
}

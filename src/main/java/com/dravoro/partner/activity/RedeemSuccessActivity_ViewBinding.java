/*
 * Wires RedeemSuccessActivity's three text fields and two button handlers at construction, and
 * undoes both in unbind. The constructor fills the fields before attaching the listeners. It keeps
 * its own references to the two button views, because the activity has no fields for them and
 * unbind needs them to detach the listeners. Calling unbind twice throws.
 */
package com.dravoro.partner.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;

/**
 * Binds RedeemSuccessActivity's voucher texts and its two back buttons. Both buttons run onClick,
 * which receives the clicked view and tells them apart by id.
 */
public class RedeemSuccessActivity_ViewBinding implements Unbinder {
  private RedeemSuccessActivity target;

  private View viewBackContinue;

  private View viewBackHomepage;

  /**
   * Searching under the decor view needs the activity's content view to be set already.
   */
  public RedeemSuccessActivity_ViewBinding(RedeemSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedeemSuccessActivity_ViewBinding(final RedeemSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mVoucherNo = Utils.findRequiredViewAsType(source, R.id.voucher_no, "field 'mVoucherNo'", TextView.class);
    target.mBookingId = Utils.findRequiredViewAsType(source, R.id.booking_id, "field 'mBookingId'", TextView.class);
    target.mRedeemTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_redeem_time, "field 'mRedeemTimeTv'", TextView.class);
    // The description string only goes into the exception message thrown when the button id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_back_continue, "method 'onClick'");
    viewBackContinue = view;
    // The handler takes a plain View, so the clicked view is passed on without a cast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_homepage, "method 'onClick'");
    viewBackHomepage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RedeemSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVoucherNo = null;
    target.mBookingId = null;
    target.mRedeemTimeTv = null;

    // Clearing the listeners drops the anonymous classes' hold on target, so the buttons no longer
    // keep the activity reachable.
    viewBackContinue.setOnClickListener(null);
    viewBackContinue = null;
    viewBackHomepage.setOnClickListener(null);
    viewBackHomepage = null;
  }
}

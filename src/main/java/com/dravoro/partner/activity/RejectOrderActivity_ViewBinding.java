/*
 * Binds RejectOrderActivity's views and click handlers to its layout: the constructor looks up
 * each required view by id, stores it in the activity's fields, and attaches click listeners that
 * call onRejectClick and onCancelClick. Unbind reverses this, clearing the fields and listeners,
 * and may run only once.
 */
package com.dravoro.partner.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dravoro.partner.R;
import com.dravoro.partner.view.DravoroButton;

public class RejectOrderActivity_ViewBinding implements Unbinder {
  private RejectOrderActivity target;

  private View rejectBtnView;
  private View cancelBtnView;

  /**
   * Uses the window's decor view as the root for every id lookup, so the content view must already
   * be set when this runs.
   */
  public RejectOrderActivity_ViewBinding(RejectOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RejectOrderActivity_ViewBinding(final RejectOrderActivity target, View source) {
    this.target = target;

    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'mInputLayout'", TextInputLayout.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'mInputEt'", TextInputEditText.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    View view;
    // The reject button is fetched once and used both as the mRejectBtn field and as the click
    // target, and is kept in rejectBtnView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'mRejectBtn' and method 'onRejectClick'");
    target.mRejectBtn = Utils.castView(view, R.id.btn_reject, "field 'mRejectBtn'", DravoroButton.class);
    rejectBtnView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not send
    // two reject requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectClick();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_layout, "field 'mScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    RejectOrderActivity target = this.target;
    // A second unbind finds target already nulled and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputLayout = null;
    target.mInputEt = null;
    target.mRadioGroup = null;
    target.mRejectBtn = null;
    target.mScrollView = null;

    rejectBtnView.setOnClickListener(null);
    rejectBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}

/*
 * Wires a FilterDateLayout to its inflated children. The title, radio groups and buttons, picker
 * frame, apply button and error text go into the target's fields. The apply and cancel buttons get
 * debouncing click listeners that call onApplyClick and onCancelClick. The cancel button has no
 * field, and its view is kept only in cancelView so unbind can detach its listener. unbind nulls
 * the nine fields, removes both listeners and throws if called a second time.
 */
package com.dravoro.partner.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;

public class FilterDateLayout_ViewBinding implements Unbinder {
  private FilterDateLayout target;

  private View applyView;

  private View cancelView;

  public FilterDateLayout_ViewBinding(FilterDateLayout target) {
    // Searches the target itself, since its layout is inflated into it.
    this(target, target);
  }

  public FilterDateLayout_ViewBinding(final FilterDateLayout target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_pending_confirmation, "field 'mRadioGroup'", RadioGroup.class);
    target.mSelectStartDate = Utils.findRequiredViewAsType(source, R.id.rb_select_start_date, "field 'mSelectStartDate'", RadioButton.class);
    target.mSelectTo = Utils.findRequiredViewAsType(source, R.id.tv_select_to, "field 'mSelectTo'", TextView.class);
    target.mSelectEndDate = Utils.findRequiredViewAsType(source, R.id.rb_select_end_date, "field 'mSelectEndDate'", RadioButton.class);
    target.mSelectDateGroup = Utils.findRequiredViewAsType(source, R.id.rg_select_date, "field 'mSelectDateGroup'", RadioGroup.class);
    target.mPicketView = Utils.findRequiredViewAsType(source, R.id.fl_picker_view, "field 'mPicketView'", FrameLayout.class);
    // btn_apply is fetched once so the same View serves the typed field, the click handler and
    // later listener removal. The cast fails unless the layout declares it as a DravoroButton.
    View view = Utils.findRequiredView(source, R.id.btn_apply, "field 'mApplyBtn' and method 'onApplyClick'");
    target.mApplyBtn = Utils.castView(view, R.id.btn_apply, "field 'mApplyBtn'", DravoroButton.class);
    applyView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, which blocks
    // repeat calls from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
    target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mErrorTv'", TextView.class);
    // Reuses the local variable; the apply view is already saved in applyView.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    FilterDateLayout target = this.target;
    // Checking before clearing makes a double unbind fail loudly instead of dereferencing nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRadioGroup = null;
    target.mSelectStartDate = null;
    target.mSelectTo = null;
    target.mSelectEndDate = null;
    target.mSelectDateGroup = null;
    target.mPicketView = null;
    target.mApplyBtn = null;
    target.mErrorTv = null;

    applyView.setOnClickListener(null);
    applyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}

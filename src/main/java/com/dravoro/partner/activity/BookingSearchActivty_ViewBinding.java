/*
 * Binds BookingSearchActivty's input, error text and confirm button by id, and routes button
 * clicks to confirm through a debouncing listener. unbind nulls the fields, detaches the listener
 * and throws if called twice.
 */
package com.dravoro.partner.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.DravoroButton;
import com.dravoro.partner.view.DravoroInputEditText;

public class BookingSearchActivty_ViewBinding implements Unbinder {
  private BookingSearchActivty target;

  private View confirmBtnView;

  public BookingSearchActivty_ViewBinding(BookingSearchActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookingSearchActivty_ViewBinding(final BookingSearchActivty target, View source) {
    this.target = target;

    // A missing id or wrong view type throws at once, naming the field in the message.
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.con_search_layout, "field 'mSearchEt'", DravoroInputEditText.class);
    target.mErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mErrorMsg'", TextView.class);
    // The button view is kept so unbind can remove its click listener.
    View view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mConfirmBtn' and method 'confirm'");
    target.mConfirmBtn = Utils.castView(view, R.id.btn_confirm, "field 'mConfirmBtn'", DravoroButton.class);
    confirmBtnView = view;
    // Debouncing drops rapid repeat taps, so one burst of clicks sends a single search request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    BookingSearchActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mErrorMsg = null;
    target.mConfirmBtn = null;

    // Removing the listener drops its reference to the activity.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}

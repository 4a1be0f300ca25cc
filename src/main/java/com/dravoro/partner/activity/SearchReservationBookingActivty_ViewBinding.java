/*
 * Binds the search field, error line and confirm button of SearchReservationBookingActivty, sends
 * confirm-button clicks to its search method, and undoes all of this in unbind.
 */
package com.dravoro.partner.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.DravoroButton;
import com.dravoro.partner.view.DravoroInputEditText;

public class SearchReservationBookingActivty_ViewBinding implements Unbinder {
  private SearchReservationBookingActivty target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View viewBtnConfirm;

  @UiThread
  public SearchReservationBookingActivty_ViewBinding(SearchReservationBookingActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchReservationBookingActivty_ViewBinding(final SearchReservationBookingActivty target,
      View source) {
    this.target = target;

    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.con_search_layout, "field 'mSearchEt'", DravoroInputEditText.class);
    target.mErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mErrorMsg'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mConfirmBtn' and method 'search'");
    target.mConfirmBtn = Utils.castView(view, R.id.btn_confirm, "field 'mConfirmBtn'", DravoroButton.class);
    viewBtnConfirm = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap runs search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    SearchReservationBookingActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mErrorMsg = null;
    target.mConfirmBtn = null;

    // Clearing the listener drops the view's reference to the inner click class, which holds the
    // activity.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}

/*
 * Connects `RedemptionSortBottomDialog` to its inflated layout. The constructor finds the radio
 * group and the two radio buttons under `source` and assigns them to the dialog's fields. It
 * routes taps on the two buttons to `onNewestClick` and `onOldestClick` through debouncing
 * listeners. `unbind` clears the fields and detaches those listeners, and it may run only once.
 */
package com.dravoro.partner.view.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;

public class RedemptionSortBottomDialog_ViewBinding implements Unbinder {
  private RedemptionSortBottomDialog target;

  /**
   * Kept here so `unbind` can still remove the click listeners after it has nulled the dialog's
   * own fields.
   */
  private View newestView;
  private View oldestView;

  public RedemptionSortBottomDialog_ViewBinding(final RedemptionSortBottomDialog target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent from `source`; the quoted text names the
    // field or method for that error.
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.rg_redemption_sort, "field 'mGroup'", RadioGroup.class);
    // Each button is both a bound field and a click target, so it is looked up once and then cast
    // to `RadioButton`.
    view = Utils.findRequiredView(source, R.id.rb_newest, "field 'mNew' and method 'onNewestClick'");
    target.mNew = Utils.castView(view, R.id.rb_newest, "field 'mNew'", RadioButton.class);
    newestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_oldest, "field 'mOld' and method 'onOldestClick'");
    target.mOld = Utils.castView(view, R.id.rb_oldest, "field 'mOld'", RadioButton.class);
    oldestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOldestClick();
      }
    });
  }

  @Override
  public void unbind() {
    RedemptionSortBottomDialog target = this.target;
    // `target` is cleared first, so a second call hits this check and throws instead of nulling
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroup = null;
    target.mNew = null;
    target.mOld = null;

    newestView.setOnClickListener(null);
    newestView = null;
    oldestView.setOnClickListener(null);
    oldestView = null;
  }
}

/*
 * Connects OrderStatisticsActivity's annotated fields and its month-row click handler to views in
 * the layout. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it. Clicks on the month row reach onCurrentMonthClick through a debouncing listener.
 * unbind reverses this by clearing the fields and the listener, and it throws on a second call
 * because target is already null.
 */
package com.dravoro.partner.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.LoadIndicatorView;

public class OrderStatisticsActivity_ViewBinding implements Unbinder {
  private OrderStatisticsActivity target;

  /**
   * Kept so unbind can detach the click listener after the fields are cleared.
   */
  private View currentMonthLayoutView;

  /**
   * Uses the window's decor view as the search root, so the content view has to be set first, as
   * initView does before ButterKnife.bind.
   */
  public OrderStatisticsActivity_ViewBinding(OrderStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderStatisticsActivity_ViewBinding(final OrderStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.mCurrentYearTv = Utils.findRequiredViewAsType(source, R.id.tv_current_year, "field 'mCurrentYearTv'", TextView.class);
    target.mCurrentMonthTv = Utils.findRequiredViewAsType(source, R.id.tv_current_month, "field 'mCurrentMonthTv'", TextView.class);
    target.mOrdersNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_orders_number, "field 'mOrdersNumberTv'", TextView.class);
    target.mMerchantCurrencyTv = Utils.findRequiredViewAsType(source, R.id.tv_total_price_currency, "field 'mMerchantCurrencyTv'", TextView.class);
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTotalPriceTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.load_indicator, "field 'mLoadIndicator'", LoadIndicatorView.class);
    // The description string goes into the error raised when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.rl_current_month_layout, "method 'onCurrentMonthClick'");
    currentMonthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentMonthClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderStatisticsActivity target = this.target;
    // Clearing target first turns any second unbind into this exception instead of a silent
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrentYearTv = null;
    target.mCurrentMonthTv = null;
    target.mOrdersNumberTv = null;
    target.mMerchantCurrencyTv = null;
    target.mTotalPriceTv = null;
    target.mRecyclerView = null;
    target.mLoadIndicator = null;

    currentMonthLayoutView.setOnClickListener(null);
    currentMonthLayoutView = null;
  }
}

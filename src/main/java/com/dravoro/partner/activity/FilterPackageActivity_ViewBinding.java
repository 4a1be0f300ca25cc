/*
 * Wires FilterPackageActivity's title, list, search field and load indicator to their layout
 * views, and routes taps on the cancel and confirm texts to the activity's handlers. The
 * constructor resolves every view before the activity uses them. unbind() reverses each step and
 * throws if it is called a second time.
 */
package com.dravoro.partner.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.DravoroInputEditText;
import com.dravoro.partner.view.DravoroTitleView;
import com.dravoro.partner.view.LoadIndicatorView;

/**
 * Binds FilterPackageActivity's views and its cancel and confirm handlers. The two handler views
 * are kept so unbind() can remove their listeners.
 */
public class FilterPackageActivity_ViewBinding implements Unbinder {
  private FilterPackageActivity target;

  private View viewCancel;

  private View viewConfirm;

  public FilterPackageActivity_ViewBinding(FilterPackageActivity target) {
    // Looks up views from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public FilterPackageActivity_ViewBinding(final FilterPackageActivity target, View source) {
    this.target = target;

    // One local serves both click targets, and each is stored in its own field before the variable
    // is reused, so unbind() can still reach it.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", DravoroTitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", DravoroInputEditText.class);
    target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mLoadIndicator'", LoadIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    viewCancel = view;
    // Debounced, so a double tap goes back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirmClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    FilterPackageActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mSearchEt = null;
    target.mLoadIndicator = null;

    // The listeners capture the activity, so removing them stops the views from calling or holding
    // it after unbind.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}

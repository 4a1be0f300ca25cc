/*
 * Assigns the activity's title, list and load indicator fields by looking up their ids in a root
 * view. It fails with an error naming the field if a view is missing or has another type. unbind
 * sets the fields back to null.
 */
package com.dravoro.partner.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.DravoroTitleView;
import com.dravoro.partner.view.LoadIndicatorView;

public class AccountAddEditActivity_ViewBinding implements Unbinder {
  private AccountAddEditActivity target;

  public AccountAddEditActivity_ViewBinding(AccountAddEditActivity target) {
    // This form searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AccountAddEditActivity_ViewBinding(AccountAddEditActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", DravoroTitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.load_indicator, "field 'mLoadIndicator'", LoadIndicatorView.class);
  }

  @Override
  public void unbind() {
    AccountAddEditActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mLoadIndicator = null;
  }
}

/*
 * Sets SearchRedemptionResultActivity's title and list fields from its layout and clears them
 * again on unbind(). The binding has no click handlers, so there is nothing else to undo.
 */
package com.dravoro.partner.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.DravoroTitleView;

public class SearchRedemptionResultActivity_ViewBinding implements Unbinder {
  private SearchRedemptionResultActivity target;

  public SearchRedemptionResultActivity_ViewBinding(SearchRedemptionResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchRedemptionResultActivity_ViewBinding(SearchRedemptionResultActivity target, View source) {
    this.target = target;

    // Fails immediately if the layout lacks these ids or a view has a different type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitle'", DravoroTitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchRedemptionResultActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so the activity must not use them afterwards.
    target.mTitle = null;
    target.mRecyclerView = null;
  }
}

/*
 * Binds the account dialog's RecyclerView field and attaches a debounced click listener on the
 * close button that calls onCloseClick. unbind clears the field and removes the listener, and a
 * second call throws IllegalStateException because the target is already null.
 */
package com.dravoro.partner.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;

public class SelectAccountBottomDialogFragment_ViewBinding implements Unbinder {
  private SelectAccountBottomDialogFragment target;

  private View view7f090365;

  public SelectAccountBottomDialogFragment_ViewBinding(
      final SelectAccountBottomDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_account, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    view7f090365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectAccountBottomDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Detaching the listener stops the close button from holding a reference to the dialog after
    // unbind.
    view7f090365.setOnClickListener(null);
    view7f090365 = null;
  }
}

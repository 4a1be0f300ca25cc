/*
 * Connects InternalTestingActivity's fields to views found in a source view, which defaults to the
 * activity's decor view. It also routes clicks on btn_add_api to onAddApi through a debouncing
 * listener. unbind clears the fields and that listener, and it may only be called once.
 */
package com.dravoro.partner.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;

public class InternalTestingActivity_ViewBinding implements Unbinder {
  private InternalTestingActivity target;

  /**
   * Keeps a reference to the add button so unbind can detach its click listener.
   */
  private View view7f0a0055;

  public InternalTestingActivity_ViewBinding(InternalTestingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InternalTestingActivity_ViewBinding(final InternalTestingActivity target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing or has another type; the quoted name only labels
    // the error.
    target.mShowPushTokenTv = Utils.findRequiredViewAsType(source, R.id.tv_push_token, "field 'mShowPushTokenTv'", TextView.class);
    target.mCrashSwitch = Utils.findRequiredViewAsType(source, R.id.tsw_crash_switch, "field 'mCrashSwitch'", Switch.class);
    target.mShowPushDialog = Utils.findRequiredViewAsType(source, R.id.tsw_show_push_msg, "field 'mShowPushDialog'", Switch.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.et_input_api, "field 'mInputEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.btn_add_api, "method 'onAddApi'");
    view7f0a0055 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap does not add the entry twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddApi();
      }
    });
  }

  @Override
  public void unbind() {
    InternalTestingActivity target = this.target;
    // target is cleared once unbind has run, so a second call throws instead of clearing the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowPushTokenTv = null;
    target.mCrashSwitch = null;
    target.mShowPushDialog = null;
    target.mInputEt = null;
    target.mRecyclerView = null;

    view7f0a0055.setOnClickListener(null);
    view7f0a0055 = null;
  }
}

package com.dravoro.partner.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;

/**
 * Binds the button's title TextView from the inflated view_normal_button layout. The view itself
 * is the source, so the lookup only sees the button's own children.
 */
public class DravoroButton_ViewBinding implements Unbinder {
  private DravoroButton target;

  public DravoroButton_ViewBinding(DravoroButton target) {
    this(target, target);
  }

  public DravoroButton_ViewBinding(DravoroButton target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.button_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DravoroButton target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}

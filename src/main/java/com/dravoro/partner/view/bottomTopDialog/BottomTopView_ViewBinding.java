/*
 * Looks up the background and content frames by id in the source view and stores them in a
 * BottomTopView's fields. unbind clears both fields and throws if it is called a second time.
 */
package com.dravoro.partner.view.bottomTopDialog;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;

public class BottomTopView_ViewBinding implements Unbinder {
  private BottomTopView target;

  public BottomTopView_ViewBinding(BottomTopView target, View source) {
    this.target = target;

    target.mBackgroundLayout = Utils.findRequiredViewAsType(source, R.id.fl_background, "field 'mBackgroundLayout'", FrameLayout.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BottomTopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail fast.
    this.target = null;

    target.mBackgroundLayout = null;
    target.contentContainer = null;
  }
}

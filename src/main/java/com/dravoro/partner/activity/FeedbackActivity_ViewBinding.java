/*
 * Links a FeedbackActivity's input field and header title view to views in its layout, and unlinks
 * them in unbind. One constructor searches under the window's decor view, the other under any root
 * view passed in. unbind clears the activity's fields and may run only once per binding.
 */
package com.dravoro.partner.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.DravoroTitleView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Searching the whole window needs setContentView to have run already.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type.
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'mInputEt'", EditText.class);
    target.mTitile = Utils.findRequiredViewAsType(source, R.id.feedback_header, "field 'mTitile'", DravoroTitleView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws, because the first one set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputEt = null;
    target.mTitile = null;
  }
}

/*
 * Binds the four views of ActMerchantActivity by id into its package-visible fields and clears
 * them again on unbind. Each lookup goes through findRequiredViewAsType with a field description,
 * so a missing or mistyped view fails with that name.
 */
package com.dravoro.partner.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.LoadIndicatorView;

public class ActMerchantActivity_ViewBinding implements Unbinder {
  private ActMerchantActivity target;

  /**
   * Uses the activity's decor view as the search root for every id.
   */
  public ActMerchantActivity_ViewBinding(ActMerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActMerchantActivity_ViewBinding(ActMerchantActivity target, View source) {
    this.target = target;

    target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.load_indicator, "field 'mLoadIndicator'", LoadIndicatorView.class);
    target.mTopTabRg = Utils.findRequiredViewAsType(source, R.id.rg_select_activity_type, "field 'mTopTabRg'", RadioGroup.class);
    target.mPublished = Utils.findRequiredViewAsType(source, R.id.rb_published, "field 'mPublished'", RadioButton.class);
    target.mUnPublished = Utils.findRequiredViewAsType(source, R.id.rb_unpublished, "field 'mUnPublished'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ActMerchantActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadIndicator = null;
    target.mTopTabRg = null;
    target.mPublished = null;
    target.mUnPublished = null;
  }
}

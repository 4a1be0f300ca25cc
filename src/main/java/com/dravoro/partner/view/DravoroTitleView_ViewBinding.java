/*
 * Wires a DravoroTitleView to its inflated children by id, storing each one in the target's
 * fields. Every lookup is required, so a layout missing one of them throws during construction. No
 * listeners are set here, so unbind only nulls the seven fields; it works once, and a second call
 * throws.
 */
package com.dravoro.partner.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;

public class DravoroTitleView_ViewBinding implements Unbinder {
  private DravoroTitleView target;

  public DravoroTitleView_ViewBinding(DravoroTitleView target) {
    // The target serves as its own search root because its layout is inflated into it.
    this(target, target);
  }

  public DravoroTitleView_ViewBinding(DravoroTitleView target, View source) {
    this.target = target;

    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.title_btn_left, "field 'mBtnLeft'", AppCompatImageView.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'mBtnRight'", AppCompatImageView.class);
    target.mLlTitleName = Utils.findRequiredViewAsType(source, R.id.title_ll_name_and_subname, "field 'mLlTitleName'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTvName'", TextView.class);
    target.mTvSubname = Utils.findRequiredViewAsType(source, R.id.title_tv_subname, "field 'mTvSubname'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.title_tv_right, "field 'mTvRight'", TextView.class);
    // Fetched untyped because the field is a plain View.
    target.mShadow = Utils.findRequiredView(source, R.id.title_shaodow, "field 'mShadow'");
  }

  @Override
  public void unbind() {
    DravoroTitleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mLlTitleName = null;
    target.mTvName = null;
    target.mTvSubname = null;
    target.mTvRight = null;
    target.mShadow = null;
  }
}

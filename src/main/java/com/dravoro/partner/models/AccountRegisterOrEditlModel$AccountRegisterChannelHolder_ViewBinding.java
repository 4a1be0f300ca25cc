/*
 * Connects the holder of AccountRegisterOrEditlModel to its layout. The constructor looks up the
 * title, the channel text, its arrow icon and the email label in the given root and stores them in
 * the holder. unbind clears all four references so the holder stops pointing at the view tree.
 */
package com.dravoro.partner.models;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;

public class AccountRegisterOrEditlModel$AccountRegisterChannelHolder_ViewBinding implements Unbinder {
  private AccountRegisterOrEditlModel.AccountRegisterChannelHolder target;

  public AccountRegisterOrEditlModel$AccountRegisterChannelHolder_ViewBinding(
      AccountRegisterOrEditlModel.AccountRegisterChannelHolder target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'mChannel'", TextView.class);
    target.mChannelArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mChannelArrow'", AppCompatImageView.class);
    target.mShowEmail = Utils.findRequiredViewAsType(source, R.id.tv_show_email, "field 'mShowEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountRegisterOrEditlModel.AccountRegisterChannelHolder target = this.target;
    // A second unbind call fails at once, because target was set to null on the first call; the
    // local copy lets the fields be cleared after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mChannel = null;
    target.mChannelArrow = null;
    target.mShowEmail = null;
  }
}

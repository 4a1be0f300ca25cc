/*
 * Assigns each bound view field of UserPageFragment from the inflated layout and makes the child
 * account row call onChildAccountClick. Each lookup fails if its id is absent or has the wrong
 * type, and the given field name appears in the error. unbind is the reverse step: it clears every
 * field and the row's listener, and it throws if it is called a second time.
 */
package com.dravoro.partner.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.LoadIndicatorView;
import com.dravoro.partner.view.viewpage.CircularImage;

public class UserPageFragment_ViewBinding implements Unbinder {
  private UserPageFragment target;

  /**
   * Kept only so that unbind can detach the click listener it set on this view.
   */
  private View childAccountLayoutView;

  public UserPageFragment_ViewBinding(final UserPageFragment target, View source) {
    this.target = target;

    target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.load_indicator, "field 'mLoadIndicator'", LoadIndicatorView.class);
    target.mPrintSwitch = Utils.findRequiredViewAsType(source, R.id.sw_print, "field 'mPrintSwitch'", Switch.class);
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mUserIcon'", CircularImage.class);
    target.mUsernameTv = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUsernameTv'", TextView.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    View view = Utils.findRequiredView(source, R.id.rl_child_account_layout, "field 'mChildAccountLayout' and method 'onChildAccountClick'");
    target.mChildAccountLayout = Utils.castView(view, R.id.rl_child_account_layout, "field 'mChildAccountLayout'", RelativeLayout.class);
    childAccountLayoutView = view;
    // A debouncing listener lets a rapid second click through only after the first has finished,
    // so the child account page is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChildAccountClick();
      }
    });
    target.mAppLanguageTv = Utils.findRequiredViewAsType(source, R.id.tv_change_app_language, "field 'mAppLanguageTv'", TextView.class);
    target.mAppLanguageLayout = Utils.findRequiredViewAsType(source, R.id.rl_change_app_language_layout, "field 'mAppLanguageLayout'", RelativeLayout.class);
    target.mCooperationTv = Utils.findRequiredViewAsType(source, R.id.userpage_rl_cooperation_tv, "field 'mCooperationTv'", TextView.class);
    target.mAboutTv = Utils.findRequiredViewAsType(source, R.id.userpage_rl_about_tv, "field 'mAboutTv'", TextView.class);
    target.mQuitTv = Utils.findRequiredViewAsType(source, R.id.userpage_rl_quit_tv, "field 'mQuitTv'", TextView.class);
    target.mEmailLanguageTv = Utils.findRequiredViewAsType(source, R.id.tv_email_text, "field 'mEmailLanguageTv'", TextView.class);
    target.mBookingLanguageTv = Utils.findRequiredViewAsType(source, R.id.tv_booking_text, "field 'mBookingLanguageTv'", TextView.class);
    target.mEmailLanguageLayout = Utils.findRequiredViewAsType(source, R.id.rl_email_language_layout, "field 'mEmailLanguageLayout'", RelativeLayout.class);
    target.mBookingLanguageLayout = Utils.findRequiredViewAsType(source, R.id.rl_booking_language_layout, "field 'mBookingLanguageLayout'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserPageFragment target = this.target;
    // Clearing the target first means a repeated unbind fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadIndicator = null;
    target.mPrintSwitch = null;
    target.mUserIcon = null;
    target.mUsernameTv = null;
    target.mChildAccountLayout = null;
    target.mAppLanguageTv = null;
    target.mAppLanguageLayout = null;
    target.mCooperationTv = null;
    target.mAboutTv = null;
    target.mQuitTv = null;
    target.mEmailLanguageTv = null;
    target.mBookingLanguageTv = null;
    target.mEmailLanguageLayout = null;
    target.mBookingLanguageLayout = null;
    target.swipeRefreshLayout = null;

    // Removing the listener stops the view from calling back into the fragment after the bindings
    // are cleared.
    childAccountLayoutView.setOnClickListener(null);
    childAccountLayoutView = null;
  }
}

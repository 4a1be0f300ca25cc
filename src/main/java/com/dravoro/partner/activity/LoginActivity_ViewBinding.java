/*
 * Binds LoginActivity's six view fields and three click handlers (forgot password, login and the
 * test label) to views under a given root via ButterKnife's Utils, and reverses that in unbind.
 * Every lookup is required, so the layout must contain all nine ids. Each clickable view is held
 * in its own field so that unbind can detach its DebouncingOnClickListener. unbind nulls the
 * target first and throws if called again.
 */
package com.dravoro.partner.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dravoro.partner.R;
import com.dravoro.partner.view.AdaptiveHightViewPager;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View forgetPwdView;

  private View loginBtnView;

  private View testView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks views up across the whole window, so the content view must already be set.
    // LoginActivity.initView calls ButterKnife.bind(this) only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mUserNameEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_input_pwd, "field 'mPasswordEt'", EditText.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.rl_root_layout, "field 'mRootLayout'", RelativeLayout.class);
    target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogoIv'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", AdaptiveHightViewPager.class);
    View view;
    // These three ids are wired only to methods, so the views are found but not cast or stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.tv_find_pwd, "method 'onForgetPasswordClick'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginBtnClick'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test, "method 'onTestingClick'");
    testView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestingClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNameEt = null;
    target.mPasswordEt = null;
    target.mRootLayout = null;
    target.mLogoIv = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // The stored view references are what let the listeners be removed here, after the activity's
    // fields have been cleared.
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    testView.setOnClickListener(null);
    testView = null;
  }
}

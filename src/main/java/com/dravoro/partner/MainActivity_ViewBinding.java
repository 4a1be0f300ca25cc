/*
 * Connects MainActivity's annotated fields and click methods to a layout's views. The constructor
 * finds the radio group and four tab buttons by id, failing if one is missing or of the wrong
 * type, keeps each button so its listener can be detached later, and sets a debouncing listener
 * that forwards clicks to the matching tab method. unbind clears all of it and may run only once.
 */
package com.dravoro.partner;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View mMainRbView;

  private View mBookingRbView;

  private View mRedemptionsRbView;

  private View mUserRbView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as root, so the layout must already be set, as in onCreate
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.main_radio, "field 'mRadioGroup'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.icon_main, "field 'mMainRb' and method 'onHomePageClick'");
    target.mMainRb = Utils.castView(view, R.id.icon_main, "field 'mMainRb'", RadioButton.class);
    mMainRbView = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a rapid double tap
    // triggers one tab switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomePageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_booking, "field 'mBookingRb' and method 'onBookingClick'");
    target.mBookingRb = Utils.castView(view, R.id.icon_booking, "field 'mBookingRb'", RadioButton.class);
    mBookingRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_redemptions, "field 'mRedemptionsRb' and method 'onRedemptionsClick'");
    target.mRedemptionsRb = Utils.castView(view, R.id.icon_redemptions, "field 'mRedemptionsRb'", RadioButton.class);
    mRedemptionsRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedemptionsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_user, "field 'mUserRb' and method 'onUserPageClick'");
    target.mUserRb = Utils.castView(view, R.id.icon_user, "field 'mUserRb'", RadioButton.class);
    mUserRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserPageClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mMainRb = null;
    target.mBookingRb = null;
    target.mRedemptionsRb = null;
    target.mUserRb = null;

    // Removing listeners stops clicks from reaching the activity after unbinding.
    mMainRbView.setOnClickListener(null);
    mMainRbView = null;
    mBookingRbView.setOnClickListener(null);
    mBookingRbView = null;
    mRedemptionsRbView.setOnClickListener(null);
    mRedemptionsRbView = null;
    mUserRbView.setOnClickListener(null);
    mUserRbView = null;
  }
}

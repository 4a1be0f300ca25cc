/*
 * Connects the home page's views to fields of HomePageFragment, attaches click handlers, and
 * undoes both in unbind. The constructor looks up each view in the inflated source. A view that is
 * both a field and a click target is found once, cast to its field type, and given a debouncing
 * listener. Eleven layouts share target.onClick with the clicked view passed in, the month text
 * and icon share onSwitchMonthClick, and the code-entry and scan areas have their own handlers.
 * unbind may run only once per binding, and a second call throws IllegalStateException.
 */
package com.dravoro.partner.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.dravoro.partner.R;
import com.dravoro.partner.view.AutoScaleTextView;
import com.dravoro.partner.view.LoadIndicatorView;
import com.dravoro.partner.view.viewpage.CircularImage;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which treats null as the sign of a repeated
   * call.
   */
  private HomePageFragment target;

  /**
   * Each stored view below carries a click listener, and keeping it lets unbind remove that
   * listener. Views bound only as fields are not stored here.
   */
  private View tvMonthView;

  private View ivMonthView;

  private View applicationsLayoutView;

  private View userPageLayoutView;

  private View myActivityLayoutView;

  private View inputCodeLayoutView;

  private View scanCodeLayoutView;

  private View pendingLayoutView;

  private View todayBookingLayoutView;

  private View reservationBookingLayoutView;

  private View timeslotManagementLayoutView;

  private View transactionLayoutView;

  private View bookingLayoutView;

  private View reviewsLayoutView;

  private View redeemedLayoutView;

  /**
   * Runs once on the fragment's inflated root. Every lookup is required, so the layout must
   * contain each id used here, and each view must match its field's type or the lookup fails.
   */
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // Reused for every view that needs a click listener, and for a field as well where there is
    // one.
    View view;
    // Plain fields are found and cast in one step, with no listener attached.
    target.mNScrollView = Utils.findRequiredViewAsType(source, R.id.nscroll_layout, "field 'mNScrollView'", NestedScrollView.class);
    target.mPendingConfirm = Utils.findRequiredViewAsType(source, R.id.iv_pending, "field 'mPendingConfirm'", AppCompatImageView.class);
    target.mPendingNumTv = Utils.findRequiredViewAsType(source, R.id.tv_pending_num, "field 'mPendingNumTv'", TextView.class);
    target.mTodayNumTv = Utils.findRequiredViewAsType(source, R.id.tv_today_booking_num, "field 'mTodayNumTv'", TextView.class);
    // The avatar must be a CircularImage and the rating bar a SimpleRatingBar in the layout, or
    // the typed lookup fails.
    target.mUserAvatarIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mUserAvatarIcon'", CircularImage.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserNameTv'", TextView.class);
    target.mSimpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simple_rating_bar, "field 'mSimpleRatingBar'", SimpleRatingBar.class);
    target.mReviewCountTv = Utils.findRequiredViewAsType(source, R.id.tv_review_number, "field 'mReviewCountTv'", TextView.class);
    target.mOperatingDataTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_operating_data_title, "field 'mOperatingDataTitleTv'", TextView.class);
    // The month text and the arrow icon both call onSwitchMonthClick, so a tap on either switches
    // the month.
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'mMonthTv' and method 'onSwitchMonthClick'");
    // castView converts the view already found instead of looking it up again; the message names
    // both the field and the method, for failure reports.
    target.mMonthTv = Utils.castView(view, R.id.tv_month, "field 'mMonthTv'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchMonthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_month, "field 'mMonthIv' and method 'onSwitchMonthClick'");
    target.mMonthIv = Utils.castView(view, R.id.iv_month, "field 'mMonthIv'", AppCompatImageView.class);
    ivMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchMonthClick();
      }
    });
    // Layouts routed to onClick pass the tapped view as p0, so one handler gets the view that was
    // tapped and serves all eleven layouts.
    view = Utils.findRequiredView(source, R.id.applications_layout, "field 'mApplicationsLayout' and method 'onClick'");
    target.mApplicationsLayout = Utils.castView(view, R.id.applications_layout, "field 'mApplicationsLayout'", LinearLayout.class);
    applicationsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views inside the clickable areas are bound as plain fields with no listener of their own.
    target.mApplicationsTv = Utils.findRequiredViewAsType(source, R.id.applications_tv, "field 'mApplicationsTv'", TextView.class);
    target.mReservationTitle = Utils.findRequiredViewAsType(source, R.id.rl_reservation_management_title, "field 'mReservationTitle'", RelativeLayout.class);
    target.mReservationLayout = Utils.findRequiredViewAsType(source, R.id.rl_reservation_management_layout, "field 'mReservationLayout'", ConstraintLayout.class);
    target.mOperatingDataLayout = Utils.findRequiredViewAsType(source, R.id.rl_operating_data_layout, "field 'mOperatingDataLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_userpage_layout, "field 'mUserPageLayout' and method 'onClick'");
    target.mUserPageLayout = Utils.castView(view, R.id.ll_userpage_layout, "field 'mUserPageLayout'", LinearLayout.class);
    userPageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mReviewsRedeemedLayout = Utils.findRequiredViewAsType(source, R.id.ll_reviews_redeemed_layout, "field 'mReviewsRedeemedLayout'", LinearLayout.class);
    target.mTransactionTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_transaction_title, "field 'mTransactionTitleTv'", TextView.class);
    // The transaction value must be an AutoScaleTextView in the layout, not just any TextView.
    target.mTransactionTv = Utils.findRequiredViewAsType(source, R.id.tv_transaction_value, "field 'mTransactionTv'", AutoScaleTextView.class);
    target.mBookingTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_booking_title, "field 'mBookingTitleTv'", TextView.class);
    target.mBookingTv = Utils.findRequiredViewAsType(source, R.id.tv_booking_value, "field 'mBookingTv'", TextView.class);
    target.mReviewsTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_reviews_title, "field 'mReviewsTitleTv'", TextView.class);
    target.mReviewsTv = Utils.findRequiredViewAsType(source, R.id.tv_reviews_value, "field 'mReviewsTv'", TextView.class);
    target.mReviewsDotIv = Utils.findRequiredViewAsType(source, R.id.iv_reviews_dot, "field 'mReviewsDotIv'", ImageView.class);
    target.mRedeemedTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_redeemed_title, "field 'mRedeemedTitleTv'", TextView.class);
    target.mRedeemedTv = Utils.findRequiredViewAsType(source, R.id.tv_redeemed_value, "field 'mRedeemedTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_activity_layout, "field 'mMyActivityLayout' and method 'onClick'");
    target.mMyActivityLayout = Utils.castView(view, R.id.rl_my_activity_layout, "field 'mMyActivityLayout'", RelativeLayout.class);
    myActivityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMyActivityTv = Utils.findRequiredViewAsType(source, R.id.tv_my_activity, "field 'mMyActivityTv'", TextView.class);
    target.mMyActivityDivision = Utils.findRequiredViewAsType(source, R.id.tv_my_activity_division, "field 'mMyActivityDivision'", TextView.class);
    // The refresh and loading views get no listener here.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.load_indicator, "field 'mLoadIndicator'", LoadIndicatorView.class);
    // The code-entry and scan areas have no field. They are stored only so that unbind can clear
    // their listeners.
    view = Utils.findRequiredView(source, R.id.rl_inpupt_code_layout, "method 'onInputCodeClick'");
    inputCodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scan_code_layout, "method 'onScanCodeClick'");
    scanCodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanCodeClick();
      }
    });
    // From here on, each layout without a field routes to the shared onClick.
    view = Utils.findRequiredView(source, R.id.rl_pending_layout, "method 'onClick'");
    pendingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_today_booking_layout, "method 'onClick'");
    todayBookingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reservation_booking_layout, "method 'onClick'");
    reservationBookingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_timeslot_management_layout, "method 'onClick'");
    timeslotManagementLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_transaction_layout, "method 'onClick'");
    transactionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_booking_layout, "method 'onClick'");
    bookingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reviews_layout, "method 'onClick'");
    reviewsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // One listener serves both methods named in the message, and on every tap onClick runs before
    // switchRedeemed.
    view = Utils.findRequiredView(source, R.id.ll_redeemed_layout, "method 'onClick' and method 'switchRedeemed'");
    redeemedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.switchRedeemed();
      }
    });
  }

  /**
   * At most one call per binding; afterwards every bound field of the fragment is null.
   */
  @Override
  public void unbind() {
    // The target is copied and the field nulled first, so a second call sees null and throws
    // before touching any view.
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset, so code that reads them after unbind sees null.
    target.mNScrollView = null;
    target.mPendingConfirm = null;
    target.mPendingNumTv = null;
    target.mTodayNumTv = null;
    target.mUserAvatarIcon = null;
    target.mUserNameTv = null;
    target.mSimpleRatingBar = null;
    target.mReviewCountTv = null;
    target.mOperatingDataTitleTv = null;
    target.mMonthTv = null;
    target.mMonthIv = null;
    target.mApplicationsLayout = null;
    target.mApplicationsTv = null;
    target.mReservationTitle = null;
    target.mReservationLayout = null;
    target.mOperatingDataLayout = null;
    target.mUserPageLayout = null;
    target.mReviewsRedeemedLayout = null;
    target.mTransactionTitleTv = null;
    target.mTransactionTv = null;
    target.mBookingTitleTv = null;
    target.mBookingTv = null;
    target.mReviewsTitleTv = null;
    target.mReviewsTv = null;
    target.mReviewsDotIv = null;
    target.mRedeemedTitleTv = null;
    target.mRedeemedTv = null;
    target.mMyActivityLayout = null;
    target.mMyActivityTv = null;
    target.mMyActivityDivision = null;
    target.mSwipeRefreshLayout = null;
    target.mLoadIndicator = null;

    // Each listener is removed before its stored view is dropped. The anonymous listeners capture
    // the target, so leaving them on the views would keep the fragment reachable through those
    // views.
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    ivMonthView.setOnClickListener(null);
    ivMonthView = null;
    applicationsLayoutView.setOnClickListener(null);
    applicationsLayoutView = null;
    userPageLayoutView.setOnClickListener(null);
    userPageLayoutView = null;
    myActivityLayoutView.setOnClickListener(null);
    myActivityLayoutView = null;
    inputCodeLayoutView.setOnClickListener(null);
    inputCodeLayoutView = null;
    scanCodeLayoutView.setOnClickListener(null);
    scanCodeLayoutView = null;
    pendingLayoutView.setOnClickListener(null);
    pendingLayoutView = null;
    todayBookingLayoutView.setOnClickListener(null);
    todayBookingLayoutView = null;
    reservationBookingLayoutView.setOnClickListener(null);
    reservationBookingLayoutView = null;
    timeslotManagementLayoutView.setOnClickListener(null);
    timeslotManagementLayoutView = null;
    transactionLayoutView.setOnClickListener(null);
    transactionLayoutView = null;
    bookingLayoutView.setOnClickListener(null);
    bookingLayoutView = null;
    reviewsLayoutView.setOnClickListener(null);
    reviewsLayoutView = null;
    // The redeemed layout has a single listener covering both onClick and switchRedeemed, so one
    // removal clears both.
    redeemedLayoutView.setOnClickListener(null);
    redeemedLayoutView = null;
  }
}

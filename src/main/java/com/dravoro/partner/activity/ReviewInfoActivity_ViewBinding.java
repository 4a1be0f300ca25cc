/*
 * Binds the review detail screen's views to fields of ReviewInfoActivity and clears them again.
 * The one-argument constructor searches from the activity window's decor view, while the
 * two-argument one takes any root view. unbind nulls the same eight fields that the constructor
 * set, and it works only once.
 */
package com.dravoro.partner.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.dravoro.partner.R;
import com.dravoro.partner.view.LoadIndicatorView;
import com.dravoro.partner.view.viewpage.CircularImage;

public class ReviewInfoActivity_ViewBinding implements Unbinder {
  private ReviewInfoActivity target;

  @UiThread
  public ReviewInfoActivity_ViewBinding(ReviewInfoActivity target) {
    // The decor view is the root of the whole window, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewInfoActivity_ViewBinding(ReviewInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing from the layout or the
    // view is of another type. A layout change that drops or retypes one of these ids therefore
    // fails when binding runs.
    target.mActivityName = Utils.findRequiredViewAsType(source, R.id.tv_review_info_activity_name, "field 'mActivityName'", TextView.class);
    target.mActivityStartTime = Utils.findRequiredViewAsType(source, R.id.tv_review_info_start_time, "field 'mActivityStartTime'", TextView.class);
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.cimg_user_avatar, "field 'mUserAvatar'", CircularImage.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
    target.mReviewInfoRating = Utils.findRequiredViewAsType(source, R.id.simple_rating_bar, "field 'mReviewInfoRating'", SimpleRatingBar.class);
    target.mReviewContent = Utils.findRequiredViewAsType(source, R.id.tv_review_content, "field 'mReviewContent'", TextView.class);
    target.mReviewTime = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mReviewTime'", TextView.class);
    target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.load_indicator, "field 'mLoadIndicator'", LoadIndicatorView.class);
  }

  @Override
  public void unbind() {
    ReviewInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the null check above and throws
    // instead of running again.
    this.target = null;

    target.mActivityName = null;
    target.mActivityStartTime = null;
    target.mUserAvatar = null;
    target.mUserName = null;
    target.mReviewInfoRating = null;
    target.mReviewContent = null;
    target.mReviewTime = null;
    target.mLoadIndicator = null;
  }
}

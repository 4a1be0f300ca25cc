/*
 * Renders one customer review as a list row and opens that review's detail screen when the row is
 * tapped. The constructor takes the review and prepares an image loader with display options built
 * from the application context. Epoxy creates a holder that looks up its views and sets the
 * content text to at least two lines, ending in an ellipsis. Bind then fills the name, time, text,
 * avatar and rating, and attaches the tap handler.
 */
package com.dravoro.partner.models;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.dravoro.partner.R;
import com.dravoro.partner.activity.ReviewInfoActivity;
import com.dravoro.partner.bean.ReviewBean;
import com.dravoro.partner.gtm.GTMUtils;
import com.dravoro.partner.gtm.ScreenConstant;
import com.dravoro.partner.myApp;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.view.viewpage.CircularImage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ReviewListItemModel extends EpoxyModelWithHolder<ReviewListItemModel.ReviewListItemHolder> {

    private ReviewBean.mReviews mReviews;
    /**
     * Options and loader are prepared once per model and reused on every bind of its avatar.
     */
    private DisplayImageOptions mOptions;
    private ImageLoader mImageLoader;

    public ReviewListItemModel(ReviewBean.mReviews mReviews) {
        this.mReviews = mReviews;
        this.mImageLoader = ImageLoader.getInstance();
        this.mOptions = CommonUtil.initImageLoadernoC(myApp.getAppContext());
    }

    @Override
    protected ReviewListItemHolder createNewHolder() {
        return new ReviewListItemHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.review_item;
    }

    @Override
    public void bind(final ReviewListItemHolder holder) {
        super.bind(holder);
        // The unread dot shows only for reviews whose looked flag is false.
        holder.mDot.setVisibility(mReviews.looked ? View.GONE : View.VISIBLE);
        // The time first uses the getMistiming text. When that is null or empty, it falls back to
        // the year-month-day date formatter for the same review time.
        String mistiming = CommonUtil.getMistiming(mReviews.reviewTime, holder.mReviewTime.getContext());
        mistiming = TextUtils.isEmpty(mistiming) ? CommonUtil.getDateYearMonthDayFormat(holder.mReviewTime.getContext(), mReviews.reviewTime) : mistiming;
        CommonUtil.setByTextView(holder.mReviewTime, mistiming);
        CommonUtil.setByTextView(holder.mUserName, mReviews.userName);
        CommonUtil.setByTextView(holder.mReviewContent, mReviews.reviewContent);

        CommonUtil.setByImageView(mReviews.avatarUrl, holder.mUserAvatar, mOptions, mImageLoader, null);
        holder.mRating.setRating(mReviews.score);

        // Tapping hides this holder's dot at once, then opens the detail screen for the review id.
        // It also pushes a "Review Clicked" event with the same id against the customer review
        // screen.
        holder.mRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mDot.setVisibility(View.GONE);
                ReviewInfoActivity.start(v.getContext(), mReviews.reviewId);
                GTMUtils.pushEvent(ScreenConstant.CUSTOMER_REVIEW_SCREEN, "Review Clicked", mReviews.reviewId);
            }
        });
    }


    class ReviewListItemHolder extends EpoxyHolder {
        LinearLayout mRootLayout;
        TextView mUserName;
        TextView mReviewTime;
        TextView mReviewContent;
        ImageView mDot;
        CircularImage mUserAvatar;
        SimpleRatingBar mRating;

        @Override
        protected void bindView(View itemView) {
            mRootLayout = (LinearLayout) itemView.findViewById(R.id.ll_root);
            mUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            mReviewTime = (TextView) itemView.findViewById(R.id.tv_date);
            mReviewContent = (TextView) itemView.findViewById(R.id.tv_review_content);
            mDot = (ImageView) itemView.findViewById(R.id.iv_review_list_dot);
            mUserAvatar = (CircularImage) itemView.findViewById(R.id.cimg_user_avatar);
            mRating = (SimpleRatingBar) itemView.findViewById(R.id.simple_rating_bar);
            // These limits are set once per holder because they do not depend on which review is
            // shown.
            mReviewContent.setMinLines(2);
            mReviewContent.setEllipsize (TextUtils.TruncateAt.END);
        }
    }

}

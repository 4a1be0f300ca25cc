/*
 * Shows one customer review, identified by the "review_id" extra. initView() binds the views and
 * prepares the avatar display options. initData() requests the review by appending the id to the
 * review-info path. processData() fills the activity name, start time, reviewer, content, review
 * time, avatar and rating from the result. Any failure marks the load indicator as failed and
 * shows a dialog.
 */
package com.dravoro.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.dravoro.partner.R;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.ReviewInfoBean;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.view.LoadIndicatorView;
import com.dravoro.partner.view.viewpage.CircularImage;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ReviewInfoActivity extends BaseActivity {

    @BindView(R.id.activity_name)
    TextView mActivityName;
    @BindView(R.id.activity_start_time)
    TextView mActivityStartTime;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.review_rating)
    SimpleRatingBar mReviewInfoRating;
    @BindView(R.id.review_content)
    TextView mReviewContent;
    @BindView(R.id.review_time)
    TextView mReviewTime;
    @BindView(R.id.iv_user_avatar)
    CircularImage mUserAvatar;
    @BindView(R.id.load_indicator)
    LoadIndicatorView mLoadIndicator;
    public Context mContext;
    private String mReviewId;

    /**
     * The review id is carried in the "review_id" extra, which initView reads back.
     */
    public static void start(Context context, String reviewId) {
        Intent intent = new Intent(context, ReviewInfoActivity.class);
        intent.putExtra("review_id", reviewId);
        context.startActivity(intent);
    }

    /**
     * Avatar display settings, created in initView and used when the avatar image is loaded in
     * processData.
     */
    private DisplayImageOptions options;

    @Override
    public void initView() {
        setContentView(R.layout.activity_reviewinfo);
        ButterKnife.bind(this);
        mContext = this;
        mReviewId = getIntent().getStringExtra("review_id");
        // Puts the indicator into its loading state before any request starts.
        mLoadIndicator.setLoadingMode(false);
        options = CommonUtil.initImageLoadernoC(mContext);
    }

    @Override
    public void initData() {
        getNewsData();
    }

    private void getNewsData() {
        // The id is appended directly to the path and no query parameters are sent. A null id
        // therefore becomes part of the URL text.
        loadData(HttpRequest.HttpMethod.GET, HMApi.REVIEWINFO + mReviewId, null, new DravoroResponse<ReviewInfoBean>(ReviewInfoBean.class, this) {
            @Override
            protected void onSuccess(ReviewInfoBean responseObject) {
                mLoadIndicator.setLoadSuccessMode();
                processData(responseObject);
            }

            @Override
            public void onFailed(HttpException exception, String info) {
                mLoadIndicator.setLoadFailedMode();
                DialogUtils.showMessageDialog(mContext, info);
            }
        });
    }

    /**
     * Times pass through CommonUtil's date formatters before display: the start time as a full
     * date and the review time in month-day form. The avatar loads through the imageLoader and
     * animateFirstListener that this class inherits, using the options built in initView.
     */
    protected void processData(ReviewInfoBean responseObject) {
        if (responseObject == null) {
            mLoadIndicator.setLoadFailedMode();
            DialogUtils.showLoadFailDialog(mContext);
        } else if (responseObject.success) {
            CommonUtil.setByTextView(mActivityName, responseObject.result.activityName);
            String startTime = CommonUtil.conversionDateFormat(mContext, responseObject.result.startTime);
            CommonUtil.setByTextView(mActivityStartTime, startTime);
            CommonUtil.setByTextView(mUserName, responseObject.result.userName);
            CommonUtil.setByTextView(mReviewContent, responseObject.result.reviewContent);
            String reviewTime = CommonUtil.conversionDateMDFormat(mContext, responseObject.result.reviewTime);
            CommonUtil.setByTextView(mReviewTime, reviewTime);
            CommonUtil.setByImageView(responseObject.result.avatarUrl, mUserAvatar, options, imageLoader, animateFirstListener);
            mReviewInfoRating.setRating(responseObject.result.reviewScore);

        } else {
            mLoadIndicator.setLoadFailedMode();
            DialogUtils.showMessageDialog(mContext, responseObject.error.message);
        }
    }
}

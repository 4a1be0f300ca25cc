/*
 * Shows a paged list of customer reviews published within a date range that comes from the
 * launching intent or the filter dialog. getNewsData() requests the page in mPage for the current
 * range. processData() hands the result to the adapter and moves mPage forward when more pages
 * remain. Changing the filter resets mPage to 1, and mRequestSeq makes only the latest request
 * update the screen. reload() re-requests the current page after a failed page load.
 */
package com.dravoro.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravoro.partner.R;
import com.dravoro.partner.adapter.ReviewListAdapter;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.ReviewBean;
import com.dravoro.partner.biz.RedemptionFilterBiz;
import com.dravoro.partner.fragment.DravoroFilterDateDialogFragment;
import com.dravoro.partner.gtm.GTMUtils;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.view.FilterDateLayout;
import com.dravoro.partner.view.LoadIndicatorView;
import com.dravoro.partner.view.LoadingMoreView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

public class ReviewActivity extends BaseActivity implements LoadingMoreView.ReloadListener {

    @BindView(R.id.tv_show_date)
    TextView mFilterDate;
    @BindView(R.id.ll_filter)
    LinearLayout mFilterLayout;
    @BindView(R.id.rv_recycleview)
    RecyclerView mRecyclerView;
    private Context mContext;
    @BindView(R.id.load_indicator)
    LoadIndicatorView mLoadIndicator;
    private ReviewListAdapter mAdapter;
    /**
     * The 1-based page that the next request asks for. It only advances after a successful
     * response that reports more pages.
     */
    private int mPage = 1;
    /**
     * Sequence number of the latest list request; responses to earlier requests are ignored.
     */
    private int mRequestSeq = 0;

    /**
     * Sent as start_time and end_time, and shown in the filter label. They start as the
     * "start_date" and "end_date" extras and are replaced when the filter dialog is applied.
     */
    private String mStartDate, mEndDate;

    public static void start(Context context, String startDate, String endDate) {
        Intent starter = new Intent(context, ReviewActivity.class);
        starter.putExtra("start_date", startDate);
        starter.putExtra("end_date", endDate);
        context.startActivity(starter);
    }

    /**
     * The dates are read before setDateTime so the label shows the range that came from the
     * launching intent.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_review);
        ButterKnife.bind(this);
        mContext = this;
        mAdapter = new ReviewListAdapter(this, getString(R.string.review_lvnull));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mStartDate = getIntent().getStringExtra("start_date");
        mEndDate = getIntent().getStringExtra("end_date");
        setDateTime();
        GTMUtils.pushScreenName(this, "Customer Review Screen", ReviewActivity.class.getSimpleName());
    }

    /**
     * Called when a failed page needs a retry. mPage was not advanced by the failure, so the same
     * page is requested again.
     */
    @Override
    public void reload() {
        getNewsData();
    }

    @OnClick(R.id.ll_filter)
    public void onFilterDateClick() {
        // The dialog opens on the current range. Apply stores the new range, resets mPage to 1 and
        // starts a fresh request. Cancel changes nothing.
        DravoroFilterDateDialogFragment dateDialogFragment = new DravoroFilterDateDialogFragment(mStartDate, mEndDate, R.string.review_page_published_on);
        dateDialogFragment.show(getSupportFragmentManager());
        dateDialogFragment.setOnClickApplyListener(new FilterDateLayout.OnClickApplyListener() {
            @Override
            public void callBackData(String startDate, String endDate, int selectByApplyType) {
                mStartDate = startDate;
                mEndDate = endDate;
                setDateTime();
                mPage = 1;
                getNewsData();
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    private void setDateTime() {
        String publishedOn = this.getString(R.string.review_page_published_on);
        String showDate = RedemptionFilterBiz.getShowDateRange(this, mStartDate, mEndDate);
        mFilterDate.setText(publishedOn + showDate);
    }

    @Override
    public void initData() {
        getNewsData();
    }

    /**
     * Query parameters are page, start_time and end_time, taken from the current fields at call
     * time.
     */
    public RequestParams getReqParams() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("page", String.valueOf(mPage));
        params.addQueryStringParameter("start_time", mStartDate);
        params.addQueryStringParameter("end_time", mEndDate);
        return params;
    }

    @Override
    protected boolean isNeedChangeStatusBar() {
        return true;
    }

    private void getNewsData() {
        if (mPage != 1) {
            //The load-more footer is only shown for pages after the first
            mAdapter.showLoadMore(1);
        }
        mLoadIndicator.setLoadingMode(true);
        // Each call takes a new sequence number, and the callbacks compare it with the latest one.
        // For example, if page 3 is loading as request 3 and the user applies a new filter,
        // request 4 starts. When request 3's response arrives it no longer matches, so it is
        // ignored.
        final int requestSeq = ++mRequestSeq;
        loadData(HttpRequest.HttpMethod.GET, HMApi.REVIEW, getReqParams(), new DravoroResponse<ReviewBean>(ReviewBean.class, this) {
            @Override
            protected void onSuccess(ReviewBean responseObject) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                mLoadIndicator.setLoadSuccessMode();
                processData(responseObject);
            }

            @Override
            public void onFailed(HttpException exception, String info) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                mLoadIndicator.setLoadFailedMode();
                // A failure on a later page only changes the load-more footer. A failure on the
                // first page shows the error dialog and the empty-list state.
                if (mPage > 1) {
                    mAdapter.showLoadMore(2);
                } else {
                    DialogUtils.showMessageDialog(mContext, info);
                    mAdapter.showEmptyDateModel();
                }
            }
        });
    }

    /**
     * The adapter receives the page number that was requested, before it is advanced. If
     * total_pages is 5 and current_page is 2, mPage becomes 3. If the two are equal, mPage stays
     * where it is.
     */
    protected void processData(ReviewBean responseObject) {
        if (responseObject == null) {
            mLoadIndicator.setLoadFailedMode();
            DialogUtils.showLoadFailDialog(mContext);
        } else if (responseObject.success && responseObject.result != null) {
            mAdapter.bindDataView(responseObject.result, mPage);
            int totalPage = responseObject.result.total_pages;
            int currentPage = responseObject.result.current_page;
            if (totalPage > currentPage) {
                mPage = currentPage + 1;
            }
        } else {
            mLoadIndicator.setLoadFailedMode();
            // The error message may be absent, so null is passed to the dialog in that case.
            DialogUtils.showMessageDialog(mContext, responseObject.error != null ? responseObject.error.message : null);
        }
    }
}

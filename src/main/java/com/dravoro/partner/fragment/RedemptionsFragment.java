/*
 * Shows a paged list of redemption records for a date range, headed by a summary of record count,
 * currency and total price. A full refresh (getNewSummaryRedeemDate) resets to page 1 and requests
 * the summary first; only when the summary succeeds is the first list page requested, and each
 * successful page advances mPage until the computed page count is reached. The date range, package
 * filter and sort order are shared fields read by every request. They change through the
 * activity's shared view model, event bus messages from the filter screen, a refresh event, and
 * the sort dialog. mIsDataLoading is true while a request is in flight, and the sort dialog will
 * not open during that time.
 */
package com.dravoro.partner.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravoro.library.view.treelist.Node;
import com.dravoro.partner.MainActivity;
import com.dravoro.partner.R;
import com.dravoro.partner.activity.BookingSearchActivty;
import com.dravoro.partner.activity.RedemptionsFilterActivity;
import com.dravoro.partner.adapter.RedemptionsAdapter;
import com.dravoro.partner.base.BaseFragment;
import com.dravoro.partner.bean.RedeemBean;
import com.dravoro.partner.bean.RedemptionsSummaryBean;
import com.dravoro.partner.biz.RedemptionFilterBiz;
import com.dravoro.partner.data.AccountCacheCenter;
import com.dravoro.partner.event.JumpRedempationPage;
import com.dravoro.partner.event.RedemptionsPageRefresh;
import com.dravoro.partner.gtm.GTMUtils;
import com.dravoro.partner.net.DravoroHttpUtils;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.TimeUtils;
import com.dravoro.partner.utils.ToastUtil;
import com.dravoro.partner.view.DravoroTitleView;
import com.dravoro.partner.view.LoadingMoreView;
import com.dravoro.partner.view.dialog.RedemptionSortBottomDialog;
import com.dravoro.partner.viewmodel.RedemPageViewModel;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

/**
 * 核销
 */
public class RedemptionsFragment extends BaseFragment implements LoadingMoreView.ReloadListener {
    /**
     * 排序方式：升序
     */
    public static final String ORDER_BY_ASC = "asc";

    /**
     * 排序方式：降序
     */
    public static final String ORDER_BY_DESC = "desc";

    @BindView(R.id.tv_redeem_date)
    TextView mRedeemDateTv;

    @BindView(R.id.rv_recycleview)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_filter_icon)
    AppCompatImageView mFilterIv;

    @BindView(R.id.tv_filter)
    AppCompatTextView mFilterTv;

    @BindView(R.id.title_view)
    DravoroTitleView mTitile;

    /**
     * Next page to request, counted from 1. A full refresh or a change of sort order sets it back
     * to 1, and it is incremented after a page loads while more pages remain.
     */
    private int mPage = 1;

    private RedemptionsAdapter mAdapter;

    private RedemPageViewModel mRedemModel;

    /**
     * Date range sent with both the summary and the list requests; both are set to today when the
     * view model holds no selection yet.
     */
    private String mStartDate, mEndDate;

    /**
     * Total record count from the last list response, used to work out the page count and to tell
     * whether a view-model update differs from what is shown.
     */
    private int mTotalCount;

    /**
     * Packages chosen on the filter screen, turned into a request parameter by
     * RedemptionFilterBiz.splicingPackageId; setFilterStyle treats null or empty as no package
     * filter.
     */
    private List<Node> mFilterPackages;

    private String mOrderBy = ORDER_BY_DESC;

    /**
     * Set when the summary or list request starts and cleared in both success and failure
     * callbacks; onSortClick ignores taps while it is true.
     */
    private boolean mIsDataLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to the host activity, so other screens of that activity can
        // hand this fragment a JumpRedempationPage through it.
        mRedemModel = ViewModelProviders.of((FragmentActivity) getActivity()).get(RedemPageViewModel.class);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_redemptions, null);
        ButterKnife.bind(this, view);
        // Registers the @Subscribe handlers for refresh and filter events; onDestroyView
        // unregisters, so each created view is paired with one unregister.
        EventBus.getDefault().register(this);
        mAdapter = new RedemptionsAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // Must come after the adapter is created, because it can start a load that writes loading
        // and summary rows into the adapter.
        initPageData();
        GTMUtils.pushScreenName(getActivity(), "Redemption Screen", RedemptionsFragment.class.getSimpleName());
        return view;
    }

    @Override
    public void initData() {

    }

    public void initPageData() {
        // LiveData delivers an existing value to a newly active observer, so a selection already
        // stored in the view model is replayed here and loads that range instead of today.
        mRedemModel.getSelected().observe((LifecycleOwner) getActivity(), new Observer<JumpRedempationPage>() {
            @Override
            public void onChanged(JumpRedempationPage jrp) {  //刷新核销详情
                onJumpRedemPage(jrp);
            }
        });

        //初始化
        if (mRedemModel.getSelected().getValue() == null) {
            String date = TimeUtils.getToday();
            mStartDate = mEndDate = date;
            getNewSummaryRedeemDate();
        }
        setDateTextView();
    }

    public void onJumpRedemPage(JumpRedempationPage jrp) {
        if (jrp == null) {
            return;
        }
        // An update with the same range and the same total as the current state is ignored, so a
        // replayed value does not trigger a second fetch.
        if (TextUtils.equals(mStartDate, jrp.mStartDate)
                && TextUtils.equals(mEndDate, jrp.mEndDate)
                && jrp.total == mTotalCount) {
            return;
        }
        mStartDate = jrp.mStartDate;
        mEndDate = jrp.mEndDate;
        setDateTextView();
        getNewSummaryRedeemDate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reload() {
        // Retry from the load-more view re-requests only the current mPage, without refetching the
        // summary.
        getRedeemListData();
    }

    @Override
    public void initEvent() {
        mTitile.setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookingSearchActivty.start(ct, BookingSearchActivty.SEARCH_TYPE_REDEMPTION);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Assumes the RecyclerView uses a LinearLayoutManager; any other manager makes
                // this cast fail.
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findFirstVisibleItemPosition();
                // The floating date label above the list shows the first visible row's date, and
                // only at positions where the adapter reports it should be shown.
                int visibility = mAdapter.isShowFloatRedeemDate(firstVisibleItem) ?
                        View.VISIBLE : View.GONE;

                mRedeemDateTv.setVisibility(visibility);
                mRedeemDateTv.setText(CommonUtil.formatYearMonthDayDate(ct,
                        mAdapter.getRedeemDate(firstVisibleItem)));

            }
        });
    }

    @OnClick({R.id.iv_filter_icon, R.id.tv_filter})
    public void onFilterClick() {
        // Opens the filter screen with the current range and packages; the result arrives later as
        // a FilterDatePackages event.
        RedemptionsFilterActivity.start(ct, mStartDate, mEndDate, mFilterPackages);
    }

    @OnClick({R.id.iv_sort_icon, R.id.tv_sort})
    public void onSortClick() {
        if (mIsDataLoading) {
            return;
        }
        RedemptionSortBottomDialog dialog = new RedemptionSortBottomDialog();
        dialog.setOnSortListener(new RedemptionSortBottomDialog.OnSortListener() {
            @Override
            public void onSortTypeClick(boolean isNewest) {
                String orderBy = isNewest ? ORDER_BY_DESC : ORDER_BY_ASC;
                // Only an actual change of order restarts at page 1 and reloads the list; the
                // summary is not refetched, since the order is not part of its request.
                if (!TextUtils.equals(orderBy, mOrderBy)) {
                    mPage = 1;
                    mOrderBy = orderBy;
                    mAdapter.showLoadingDateMore(mPage);
                    getRedeemListData();
                }
            }
        });

        // The host activity must be MainActivity for this cast to succeed.
        dialog.show(((MainActivity) getActivity()).getSupportFragmentManager());
    }

    /**
     * Full refresh: page 1, loading placeholder in the adapter, then the summary request, which
     * chains the list request on success.
     */
    public void getNewSummaryRedeemDate() {
        mPage = 1;
        mAdapter.showLoadingDateMore(mPage);
        getSummaryData();
    }

    private void getSummaryData() {
        mIsDataLoading = true;
        DravoroHttpUtils.get(HMApi.REDEEM_LIST_SUMMARY,
                HMApi.getSummaryUrl(mStartDate, mEndDate,
                RedemptionFilterBiz.splicingPackageId(mFilterPackages)),
                new DravoroResponse<RedemptionsSummaryBean>(RedemptionsSummaryBean.class,
                        getActivity()) {
                    @Override
                    protected void onSuccess(RedemptionsSummaryBean result) {
                        mIsDataLoading = false;
                        processSummaryData(result);
                    }

                    @Override
                    public void onFailed(HttpException error, String msg) {
                        mIsDataLoading = false;
                        showLoadingFailureView();
                        // Shows the generic failure toast only when processSslError returns false.
                        if (!DialogUtils.processSslError(ct, error)) {
                            ToastUtil.showToast(ct, R.string.load_fail);
                        }
                    }
                });
    }

    private void processSummaryData(RedemptionsSummaryBean summaryBean) {
        if (summaryBean == null) {
            showLoadingFailureView();
            return;
        }

        // Success writes the summary into the adapter and then requests the list; otherwise the
        // server message is shown if present, the empty view replaces the loading row, and no list
        // request is made.
        if (summaryBean.success && summaryBean.result != null) {
            mAdapter.updateSummary(summaryBean.result.total_count,
                    summaryBean.result.currency,
                    summaryBean.result.total_price);
            getRedeemListData();
        } else {
            if (summaryBean.error != null) {
                DialogUtils.showMessageDialog(ct, summaryBean.error.message);
            }
            showLoadingFailureView();
        }
    }

    private void getRedeemListData() {
        mIsDataLoading = true;
        // For pages after the first, the adapter's load-more row is set to state 1, the same state
        // used when more pages remain.
        if (mPage != 1) {
            mAdapter.showLoadMore(1);
        }
        // The page size of 10 has to match the divisor 10 used to compute the page count in
        // processRedeemListData.
        DravoroHttpUtils.get(HMApi.REDEEM_LIST, HMApi.getFilterUrl(mStartDate, mEndDate, mPage,
                10, mOrderBy, RedemptionFilterBiz.splicingPackageId(mFilterPackages)),
                new DravoroResponse<RedeemBean>(RedeemBean.class, getActivity()) {
                    @Override
                    protected void onSuccess(RedeemBean result) {
                        mIsDataLoading = false;
                        processRedeemListData(result);
                    }

                    @Override
                    public void onFailed(HttpException error, String msg) {
                        mIsDataLoading = false;
                        // A failed later page keeps the rows already loaded and only switches the
                        // load-more row to state 2; a failed first page shows the empty view.
                        if (mPage > 1) {
                            mAdapter.showLoadMore(2);
                        } else {
                            showLoadingFailureView();
                            if (!DialogUtils.processSslError(ct, error)) {
                                ToastUtil.showToast(ct, R.string.load_fail);
                            }
                        }
                    }
                });
    }

    private void processRedeemListData(RedeemBean redeemBean) {
        if (redeemBean == null) {
            showLoadingFailureView();
            return;
        }

        if (redeemBean.success) {
            mAdapter.bindDataView(redeemBean.result, mPage);
            setFilterStyle();
            mTotalCount = redeemBean.result.total;
            // Ceiling division by the page size, for example a total of 25 gives 25 / 10 = 2 with
            // remainder 5, so 3 pages; a total of 0 gives 0 pages and the load-more row is
            // removed.
            int totalPage = mTotalCount / 10;
            if ((mTotalCount % 10) != 0) {
                totalPage++;
            }
            if (mPage < totalPage) {
                mAdapter.showLoadMore(1);
                // mPage now names the next page to fetch, which is what reload() requests.
                mPage++;
            } else {
                mAdapter.removeLoadMore();
            }
        } else {
            DialogUtils.showMessageDialog(ct, redeemBean.error.message);
            mAdapter.removeLoadMore();
            showLoadingFailureView();
        }
    }

    /**
     * Replaces the loading placeholder with the adapter's empty-state row.
     */
    private void showLoadingFailureView() {
        mAdapter.removeLoadingDateModel();
        mAdapter.showEmptyDateModel();
    }

    /**
     * Today's date formatted as yyyy-MM-dd with Joda-Time, used when a filter event carries no
     * start date.
     */
    private String getTime() {
        DateTime dateTime = new DateTime();
        return dateTime.toString("yyyy-MM-dd");
    }

    @Subscribe
    public void onRedemptionsRefresh(RedemptionsPageRefresh msg) {
        // Any posted RedemptionsPageRefresh triggers a full refresh that keeps the current range,
        // packages and order.
        getNewSummaryRedeemDate();
    }

    @Subscribe
    public void onMessageFilterEvent(RedemptionsFilterActivity.FilterDatePackages filter) {
        // Only events with isRefresh set are applied; the packages are replaced even when the new
        // list is null.
        if (filter != null && filter.isRefresh) {
            String start = filter.mStartDate;
            String end = filter.mEndDate;
            mFilterPackages = filter.mPackages;

            mStartDate = TextUtils.isEmpty(start)? getTime(): start;
            mEndDate = TextUtils.isEmpty(start)? getTime(): end;
            setDateTextView();
            getNewSummaryRedeemDate();
            setFilterStyle();
        }
    }

    private void setDateTextView() {
        mTitile.setSubtitleName(RedemptionFilterBiz.getShowDateRange(ct, mStartDate, mEndDate));
    }

    private void setFilterStyle() {
        // The filter control looks normal only for a today-to-today range with no packages. For
        // example, today..today with no packages gives black text and a black icon, while
        // yesterday..today gives the blue style.
        boolean isToday = TextUtils.equals(mStartDate, mEndDate) &&
                TextUtils.equals(mStartDate, TimeUtils.getToday());
        boolean isEmpty = mFilterPackages == null || mFilterPackages.size() == 0;

        boolean isNormal = isToday && isEmpty;

        setImageTextViewColor(isNormal ? R.color.black_87 : R.color.global_color_nornal,
                mFilterTv, isNormal ? R.drawable.vector_filter_black :
                        R.drawable.vector_filter_blue, mFilterIv);
    }

    /**
     * Sets the text colour through the text view's own context and swaps the icon resource.
     */
    public static void setImageTextViewColor(int color, TextView tv, int imageId, ImageView iv) {
        tv.setTextColor(ContextCompat.getColor(tv.getContext(), color));
        iv.setImageResource(imageId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When AccountCacheCenter requests a reload, a full refresh runs if the view has been
        // built, and the flag is cleared whether or not the refresh ran.
        if (AccountCacheCenter.getInstance().isReload()) {
            if (mAdapter != null) {
                getNewSummaryRedeemDate();
            }
            AccountCacheCenter.getInstance().setReload(false);
        }
    }
}

/*
 * Lists restaurant reservations filtered by date range and booking status, loaded page by page
 * from the reservation list endpoint into ReservationBookingAdapter. The date filter dialog, the
 * status radio buttons and successful booking actions all call getBookingList(true), which resets
 * to page 1. The adapter's reload callback calls getBookingList(false) to fetch the next page.
 * Status, date range and page number are shared fields read by getBookingListParams at request
 * time. The static showDealWithOrderDialog and dealWithOrder helpers post cancel, edit-attendance
 * and no-show actions, and report the outcome through a CheckBookingStatus listener. Other
 * activities can reuse them.
 */
package com.dravoro.partner.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravoro.partner.R;
import com.dravoro.partner.adapter.ReservationBookingAdapter;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.DravoroBaseBean;
import com.dravoro.partner.bean.ReservationBookingBean;
import com.dravoro.partner.bean.ReservationBookingEntity;
import com.dravoro.partner.biz.RedemptionFilterBiz;
import com.dravoro.partner.fragment.DravoroFilterDateTopDialogFragment;
import com.dravoro.partner.listener.CheckBookingStatus;
import com.dravoro.partner.net.DravoroHttpUtils;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.TimeUtils;
import com.dravoro.partner.utils.ToastUtil;
import com.dravoro.partner.view.FilterDateLayout;
import com.dravoro.partner.view.LoadIndicatorView;
import com.dravoro.partner.view.dialog.ReservationBookingEditBottomDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * @Description: 订座 列表
 */
public class ReservationBookingActivity extends BaseActivity implements FilterDateLayout.OnClickApplyListener, ReservationBookingAdapter.ReservationBookingCallbacks {
    /**
     * Values sent as the status query parameter. mBookingStatus is only ever assigned these
     * constants, so the reference comparisons in onRadioGroupCheckedChange match as intended.
     */
    public static final String BOOKING_STATUS_CONFIRMED = "1";
    public static final String BOOKING_STATUS_ATTENDED = "2";
    public static final String BOOKING_STATUS_CANCELLED = "3";
    public static final String BOOKING_STATUS_NO_SHOW = "4";

    /**
     * Pages start at 1. mPageNo holds the next page to fetch, not the last one shown.
     */
    public static final int PAGE_NO_DEFAULT = 1;

    @BindView(R.id.fnb_filter_date_dividers)
    TextView mFilterDateDividers;
    @BindView(R.id.fnb_filter_date_icon)
    AppCompatImageView mFilterDateIcon;
    @BindView(R.id.fnb_filter_date)
    TextView mFilterDateTv;
    @BindView(R.id.rg_filter)
    RadioGroup mBookingStatusRg;
    @BindView(R.id.load_indicator_view)
    LoadIndicatorView mLoadIndicator;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Defaults to confirmed, and the date range defaults to today in initView, so the first load
     * shows today's confirmed bookings.
     */
    private String mBookingStatus = BOOKING_STATUS_CONFIRMED;
    private String mStartDate;
    private String mEndDate;

    private ReservationBookingAdapter mAdapter;
    private int mPageNo = PAGE_NO_DEFAULT;
    /**
     * Set for the whole life of a list request. While it is true, status changes are refused so
     * results from an old status cannot land under a newly selected tab.
     */
    private boolean isDataLoading = false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ReservationBookingActivity.class));
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_reservation_booking);
        ButterKnife.bind(this);
        initEvent();
        // Both dates must be set before setTitleText and before initData's first request, since
        // both read them.
        mStartDate = mEndDate = TimeUtils.getToday();
        setTitleText();
        mAdapter = new ReservationBookingAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        getBookingList(true);
    }

    private void initEvent() {

    }

    @OnClick(R.id.fnb_filter_date_top_panel)
    public void onFilterDateClick() {
        // Turns the filter arrow to 180 degrees over 200 ms; onCancelClick turns it back.
        ObjectAnimator.ofFloat(mFilterDateIcon, "rotation", 0, 180).setDuration(200).start();
        DravoroFilterDateTopDialogFragment.showFragment(getSupportFragmentManager(), mStartDate, mEndDate, mFilterDateDividers);
    }

    @OnClick(R.id.fnb_search_icon)
    public void onSearchClick() {
        SearchReservationBookingActivty.start(this);
    }

    @OnClick({R.id.rb_confirmed, R.id.rb_participated, R.id.rb_no_show, R.id.rb_canceled})
    public void onRadioGroupCheckedChange() {
        // During a load, the click has already moved the radio check, so it is moved back to the
        // button matching the current status and no request is made.
        if (isDataLoading) {
            if (mBookingStatus == BOOKING_STATUS_CONFIRMED) {
                mBookingStatusRg.check(R.id.rb_confirmed);
            } else if (mBookingStatus == BOOKING_STATUS_ATTENDED) {
                mBookingStatusRg.check(R.id.rb_participated);
            } else if (mBookingStatus == BOOKING_STATUS_NO_SHOW){
                mBookingStatusRg.check(R.id.rb_no_show);
            } else if (mBookingStatus == BOOKING_STATUS_CANCELLED){
                mBookingStatusRg.check(R.id.rb_canceled);
            }
            return;
        }
        // Reads the newly checked button and maps it to a status constant; an unrecognised id
        // keeps the previous status but still refreshes.
        int checkId = mBookingStatusRg.getCheckedRadioButtonId();
        if (checkId == R.id.rb_confirmed) {
            mBookingStatus = BOOKING_STATUS_CONFIRMED;
        } else if (checkId == R.id.rb_participated) {
            mBookingStatus = BOOKING_STATUS_ATTENDED;
        } else if (checkId == R.id.rb_no_show) {
            mBookingStatus = BOOKING_STATUS_NO_SHOW;
        } else if (checkId == R.id.rb_canceled) {
            mBookingStatus = BOOKING_STATUS_CANCELLED;
        }
        getBookingList(true);
    }

    @Override
    public void onCancelClick() {
        ObjectAnimator.ofFloat(mFilterDateIcon, "rotation", 180, 0).setDuration(200).start();
    }

    @Override
    public void callBackData(String startDate, String endDate, int type) {
        mStartDate = startDate;
        mEndDate = endDate;
        setTitleText();
        getBookingList(true);
    }

    public RequestParams getBookingListParams() {
        RequestParams params = new RequestParams();
        // Ten bookings per page. For example, after page 1 succeeds mPageNo is 2, so the next
        // reload asks for page_no=2, limit=10.
        params.addQueryStringParameter("limit", String.valueOf(10));
        params.addQueryStringParameter("page_no", String.valueOf(mPageNo));
        params.addQueryStringParameter("start_date", mStartDate);
        params.addQueryStringParameter("end_date", mEndDate);
        params.addQueryStringParameter("status", mBookingStatus);
        return params;
    }

    /**
     * A full refresh resets to page 1 and shows the adapter's loading placeholder. Otherwise the
     * current mPageNo is requested and the existing rows stay.
     */
    public void getBookingList(boolean isRefreshAll) {
        if (isRefreshAll) {
            mPageNo = PAGE_NO_DEFAULT;
        }
        // The placeholder is only shown when the RecyclerView is not in a layout pass, avoiding
        // adapter changes mid-layout; the page-1 request is still sent either way.
        if (mPageNo == PAGE_NO_DEFAULT && mRecyclerView != null && !mRecyclerView.isComputingLayout()) {
            mAdapter.showLoadingData();
            mLoadIndicator.setVisibility(View.GONE);
        }
        isDataLoading = true;
        DravoroHttpUtils.get(HMApi.RESERVATION_LIST, getBookingListParams(), new DravoroResponse<ReservationBookingBean>(ReservationBookingBean.class, ReservationBookingActivity.this) {
            @Override
            protected void onSuccess(ReservationBookingBean result) {
                // Both callbacks clear the loading flag first, so the status radio buttons are
                // unlocked whatever the outcome.
                isDataLoading = false;
                mLoadIndicator.setLoadSuccessMode();
                processBookingData(result);
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                isDataLoading = false;
                mLoadIndicator.setLoadFailedMode();
                mAdapter.removeLoadingData();
                ToastUtil.showToast(msg);
            }
        });
    }

    private void processBookingData(ReservationBookingBean result) {
        // A missing body or missing result is treated as a failure: the indicator switches to
        // failed mode and the placeholder is removed.
        if (result == null || result.result == null) {
            mLoadIndicator.setLoadFailedMode();
            mAdapter.removeLoadingData();
            return;
        }
        // The page number is passed to the adapter, which decides whether to replace or append.
        // mPageNo advances only on success, so a failed page is requested again on the next
        // reload.
        if (result.success) {
            mAdapter.bindDataView(result.result.reservations, mPageNo);
            mPageNo++;
        } else {
            mAdapter.removeLoadingData();
            ToastUtil.showToast(result.error.message);
        }
    }

    public void setTitleText() {
        // Builds the header as the start-time label, a colon, then the formatted range from
        // RedemptionFilterBiz.
        String dateRange = RedemptionFilterBiz.getShowDateRange(this, mStartDate, mEndDate);
        String timeStr = getString(R.string.orderdetail_start_time_tv);
        mFilterDateTv.setText(timeStr + ":" + dateRange);
    }

    @Override
    public void onCallPhoneClick(String mobilePhone) {
        DialogUtils.showCallPhoneDialog(ReservationBookingActivity.this, mobilePhone);
    }

    @Override
    public void onReloadListener() {
        // Continues from mPageNo without resetting, so it fetches the next page or retries the one
        // that failed.
        getBookingList(false);
    }

    @Override
    public void onCancelClick(final ReservationBookingBean.ReservationsBean bookingInfo) {
        // Asks for confirmation first; only the positive button posts the cancel request for this
        // ticket.
        showDealWithOrderDialog(
                this,
                HMApi.RESERVATION_CANCEL,
                bookingInfo.ticket_guid,
                R.string.fnb_reservation_cancel_dialog_title,
                R.string.fnb_reservation_cancel_dialog_msg,
                mCheckBookingStatus);
    }

    @Override
    public void onEditClick(final ReservationBookingBean.ReservationsBean bookingInfo) {
        ReservationBookingEditBottomDialog bottomDialog = new ReservationBookingEditBottomDialog(bookingInfo);
        bottomDialog.show(getSupportFragmentManager());
        // The listener is set after show(); the edit callbacks only fire on user action, which
        // comes after this call.
        bottomDialog.setEditCheckedListener(new ReservationBookingEditBottomDialog.OnEditCheckedListener() {
            @Override
            public void onEditActualPeoples(final ReservationBookingBean.ReservationsBean bookingInfo, int actualPeoples) {
                ReservationBookingEntity entity = new ReservationBookingEntity();
                entity.ticket_guid = bookingInfo.ticket_guid;
                // The actual headcount is sent as a string in the JSON entity along with the
                // ticket guid.
                entity.actual_peoples = String.valueOf(actualPeoples);
                ReservationBookingActivity.dealWithOrder(
                        ReservationBookingActivity.this,
                        HMApi.FNB_EDIT_ACTUAL_PEOPLE,
                        HMApi.createParamsJson(entity),
                        mCheckBookingStatus);
            }

            @Override
            public void onMarkNoShowClick(final ReservationBookingBean.ReservationsBean bookingInfo) {
                ReservationBookingEntity entity = new ReservationBookingEntity();
                entity.ticket_guid = bookingInfo.ticket_guid;
                ReservationBookingActivity.dealWithOrder(
                        ReservationBookingActivity.this,
                        HMApi.RESERVATION_MARK_NO_SHOW,
                        HMApi.createParamsJson(entity),
                        mCheckBookingStatus);
            }
        });
    }

    /**
     * Shared by cancel, edit and no-show. A plain success reloads the list from page 1. When the
     * booking has changed status (isChange true), nothing is reloaded here.
     */
    CheckBookingStatus mCheckBookingStatus = new CheckBookingStatus<DravoroBaseBean>(DravoroBaseBean.class) {
        @Override
        public void onBookingStatus(boolean isChange, DravoroBaseBean responseObject) {
            if (!isChange) {
                getBookingList(true);
            }
        }
    };

    /**
     * Shows a confirm and cancel dialog with the given title and message resources. Confirm wraps
     * the ticket guid in a ReservationBookingEntity and passes it to dealWithOrder with the given
     * URL and listener; cancel does nothing.
     */
    public static void showDealWithOrderDialog(final Activity activity, final String url,
                                               final String ticketGuid, int dialogTitle, int dialogMsg,
                                               final CheckBookingStatus checkBookingStatuslistener) {
        new MaterialDialog.Builder(activity)
                .title(dialogTitle)
                .content(dialogMsg)
                .positiveText(R.string.fnb_reservation_dialog_confirm)
                .negativeText(R.string.fnb_reservation_dialog_cancel)
                .positiveColorRes(R.color.global_color_nornal)
                .negativeColorRes(R.color.black_87)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        ReservationBookingEntity entity = new ReservationBookingEntity();
                        entity.ticket_guid = ticketGuid;
                        ReservationBookingActivity.dealWithOrder(
                                activity,
                                url,
                                HMApi.createParamsJson(entity),
                                checkBookingStatuslistener);
                    }
                }).show();
    }

    /**
     * Posts params to url and reports through listener: onBookingStatus(false) on success,
     * onBookingStatus(true) after the user dismisses the status-change dialog. The progress dialog
     * is shown and dismissed only when the activity is a BaseActivity.
     */
    public static void dealWithOrder(Activity activity, String url, RequestParams params, final CheckBookingStatus listener) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showMdProgressDialog(false);
        }

        DravoroHttpUtils.post(url, params, new DravoroResponse<DravoroBaseBean>(DravoroBaseBean.class, activity) {
            @Override
            protected void onSuccess(final DravoroBaseBean result) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissMdProgressDialog();
                }
                // With a null listener the response is ignored after dismissing the progress
                // dialog, so no error dialog is shown either.
                if (null == listener) {
                    return;
                }
                // The codes 60002 and 60003 are checked before success is known. Either code on a
                // failed response opens the booking-status-change dialog instead of a plain
                // message.
                boolean isBookingChange = TextUtils.equals(result.error.code, "60002");
                boolean isBookingNoExist = TextUtils.equals(result.error.code, "60003");
                if (result.success) {
                    listener.onBookingStatus(false, null);
                } else {
                    if (isBookingChange || isBookingNoExist) {
                        DialogUtils.showBookingStatusChangeDialog(activity, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                listener.onBookingStatus(true, null);
                            }
                        });
                    } else {
                        DialogUtils.showMessageDialog(activity, result.error.message);
                    }
                }
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissMdProgressDialog();
                }
                // The failure path takes the error code from the response object kept on this
                // DravoroResponse, not from the HttpException. It applies the same two codes to
                // choose between the status-change dialog and a plain message with msg.
                boolean isBookingChange = TextUtils.equals(mResponseResultObj.error.code, "60002");
                boolean isBookingNoExist = TextUtils.equals(mResponseResultObj.error.code, "60003");
                if (isBookingChange || isBookingNoExist) {
                    DialogUtils.showBookingStatusChangeDialog(activity, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Unlike onSuccess, this path has no null-listener check before
                            // calling it.
                            listener.onBookingStatus(true, null);
                        }
                    });
                } else {
                    DialogUtils.showMessageDialog(activity, msg);
                }
            }
        });
    }
}

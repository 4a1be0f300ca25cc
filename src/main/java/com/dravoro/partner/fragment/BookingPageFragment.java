/*
 * Drives a paged bookings list screen. It keeps the current filter (date range, date type, booking
 * status, selected packages, sort field and order), turns it into query parameters for a GET
 * request, and passes each page to BookingPageAdapter. Filter changes come from several places:
 * clicks on two rows of radio buttons, a sort bottom dialog, EventBus events from the date dialog,
 * package filter and refresh publishers, and a JumpBookingPage value observed on an
 * activity-scoped view model. Each of these resets the offset and reloads from the first page. A
 * request sequence number lets only the newest response touch the screen, and the status buttons
 * stay disabled while that request is pending. Row actions reported by the adapter recheck the
 * booking's status before opening reject, confirm or alteration screens.
 */
package com.dravoro.partner.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravoro.library.view.treelist.Node;
import com.dravoro.partner.MainActivity;
import com.dravoro.partner.R;
import com.dravoro.partner.activity.AlterBookingDetailActivity;
import com.dravoro.partner.activity.BookingDetailActivity;
import com.dravoro.partner.activity.BookingSearchActivty;
import com.dravoro.partner.activity.ConfirmOrderActivity;
import com.dravoro.partner.activity.FilterPackageActivity;
import com.dravoro.partner.activity.RedemptionsFilterActivity;
import com.dravoro.partner.activity.RejectOrderActivity;
import com.dravoro.partner.adapter.BookingPageAdapter;
import com.dravoro.partner.base.BaseFragment;
import com.dravoro.partner.bean.BookingDetailBean;
import com.dravoro.partner.bean.BookingInfoBean;
import com.dravoro.partner.bean.BookingListBean;
import com.dravoro.partner.biz.AlterModifyBiz;
import com.dravoro.partner.biz.OrderConfirmStatusBiz;
import com.dravoro.partner.biz.RedemptionFilterBiz;
import com.dravoro.partner.event.AlterCountRefresh;
import com.dravoro.partner.event.BookingFilterDateEvent;
import com.dravoro.partner.event.BookingPageRefresh;
import com.dravoro.partner.event.JumpBookingPage;
import com.dravoro.partner.gtm.GTMUtils;
import com.dravoro.partner.gtm.ScreenConstant;
import com.dravoro.partner.listener.CheckBookingStatus;
import com.dravoro.partner.listener.OnOldConfirmBookingClickListener;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.service.GetAlterCountService;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.TimeUtils;
import com.dravoro.partner.utils.ToastUtil;
import com.dravoro.partner.view.LoadIndicatorView;
import com.dravoro.partner.view.LoadingMoreView;
import com.dravoro.partner.view.dialog.SortBottomDialog;
import com.dravoro.partner.viewmodel.BookingPageViewModel;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the adapter's callback interface, so row clicks, "load more" reloads and the action
 * buttons on each booking are handled here.
 */
public class BookingPageFragment  extends BaseFragment implements BookingPageAdapter.BookingListPageCallbacks {

    /**
     * Status values sent as the booking_status query parameter, compared against jump events and
     * booking rows, and chosen from the radio buttons in onRadioGroupCheckedChange and
     * onPendingOrConfirmedCheckedChange.
     */
    public static final String BOOKING_STATUS_ALL = "all";
    public static final String BOOKING_STATUS_PENDING = "pending";
    public static final String BOOKING_STATUS_CONFIRMED = "confirmed";
    public static final String BOOKING_STATUS_CANCELED = "canceled";
    public static final String BOOKING_STATUS_APPLICATION = "application";
    public static final String BOOKING_STATUS_REDEEMED = "redeemed";
    public static final String BOOKING_STATUS_RECONFIRMING = "reconfirming";
    public static final String BOOKING_STATUS_CANCELLATING = "cancellating";
    public static final String BOOKING_STATUS_PROCESSING = "processing";
    public static final String BOOKING_STATUS_OTHER = "other";
    public static final int OFF_SET_DEFAULT = 0;
    public static final String SORT_NAME_BOOKING_TIME = "booking_time";
    public static final String SORT_NAME_PARTICIPATE_TIME = "participate_time";

    @BindView(R.id.rg_type)
    RadioGroup mTypeRg;
    /**
     * Second row of three buttons whose meaning depends on the checked top tab. Under confirmed
     * they stand for confirmed, application and reconfirming. Under pending they stand for
     * pending, processing and cancellating. Their labels are rewritten on every switch.
     */
    @BindView(R.id.rl_expansion_layout)
    RadioGroup mExpansionLayout;
    @BindView(R.id.rg_expansion_one)
    RadioButton mExpansionOneBtn;
    @BindView(R.id.rg_expansion_two)
    RadioButton mExpansionTwoBtn;
    @BindView(R.id.rg_expansion_three)
    RadioButton mExpansionThreeBtn;
    @BindView(R.id.title_icon)
    AppCompatImageView mTitleIcon;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_dividers)
    TextView mTitleDividers;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.load_indicator)
    LoadIndicatorView mLoadIndicator;
    @BindView(R.id.filter_iv)
    AppCompatImageView mFilterIv;
    @BindView(R.id.filter_tv)
    AppCompatTextView mFilterTv;
    @BindView(R.id.sort_iv)
    AppCompatImageView mSortIv;
    @BindView(R.id.sort_tv)
    AppCompatTextView mSortTv;

    private BookingPageAdapter mAdapter;

    /**
     * True from the moment a list request is sent until the newest request answers. While true,
     * the sort dialog will not open and the status buttons are disabled.
     */
    private boolean isDataLoading = false;

    /**
     * Sequence number of the latest list request. Responses of earlier requests are dropped.
     */
    private int mRequestSeq = 0;

    /**
     * Paging offset sent with each request. It is reset to 0 on a full refresh and advanced by
     * HMApi.LIMIT_SIZE after each successful page. If the limit were 20, the third page would be
     * requested with offset 40.
     */
    int mOffset = 0;

    /**
     * Date range sent as start_date and end_date and shown in the title. It defaults to
     * TimeUtils.getOtherMonth(-1) through TimeUtils.getToday() when no jump is pending.
     */
    private String mStartDate;
    private String mEndDate;
    /**
     * Index of the checked option in the sort dialog, matching the list built in onSortClick: 0
     * newest participation date, 1 oldest participation date, 2 newest booking time, 3 oldest
     * booking time.
     */
    private int mSortCheckId = 0;

    /**
     * Server total captured only from the first page of the pending status. It appears in the
     * pending button label and is compared with a jump's total to decide whether to reload.
     */
    private int mPendingTotal = 0;
    /**
     * Value returned by the adapter when a page is bound. It marks an empty list when 0 and is
     * compared with a jump's total while the confirmed status is shown.
     */
    private int mBookingNumber = 0;
    /**
     * Count received from AlterCountRefresh events and shown on the application button under the
     * confirmed tab.
     */
    private int mApplicationTotal = 0;
    /**
     * Ascending participate_time is the default, which matches sort option 1 set in initPageData.
     */
    private String mSortOrderBy = "asc";
    private String mSortNameBy = "participate_time";
    private int mDateType = BookingFilterDateDialogFragment.DATE_TYPE_PARTICIPATION_TIME;
    private String mBookingStatus = BOOKING_STATUS_ALL;
    /**
     * Package nodes chosen on the package filter screen. Null or empty means no package filter.
     * RedemptionFilterBiz.splicingPackageId turns them into the package_id parameter.
     */
    private List<Node> mFilterPackages;
    /**
     * Last checked sub-button for each top tab, so returning to a tab restores it. A value of -1
     * means none yet, and the first button is used.
     */
    private int mConfirmedDefaultCheckedId = -1;
    private int mPendingDefaultCheckedId = -1;
    private BookingPageViewModel mBookingModel;
    /**
     * True when the last bound page produced a count of 0. It blocks the sort dialog and greys out
     * the sort control.
     */
    private boolean isBooksNumEmpty;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so a JumpBookingPage set on the same view model by other parts
        // of the activity reaches this fragment.
        mBookingModel = ViewModelProviders.of((FragmentActivity) getActivity()).get(BookingPageViewModel.class);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_booking_page, null);
        ButterKnife.bind(this, view);
        // Registering here lets the @Subscribe methods below receive date, package filter, refresh
        // and alter-count events.
        EventBus.getDefault().register(this);
        mLoadIndicator.setVisibility(View.GONE);
        mAdapter = new BookingPageAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // Runs after binding and adapter creation because it may call getBookingList, which uses
        // mAdapter, mRecyclerView and the radio groups.
        initPageData();
        GTMUtils.pushScreenName(getActivity(), "Confirmed Booking Screen", BookingPageFragment.class.getSimpleName());
        return view;
    }

    @Override
    public void initData() {

    }

    public void initPageData() {
        // LiveData hands its latest value to the observer once the activity is active, so a
        // pending jump is applied through onJumpBookingPage.
        mBookingModel.getSelected().observe((LifecycleOwner) getActivity(), new Observer<JumpBookingPage>() {
            @Override
            public void onChanged(JumpBookingPage jumpBookingPage) {
                onJumpBookingPage(jumpBookingPage);
            }
        });
        // Defaults are loaded only when no jump is pending. Otherwise the observer applies the
        // jump's dates and status and loads the list itself, and a load here would be a second
        // request.
        if (mBookingModel.getSelected().getValue() == null) {
            mStartDate = TimeUtils.getOtherMonth(-1);
            mEndDate = TimeUtils.getToday();
            mTypeRg.check(R.id.rb_all);
            mSortNameBy = "participate_time";
            mSortCheckId = 1;
            getBookingList(true);
        }
        // The title is set in both cases. The jump path sets it again after changing the dates.
        setTitleText();
    }

    /**
     * Applies a jump request unless it matches the current filter. The total check depends on the
     * current status. Pending compares mPendingTotal, confirmed compares mBookingNumber,
     * application always reloads, and other statuses treat totals as equal. Example: status
     * pending, same dates and type, mPendingTotal 5 and jump total 6 gives a reload.
     */
    public void onJumpBookingPage(final JumpBookingPage jump) {
        if (jump == null)
            return;
        boolean isSameDate = TextUtils.equals(mStartDate, jump.mStartDate);
        boolean isSameEnd = TextUtils.equals(mEndDate, jump.mEndDate);
        boolean isSameStatus = TextUtils.equals(mBookingStatus, jump.mBookingStatus);
        boolean isSameDateType = (mDateType == jump.mDateType);
        boolean isSameTotal = true;
        if (TextUtils.equals(mBookingStatus, BookingPageFragment.BOOKING_STATUS_PENDING)) {
            isSameTotal = mPendingTotal == jump.mTotal;
        } else if (TextUtils.equals(mBookingStatus, BookingPageFragment.BOOKING_STATUS_CONFIRMED)) {
            isSameTotal = mBookingNumber == jump.mTotal;
        } else if (TextUtils.equals(mBookingStatus, BookingPageFragment.BOOKING_STATUS_APPLICATION)) {
            isSameTotal = false;
        }
        //状态一样，日期一样，不更新
        if (isSameDate && isSameEnd && isSameStatus && isSameDateType && isSameTotal) {
            return;
        }

        // Dates, status, date type and sort name are copied from the jump. The sort order is left
        // as it was.
        mStartDate = jump.mStartDate;
        mEndDate = jump.mEndDate;
        mBookingStatus = jump.mBookingStatus;
        mDateType = jump.mDateType;
        mSortNameBy = jump.mSortNameBy;
        // The top tab and sub-button are checked and the remembered id is set before calling the
        // tab handler, because onPendingOrConfirmedCheckedChange reads the checked ids and
        // re-checks the remembered one. Statuses other than these three change the fields but
        // neither switch tabs nor reload here.
        if (TextUtils.equals(mBookingStatus, BookingPageFragment.BOOKING_STATUS_PENDING)) {
            mTypeRg.check(R.id.rb_pending);
            mExpansionLayout.check(R.id.rg_expansion_one);
            mPendingDefaultCheckedId = R.id.rg_expansion_one;
            mSortCheckId = 3;
            onTabPendingClick();
        } else if (TextUtils.equals(mBookingStatus, BookingPageFragment.BOOKING_STATUS_CONFIRMED)) {
            mTypeRg.check(R.id.rb_confirmed);
            mExpansionLayout.check(R.id.rg_expansion_one);
            mConfirmedDefaultCheckedId = R.id.rg_expansion_one;
            mSortCheckId = 1;
            onTabConfirmedClick();
        } else if (TextUtils.equals(mBookingStatus, (BookingPageFragment.BOOKING_STATUS_APPLICATION))) {
            mTypeRg.check(R.id.rb_confirmed);
            mExpansionLayout.check(R.id.rg_expansion_two);
            mConfirmedDefaultCheckedId = R.id.rg_expansion_two;
            mSortCheckId = 1;
            onTabConfirmedClick();
        }
        // The package filter is cleared and its control restyled to the unfiltered look.
        mFilterPackages = null;
        setFilterStyle();
        setTitleText();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initEvent() {
        // Shows the second row only when the checked top tab has sub-statuses, that is pending or
        // confirmed.
        int checkedRbId = mTypeRg.getCheckedRadioButtonId();
        if (checkedRbId == R.id.rb_pending || checkedRbId == R.id.rb_confirmed) {
            mExpansionLayout.setVisibility(View.VISIBLE);
        } else {
            mExpansionLayout.setVisibility(View.GONE);
        }
        // On retry the indicator leaves its failed state and the list reloads from the first page.
        mLoadIndicator.setReloadListener(new LoadingMoreView.ReloadListener() {
            @Override
            public void reload() {
                mLoadIndicator.setLoadingMode(false);
                getBookingList(true);
            }
        });
    }

    /**
     * Bold text marks the checked top tab. The same callback resets the unchecked one to the
     * default typeface.
     */
    @OnCheckedChanged({R.id.rb_all, R.id.rb_pending, R.id.rb_confirmed, R.id.rb_canceled})
    public void onCheckedChange(CompoundButton buttonView, boolean isChecked) {
        buttonView.setTypeface(isChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * All and canceled have no sub-statuses, so the second row is hidden. Clicking any other
     * button in this set leaves the status unchanged but still reloads.
     */
    @OnClick({R.id.rb_all, R.id.rb_canceled})
    public void onRadioGroupCheckedChange() {
        int checkedId = mTypeRg.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_all) {
            mExpansionLayout.setVisibility(View.GONE);
            mBookingStatus = BOOKING_STATUS_ALL;
            GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Booking Status Selected", "All");

        } else if (checkedId == R.id.rb_canceled) {
            mExpansionLayout.setVisibility(View.GONE);
            mBookingStatus = BOOKING_STATUS_CANCELED;
            GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Booking Status Selected", "Canceled");
        }
        getBookingList(true);
    }

    @OnClick(R.id.rb_pending)
    public void onTabPendingClick() {
        onPendingOrConfirmedCheckedChange(true);
    }

    @OnClick(R.id.rb_confirmed)
    public void onTabConfirmedClick() {
        onPendingOrConfirmedCheckedChange(true);
    }

    @OnClick({R.id.rg_expansion_one, R.id.rg_expansion_two, R.id.rg_expansion_three})
    public void onPendingCheckedChange() {
        onPendingOrConfirmedCheckedChange(false);
    }


    /**
     * When isTopClick is true, the remembered sub-button of the newly shown tab is re-checked.
     * When false, the user's current choice is kept. Example: the user picks application under
     * confirmed, goes to pending, then back to confirmed. mConfirmedDefaultCheckedId is still
     * rg_expansion_two, so application is restored.
     */
    public void onPendingOrConfirmedCheckedChange(boolean isTopClick) {
        mExpansionLayout.setVisibility(View.VISIBLE);
        if (mTypeRg.getCheckedRadioButtonId() == R.id.rb_confirmed) {
            if (isTopClick) {
                mExpansionLayout.check(mConfirmedDefaultCheckedId == -1 ? R.id.rg_expansion_one : mConfirmedDefaultCheckedId);
            }
            // Started each time the confirmed branch runs. The application label is refreshed here
            // and again in onAlterCountRefresh.
            GetAlterCountService.start();
            int checkedId = mExpansionLayout.getCheckedRadioButtonId();
            if (checkedId == R.id.rg_expansion_one) {
                mBookingStatus = BOOKING_STATUS_CONFIRMED;
                GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Booking Status Selected", "Confirmed");
            } else if (checkedId == R.id.rg_expansion_two) {
                mBookingStatus = BOOKING_STATUS_APPLICATION;
            } else if (checkedId == R.id.rg_expansion_three) {
                mBookingStatus = BOOKING_STATUS_RECONFIRMING;
            }
            // Labels are rewritten because the same three buttons are shared with the pending tab,
            // which gives them other texts.
            mExpansionOneBtn.setText(R.string.neworder_confirm);
            setApplicationTotalText();
            mExpansionThreeBtn.setText(R.string.booking_status_select_reconfirming);
            // Remembers the checked sub-button for the next return to the confirmed tab.
            mConfirmedDefaultCheckedId = mExpansionLayout.getCheckedRadioButtonId();
        } else if (mTypeRg.getCheckedRadioButtonId() == R.id.rb_pending) {
            if (isTopClick) {
                mExpansionLayout.check(mPendingDefaultCheckedId == -1 ? R.id.rg_expansion_one : mPendingDefaultCheckedId);
            }
            int checkedId = mExpansionLayout.getCheckedRadioButtonId();
            if (checkedId == R.id.rg_expansion_one) {
                mBookingStatus = BOOKING_STATUS_PENDING;
                GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Booking Status Selected", "Pending Confirm");
            } else if (checkedId == R.id.rg_expansion_two) {
                mBookingStatus = BOOKING_STATUS_PROCESSING;
                GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Booking Status Selected", "Processing");
            } else if (checkedId == R.id.rg_expansion_three) {
                mBookingStatus = BOOKING_STATUS_CANCELLATING;
                GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Booking Status Selected", "to be canceled");
            }
            // Pending labels replace the confirmed ones on the shared buttons. The first button
            // carries the pending total when it is above 0.
            setPendingTotalText();
            mExpansionTwoBtn.setText(R.string.booking_status_select_processing);
            mExpansionThreeBtn.setText(R.string.neworder_title_processing);
            mPendingDefaultCheckedId = mExpansionLayout.getCheckedRadioButtonId();
        }
        // Reloads in every case. If neither tab is checked, the status stays as it was.
        getBookingList(true);
    }

    /**
     * Turns the arrow icon from 0 to 180 degrees over 200 ms and opens the date dialog with the
     * current type and range. The arrow turns back in onFilterDateClick when the event reports a
     * dismiss.
     */
    @OnClick(3195)
    public void onTitleClick() {
        ObjectAnimator.ofFloat(mTitleIcon, "rotation", 0, 180).setDuration(200).start();
        BookingFilterDateDialogFragment.showFragment(((MainActivity) getActivity()).getSupportFragmentManager(), mDateType, mStartDate, mEndDate);
        GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Sort Clicked");
    }

    /**
     * A dismiss event only turns the arrow back. A submitted range also resets the sort to
     * ascending on the field that matches the date type, and marks dialog index 1 or 3 (the oldest
     * options) as checked.
     */
    @Subscribe
    public void onFilterDateClick(BookingFilterDateEvent filterDate) {
        if (filterDate.isDismiss) {
            ObjectAnimator.ofFloat(mTitleIcon, "rotation", 180, 0).setDuration(200).start();
            return;
        }
        mStartDate = filterDate.startDate;
        mEndDate = filterDate.endDate;
        mDateType = filterDate.dateType;
        mSortOrderBy = "asc";
        if (mDateType == BookingFilterDateDialogFragment.DATE_TYPE_PARTICIPATION_TIME) {
            mSortNameBy = "participate_time";
            mSortCheckId = 1;
        } else if (mDateType == BookingFilterDateDialogFragment.DATE_TYPE_BOOKING_TIME) {
            mSortNameBy = "booking_time";
            mSortCheckId = 3;
        }
        getBookingList(true);
        setTitleText();
        if (mDateType == BookingFilterDateDialogFragment.DATE_TYPE_PARTICIPATION_TIME) {
            GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Date Filter Submitted", "Participation Date");
        } else {
            GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Date Filter Submitted", "Booking Time");
        }
    }

    /**
     * Builds the title as the date-type label, a colon, then the range from
     * RedemptionFilterBiz.getShowDateRange. The label is the start-time text for participation
     * time and the booking-time text otherwise.
     */
    public void setTitleText() {
        String dateRange = RedemptionFilterBiz.getShowDateRange(ct, mStartDate, mEndDate);
        String dateType = getString((mDateType == BookingFilterDateDialogFragment.DATE_TYPE_PARTICIPATION_TIME) ? R.string.orderdetail_start_time_tv : R.string.date_type_booking_time);
        mTitle.setText(dateType + ":" + dateRange);
    }

    @OnClick(R.id.search_iv)
    public void onSearchClick() {
        BookingSearchActivty.start(ct, BookingSearchActivty.SEARCH_TYPE_BOOKING);
    }

    @OnClick({R.id.filter_iv, R.id.filter_tv})
    public void onFilterClick() {
        GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Filter Clicked");
        FilterPackageActivity.start(ct, mFilterPackages);
    }

    /**
     * The dialog will not open while a request is pending or when the last page was empty. The
     * four options map to indexes 0 to 3 of mSortCheckId.
     */
    @OnClick({R.id.sort_iv, R.id.sort_tv})
    public void onSortClick() {
        if (isDataLoading || isBooksNumEmpty) {
            return;
        }
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.booking_sort_participation_date_newest));
        list.add(getString(R.string.booking_sort_participation_date_oldest));
        list.add(getString(R.string.booking_sort_booking_time_newest));
        list.add(getString(R.string.booking_sort_booking_time_oldest));
        SortBottomDialog dialog = new SortBottomDialog(list, mSortCheckId);
        dialog.setSortCheckedListener(new SortBottomDialog.OnSortCheckedListener() {
            @Override
            public void onCheckedChanged(int index) {
                // Picking the already checked index does not reload. The index is stored in either
                // case, so the next dialog opens on it.
                if (mSortCheckId != index) {
                    switch (index) {
                        case 0:
                            mSortNameBy = "participate_time";
                            mSortOrderBy = "desc";
                            GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Sort Filter Submitted", "Newest Participation Date");
                            break;
                        case 1:
                            mSortNameBy = "participate_time";
                            mSortOrderBy = "asc";
                            GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Sort Filter Submitted", "Oldest Participation Date");
                            break;
                        case 2:
                            mSortNameBy = "booking_time";
                            mSortOrderBy = "desc";
                            GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Sort Filter Submitted", "Newest Booking Time");
                            break;
                        case 3:
                            mSortNameBy = "booking_time";
                            mSortOrderBy = "asc";
                            GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Sort Filter Submitted", "Oldest Booking TIme");
                            break;
                        default:
                            break;
                    }
                    getBookingList(true);
                }
                mSortCheckId = index;
            }
        });
        dialog.show(((MainActivity) getActivity()).getSupportFragmentManager());
        GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Sort Clicked");
    }

    /**
     * Each call reads the current filter fields. The date_type value repeats the two sort-name
     * strings: participate_time for participation time and booking_time for anything else.
     */
    public RequestParams getBookingListParams() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("limit", String.valueOf(HMApi.LIMIT_SIZE));
        params.addQueryStringParameter("offset", String.valueOf(mOffset));
        params.addQueryStringParameter("start_date", mStartDate);
        params.addQueryStringParameter("end_date", mEndDate);
        params.addQueryStringParameter("date_type", mDateType == BookingFilterDateDialogFragment.DATE_TYPE_PARTICIPATION_TIME ? "participate_time" : "booking_time");
        params.addQueryStringParameter("booking_status", mBookingStatus);
        params.addQueryStringParameter("package_id", RedemptionFilterBiz.splicingPackageId(mFilterPackages));
        params.addQueryStringParameter("sort_name", mSortNameBy);
        params.addQueryStringParameter("sort_order", mSortOrderBy);
        return params;
    }

    /**
     * A full refresh resets the offset to 0. A call with false continues from the current offset,
     * so it fetches the next page.
     */
    public void getBookingList(boolean isRefreshAll) {
        if (isRefreshAll) {
            mOffset = 0;
        }
        // The loading row is added only for a first page. It is skipped while RecyclerView is
        // computing a layout, because adapter changes during layout make RecyclerView throw.
        if (mOffset == 0 && mRecyclerView != null && !mRecyclerView.isComputingLayout()) {
            mAdapter.showLoadingData();
            mLoadIndicator.setVisibility(View.GONE);
        }
        isDataLoading = true;
        setTopAllButtonEnabled(!isDataLoading);
        // Each callback compares its own number with the latest. Example: two sort changes send
        // requests 4 and 5. If 4 answers after 5 was sent, its result is dropped, and
        // isDataLoading stays true until 5 answers.
        final int requestSeq = ++mRequestSeq;
        loadData(HttpRequest.HttpMethod.GET, HMApi.BOOKING_LIST, getBookingListParams(), new DravoroResponse<BookingListBean>(BookingListBean.class, getActivity()) {
            @Override
            protected void onSuccess(BookingListBean response) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                isDataLoading = false;
                mLoadIndicator.setLoadSuccessMode();
                processBookingData(response);
                setTopAllButtonEnabled(!isDataLoading);
            }

            @Override
            public void onFailed(HttpException exception, String msg) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                isDataLoading = false;
                mLoadIndicator.setLoadFailedMode();
                mAdapter.removeLoadingData(msg);
                ToastUtil.showToast(msg);
                setTopAllButtonEnabled(!isDataLoading);
            }
        });
    }

    /**
     * Enables or disables every child of both button rows, so the status cannot change while a
     * list request is pending.
     */
    public void setTopAllButtonEnabled(boolean enabled) {
        for (int i = 0; i < mTypeRg.getChildCount(); i++) {
            mTypeRg.getChildAt(i).setEnabled(enabled);
        }
        for (int i = 0; i < mExpansionLayout.getChildCount(); i++) {
            mExpansionLayout.getChildAt(i).setEnabled(enabled);
        }
    }

    /**
     * A null body or result counts as a failure. On success the page is bound with the offset it
     * was requested with, before the offset is advanced, and the sort control is restyled from the
     * empty flag. On a server error its message is shown on the list and in a toast.
     */
    private void processBookingData(BookingListBean bookingList) {
        if (bookingList == null || bookingList.result == null) {
            mLoadIndicator.setLoadFailedMode();
            mAdapter.removeLoadingData("error");
            return;
        }
        if (bookingList.success) {
            mBookingNumber = mAdapter.bindDataView(bookingList.result.bookings, mOffset);
            isBooksNumEmpty = (mBookingNumber == 0);
            // The pending total is taken only from a first page, so a later page cannot overwrite
            // it.
            if (TextUtils.equals(mBookingStatus, BookingPageFragment.BOOKING_STATUS_PENDING) && mOffset == 0) {
                this.mPendingTotal = bookingList.result.total;
            }
            // The pending labels are refreshed only while the pending tab is checked. Under the
            // confirmed tab the same buttons show other texts.
            if (mTypeRg.getCheckedRadioButtonId() == R.id.rb_pending) {
                setPendingTotalText();
                mExpansionTwoBtn.setText(R.string.booking_status_select_processing);
            }
            mOffset += HMApi.LIMIT_SIZE;
            setSortStyle(isBooksNumEmpty);
        } else {
            mAdapter.removeLoadingData(bookingList.error.message);
            ToastUtil.showToast(bookingList.error.message);
        }
    }

    @Subscribe
    public void onFilterEvent(RedemptionsFilterActivity.FilterDatePackages filter) {
        if (filter != null && !filter.isRefresh) {
            mFilterPackages = filter.mPackages;
            getBookingList(true);
            setFilterStyle();
            GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Activity&Package Filter Submitted");
        }
    }

    @Subscribe
    public void onBookingListRefresh(BookingPageRefresh msg) {
        getBookingList(true);
    }

    @Subscribe
    public void onAlterCountRefresh(AlterCountRefresh alterCount) {
        if (alterCount == null) {
            return;
        }
        mApplicationTotal = alterCount.count;
        int checkedId = mTypeRg.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_confirmed) {
            mExpansionOneBtn.setText(R.string.neworder_confirm);
            setApplicationTotalText();
        }
    }

    /**
     * With a total of 3 the label reads as the pending text followed by " (3)". A total of 0 or
     * less shows the plain text.
     */
    private void setPendingTotalText() {
        if (mPendingTotal > 0) {
            mExpansionOneBtn.setText(
                    String.format(getString(R.string.booking_status_select_pending) + " (%s)", mPendingTotal));
        } else {
            mExpansionOneBtn.setText(getString(R.string.booking_status_select_pending));
        }
    }

    /**
     * Same rule as the pending label: a count of 4 adds " (4)" to the application text, and 0
     * shows it bare.
     */
    private void setApplicationTotalText() {
        String title = getString(R.string.booking_status_select_application);
        if (mApplicationTotal > 0) {
            mExpansionTwoBtn.setText(String.format(title + " (%s)", mApplicationTotal));
        } else {
            mExpansionTwoBtn.setText(title);
        }
    }

    /**
     * Black text and icon mean no package is selected. The blue pair means a package filter is
     * active.
     */
    private void setFilterStyle() {
        boolean isEnable = !(mFilterPackages != null && mFilterPackages.size() != 0);
        int textColor = isEnable ? R.color.black_87 : R.color.global_color_nornal;
        int iconRes = isEnable ? R.drawable.vector_filter_black : R.drawable.vector_filter_blue;
        RedemptionsFragment.setImageTextViewColor(textColor, mFilterTv, iconRes, mFilterIv);
    }

    /**
     * Grey when the last page was empty, black otherwise, matching whether onSortClick will open
     * the dialog.
     */
    private void setSortStyle(boolean isEmpty) {
        int textColor = isEmpty ? R.color.disable_color : R.color.black_87;
        int iconRes = isEmpty ? R.drawable.vector_sort_disable : R.drawable.vector_sort_black;
        RedemptionsFragment.setImageTextViewColor(textColor, mSortTv, iconRes, mSortIv);
    }

    @Override
    public void OnItemClickListener() {
        switch (mBookingStatus) {
            case BookingPageFragment.BOOKING_STATUS_ALL:
                GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Booking Details Clicked", "All");
                break;
            case BookingPageFragment.BOOKING_STATUS_CANCELED:
                GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Booking Details Clicked", "Canceled");
                break;
            case BookingPageFragment.BOOKING_STATUS_PROCESSING:
                GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Booking Details Clicked", "Processing");
                break;
            case BookingPageFragment.BOOKING_STATUS_PENDING:
                GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Booking Details Clicked", "Pending Confirm");
                break;
            case BookingPageFragment.BOOKING_STATUS_CONFIRMED:
                GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Booking Details Clicked", "Confirmed");
                break;
            case BookingPageFragment.BOOKING_STATUS_CANCELLATING:
                GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Booking Details Clicked", "to be canceled");
                break;
        }
    }

    @Override
    public void onReloadListener() {
        getBookingList(false);
    }

    @Override
    public void onRejectClickListener(BookingInfoBean booking) {
        BookingDetailActivity.checkBookingStatus(getActivity(), booking.ticket_id, booking, new CheckBookingStatus<BookingDetailBean.ResultBean>(BookingDetailBean.ResultBean.class) {
            @Override
            public void onBookingStatus(boolean isChange, BookingDetailBean.ResultBean bookingDetail) {
                if (isChange) {
                    showBookingStatusChangeDialog();
                } else {
                    RejectOrderActivity.start(getActivity(), bookingDetail.booking_info.ticket_id);
                    GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Booking List Operation Clicked", "Reject");
                }
            }
        });
    }

    @Override
    public void onConfirmClickListener(BookingInfoBean booking) {
        BookingDetailActivity.checkBookingStatus(getActivity(), booking.ticket_id, booking, new CheckBookingStatus<BookingDetailBean.ResultBean>(BookingDetailBean.ResultBean.class) {
            @Override
            public void onBookingStatus(boolean isChange, BookingDetailBean.ResultBean bookingDetail) {
                if (isChange) {
                    showBookingStatusChangeDialog();
                } else {
                    confirmBooking(bookingDetail.booking_info);
                }
            }
        });
    }

    /**
     * The confirmable value picks the flow: an old-style dialog that reloads the list on success
     * or refresh, or the confirm screen. If neither check passes, nothing happens. The analytics
     * label for the confirm screen depends on confirm type and on whether the booking is pending.
     */
    private void confirmBooking(BookingInfoBean bookingInfo) {
        if (OrderConfirmStatusBiz.isBookingConfirmableOld(bookingInfo.confirmable)) {
            DialogUtils.showOldConfirmDialog(getActivity(), bookingInfo.ticket_id, new OnOldConfirmBookingClickListener() {
                @Override
                public void onConfirmSuccess() {
                    getBookingList(true);
                }

                @Override
                public void onBookingRefresh() {
                    getBookingList(true);
                }
            });
            GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Booking List Operation Clicked", "F_Confirm");
        } else if (OrderConfirmStatusBiz.isBookingConfirmableNew(bookingInfo.confirmable)) {
            ConfirmOrderActivity.start(getActivity(), bookingInfo);
            if (OrderConfirmStatusBiz.isDravoroCodeOrMerchantCode(bookingInfo.confirm_type)) {
                if (TextUtils.equals(bookingInfo.booking_status, BookingPageFragment.BOOKING_STATUS_PENDING)) {
                    GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Booking List Operation Clicked", "T_Confirm");
                } else {
                    GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Booking List Operation Clicked", "Confirm Now");
                }
            } else {
                GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Booking List Operation Clicked", "Confirm_PDF");
            }
        }
    }

    @Override
    public void onJumpEmailPhoneClickListener(String bookingNo) {

    }

    @Override
    public void onModifyClickListener(BookingInfoBean mBookingInfo) {
        ConfirmOrderActivity.start(getActivity(), mBookingInfo);
        GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Booking List Operation Clicked", "Modify");
    }

    @Override
    public void onApplicationClickListener(final BookingInfoBean mBookingInfo, boolean isFromProcessing) {
        if (isFromProcessing) {
            BookingDetailActivity.checkBookingStatus(getActivity(), mBookingInfo.ticket_id, mBookingInfo, new CheckBookingStatus<BookingDetailBean.ResultBean>(BookingDetailBean.ResultBean.class) {
                @Override
                public void onBookingStatus(boolean isChange, BookingDetailBean.ResultBean bookingDetail) {
                    if (isChange) {
                        showBookingStatusChangeDialog();
                    } else {
                        AlterBookingDetailActivity.start(ct, bookingDetail.booking_info.ticket_id, AlterModifyBiz.getOperateType(bookingDetail.booking_info.confirmable));
                    }
                }
            });
        } else {
            AlterBookingDetailActivity.start(ct, mBookingInfo.ticket_id, AlterModifyBiz.getOperateType(mBookingInfo.confirmable));
        }
    }

    @Override
    public void onLanguageClickListener() {
    }

    /**
     * Closing the dialog with its button reloads the list from the first page, so the changed
     * booking shows its new status.
     */
    private void showBookingStatusChangeDialog() {
        DialogUtils.showBookingStatusChangeDialog(getActivity(), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                getBookingList(true);
            }
        });
    }
}

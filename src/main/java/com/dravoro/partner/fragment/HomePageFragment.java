/*
 * Home screen of the partner app: it loads a monthly summary from HMApi.HOMEPAGE, fills the stats,
 * avatar and badges, and sends taps on to booking, redemption, review, statistics and voucher
 * screens. mDuration ("ThisMonth" or "LastMonth") is chosen in the month popup and is shared
 * state: it becomes the request's duration parameter and decides every start and end date passed
 * on. Booking and redemption jumps first switch tabs on the host MainActivity, then push a filter
 * object into an activity-scoped ViewModel. The fragment registers on EventBus in onResume and
 * unregisters in onDestroy, so refresh, permission and application-count events can update the
 * page in between.
 */
package com.dravoro.partner.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.dravoro.partner.MainActivity;
import com.dravoro.partner.R;
import com.dravoro.partner.activity.InputConfirmOrderActivity;
import com.dravoro.partner.activity.InventoryManagementActivity;
import com.dravoro.partner.activity.OrderStatisticsActivity;
import com.dravoro.partner.activity.ReservationBookingActivity;
import com.dravoro.partner.activity.ReviewActivity;
import com.dravoro.partner.activity.ScanCodeConfirmOrderActivity;
import com.dravoro.partner.base.BaseFragment;
import com.dravoro.partner.bean.HomePageBean;
import com.dravoro.partner.biz.PermissionsBiz;
import com.dravoro.partner.biz.RuntimePermissionBiz;
import com.dravoro.partner.data.AccountCacheCenter;
import com.dravoro.partner.event.AlterCountRefresh;
import com.dravoro.partner.event.HomePageRefresh;
import com.dravoro.partner.event.JumpBookingPage;
import com.dravoro.partner.event.JumpRedempationPage;
import com.dravoro.partner.event.PermissionsData;
import com.dravoro.partner.flutter.KlFlutterRouterManage;
import com.dravoro.partner.gtm.GTMUtils;
import com.dravoro.partner.gtm.ScreenConstant;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.service.GetAlterCountService;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.LogUtil;
import com.dravoro.partner.utils.SPUtils;
import com.dravoro.partner.utils.StringUtil;
import com.dravoro.partner.utils.TimeUtils;
import com.dravoro.partner.view.AutoScaleTextView;
import com.dravoro.partner.view.BasePopupWindow;
import com.dravoro.partner.view.LoadIndicatorView;
import com.dravoro.partner.view.viewpage.CircularImage;
import com.dravoro.partner.viewmodel.BookingPageViewModel;
import com.dravoro.partner.viewmodel.RedemPageViewModel;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class HomePageFragment extends BaseFragment {

    @BindView(R.id.lli_pending_layout)
    AppCompatImageView mPendingConfirm;
    @BindView(R.id.bookingpage_iv_month)
    AppCompatImageView mMonthIv;
    @BindView(R.id.bookingpage_tv_month)
    TextView mMonthTv;
    @BindView(R.id.loadView)
    LoadIndicatorView mLoadIndicator;
    @BindView(R.id.sv_homepage)
    NestedScrollView mNScrollView;
    @BindView(R.id.refresh_dh)
    SwipeRefreshLayout mSwipeRefreshLayout;


    @BindView(R.id.tv_pending_num)
    TextView mPendingNumTv;
    @BindView(R.id.tv_today_num)
    TextView mTodayNumTv;
    @BindView(R.id.cir_userpage_icon)
    CircularImage mUserAvatarIcon;
    @BindView(R.id.tv_userpage_name)
    TextView mUserNameTv;
    @BindView(R.id.srb_homepage_review)
    SimpleRatingBar mSimpleRatingBar;
    @BindView(R.id.tv_reviews_count)
    TextView mReviewCountTv;
    @BindView(R.id.ll_userpage_layout)
    LinearLayout mUserPageLayout;
    @BindView(R.id.tv_transaction)
    AutoScaleTextView mTransactionTv;
    @BindView(R.id.tv_booking)
    TextView mBookingTv;
    @BindView(R.id.tv_reviews)
    TextView mReviewsTv;
    @BindView(R.id.tv_redmcode)
    TextView mRedeemedTv;
    @BindView(R.id.tv_myactivity)
    TextView mMyActivityTv;
    @BindView(R.id.tv_myactivity_division)
    TextView mMyActivityDivision;
    @BindView(R.id.ll_reviews_redmcode_layout)
    LinearLayout mReviewsRedeemedLayout;
    @BindView(R.id.rl_my_activity_layout)
    RelativeLayout mMyActivityLayout;
    @BindView(R.id.rl_operating_data_layout)
    RelativeLayout mOperatingDataLayout;

    @BindView(R.id.head_tv_marketingdata)
    TextView mOperatingDataTitleTv;
    @BindView(R.id.head_tv_trasaction)
    TextView mTransactionTitleTv;
    @BindView(R.id.head_tv_booking)
    TextView mBookingTitleTv;
    @BindView(R.id.head_tv_review)
    TextView mReviewsTitleTv;
    @BindView(R.id.head_tv_redmcode)
    TextView mRedeemedTitleTv;

    @BindView(R.id.rl_reservation_layout)
    ConstraintLayout mReservationLayout;
    @BindView(R.id.rl_reservation_title)
    RelativeLayout mReservationTitle;
    @BindView(R.id.track_event_viewed_reviews_redmcode_iv)
    ImageView mReviewsDotIv;
    @BindView(R.id.applications_layout)
    LinearLayout mApplicationsLayout;
    @BindView(R.id.tv_applications)
    TextView mApplicationsTv;

    private BasePopupWindow mPopupWindow;
    private RadioGroup mMonthRg;
    private static final String DURATION_THIS_MONTH = "ThisMonth";
    private static final String DURATION_LAST_MONTH = "LastMonth";
    /**
     * Starts as this month; changed only by the popup's radio listener, and compared by
     * getStartDate, getEndDate and setFilterMonthText.
     */
    private String mDuration = DURATION_THIS_MONTH;//默认本月
    /**
     * Taken from the server's month field on each successful load and passed to
     * OrderStatisticsActivity; it stays null until the first success.
     */
    private String mCurrentMonth;

    private DisplayImageOptions mOptions;
    /**
     * Starts at -1 so that the first response always enters the "grew" branch of processData, even
     * when new_review is 0.
     */
    private int newReviewSize = -1;
    private static final String TAG = "HomePageFragment";

    /**
     * Request codes for the scanner and manual-entry screens; onActivityResult uses them to chain
     * one screen into the other.
     */
    private static final int ACTIVITY_RESULT_QR_CODE = 0;
    private static final int ACTIVITY_RESULT_MANUAL_INPUT_VOUCHER = 2;
    private boolean isBookingStatistics = false;
    /**
     * Latest count from AlterCountRefresh; it drives the applications row and is the count passed
     * to the application booking filter.
     */
    private int mAlterCount = 0;
    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_home_page, null);
        ButterKnife.bind(this, view);

        // Runs the permission handler once with a null event so that sections are shown or hidden
        // before any data arrives; the handler never reads its argument, and it must come after
        // ButterKnife.bind because it touches bound views.
        onPermissionsEvent(null);

        // The same options are reused in processData, where the avatar is loaded again with the
        // server's icon URI; this first call passes no URI.
        mOptions = CommonUtil.initImageLoadernoC(ct);
        imageLoader.displayImage(null, mUserAvatarIcon,
                mOptions, animateFirstListener);

        // 设置下拉刷新的颜色
        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // The popup is built once here; onSwitchMonthClick assumes mPopupWindow already exists.
        initPopupWindow();
        GTMUtils.pushScreenName(getActivity(), "Home Screen", HomePageFragment.class.getSimpleName());
        return view;
    }


    @Override
    public void initData() {
        getNewsData();
    }

    @Override
    public void initEvent() {
        // Pull-to-refresh stays off until the first response; both onSuccess and onFailed turn it
        // on again.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload starts 3000 ms after the pull, and the spinner is cleared as soon as
                // the request is issued; the response callbacks clear it again.
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }, 3000);
            }
        });
    }

    @OnClick(R.id.rl_manual_input_layout)
    public void onInputCodeClick() {
        //判断当前权限
        if (PermissionsBiz.isRedeemAction(ct)) {
            Intent intent = new Intent(ct, InputConfirmOrderActivity.class);
            startActivityForResult(intent, ACTIVITY_RESULT_MANUAL_INPUT_VOUCHER);
            GTMUtils.pushEvent(ScreenConstant.HOME_SCREEN, "Input Voucher Number Clicked");
        }
    }


    @OnClick(R.id.rl_scan_code_layout)
    public void onScanCodeClick() {
        //判断当前权限
        if (PermissionsBiz.isRedeemAction(ct)) {
            // With no camera permission yet, an explanation dialog comes first and only its
            // positive button triggers the system request; otherwise the request builder is called
            // directly and reports that the permission is already granted.
            if (!RuntimePermissionBiz.hasPermission(ct, Manifest.permission.CAMERA)) {
                showCameraPermissionDialog();
            } else {
                requestPermissions();
            }
        }

    }

    private void showCameraPermissionDialog() {
        /**
         * 相机权限征得同意的对话框
         */
        new MaterialDialog.Builder(ct)
                .theme(Theme.LIGHT)
                .iconRes(R.drawable.vector_camera_blue)
                .title(R.string.runtime_permission_title)
                .content(R.string.runtime_permission_content)
                .positiveText(R.string.runtime_permission_sure)
                .negativeText(R.string.runtime_permission_later)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        requestPermissions();
                    }
                }).positiveColorRes(R.color.global_color_nornal)
                .negativeColorRes(R.color.black_87)
                .theme(Theme.LIGHT)
                .show();

    }

    /**
     * Both onGranted and onAlreadyGranted open the scanner; a plain denial leaves the user on this
     * page.
     */
    private void requestPermissions() {
        // 申请相机权限，获得后打开扫码页面
        new RuntimePermissionBiz.Builder(ct)
                .requestPermission(Manifest.permission.CAMERA)
                .setRequestListener(new RuntimePermissionBiz.RequestListener() {
                    @Override
                    public void onGranted(@NonNull List<String> permission) {
                        // 权限已允许，可以进行相应的操作
                        startScanCodeActivity();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permission) {
                        // 权限被拒绝
                    }

                    @Override
                    public void onAlwaysDenied() {
                        // 权限被拒绝并选择了“不再提示”
                        boolean isFirstDenied = SPUtils.getKeyBooleanValue("always_denied", false);
                        if (!isFirstDenied) {
                            SPUtils.saveKeyBooleanValue("always_denied", true);
                        } else {
                            DialogUtils.showRequestPermissionDialog(getActivity()).show();
                        }
                    }

                    @Override
                    public void onAlreadyGranted() {
                        // 权限已允许
                        startScanCodeActivity();
                    }
                })
                .build();
    }

    /**
     * 跳转到扫码页面
     */
    public void startScanCodeActivity() {
        Intent intent = new Intent(ct, ScanCodeConfirmOrderActivity.class);
        // Opened for a result so that a result code of 1 can switch the user to manual entry in
        // onActivityResult.
        startActivityForResult(intent, ACTIVITY_RESULT_QR_CODE);
        GTMUtils.pushEvent(ScreenConstant.HOME_SCREEN, "Scan Code Button Clicked");
    }

    @OnClick({R.id.rl_pending_layout, R.id.rl_today_booking_layout, R.id.ll_reservation_booking_layout,
            R.id
                    .ll_timeslot_management_layout, R.id.ll_userpage_layout, R.id.rl_transaction_layout,
            R.id.ll_booking_layout, R.id.rl_reviews_layout, R.id.ll_redeemed_layout,
            R.id.rl_my_activity_layout,R.id.applications_layout})
    public void onClick(View view) {
        // Booking-related cases cast the host to MainActivity, so this fragment expects to live in
        // that activity.
        switch (view.getId()) {


            // 待确认预订页面跳转
            case R.id.rl_pending_layout:
                // The tab switch comes before select(), so the booking page gets the pending
                // filter through the ViewModel that BookingPageViewModel shares across the
                // activity.
                if (PermissionsBiz.isBookingList(ct)) {
                    ((MainActivity) getActivity()).onBookingClick();
                    ViewModelProviders.of((FragmentActivity) getActivity()).get(BookingPageViewModel
                            .class).select(getPengingBooking());
                    GTMUtils.pushEvent(ScreenConstant.HOME_SCREEN, "Pending Confirmation " +
                            "Button Clicked");
                }
                break;

            //  今日预订 跳转 到预订模块页面
            case R.id.rl_today_booking_layout:
                if (PermissionsBiz.isBookingList(ct)) {
                    ((MainActivity) getActivity()).onBookingClick();
                    ViewModelProviders.of((FragmentActivity) getActivity()).get(BookingPageViewModel
                            .class).select(getTodayBooking());
                }
                break;

            // 跳转预约预订页面
            case R.id.ll_reservation_booking_layout:
                // There is no permission check here; the entry is hidden by onPermissionsEvent
                // when isReservation is false.
                ReservationBookingActivity.start(ct);
                GTMUtils.pushEvent(ScreenConstant.HOME_SCREEN, "Reservation Bookings " +
                        "Clicked");
                break;

            // time slot管理
            case R.id.ll_timeslot_management_layout:
                InventoryManagementActivity.start(ct);
                GTMUtils.pushEvent(ScreenConstant.HOME_SCREEN, "Time Slot Management Clicked");
                break;
            //  主页区域个人数据 跳转到 账务统计
            case R.id.ll_userpage_layout:
            // The profile area and the transaction total both open the statistics page for
            // mCurrentMonth, which is null before the first successful load.
            case R.id.rl_transaction_layout:
                OrderStatisticsActivity.start(ct, mCurrentMonth);
                GTMUtils.pushEvent(ScreenConstant.HOME_SCREEN, "Total Transactions " +
                        "Button Clicked");
                break;


            //  跳转订单
            case R.id.ll_booking_layout:
                OrderStatisticsActivity.start(ct, mCurrentMonth);
                GTMUtils.pushEvent(ScreenConstant.HOME_SCREEN, "Total Bookings " +
                        "Button Clicked");
                break;

            //  评价 跳转评价页
            case R.id.rl_reviews_layout:
                // The review range follows the month selection, from the first to the last day of
                // this month or of last month.
                ReviewActivity.start(ct, getStartDate(), getEndDate());
                GTMUtils.pushEvent(ScreenConstant.HOME_SCREEN, "Reviews " +
                        "Button Clicked");
                break;

            //  切换时间后，显示当前时间的核销码数量  核销码数量。  点击跳转页面
            case R.id.ll_redeemed_layout:
                ((MainActivity) getActivity()).onRedemptionsClick();
                // Works like the booking jumps, but through RedemPageViewModel and without a
                // permission check in this branch.
                ViewModelProviders.of((FragmentActivity) getActivity()).get(RedemPageViewModel
                        .class).select(getRedempation());
                GTMUtils.pushEvent(ScreenConstant.HOME_SCREEN, "Redeemed Units Button Click");
                break;

            //my activity 列表页
            case R.id.rl_my_activity_layout:
                KlFlutterRouterManage.getInstance().push("/merchant_platform/my_activities");
                GTMUtils.pushEvent(ScreenConstant.HOME_SCREEN, "My Activities Button Click");
                break;

            case R.id.applications_layout:
                // Uses the same booking-list permission and tab as the pending case, with the
                // application filter.
                if (PermissionsBiz.isBookingList(ct)) {
                    ((MainActivity) getActivity()).onBookingClick();
                    ViewModelProviders.of((FragmentActivity) getActivity()).get(BookingPageViewModel
                            .class).select(getApplicationBooking());
                }
                break;
        }
    }

    /**
     * 待确认预订，跳转预订页所需要的参数
     */
    private JumpBookingPage getPengingBooking() {
        // The window ends today and starts three months back plus one day. For example, if today
        // is the 15th, it starts on the 16th three months earlier. The count is parsed from the
        // badge text with 0 as the fallback, so it reflects what was last rendered, which can be
        // "999+".
        String lastMothDays = new DateTime().plusMonths(-3).plusDays(1).toString("yyyy-MM-dd");
        return new JumpBookingPage(lastMothDays, TimeUtils.getToday(), "pending",
                2, "booking_time", StringUtil.convertToInt(mPendingNumTv.getText().toString(), 0));
    }


    /**
     * 今日预订,获取整体数据，点击预定 那边需要的参数
     */
    private JumpBookingPage getTodayBooking() {
        // Covers today only, filtered by participate time rather than booking time, with the count
        // parsed from the today badge.
        return new JumpBookingPage(TimeUtils.getToday(), TimeUtils.getToday(), "confirmed",
                1, "participate_time", StringUtil.convertToInt(mTodayNumTv.getText().toString(), 0));
    }

    /**
     * 申请单，跳转预订页所需要的参数
     */
    private JumpBookingPage getApplicationBooking() {
        String lastMothDays = new DateTime().plusMonths(-3).plusDays(1).toString("yyyy-MM-dd");
        // Same three-month window as the pending filter, but the count is mAlterCount rather than
        // a parsed badge.
        return new JumpBookingPage(lastMothDays, TimeUtils.getToday(), "application",
                2, "booking_time", mAlterCount);
    }

    /**
     * 核销
     */
    private JumpRedempationPage getRedempation() {
        // The date range follows the selected month; the count is parsed from the redeemed total
        // on screen.
        return new JumpRedempationPage(getStartDate(), getEndDate(),
                StringUtil.convertToInt(mRedeemedTv.getText().toString(), 0));
    }

    /**
     * 根据所选月份获取开始日期
     */
    private String getStartDate() {
        String startDate;
        // Any value other than ThisMonth is treated as last month.
        if (TextUtils.equals(mDuration, DURATION_THIS_MONTH)) {
            startDate = TimeUtils.getMonthFirstDay();
        } else {
            startDate = TimeUtils.getLastMonthFirstDay();
        }
        return startDate;
    }

    /**
     * Mirrors getStartDate, using the last day of the selected month.
     */
    private String getEndDate() {
        String endDate;
        if (TextUtils.equals(mDuration, DURATION_THIS_MONTH)) {
            endDate = TimeUtils.getMonthLastDay();
        } else {
            endDate = TimeUtils.getLastMonthLastDay();
        }
        return endDate;
    }

    /**
     * 用户跳转核销代码
     */
    @OnClick({R.id.ll_redeemed_layout})
    public void switchRedeemed() {
        // Posts the redemption filter on EventBus rather than the ViewModel, and only with
        // redeem-list permission.
        if (PermissionsBiz.isRedeemList(ct)) {
            EventBus.getDefault().post(new JumpRedempationPage(getStartDate(), getEndDate(),
                    StringUtil.convertToInt(mRedeemedTv.getText().toString(), 0)));
            GTMUtils.pushEvent(ScreenConstant.HOME_SCREEN, "Redeemed Units Button Click");
        }
    }

    // 切换月份
    @OnClick({R.id.bookingpage_tv_month, R.id.bookingpage_iv_month})
    public void onSwitchMonthClick() {
        // Holds x and y in window coordinates, filled by getLocationInWindow.
        int[] location = new int[2];

        // 获取当前的控件在窗口中的位置
        mMonthIv.getLocationInWindow(location);

        // 在月份图标上方显示弹窗
        mPopupWindow.showAtLocation(mMonthIv, Gravity.NO_GRAVITY, location[0], location[1]
                - mMonthTv.getHeight());
    }

    //创建popupwindow 的分类数据
    private void initPopupWindow() {
        // The popup reuses the generic popupwindow_sort layout; its two radio buttons, named
        // rb_username and rb_trip_time, are relabelled as this month and last month.
        mPopupWindow = new BasePopupWindow(ct);
        //设置contentView
        View contentView = LayoutInflater.from(ct).inflate(R.layout.popupwindow_sort, null);
        mPopupWindow.setContentView(contentView);
        //设置各个属性
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mMonthRg = contentView.findViewById(R.id.rg_sort);
        RadioButton thisMonthBtn = mMonthRg.findViewById(R.id.rb_username);
        RadioButton lastMonthBtn = mMonthRg.findViewById(R.id.rb_trip_time);
        thisMonthBtn.setText(R.string.homepage_this_month);
        lastMonthBtn.setText(R.string.homepage_last_month);

        mMonthRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A change of selection sets mDuration and the label, shows the spinner, reloads
                // with the new duration parameter and closes the popup.
                if (checkedId == R.id.rb_username) {
                    mDuration = DURATION_THIS_MONTH;
                    mMonthRg.check(R.id.rb_username);
                    setFilterMonthText();

                } else if (checkedId == R.id.rb_trip_time) {
                    mDuration = DURATION_LAST_MONTH;
                    mMonthRg.check(R.id.rb_trip_time);
                    setFilterMonthText();
                }
                mSwipeRefreshLayout.setRefreshing(true);
                getNewsData();
                mPopupWindow.dismiss();
            }
        });

        // 点击已选中的选项时也关闭弹窗
        thisMonthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        lastMonthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    //接受activity 的返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 from either screen moves to the other one: scanner to manual entry,
        // and manual entry back through onScanCodeClick, which checks permissions again.
        switch (requestCode) {
            //  扫描页面返回后，跳转手动输入界面
            case ACTIVITY_RESULT_QR_CODE:
                if (resultCode == 1) {
                    Intent intent = new Intent(ct, InputConfirmOrderActivity.class);
                    startActivityForResult(intent, ACTIVITY_RESULT_MANUAL_INPUT_VOUCHER);
                }
                break;

            case ACTIVITY_RESULT_MANUAL_INPUT_VOUCHER:
                if (resultCode == 1) {
                    onScanCodeClick();
                }
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so the check prevents registering twice;
        // because unregistering waits until onDestroy, events still arrive while the fragment is
        // paused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends the payload-delete action to the app before unregistering.
        getActivity().sendBroadcast(new Intent("com.dravoro.action.getui.PAYLOADDATA_DELETE"));
        EventBus.getDefault().unregister(this);

    }

    private RequestParams getHomePageparams() {
        // The duration is the only query parameter, so the response covers the selected month.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("duration", mDuration);
        return params;
    }

    private void getNewsData() {
        // On success the indicator is set to success before processData runs; an exception during
        // rendering switches it back to failed.
        loadData(HttpRequest.HttpMethod.GET, HMApi.HOMEPAGE, getHomePageparams(), new
                DravoroResponse<HomePageBean>(HomePageBean.class, getActivity()) {
                    @Override
                    protected void onSuccess(HomePageBean result) {
                        mSwipeRefreshLayout.setEnabled(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                        mLoadIndicator.setLoadSuccessMode();
                        try {
                            processData(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mLoadIndicator.setLoadFailedMode();
                        }
                    }

                    @Override
                    public void onFailed(HttpException error, String msg) {
                        // processSslError handles SSL failures itself; any other failure shows the
                        // generic load-failure dialog.
                        if (!DialogUtils.processSslError(getActivity(), error)) {
                            DialogUtils.showLoadFailDialog(ct);
                        }
                        mSwipeRefreshLayout.setEnabled(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                        mLoadIndicator.setLoadFailedMode();
                    }
                });
        //获取申请单数量
        GetAlterCountService.start();

    }

    protected void processData(HomePageBean result) {
        // A null result counts as a failure with no dialog.
        if (result == null) {
            mLoadIndicator.setLoadFailedMode();
            return;
        }

        if (result.success && result.result != null) {
            // The dot appears only when new_review rises above the highest value seen. For
            // example, -1 then 3 makes it visible; a later 3 hides it again; 5 shows it again; 0
            // on the first load hides it.
            if (newReviewSize < result.result.new_review) {
                newReviewSize = result.result.new_review;
                mReviewsDotIv.setVisibility(newReviewSize > 0 ? View.VISIBLE : View.GONE);
            } else {
                mReviewsDotIv.setVisibility(View.GONE);
            }
            // This is the month the server reports, which may differ from the label; the label
            // itself comes from mDuration.
            mCurrentMonth = result.result.month;
            setFilterMonthText();

            // 设置数据标题
            mOperatingDataTitleTv.setText(R.string.home_business_data);
            mTransactionTitleTv.setText(R.string.userpage_tv_totalmoney);
            mBookingTitleTv.setText(R.string.userpage_tv_orders);
            mReviewsTitleTv.setText(R.string.homepage_tv_newreview);
            mRedeemedTitleTv.setText(R.string.home_redeemed_units);
            mMyActivityTv.setText(R.string.homepage_tv_activity);

            // Loads the avatar into the view that initView first loaded without a URI.
            imageLoader.displayImage(result.result.icon, mUserAvatarIcon,
                    mOptions, animateFirstListener);
            mUserNameTv.setText(result.result.merchant_name);
            mSimpleRatingBar.setRating(result.result.score);
            // Shows the total review count in parentheses next to the star rating.
            mReviewCountTv.setText("(" + StringUtil.formatePrice(result.result.all_review_count) + ")");

            // The total price is shown with a smaller "/currency" suffix (see splitPriceCurrency).
            mTransactionTv.setText(splitPriceCurrency(result.result.total_price,
                    result.result.merchant_currency));
            mBookingTv.setText(StringUtil.formatePrice(result.result.orders_number));
            mReviewsTv.setText(StringUtil.formatePrice(result.result.new_review));
            mRedeemedTv.setText(StringUtil.formatePrice(result.result.redeem_count));


            // 清除占位背景
            mOperatingDataTitleTv.setBackground(null);
            mTransactionTitleTv.setBackground(null);
            mTransactionTv.setBackground(null);
            mBookingTitleTv.setBackground(null);
            mBookingTv.setBackground(null);
            mReviewsTitleTv.setBackground(null);
            mReviewsTv.setBackground(null);
            mRedeemedTitleTv.setBackground(null);
            mRedeemedTv.setBackground(null);
            mMyActivityTv.setBackground(null);

            // 判断是否显示红点
            setRedSpot(mPendingNumTv, result.result.new_order);
            setRedSpot(mTodayNumTv, result.result.today_booking);

        } else {
            // Reached when success is false or result.result is null; the message comes from
            // result.error.
            DialogUtils.showMessageDialog(ct, result.error.message);
            mLoadIndicator.setLoadFailedMode();
        }

    }

    private void setFilterMonthText() {
        // Any duration other than ThisMonth shows the last-month label.
        int lable = TextUtils.equals(mDuration, DURATION_THIS_MONTH) ? R.string.homepage_this_month
                : R.string.homepage_last_month;
        mMonthTv.setText(lable);
    }

    /**
     * Non-positive counts hide the badge, 1 to 999 are shown as they are, and larger counts are
     * capped. For example, 0 hides it, 42 shows "42" and 1200 shows "999+".
     */
    private void setRedSpot(TextView tv, int pendingNum) {
        tv.setVisibility(View.VISIBLE);
        if (pendingNum > 0 && pendingNum <= 999) {
            tv.setText(String.valueOf(pendingNum));
        } else if (pendingNum > 999) {
            tv.setText("999+");
        } else {
            tv.setVisibility(View.GONE);
        }
    }
    /**
     * 价格后拼接字号较小的货币单位
     */

    public SpannableStringBuilder splitPriceCurrency(String price, String currency) {
        // For example, currency "USD" appends "/USD" at 14 dp (the true flag makes the size dp),
        // while the formatted price keeps the view's own text size.
        String replacedPrice = StringUtil.formatePrice(price);
        SpannableStringBuilder priceStringBuilder = new SpannableStringBuilder(replacedPrice);
        SpannableString currencyString = new SpannableString("/" + currency);
        currencyString.setSpan(new AbsoluteSizeSpan(14, true), 0, currencyString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceStringBuilder.append(currencyString);
        return priceStringBuilder;
    }

    //刷新主页 event 事件

    @Subscribe
    public void onRefreshDataEvent(HomePageRefresh refresh) {
        // Any HomePageRefresh posted on EventBus reloads the page with the current mDuration.
        getNewsData();
    }

    @Subscribe
    public void onPermissionsEvent(PermissionsData event) {
        LogUtil.d("刷新权限");
        // Booking-statistics permission controls three areas together: the operating data, the
        // profile header and the reviews/redeemed row.
        boolean bookingStatistics = PermissionsBiz.isBookingStatistics(ct);
        mOperatingDataLayout.setVisibility(bookingStatistics ? View.VISIBLE : View.GONE);
        mUserPageLayout.setVisibility(bookingStatistics ? View.VISIBLE : View.GONE);
        mReviewsRedeemedLayout.setVisibility(bookingStatistics ? View.VISIBLE : View.GONE);
        // The false argument is passed to isActivityList as it stands; the result hides or shows
        // both the activity row and its divider.
        int activityVisbility = PermissionsBiz.isActivityList(ct, false)?View.VISIBLE:View.GONE;
        mMyActivityLayout.setVisibility(activityVisbility);
        mMyActivityDivision.setVisibility(activityVisbility);
        // Reservation permission toggles both the reservation title and its layout.
        int visibility = PermissionsBiz.isReservation(ct) ? View.VISIBLE : View.GONE;
        mReservationTitle.setVisibility(visibility);
        mReservationLayout.setVisibility(visibility);
    }

    @Subscribe
    public void onAlterCountRefresh(AlterCountRefresh refresh) {
        // A null event is ignored and leaves the previous count and row state.
        if (refresh != null) {
            mAlterCount = refresh.count;
            // A count of zero or less hides the applications row; mAlterCount is updated either
            // way.
            if (mAlterCount > 0) {
                mApplicationsLayout.setVisibility(View.VISIBLE);
                // The count is inserted into the application_pending_num string through
                // StringUtil's placeholder helper.
                mApplicationsTv.setText(StringUtil.getStringByPlaceHolder(getActivity(), R.string.application_pending_num, "no of the application", mAlterCount));
            } else {
                mApplicationsLayout.setVisibility(View.GONE);
            }
        }
    }

    private boolean findPushToken(){
        // Returns true when the cached push token is empty or null, and false when one is stored.
        String pushToken = AccountCacheCenter.getInstance().getPushToken();
        if(TextUtils.isEmpty(pushToken)){
            return true;
        }
        return false;
    }

    private void savePushToken(String GCM_TOKEN, String GTT_TOKEN){
        // The first token wins whenever it is non-empty; the second is stored only when the first
        // is empty, and if both are empty the cache is left unchanged.
        if(!TextUtils.isEmpty(GCM_TOKEN)){
            AccountCacheCenter.getInstance().updatePushToken(GCM_TOKEN);
        }else if(!TextUtils.isEmpty(GTT_TOKEN)){
            AccountCacheCenter.getInstance().updatePushToken(GTT_TOKEN);
        }
    }
}

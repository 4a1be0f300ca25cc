/*
 * Shows one booking's details and routes the merchant's reject, confirm, modify and amendment
 * actions for it. initView binds the views and registers with EventBus. initData reads the ticket
 * id and fetches the detail, and each result flows through processData into the adapter, the
 * cached mBookingInfo and the top banner. Before a reject, confirm or amendment action proceeds,
 * checkBookingStatus fetches the booking again and compares it with the cached copy; if it
 * changed, a dialog offers to redraw with the fresh data instead of acting. A successful old-style
 * confirmation posts refresh events for the home and booking pages, then leaves the screen.
 */
package com.dravoro.partner.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravoro.partner.R;
import com.dravoro.partner.adapter.BookingDetailAdapter;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.BookingDetailBean;
import com.dravoro.partner.bean.BookingInfoBean;
import com.dravoro.partner.biz.AlterModifyBiz;
import com.dravoro.partner.biz.OrderConfirmStatusBiz;
import com.dravoro.partner.event.BookingPageRefresh;
import com.dravoro.partner.event.HomePageRefresh;
import com.dravoro.partner.flutter.KlFlutterRouterManage;
import com.dravoro.partner.gtm.GTMUtils;
import com.dravoro.partner.gtm.ScreenConstant;
import com.dravoro.partner.listener.BookingOperationCallbacks;
import com.dravoro.partner.listener.CheckBookingStatus;
import com.dravoro.partner.listener.OnOldConfirmBookingClickListener;
import com.dravoro.partner.net.DravoroHttpUtils;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.StringUtil;
import com.dravoro.partner.utils.TimeUtils;
import com.dravoro.partner.view.LoadIndicatorView;
import com.dravoro.partner.view.LoadingMoreView;
import com.lidroid.xutils.exception.HttpException;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The on...ClickListener methods below make up the BookingOperationCallbacks implementation; each
 * reads the cached mBookingInfo and mTicketId rather than its own argument.
 */
public class BookingDetailActivity extends BaseActivity implements BookingOperationCallbacks {

    @BindView(R.id.rv_recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.load_indicator)
    LoadIndicatorView mLoadIndicator;
    @BindView(R.id.tv_update_time)
    TextView mUpdateTime;
    @BindView(R.id.application_confirm_tv)
    TextView mApplicationConfirmTv;
    @BindView(R.id.application_confirm_layout)
    ConstraintLayout mApplicationConfirmLayout;
    @BindView(R.id.application_processing_layout)
    ConstraintLayout mApplicationProcessingLayout;
    @BindView(R.id.tv_view_status)
    TextView mViewStatus;

    private BookingDetailAdapter mAdapter;
    /**
     * mBookingInfo高频使用变量
     */
    private BookingInfoBean mBookingInfo;
    /**
     * Read once from the "ticket_id" intent extra in initData; every detail request and the
     * amendment screen use it.
     */
    private String mTicketId;

    /**
     * Opens the details page through the Flutter router, passing the ticket id under "ticketId",
     * rather than starting this activity with an Intent.
     */
    public static void start(Context context, String ticketId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("ticketId", ticketId);
        KlFlutterRouterManage.getInstance().push("/merchant_experience/booking_details", params);
    }

    @Override
    public void onReloadListener() {
        // Nothing
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_booking_detail);
        // Paired with the unregister in onDestroy; while registered, any BookingPageRefresh event
        // reloads the detail.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mAdapter = new BookingDetailAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        // Paint.setFlags replaces every existing paint flag, which also clears anti-aliasing, so
        // the next line turns it back on.
        mViewStatus.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mViewStatus.getPaint().setAntiAlias(true);//抗锯齿

        bindEvent();
    }


    private void bindEvent() {
        // The retry button on the failed-load view switches back to loading mode and repeats the
        // detail request.
        mLoadIndicator.setReloadListener(new LoadingMoreView.ReloadListener() {
            @Override
            public void reload() {
                mLoadIndicator.setLoadingMode(true);
                getBookingDetailData();
            }
        });
    }

    @OnClick(R.id.tv_view_status)
    public void onViewStatusClick() {
        // The operate type comes from the cached booking's confirmable value, so this needs a
        // loaded mBookingInfo.
        AlterBookingDetailActivity.start(this, mTicketId, AlterModifyBiz.getOperateType(mBookingInfo.confirmable));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Empties the voucher-code cache kept statically on ConfirmOrderActivity, so codes cached
        // for this booking are cleared when this screen is destroyed.
        if (ConfirmOrderActivity.mCacheVoucherCodeInfos != null) {
            ConfirmOrderActivity.mCacheVoucherCodeInfos.clear();
        }
    }

    /**
     * Also fires for the BookingPageRefresh that confirmOrderSuccess posts from this same
     * activity.
     */
    @Subscribe
    public void onBookingRefresh(BookingPageRefresh msg) {
        getBookingDetailData();
    }

    @Override
    public void initData() {
        mTicketId = getIntent().getStringExtra("ticket_id");
        getBookingDetailData();
    }

    /**
     * On success the indicator shows success even when result.result is null; in that case nothing
     * is redrawn. On failure the indicator shows its failed state and the server message appears
     * in a dialog.
     */
    private void getBookingDetailData() {
        DravoroHttpUtils.get(HMApi.getBookingDetailUrl(mTicketId), new DravoroResponse<BookingDetailBean>(BookingDetailBean.class, this) {
            @Override
            protected void onSuccess(BookingDetailBean result) {
                mLoadIndicator.setLoadSuccessMode();
                if (result.result != null) {
                    processData(result.result);
                }
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                mLoadIndicator.setLoadFailedMode();
                DialogUtils.showMessageDialog(BookingDetailActivity.this, msg);
            }
        });
    }

    /**
     * 处理数据
     */
    protected void processData(BookingDetailBean.ResultBean detail) {
        mAdapter.bindDataView(detail);
        mBookingInfo = detail.booking_info;
        setTopModifyOrderView();
    }

    /**
     * 校验booking status是否发生变化
     */
    public static void checkBookingStatus(final Activity activity, String ticketId, final BookingInfoBean bookingInfo, final CheckBookingStatus listener) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showMdProgressDialog(false);
        }
        DravoroHttpUtils.get(HMApi.getBookingDetailUrl(ticketId), new DravoroResponse<BookingDetailBean>(BookingDetailBean.class, activity) {
            @Override
            protected void onSuccess(BookingDetailBean result) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissMdProgressDialog();
                }
                if (result.result != null && result.result.booking_info != null && listener != null) {
                    // TextUtils.equals treats two nulls as equal, so a booking with no
                    // application_id on either side counts as unchanged here.
                    if (!TextUtils.equals(bookingInfo.application_id, result.result.booking_info.application_id)) {
                        //application_id不一样，说明数据发生变化
                        listener.onBookingStatus(true, result.result);
                    } else if (!TextUtils.equals(OrderConfirmStatusBiz.getBookingStatus(result.result.booking_info), OrderConfirmStatusBiz.getBookingStatus(bookingInfo))) {
                        //状态发生变化
                        listener.onBookingStatus(true, result.result);
                    } else {
                        listener.onBookingStatus(false, result.result);
                    }
                } else {
                    DialogUtils.showLoadFailDialog(activity);
                }
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissMdProgressDialog();
                }
                DialogUtils.showMessageDialog(activity, msg);
            }
        });
    }

    /**
     * 展示topview
     */
    private void setTopModifyOrderView() {
        // The top banner only applies to confirmed bookings. Only the first matching branch below
        // shows anything. All banners are hidden first, so a redraw never keeps a stale one.
        mUpdateTime.setVisibility(View.GONE);
        mApplicationConfirmLayout.setVisibility(View.GONE);
        mApplicationProcessingLayout.setVisibility(View.GONE);
        if (!AlterModifyBiz.isBookingStatusConfirmed(mBookingInfo.booking_status)) {
            return;
        }
        // The else-if order sets precedence: a successful modification wins over a pending
        // request, and a pending request wins over processing.
        if (AlterModifyBiz.isModifyApplicationSuccess(mBookingInfo.alter_status)) { //Changed 修改成功，则展示修改时间
            mUpdateTime.setVisibility(View.VISIBLE);
            // alter_update_time is formatted and placed into booking_status_updated_time together
            // with the "User Amendment Time" argument.
            String time = TimeUtils.getDateTimeYMdHmFormat(this, mBookingInfo.alter_update_time);
            mUpdateTime.setText(StringUtil.getStringByPlaceHolder(this, R.string.booking_status_updated_time, "User Amendment Time", time));
        } else if (AlterModifyBiz.isAlterPending(mBookingInfo)) { //Requested 展示等待确认的时间
            mApplicationConfirmLayout.setVisibility(View.VISIBLE);
            // alter_expire_time is formatted the same way and fills booking_status_expire_time for
            // the pending-request banner.
            String expireTime = TimeUtils.getDateTimeYMDHmAmPmTimeZoneFormatLocalTime(this, mBookingInfo.alter_expire_time);
            String applicationConfirm = StringUtil.getStringByPlaceHolder(this, R.string.booking_status_expire_time, "Expired Time", expireTime);
            mApplicationConfirmTv.setText(applicationConfirm);
        } else if (AlterModifyBiz.isModifyBookingProcessed(mBookingInfo)) { //Processing 展示等待处理的操作
            mApplicationProcessingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRejectClickListener(final BookingInfoBean info) {
        // The info inside the callback is the freshly fetched result, which shadows the method
        // parameter, so the reject screen gets the ticket id from current server data.
        checkBookingStatus(this, mTicketId, mBookingInfo, new CheckBookingStatus<BookingDetailBean.ResultBean>(BookingDetailBean.ResultBean.class) {
            @Override
            public void onBookingStatus(boolean isChange, BookingDetailBean.ResultBean info) {
                if (isChange) {
                    showBookingStatusChangeDialog(info);
                } else {
                    RejectOrderActivity.start(BookingDetailActivity.this, info.booking_info.ticket_id);
                    GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Booking Details Operation Clicked", "Reject");
                }
            }
        });
    }

    @Override
    public void onConfirmClickListener(final BookingInfoBean info) {
        checkBookingStatus(this, mTicketId, mBookingInfo, new CheckBookingStatus<BookingDetailBean.ResultBean>(BookingDetailBean.ResultBean.class) {
            @Override
            public void onBookingStatus(boolean isChange, BookingDetailBean.ResultBean info) {
                if (isChange) {
                    showBookingStatusChangeDialog(info);
                } else {
                    // Only unchanged bookings reach confirmBooking. The fresh booking_info is
                    // passed in, but the confirmable checks there still read mBookingInfo.
                    confirmBooking(info.booking_info);
                }
            }
        });
    }

    /**
     * An old-style confirmable opens the in-place confirm dialog (tracked as F_Confirm). A
     * new-style one opens ConfirmOrderActivity, tracked as T_Confirm for code-type bookings still
     * "pending", Confirm Now for code-type bookings in any other status, and Confirm_PDF
     * otherwise. If neither check matches, nothing happens.
     */
    private void confirmBooking(BookingInfoBean info) {
        if (OrderConfirmStatusBiz.isBookingConfirmableOld(mBookingInfo.confirmable)) {
            showOldConfirmDialog();
            GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Booking Details Operation Clicked", "F_Confirm");
        } else if (OrderConfirmStatusBiz.isBookingConfirmableNew(mBookingInfo.confirmable)) {
            ConfirmOrderActivity.start(this, info);
            if (OrderConfirmStatusBiz.isDravoroCodeOrMerchantCode(info.confirm_type)) {

                if (TextUtils.equals(info.booking_status, "pending")) {
                    GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Booking Details Operation Clicked", "T_Confirm");

                } else {
                    GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Booking Details Operation Clicked", "Confirm Now");
                }

            } else
                GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Booking Details Operation Clicked", "Confirm_PDF");


        }

    }


    @Override
    public void onModifyClickListener(final BookingInfoBean info) {
        // Unlike reject, confirm and application, modify skips the status re-check and opens the
        // confirm screen straight away.
        ConfirmOrderActivity.start(this, info);
        GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Booking Details Operation Clicked", "Modify");
    }


    @Override
    public void onApplicationClickListener(final BookingInfoBean info, boolean isPending) {
        // isPending is not read; after an unchanged check the amendment screen opens with the same
        // operate-type rule as onViewStatusClick.
        checkBookingStatus(this, mTicketId, mBookingInfo, new CheckBookingStatus<BookingDetailBean.ResultBean>(BookingDetailBean.ResultBean.class) {
            @Override
            public void onBookingStatus(boolean isChange, BookingDetailBean.ResultBean info) {
                if (isChange) {
                    showBookingStatusChangeDialog(info);
                } else {
                    AlterBookingDetailActivity.start(BookingDetailActivity.this, mTicketId, AlterModifyBiz.getOperateType(mBookingInfo.confirmable));
                }
            }
        });
    }

    /**
     * Confirming the dialog runs processData with the detail just fetched. That also replaces
     * mBookingInfo, so the next check compares against the new state.
     */
    private void showBookingStatusChangeDialog(final BookingDetailBean.ResultBean detail) {
        DialogUtils.showBookingStatusChangeDialog(BookingDetailActivity.this, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                processData(detail);
            }
        });
    }

    @Override
    public void onLanguageClickListener() {
        new MaterialDialog.Builder(this)
                .content(R.string.booking_detail_selected_language_msg)
                .positiveText(R.string.dialog_close)
                .positiveColorRes(R.color.global_color_nornal)
                .show();
    }

    @Override
    public void onJumpEmailPhoneClickListener(String content) {
        // handleEmailPhoneClick turns the tapped text into an Intent, which
        // startActivityCheckIntent launches.
        CommonUtil.startActivityCheckIntent(this, CommonUtil.handleEmailPhoneClick(content));
    }

    private void showOldConfirmDialog() {
        // A confirmation made in the dialog ends in confirmOrderSuccess; the dialog's refresh
        // callback only reloads this page.
        DialogUtils.showOldConfirmDialog(this, mTicketId, new OnOldConfirmBookingClickListener() {
            @Override
            public void onConfirmSuccess() {
                confirmOrderSuccess();
            }

            @Override
            public void onBookingRefresh() {
                getBookingDetailData();
            }
        });
    }

    /**
     * 确认预约成功，刷新首页和预约列表
     */
    private void confirmOrderSuccess() {
        // EventBus delivers these synchronously to registered subscribers by default, so this
        // activity's own onBookingRefresh also starts a detail request just before onBackPressed
        // leaves the screen.
        EventBus.getDefault().post(new HomePageRefresh());
        EventBus.getDefault().post(new BookingPageRefresh());
        onBackPressed();
    }
}

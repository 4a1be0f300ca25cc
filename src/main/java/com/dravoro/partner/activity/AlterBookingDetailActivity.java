/*
 * Shows a booking alteration application for one ticket and lets the merchant confirm or reject
 * it. start passes the ticket id and an operate type as extras, initData reads them and loads the
 * detail, and processData stores the application id and binds the adapter. Confirming opens a
 * dialog and then posts an audit with the intent's operate type. Rejecting opens
 * RejectOrderActivity, and a later RejectData event on EventBus triggers an audit with the reject
 * operate type and the reason. Each audit response updates either the bottom buttons or the whole
 * view, shows a toast, and posts refresh events for the home and booking pages.
 */
package com.dravoro.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravoro.partner.R;
import com.dravoro.partner.adapter.AlterBookingDetailAdapter;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.AlterBookingDetailBean;
import com.dravoro.partner.bean.BookingInfoBean;
import com.dravoro.partner.bean.DravoroBaseBean;
import com.dravoro.partner.bean.net.AlterAuditEntity;
import com.dravoro.partner.biz.AlterModifyBiz;
import com.dravoro.partner.event.BookingPageRefresh;
import com.dravoro.partner.event.HomePageRefresh;
import com.dravoro.partner.event.RejectData;
import com.dravoro.partner.listener.BookingOperationCallbacksImpl;
import com.dravoro.partner.net.DravoroHttpUtils;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.StringUtil;
import com.dravoro.partner.utils.ToastUtil;
import com.dravoro.partner.view.LoadIndicatorView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AlterBookingDetailActivity extends BaseActivity {

    /**
     * Read from the intent and sent, as an int, with every audit request.
     */
    private String mTicketId;
    /**
     * Replaced on each successful load and on each successful modify application; it stays null
     * until the detail has loaded, so an audit posted earlier carries no application id.
     */
    private String mApplicationId;
    private String mApplicationStatus;
    /**
     * Operate type used for the confirm path, with 0 when the extra is absent.
     */
    private int mOperateType;

    @BindView(R.id.alter_load_indicator)
    LoadIndicatorView mLoadIndicator;
    @BindView(R.id.alter_recycleview)
    RecyclerView mRecyclerView;
    private AlterBookingDetailAdapter mAdapter;

    /**
     * The extra keys must match the ones read in initData.
     */
    public static void start(Context context, String ticketId, int operateType) {
        Intent starter = new Intent(context, AlterBookingDetailActivity.class);
        starter.putExtra("ticket_id", ticketId);
        starter.putExtra("operate_type", operateType);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_alter_booking_detail);
        // Registration lets onResultRejectData receive RejectData events, and onDestroy removes
        // it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mAdapter = new AlterBookingDetailAdapter(new BookingOperationCallbacksImpl() {
            @Override
            public void onRejectClickListener(final BookingInfoBean bookingInfoBean) {
                // The reject reason is not returned here; it is handled in onResultRejectData when
                // a RejectData event is posted.
                RejectOrderActivity.start(AlterBookingDetailActivity.this, mTicketId, false);
            }

            @Override
            public void onConfirmClickListener(final BookingInfoBean bookingInfoBean) {
                showReconfirmDialog();
            }

            private void showReconfirmDialog() {
                new MaterialDialog.Builder(AlterBookingDetailActivity.this)
                        .title(R.string.alter_page_dialog_confirm_request)
                        .content(R.string.alter_page_dialog_confirm_request_content)
                        .positiveText(R.string.ok)
                        .negativeText(R.string.dialog_close)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Passes a null reason, so getAlterAuditRejectParams leaves the
                                // note unset.
                                postAlterAudit(getAlterAuditRejectParams(null, mOperateType));
                            }
                        })
                        .positiveColorRes(R.color.global_color_nornal)
                        .negativeColorRes(R.color.black_87)
                        .show();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * getAlterBookingDetailData uses mLoadIndicator and processData uses mAdapter, both set in
     * initView, so initView must have run first.
     */
    @Override
    public void initData() {
        mTicketId = getIntent().getStringExtra("ticket_id");
        mOperateType = getIntent().getIntExtra("operate_type", 0);
        getAlterBookingDetailData();
    }

    // 获取改期详情
    private void getAlterBookingDetailData() {
        mLoadIndicator.setLoadingMode(true);
        DravoroHttpUtils.get(HMApi.ALTER_DETAIL, HMApi.getAlterBookingDetailUrl(mTicketId),
                new DravoroResponse<AlterBookingDetailBean>(AlterBookingDetailBean.class, this) {
                    @Override
                    protected void onSuccess(AlterBookingDetailBean detail) {
                        mLoadIndicator.setLoadSuccessMode();
                        // A response with success false or a null result leaves the list untouched
                        // while the indicator already shows success.
                        if (detail.success && detail.result != null) {
                            processData(detail.result);
                        }
                    }

                    @Override
                    public void onFailed(HttpException e, String string) {
                        mLoadIndicator.setLoadFailedMode();
                        DialogUtils.showMessageDialog(AlterBookingDetailActivity.this, string);
                    }
                });
    }

    protected void processData(AlterBookingDetailBean.ResultBean detailData) {
        mApplicationId = detailData.application_id;
        mApplicationStatus = AlterModifyBiz.getAlterBookingStatus(detailData);
        mAdapter.bindDataView(AlterBookingDetailActivity.this, detailData);
    }

    @Subscribe
    public void onResultRejectData(RejectData rejectData) {
        // The reject operate type from AlterModifyBiz is used here instead of mOperateType, so the
        // reject path is independent of the intent extra.
        postAlterAudit(getAlterAuditRejectParams(rejectData.reason, AlterModifyBiz.OPERATE_TYPE_REJECT));
    }

    public RequestParams getAlterAuditRejectParams(String reason, int operateType) {
        AlterAuditEntity entity = new AlterAuditEntity();
        // A null or empty reason leaves note unset rather than sending an empty string.
        if (!TextUtils.isEmpty(reason)) {
            entity.note = reason;
        }
        entity.operate_type = operateType;
        // 0 is passed as the default for a ticket id that cannot be converted.
        entity.ticket_id = StringUtil.convertToInt(mTicketId, 0);
        entity.application_id = mApplicationId;
        RequestParams params = HMApi.createJsonParams(entity);
        return params;
    }

    /**
     * Every outcome path dismisses the progress dialog before any other dialog or toast is shown.
     */
    private void postAlterAudit(final RequestParams params) {
        showMdProgressDialog(false);
        DravoroHttpUtils.post(HMApi.ALTER_AUDIT, params,
                new DravoroResponse<AlterBookingDetailBean>(AlterBookingDetailBean.class, this) {
                    @Override
                    protected void onSuccess(AlterBookingDetailBean detail) {
                        dismissMdProgressDialog();
                        if (detail.success && detail.result != null) {
                            // When the result counts as a successful modify application, only the
                            // stored id and status and the bottom buttons are refreshed; any other
                            // result rebinds the whole detail through processData.
                            if (AlterModifyBiz.isModifyApplicationSuccess(detail.result.alter_status)) {
                                mApplicationId = detail.result.application_id;
                                mApplicationStatus = AlterModifyBiz.getAlterBookingStatus(detail.result);
                                mAdapter.updateBottomButtonView(AlterBookingDetailActivity.this, "application_updated");
                            } else {
                                processData(detail.result);
                            }
                            showToast(detail.result);
                            // Refresh events are posted after every successful response, whatever
                            // its status.
                            refreshBooking();

                        } else {
                            DialogUtils.showLoadFailDialog(AlterBookingDetailActivity.this);
                        }
                    }

                    @Override
                    public void onFailed(HttpException e, String string) {
                        dismissMdProgressDialog();
                        DialogUtils.showMessageDialog(AlterBookingDetailActivity.this, string);
                    }

                    @Override
                    protected boolean onOtherError(DravoroBaseBean.Error error) {
                        dismissMdProgressDialog();
                        if (TextUtils.equals(error.code, "01002005002")) {
                            showErrorDialog(R.string.alter_status_canceled, new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // 重新刷新
                                    getAlterBookingDetailData();
                                }
                            });
                            refreshBooking();
                            return true;
                        } else if (TextUtils.equals(error.code, "01002005003")) {
                            DialogUtils.showBookingStatusChangeDialog(AlterBookingDetailActivity.this,
                                    new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            getAlterBookingDetailData();
                                        }
                                    });
                            refreshBooking();
                            return true;
                        } else if (TextUtils.equals(error.code, "01002005007")) {
                            showErrorDialog(R.string.alter_page_error_has_deal_with, new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    mAdapter.updateBottomButtonView(AlterBookingDetailActivity.this, "application_updated");
                                }
                            });
                            refreshBooking();
                            return true;
                        } else if (TextUtils.equals(error.code, "01002005008")) {
                            showErrorDialog(R.string.alter_page_error_has_deal_with, new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    mAdapter.updateBottomButtonView(AlterBookingDetailActivity.this, "application_rejected");
                                }
                            });
                            refreshBooking();
                            return true;
                        } else if (TextUtils.equals(error.code, "01002005009")) {
                            showErrorDialog(R.string.alter_page_error_locking, null);
                            refreshBooking();
                            return true;
                        }
                        return super.onOtherError(error);
                    }
                });
    }

    /**
     * Builds a title-only dialog with a single OK button; the listener runs on that button.
     */
    private void showErrorDialog(int titleRecId, MaterialDialog.SingleButtonCallback listener) {
        new MaterialDialog.Builder(AlterBookingDetailActivity.this)
                .title(titleRecId)
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.global_color_nornal)
                .onPositive(listener)
                .show();
    }

    /**
     * Both in-progress states share one message, and any status matching none of the four checks
     * shows no toast.
     */
    private void showToast(AlterBookingDetailBean.ResultBean detailData) {
        if (AlterModifyBiz.isModifyApplicationSuccess(detailData.alter_status)
                || AlterModifyBiz.isModifyRejectSuccess(detailData.alter_status)) {
            ToastUtil.showToast(this, R.string.alter_page_toast_update);
        } else if (AlterModifyBiz.isModifyApplicationing(detailData.alter_status, detailData.operate_status)) {
            ToastUtil.showToast(this, R.string.alter_status_processing);
        } else if (AlterModifyBiz.isModifyRejecting(detailData.alter_status, detailData.operate_status)) {
            ToastUtil.showToast(this, R.string.alter_status_processing);
        }
    }

    /**
     * Posts both events so that subscribers of HomePageRefresh and BookingPageRefresh can reload.
     */
    private void refreshBooking() {
        EventBus.getDefault().post(new HomePageRefresh());
        EventBus.getDefault().post(new BookingPageRefresh());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Manages per-timeslot inventory of a package for one selected date. initData first fetches the
 * package to learn its id and time zone. It then sets the date to today in that zone and loads
 * that date's timeslots into InventoryManagementAdapter. The calendar fragment reports a new date
 * through callBackData, which reloads the list. The adapter's set-all and edit callbacks lead
 * through confirmation dialogs to POST requests, and each request reloads the list when it
 * succeeds. Until the package request succeeds, mPackageData is null, and the package id and time
 * zone read as empty strings.
 */
package com.dravoro.partner.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dravoro.partner.R;
import com.dravoro.partner.adapter.InventoryManagementAdapter;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.InventoryManagementBean;
import com.dravoro.partner.bean.DravoroBaseBean;
import com.dravoro.partner.bean.TimeslotPackageBean;
import com.dravoro.partner.bean.TimeslotSetAllEntity;
import com.dravoro.partner.bean.TimeslotUpdateEntity;
import com.dravoro.partner.fragment.DravoroCalendarTopDialogFragment;
import com.dravoro.partner.net.DravoroHttpUtils;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.TimeUtils;
import com.dravoro.partner.utils.ToastUtil;
import com.dravoro.partner.view.FilterDateLayout;
import com.dravoro.partner.view.DravoroButton;
import com.dravoro.partner.view.DravoroInputEditText;
import com.dravoro.partner.view.LoadIndicatorView;
import com.dravoro.partner.view.LoadingMoreView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.nineoldandroids.animation.ObjectAnimator;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class InventoryManagementActivity extends BaseActivity implements FilterDateLayout.OnClickApplyListener,
        InventoryManagementAdapter.InventoryManagementCallbacks {
    @BindView(R.id.rv_timeslot)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_select_date)
    RelativeLayout mFilterDateLayout;
    @BindView(R.id.tv_select_date)
    TextView mFilterDateTv;
    @BindView(R.id.iv_calendar_drop)
    AppCompatImageView mFilterDateIcon;
    @BindView(R.id.load_indicator)
    LoadIndicatorView mLoadIndicator;

    private InventoryManagementAdapter mAdapter;
    /**
     * This stays null until the package request succeeds, and the reload handler uses it to choose
     * which request to retry.
     */
    private TimeslotPackageBean.PackageBean mPackageData;
    /**
     * The date is a yyyy-MM-dd string in the package's time zone; it is sent as reservation_date
     * and compared in callBackData.
     */
    private String mSelectedDate;

    public TimeslotPackageBean.PackageBean getPackageData() {
        return mPackageData;
    }

    private String getPackageId() {
        // Requests built before the package loads carry an empty package_id.
        return mPackageData == null ? "" : String.valueOf(mPackageData.package_id);
    }

    private String getTimeZone() {
        return mPackageData == null ? "" : mPackageData.time_zone;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InventoryManagementActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_inventory_management);
        ButterKnife.bind(this);
        initEvent();
        mAdapter = new InventoryManagementAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        getPackageTimeZone();
    }

    private void initEvent() {
        mLoadIndicator.setReloadListener(new LoadingMoreView.ReloadListener() {
            @Override
            public void reload() {
                // Reload retries the step that is missing: the package fetch if no package is held
                // yet, otherwise the timeslot list.
                if (mPackageData == null) {
                    getPackageTimeZone();
                } else {
                    getInventoryList();
                }
            }
        });
    }

    @OnClick(R.id.rl_select_date)
    public void onFilterDateClick() {
        // The picker needs the package time zone, so taps do nothing until the package has loaded.
        if (TextUtils.isEmpty(getTimeZone())) {
            return;
        }
        // The arrow turns from 0 to 180 degrees when the picker opens, and onCancelClick turns it
        // back.
        ObjectAnimator.ofFloat(mFilterDateIcon, "rotation", 0f, 180f)
                .setDuration(200).start();
        DravoroCalendarTopDialogFragment.showFragment(getSupportFragmentManager(),
                mSelectedDate, mPackageData.time_zone, mFilterDateIcon);
    }

    @Override
    public void onCancelClick() {
        ObjectAnimator.ofFloat(mFilterDateIcon, "rotation", 180f, 0f)
                .setDuration(200).start();
    }

    @Override
    public void callBackData(String startDate, String endDate, int type) {
        // Choosing the date that is already shown sends no request. endDate and type are not used
        // on this screen.
        if (TextUtils.equals(startDate, mSelectedDate)) {
            return;
        }
        mSelectedDate = startDate;
        setTitleDate();
        getInventoryList();
    }

    public void setTitleDate() {
        // The title is the start-time label, a colon, and the date formatted by TimeUtils.
        String dateTime = TimeUtils.getDateTimeYMdFormat(this, mSelectedDate);
        String startTime = getString(R.string.orderdetail_start_time_tv);
        mFilterDateLayout.setVisibility(View.VISIBLE);
        mFilterDateTv.setText(startTime + ":" + dateTime);
    }

    /*
     *  获取 package 的时区
     */
    public void getPackageTimeZone() {
        mLoadIndicator.setLoadingMode(false);
        DravoroHttpUtils.get(HMApi.TIMESLOT_PACKAGE_ID, new DravoroResponse<TimeslotPackageBean>(TimeslotPackageBean.class, this) {
            @Override
            protected void onSuccess(TimeslotPackageBean result) {
                // A null result or an unsuccessful flag puts the indicator in failed mode without
                // a dialog. A transport failure in onFailed also shows the message.
                if (result.result == null || !result.success) {
                    mLoadIndicator.setLoadFailedMode();
                    return;
                }
                mPackageData = result.result;
                // Today is computed in the package's zone, not the device's. At 23:30 UTC, a
                // package in Asia/Tokyo (UTC+9) is already at 08:30 the next day, so the next day
                // is selected.
                mSelectedDate = new DateTime(DateTimeZone.forID(mPackageData.time_zone)).toString("yyyy-MM-dd");
                setTitleDate();
                // The title and list use the new date only after mPackageData and mSelectedDate
                // are both set.
                getInventoryList();
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                mLoadIndicator.setLoadFailedMode();
                DialogUtils.showMessageDialog(InventoryManagementActivity.this, msg);
            }
        });
    }

    /*
     * 时间片包列表数据
     */
    public void getInventoryList() {
        RequestParams params = new RequestParams();
        // The query uses the current mSelectedDate and the package id, so it must run after the
        // package fetch has set both.
        params.addQueryStringParameter("reservation_date", mSelectedDate);
        params.addQueryStringParameter("package_id", getPackageId());
        mLoadIndicator.setLoadingMode(false);
        DravoroHttpUtils.get(HMApi.TIMESLOT_LIST, params, new DravoroResponse<InventoryManagementBean>(InventoryManagementBean.class, this) {
            @Override
            protected void onSuccess(InventoryManagementBean result) {
                // Success mode is set first; processBookingData can still switch to failed mode if
                // the response body is unusable.
                mLoadIndicator.setLoadSuccessMode();
                processBookingData(result);
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                mLoadIndicator.setLoadFailedMode();
                DialogUtils.showMessageDialog(InventoryManagementActivity.this, msg);
            }
        });
    }

    private void processBookingData(InventoryManagementBean result) {
        if (result == null || result.result == null || !result.success) {
            mLoadIndicator.setLoadFailedMode();
            return;
        }
        // The adapter gets the zone and date along with the timeslots.
        mAdapter.bindDataView(getTimeZone(), mSelectedDate, result.result.timeslots);
    }

    @Override
    public void onSetAllClick() {
        // Setting all slots is sent only after the user confirms in this dialog.
        new MaterialDialog.Builder(this).content(R.string.fnb_timeslot_set_all_dialog_msg)
                .positiveText(R.string.fnb_reservation_dialog_confirm)
                .negativeText(R.string.fnb_reservation_dialog_cancel)
                .positiveColorRes(R.color.global_color_nornal)
                .negativeColorRes(R.color.black_87)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        postSetAll();
                    }
                }).show();
    }

    /*
     * 一键设置有空库存时间片
     */
    private void postSetAll() {
        TimeslotSetAllEntity entity = new TimeslotSetAllEntity();
        entity.reservation_date = mSelectedDate;
        entity.package_id = getPackageId();
        // The reservation infos come from the adapter's current data, so the request reflects the
        // list as last loaded.
        entity.reservation_infos = mAdapter.getReservationInfos();
        // The progress dialog is dismissed in both callbacks, whatever the outcome.
        showMdProgressDialog(false);
        DravoroHttpUtils.post(HMApi.TIMESLOT_SET_ALL, HMApi.createParamsJson(entity), new DravoroResponse<DravoroBaseBean>(DravoroBaseBean.class, this) {
            @Override
            protected void onSuccess(final DravoroBaseBean result) {
                dismissMdProgressDialog();
                if (result.success) {
                    // A successful set-all reloads the list so the new inventory is shown; a
                    // rejected one shows a load-failure dialog.
                    getInventoryList();
                } else {
                    DialogUtils.showLoadFailDialog(InventoryManagementActivity.this);
                }
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                dismissMdProgressDialog();
                DialogUtils.showMessageDialog(InventoryManagementActivity.this, msg);
            }
        });
    }

    /*
     * 编辑单条时间片
     */
    @Override
    public void onEditClick(final InventoryManagementBean.TimeSlotsBean timeSlot) {
        View dialogContentView = LayoutInflater.from(this).inflate(R.layout.dialog_inventory_edit, null);
        TextView tvTitle = dialogContentView.findViewById(R.id.tv_timeslot_title);
        final DravoroInputEditText etDiscount = dialogContentView.findViewById(R.id.et_discount);
        final DravoroInputEditText etAvailableCovers = dialogContentView.findViewById(R.id.et_available_covers);
        DravoroButton btnCancel = dialogContentView.findViewById(R.id.btn_cancel);
        DravoroButton btnSave = dialogContentView.findViewById(R.id.btn_save);
        // The selected date and the slot point are joined with "T" and parsed in the package zone,
        // so the title shows the slot's local time in 24-hour form.
        DateTime dateTime = new DateTime(mSelectedDate + "T" + timeSlot.timeslot_point, DateTimeZone.forID(getTimeZone()));
        tvTitle.setText(getString(R.string.fnb_timeslot_time) + " " + TimeUtils.getTimeFormat24Hour(dateTime, this));
        if (!TextUtils.isEmpty(timeSlot.discount)) {
            etDiscount.setText(timeSlot.discount);
            etDiscount.getEditTextView().setSelection(timeSlot.discount.length());   // 设置光标在文本末尾
        }
        if (!TextUtils.isEmpty(timeSlot.inventory)) {
            etAvailableCovers.setText(timeSlot.inventory);
        }
        // The length filters cap discount at 2 digits (0 to 99) and available covers at 4 digits
        // (0 to 9999). With the number input type, only digits can be typed.
        etDiscount.getEditTextView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        etAvailableCovers.getEditTextView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        etDiscount.getEditTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        etAvailableCovers.getEditTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        etDiscount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAvailableCovers.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The false argument keeps the custom view out of a scroll view. Closing the dialog in any
        // way hides the soft keyboard.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(dialogContentView, false)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        CommonUtil.hideSoftInput(InventoryManagementActivity.this);
                    }
                })
                .theme(Theme.LIGHT)
                .show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeslotUpdateEntity entity = new TimeslotUpdateEntity();
                entity.package_id = getPackageId();
                entity.reservation_date = mSelectedDate;
                entity.timeslot_point = timeSlot.timeslot_point;
                // A blank field is sent as "0" rather than empty.
                entity.discount = etDiscount.getText().trim();
                if (TextUtils.isEmpty(entity.discount)) {
                    entity.discount = "0";
                }
                entity.inventory = etAvailableCovers.getText().trim();
                if (TextUtils.isEmpty(entity.inventory)) {
                    entity.inventory = "0";
                }
                // A slot with no reservation_id is sent to the add endpoint. Otherwise, the id is
                // attached and the update endpoint is used.
                if (TextUtils.isEmpty(timeSlot.reservation_id)) {   // 添加
                    showSaveEditDialog(HMApi.TIMESLOT_ADD, dialog, entity);
                } else {    // 修改
                    entity.reservation_id = timeSlot.reservation_id;
                    showSaveEditDialog(HMApi.TIMESLOT_UPDATE, dialog, entity);
                }
            }
        });
    }

    /**
     * A second confirmation opens on top of the edit dialog, which stays open until the save
     * succeeds.
     */
    private void showSaveEditDialog(final String url, final MaterialDialog saveDialog, final TimeslotUpdateEntity updateEntity) {
        new MaterialDialog.Builder(this).content(R.string.fnb_timeslot_confirm_dialog)
                .positiveText(R.string.fnb_reservation_dialog_confirm)
                .negativeText(R.string.fnb_reservation_dialog_cancel)
                .positiveColorRes(R.color.global_color_nornal)
                .negativeColorRes(R.color.black_87)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        postSaveEdit(url, saveDialog, updateEntity);
                    }
                }).show();
    }

    /**
     * The edit dialog closes only when the server reports success, so after a rejection or a
     * network error the entered values stay there for another try.
     */
    private void postSaveEdit(String url, final MaterialDialog dialog, TimeslotUpdateEntity updateEntity) {
        showMdProgressDialog(false);
        DravoroHttpUtils.post(url, HMApi.createParamsJson(updateEntity), new DravoroResponse<DravoroBaseBean>(DravoroBaseBean.class, this) {
            @Override
            protected void onSuccess(DravoroBaseBean result) {
                dismissMdProgressDialog();
                if (result.success) {
                    ToastUtil.showToast(getString(R.string.fnb_timeslot_updated_success_toast));
                    getInventoryList();
                    dialog.dismiss();
                } else {
                    ToastUtil.showToast(getString(R.string.fnb_timeslot_updated_fails_toast));
                }
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                dismissMdProgressDialog();
                DialogUtils.showMessageDialog(InventoryManagementActivity.this, msg);
            }
        });
    }
}

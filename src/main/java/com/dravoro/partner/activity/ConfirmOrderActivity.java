package com.dravoro.partner.activity;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravoro.partner.R;
import com.dravoro.partner.adapter.VoucherCodeAdapter;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.BookingDetailBean;
import com.dravoro.partner.bean.BookingInfoBean;
import com.dravoro.partner.bean.ConfirmTicketEntity;
import com.dravoro.partner.bean.DravoroBaseBean;
import com.dravoro.partner.bean.PostResultBean;
import com.dravoro.partner.biz.ErrorCodeBiz;
import com.dravoro.partner.biz.OrderConfirmStatusBiz;
import com.dravoro.partner.event.BookingPageRefresh;
import com.dravoro.partner.event.HomePageRefresh;
import com.dravoro.partner.gtm.GTMUtils;
import com.dravoro.partner.gtm.ScreenConstant;
import com.dravoro.partner.net.DravoroHttpUtils;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.SpannableBuilder;
import com.dravoro.partner.utils.StringUtil;
import com.dravoro.partner.utils.ToastUtil;
import com.dravoro.partner.view.LoadIndicatorView;
import com.dravoro.partner.view.RecyclerViewDivider;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConfirmOrderActivity extends BaseActivity {
    private static final String VOUCHER_LEVEL_UNIQUE_VOUCHER = "UniqueVoucher";
    private static final String VOUCHER_LEVEL_UNIT_VOUCHER = "UnitVoucher";
    private static final String VOUCHER_LEVEL_UNIT_TYPE_VOUCHER = "UnitTypeVoucher";

    @BindView(R.id.time_meet_up)
    TextView mTimeMeetUp;
    @BindView(R.id.meet_up_location)
    EditText mMeetUpLocation;
    @BindView(R.id.location_details)
    EditText mLocationDetails;
    @BindView(R.id.switch_time)
    Switch mSwitchTime;
    @BindView(R.id.select_time_tv)
    TextView mSelectTimeTv;
    @BindView(R.id.select_time_icon)
    ImageView mSelectTimeIcon;
    @BindView(R.id.input_voucher_rv)
    RecyclerView mInputVoucherRv;
    @BindView(R.id.voucher_status_tv)
    TextView mVoucherTv;
    @BindView(R.id.input_voucher_tv)
    TextView mInputVoucherTv;
    @BindView(R.id.inquier_dravoro)
    TextView mInquierklook;
    @BindView(R.id.load_indicator)
    LoadIndicatorView mLoadIndicator;
    @BindView(R.id.confirm_order_layout)
    LinearLayout mConfirmOrderLayout;
    @BindView(R.id.confirm_processesing)
    TextView mProcesssing;
    @BindView(R.id.shade)
    View mShade;
    @BindView(R.id.divider)
    View mDivider;

    private BookingInfoBean mBasicInfo;
    private String mVoucherNum;
    private VoucherCodeAdapter mVoucherLevelAdapter;
    private int mSelectedTime = 0;

    public static void start(Context context, BookingInfoBean bookingDetailBean) {
        if (OrderConfirmStatusBiz.isDravoroCodeOrMerchantCode(bookingDetailBean.confirm_type)) {
            Intent intent = new Intent(context, ConfirmOrderActivity.class);
            intent.putExtra("order_detail", bookingDetailBean);
            context.startActivity(intent);
        } else {
            DialogUtils.showMessageDialog(context, R.string.confirmorder_dialog_pdf);
        }
    }

    public static ArrayList<BookingInfoBean.VoucherCodeInfoListBean> mCacheVoucherCodeInfos;
    public boolean isClearCacheVoucherCodeInfos;

    @Override
    public void initView() {
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        mInquierklook.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        refreshSelectedTime();
        initEvent();
    }

    private void initEvent() {
        mSwitchTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSelectTimeTv.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mSelectTimeIcon.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mDivider.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void initData() {
        mBasicInfo = (BookingInfoBean) getIntent().getSerializableExtra("order_detail");
        if (mBasicInfo == null || TextUtils.isEmpty(mBasicInfo.confirm_type)) {
            onBackPressed();
            return;
        }

        mVoucherNum = mBasicInfo.voucher_number;
        isClearCacheVoucherCodeInfos = true;

        getBookingDetailData();
    }

    private void resetInfoData() {
        if (isDravoroCode()) {
            mVoucherTv.setVisibility(View.VISIBLE);
        } else if (isMerchantCode()) {
            initVoucherLevelView();
        }

        BookingInfoBean.ConfirmationDetailsBean confirmationDetails = mBasicInfo.confirmation_details;
        if (!TextUtils.isEmpty(confirmationDetails.pick_up_time)) {
            mTimeMeetUp.setText(confirmationDetails.pick_up_time);
        }
        if (TextUtils.isEmpty(confirmationDetails.note_en) && TextUtils.isEmpty(confirmationDetails.note_other)) {
            if (!TextUtils.isEmpty(confirmationDetails.note)) {
                String[] split = confirmationDetails.note.split("[^\\u0000-\\u007F]+");// 按非ASCII字符分割
                mMeetUpLocation.setText(split.length == 0 ? "" : split[0]);
                mLocationDetails.setText(split.length == 0 ? confirmationDetails.note : confirmationDetails.note.substring(split[0].length()));
            }
        } else {
            mMeetUpLocation.setText(confirmationDetails.note_en == null ? "" : confirmationDetails.note_en);
            mLocationDetails.setText(confirmationDetails.note_other == null ? "" : confirmationDetails.note_other);
        }

        if (mBasicInfo.remind_set != 0) {
            mSwitchTime.setChecked(true);
            mSwitchTime.setEnabled(false);
            mSelectTimeTv.setEnabled(false);
            mSelectedTime = mBasicInfo.remind_set;
            refreshSelectedTime();
        }

        if (isNewConfirmableType() && OrderConfirmStatusBiz.isOrderExistConfirmingStatus(mBasicInfo)) {
            setOrderProcesssing(true);
        }
    }

    private void getBookingDetailData() {
        mLoadIndicator.setLoadingMode(true);

        loadData(HttpRequest.HttpMethod.GET, HMApi.getBookingDetailUrl(mBasicInfo.ticket_id), null,
                new DravoroResponse<BookingDetailBean>(BookingDetailBean.class, this) {
                    @Override
                    protected void onSuccess(BookingDetailBean result) {
                        mLoadIndicator.setLoadSuccessMode();
                        if (result == null) {
                            mLoadIndicator.setLoadFailedMode();
                        } else {
                            if (result.success) {
                                mBasicInfo = result.result.booking_info;
                                mVoucherNum = mBasicInfo.voucher_number;
                                resetInfoData();
                            } else {
                                DialogUtils.showMessageDialog(ConfirmOrderActivity.this, result.error.message);
                                mLoadIndicator.setLoadFailedMode();
                            }
                        }
                    }

                    @Override
                    public void onFailed(HttpException error, String msg) {
                        mLoadIndicator.setLoadFailedMode();
                        DialogUtils.showMessageDialog(ConfirmOrderActivity.this, msg);
                    }
                });
    }

    private void initVoucherLevelView() {
        mInputVoucherTv.setVisibility(View.VISIBLE);

        String voucherLevel = mBasicInfo.voucher_level;
        mVoucherNum = mBasicInfo.voucher_number;

        //避免每次进入此界面，重新创建Vouchers
        if (mCacheVoucherCodeInfos == null || mCacheVoucherCodeInfos.size() <= 0) {
            if (isPendingOrCancellating()) {
                mCacheVoucherCodeInfos = unitInfosToVoucherCodeInfos();
            } else {
                if (mBasicInfo.voucher_code_info_list == null) {
                    mCacheVoucherCodeInfos = unitInfosToVoucherCodeInfos();
                } else if (mBasicInfo.voucher_code_info_list.size() > 0) {
                    mCacheVoucherCodeInfos = (ArrayList<BookingInfoBean.VoucherCodeInfoListBean>) mBasicInfo.voucher_code_info_list;
                } else {
                    mCacheVoucherCodeInfos = unitInfosToVoucherCodeInfos();
                }
            }

        }


        //在数据为空时，直接当成UniqueVoucher处理
        if (TextUtils.isEmpty(voucherLevel) || mCacheVoucherCodeInfos == null) {
            buildUniqueVoucherType(null);
        } else {
            if (TextUtils.equals(voucherLevel, VOUCHER_LEVEL_UNIT_VOUCHER)) {
                buildUnitVoucherType();
            } else if (TextUtils.equals(voucherLevel, VOUCHER_LEVEL_UNIT_TYPE_VOUCHER)) {
                buildUnitTypeVoucherType();
            } else if (TextUtils.equals(voucherLevel, VOUCHER_LEVEL_UNIQUE_VOUCHER)) {
                buildUniqueVoucherType(isPendingOrCancellating() ? null : mVoucherNum);
            } else {
                buildUniqueVoucherType(isPendingOrCancellating() ? null : mVoucherNum);
            }
        }

        mVoucherLevelAdapter = new VoucherCodeAdapter(mCacheVoucherCodeInfos);
        mInputVoucherRv.setLayoutManager(new LinearLayoutManager(this));
        mInputVoucherRv.setAdapter(mVoucherLevelAdapter);
    }

    private ArrayList<BookingInfoBean.VoucherCodeInfoListBean> unitInfosToVoucherCodeInfos() {
        if (mBasicInfo.unit_info_list == null) {
            return null;
        }

        ArrayList<BookingInfoBean.VoucherCodeInfoListBean> voucherCodeInfos = new ArrayList<>();
        for (BookingInfoBean.UnitInfoListBean unit : mBasicInfo.unit_info_list) {
            BookingInfoBean.VoucherCodeInfoListBean voucherCodeInfoListBean = new BookingInfoBean.VoucherCodeInfoListBean();
            voucherCodeInfoListBean.sku_id = unit.sku_id;
            voucherCodeInfoListBean.price_id = StringUtil.convertToInt(unit.price_id, 0);
            voucherCodeInfoListBean.unit_count = unit.unit_count;
            voucherCodeInfoListBean.unit_name = unit.unit_name;
            voucherCodeInfos.add(voucherCodeInfoListBean);
        }

        return voucherCodeInfos;
    }

    /**
     * 找到所有没拆分开的，unitCount大于1的voucherInfo下标
     */
    private void buildUnitVoucherType() {
        ArrayList<Integer> unsplittedVoucherIndexes = new ArrayList<>();
        int voucherCount = mCacheVoucherCodeInfos.size();
        int unitNameIndex = 1;
        long preSkuId = 0;
        for (int i = 0; i < voucherCount; i++) {
            BookingInfoBean.VoucherCodeInfoListBean voucherCodeInfo = mCacheVoucherCodeInfos.get(i);
            long skuId = StringUtil.convertToInt(voucherCodeInfo.sku_id, 0);
            if (voucherCodeInfo.unit_count > 1) {
                unsplittedVoucherIndexes.add(i);
            } else {
                if(preSkuId == skuId) {
                    unitNameIndex++;
                    voucherCodeInfo.unit_name = addPosition(voucherCodeInfo.unit_name, unitNameIndex);
                } else {
                    voucherCodeInfo.unit_name = addPosition(voucherCodeInfo.unit_name, voucherCodeInfo.unit_count);
                    unitNameIndex = 1;
                }
            }
            preSkuId = skuId;
        }

        //unitCount大于1的要进行拆分，然后把新值插在原值对应的位置
        for (int i = unsplittedVoucherIndexes.size() - 1; i > -1; i--) {
            int splitIndex = unsplittedVoucherIndexes.get(i);
            BookingInfoBean.VoucherCodeInfoListBean originVoucherCodeInfo = mCacheVoucherCodeInfos.get(splitIndex);
            for (int j = 0; j < originVoucherCodeInfo.unit_count; j++) {
                //unitCount大于1的要进行拆分，每次循环都创建一个拆分后的新VoucherCodeInfo
                BookingInfoBean.VoucherCodeInfoListBean voucherCodeInfo = new BookingInfoBean.VoucherCodeInfoListBean();
                voucherCodeInfo.sku_id = originVoucherCodeInfo.sku_id;
                voucherCodeInfo.price_id = originVoucherCodeInfo.price_id;
                voucherCodeInfo.unit_count = 1;
                voucherCodeInfo.unit_name = addPosition(originVoucherCodeInfo.unit_name, originVoucherCodeInfo.unit_count - j);
                if (splitIndex >= mCacheVoucherCodeInfos.size() && splitIndex <= 0) {
                    mCacheVoucherCodeInfos.add(voucherCodeInfo);
                } else {
                    mCacheVoucherCodeInfos.add(splitIndex + 1, voucherCodeInfo);
                }
            }
            mCacheVoucherCodeInfos.remove(originVoucherCodeInfo);
        }

    }

    private String addPosition(String unitName, int index) {
        if (TextUtils.isEmpty(unitName)) {
            return "";
        }

        if (unitName.contains(" " + index)) {
            return unitName;
        }

        return unitName + " " + index;
    }

    /**
     * 给mCacheVoucherCodeInfos中的unitName加上数量前缀，已有前缀的不作改变。
     */
    private void buildUnitTypeVoucherType() {
        for (BookingInfoBean.VoucherCodeInfoListBean voucherCodeInfo : mCacheVoucherCodeInfos) {
            String unitCount = voucherCodeInfo.unit_count + " x ";
            if (!TextUtils.isEmpty(voucherCodeInfo.unit_name)
                    && !voucherCodeInfo.unit_name.contains(unitCount)) {
                voucherCodeInfo.unit_name = unitCount + voucherCodeInfo.unit_name;
            }
        }

    }

    private void buildUniqueVoucherType(String voucherNum) {
        mCacheVoucherCodeInfos = new ArrayList<>();
        BookingInfoBean.VoucherCodeInfoListBean voucherCodeInfo = new BookingInfoBean.VoucherCodeInfoListBean();
        if (!TextUtils.isEmpty(voucherNum)){
            voucherCodeInfo.voucher_code = voucherNum;
        }
        mCacheVoucherCodeInfos.add(voucherCodeInfo);
    }

    @OnClick(R.id.time_meet_up)
    public void onTimeMeetUpClick() {
        Calendar nowTime = Calendar.getInstance();
        final TimePickerDialog timeDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                Calendar cal = Calendar.getInstance();
                cal.set(0, 0, 0, hourOfDay, minute, 0);

                long time = cal.getTimeInMillis();
                DateFormat df = new SimpleDateFormat("hh:mm a");
                Date netDate = (new Date());
                netDate.setTime(time); // convert milliseconds into a date

                mTimeMeetUp.setText(df.format(netDate));
            }
        }, nowTime.get(Calendar.HOUR_OF_DAY), nowTime.get(Calendar.MINUTE), true);
        timeDialog.show();
    }

    @OnClick(R.id.cancel)
    public void onCancelClick() {
        onBackPressed();
    }

    @OnClick(R.id.inquier_dravoro)
    public void onInquierDravoroClick() {
        String activityName = mBasicInfo.activity_name;
        String bookingReferenceNumber = mBasicInfo.booking_reference_number;
        CommonUtil.startActivityCheckIntent(this, CommonUtil.newEmailIntent(
                getResources().getString(R.string.confirm_order_inquiry_email_addressee),

                "[Merchant Inquiry] - " + activityName + " - " + bookingReferenceNumber));
    }

    private boolean isExistEmptyVoucherNumber() {
        if (mVoucherLevelAdapter == null) {
            return true;
        }

        List<BookingInfoBean.VoucherCodeInfoListBean> vouchers = mVoucherLevelAdapter.getData();
        for (BookingInfoBean.VoucherCodeInfoListBean voucher : vouchers) {
            if (voucher == null || voucher.voucher_code == null || TextUtils.isEmpty(voucher.voucher_code.trim())) {
                return true;
            }
        }

        return false;
    }

    private boolean isExistRepeatVoucherNumber() {
        if (mVoucherLevelAdapter == null) {
            return true;
        }

        List<String> codes = new ArrayList<>();
        List<BookingInfoBean.VoucherCodeInfoListBean> vouchers = mVoucherLevelAdapter.getData();
        for (BookingInfoBean.VoucherCodeInfoListBean voucher : vouchers) {
            if (codes.contains(voucher.voucher_code.trim())) {
                LogUtils.d("重复的有："+voucher.voucher_code);
                return true;
            } else {
                codes.add(voucher.voucher_code.trim());
            }
        }

        return false;
    }

    @OnClick(R.id.confirm)
    public void confirmOrder() {
        GTMUtils.pushEvent(ScreenConstant.BOOKING_DETAILS_SCREEN, "Pending Booking Confirmed");
        if (mSwitchTime.isChecked()) {
            //判断是否有选择提醒时间
            if (mSelectedTime == 0) {
                ToastUtil.showToast(this, R.string.confirm_order_select_time_error_hint);
                return;
            }
        }

        String meetUpTime = mTimeMeetUp.getText().toString().trim();
        String meetUpLocation = mMeetUpLocation.getText().toString().trim();
        String locationDetails = mLocationDetails.getText().toString().trim();

        boolean isExistMeetUpTime = !TextUtils.isEmpty(meetUpTime) && !TextUtils.equals(meetUpTime, getResources().getString(R.string.confirm_order_meet_up_time_hint));
        boolean isExistMeetUpLocation = !TextUtils.isEmpty(meetUpLocation);
        boolean isExistLocationDetails = !TextUtils.isEmpty(locationDetails);


        if (isMerchantCode()) {
            if (isExistEmptyVoucherNumber()) {
                ToastUtil.showToast(this, R.string.confirm_order_voucher_nonull);
                return;
            } else if (isExistRepeatVoucherNumber()) {
                DialogUtils.showMessageDialog(this, R.string.voucher_repeat_msg);
                return;
            }
        }
        ConfirmTicketEntity confirmTicketEntity = new ConfirmTicketEntity();
        confirmTicketEntity.ticket_id = StringUtil.convertToInt(mBasicInfo.ticket_id, -1);
        confirmTicketEntity.confirm_type = mBasicInfo.confirm_type;
        confirmTicketEntity.voucher_level = mBasicInfo.voucher_level;
        confirmTicketEntity.application_id = mBasicInfo.application_id;
        confirmTicketEntity.alter_status = mBasicInfo.alter_status;

        if (TextUtils.equals(confirmTicketEntity.voucher_level, VOUCHER_LEVEL_UNIT_VOUCHER) || TextUtils.equals(confirmTicketEntity.voucher_level, VOUCHER_LEVEL_UNIT_TYPE_VOUCHER)) {
            confirmTicketEntity.voucher_code_infos = toVoucherCodeInfos();
        } else {
            if (isPendingOrCancellating()) {
                if (mVoucherLevelAdapter != null && isMerchantCode()) {
                    confirmTicketEntity.voucher_number = mVoucherLevelAdapter.getUniqueVoucherNumber();
                }
            } else {
                if (isDravoroCode()) {
                    confirmTicketEntity.voucher_number = mVoucherNum;
                } else {
                    if (mVoucherLevelAdapter != null && isMerchantCode()) {
                        confirmTicketEntity.voucher_number = mVoucherLevelAdapter.getUniqueVoucherNumber();
                    }
                }
            }
        }

        if (mSwitchTime.isChecked() && mSelectedTime != 0) {
            confirmTicketEntity.remind_set = mSelectedTime;
        }
        if (isExistMeetUpTime) {
            confirmTicketEntity.confirmation_details.pick_up_time = meetUpTime;
        }
        if (isExistMeetUpLocation || isExistLocationDetails) {//只要其中某一个存在，都需要提交
            confirmTicketEntity.confirmation_details.note = meetUpLocation + locationDetails;
            confirmTicketEntity.confirmation_details.note_en = meetUpLocation;
            confirmTicketEntity.confirmation_details.note_other = locationDetails;
        }

        RequestParams requestParams = HMApi.createJsonParams(confirmTicketEntity);
        if (isPendingOrCancellating()) {
            pushConfirmTicket(HMApi.CONFIRM_ORDER, requestParams);
        } else {
            pushConfirmTicket(HMApi.RECONFIRM_TICKET, requestParams);
        }
    }

    private List<ConfirmTicketEntity.VoucherCodeInfos> toVoucherCodeInfos() {
        if (mVoucherLevelAdapter == null) {
            return null;
        }

        List<ConfirmTicketEntity.VoucherCodeInfos> voucherCodeInfos = new ArrayList<>();
        List<BookingInfoBean.VoucherCodeInfoListBean> vouchers = mVoucherLevelAdapter.getData();
        for (BookingInfoBean.VoucherCodeInfoListBean voucher : vouchers) {
            ConfirmTicketEntity.VoucherCodeInfos voucherCodeInfo = new ConfirmTicketEntity.VoucherCodeInfos();
            voucherCodeInfo.sku_id = StringUtil.convertToLong(voucher.sku_id, 0L);
            voucherCodeInfo.price_id = voucher.price_id;
            voucherCodeInfo.count = voucher.unit_count;
            voucherCodeInfo.voucher_code = voucher.voucher_code.trim();

            voucherCodeInfos.add(voucherCodeInfo);
        }

        return voucherCodeInfos;
    }

    private void pushConfirmTicket(String url, RequestParams requestParams) {
        if (isPendingOrCancellating()) {
            ToastUtil.showToast(R.string.processing_voucher, Toast.LENGTH_LONG);
            setOrderProcesssing(true);
        }
        showMdProgressDialog(true);

        DravoroHttpUtils.post(url, requestParams, new DravoroResponse<PostResultBean>(PostResultBean.class, this) {
            @Override
            protected void onSuccess(final PostResultBean result) {
                showMdProgressDialog(true);
                mVoucherTv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        processConfrimData(result);
                    }
                }, 3 * 1000);
                addGTM(false);
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                dismissMdProgressDialog();
                DialogUtils.showMessageDialog(ConfirmOrderActivity.this, msg);
                addGTM(true);
            }

            @Override
            protected boolean onOtherError(DravoroBaseBean.Error error) {
                dismissMdProgressDialog();

                if (ErrorCodeBiz.isBookingRefresh(error.code)) {
                    DialogUtils.showBookingStatusChangeDialog(activity, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // bookingStatus已变化，重新获取详情进行刷新
                            getBookingDetailData();
                        }
                    });
                    return true;
                }

                return super.onOtherError(error);
            }
        });
    }


    protected void processConfrimData(PostResultBean confirmTicketBean) {
        dismissMdProgressDialog();
        if (confirmTicketBean == null) {
            setOrderProcesssing(false);
            DialogUtils.showLoadFailDialog(this);
        } else {
            if (confirmTicketBean.success) {
                goBack();
            } else {
                setOrderProcesssing(false);
                DialogUtils.showMessageDialog(this, confirmTicketBean.error.message);
            }
        }
    }

    private void goBack() {
        EventBus.getDefault().post(new HomePageRefresh());
        EventBus.getDefault().post(new BookingPageRefresh());

        finish();
    }

    @OnClick(R.id.select_time_tv)
    public void showSelectTimeDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_activity_confirm_order, null);
        List<Integer> dataList = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            dataList.add(i);
        }
        RecyclerView list = (RecyclerView) view.findViewById(R.id.recycler_select_time);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new RecyclerViewDivider(this, 1));
        final CommonAdapter<Integer> adapter = new CommonAdapter<Integer>(this, android.R.layout.simple_list_item_1, dataList) {
            @Override
            protected void convert(ViewHolder holder, Integer bean, int position) {
                holder.setText(android.R.id.text1, String.valueOf(bean));
            }
        };
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                dialog.dismiss();
                mSelectedTime = adapter.getDatas().get(position);
                refreshSelectedTime();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        view.findViewById(R.id.iv_select_time_clse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private void refreshSelectedTime() {
        String dayText;
        if (mSelectedTime == 0) {
            dayText = getString(R.string.confirm_order_select_time_default_hint);
        } else {
            dayText = mSelectedTime + getApplicationContext().getString(R.string.confirm_order_day);
        }
        mSelectTimeTv.setText(SpannableBuilder.create(this)
                .append(getString(R.string.confirm_order_select_time_hint), R.dimen.bottom_tab_font_size, R.color.black)
                .append(dayText, R.dimen.activity_horizontal_margin, R.color.black)
                .build());
    }

    private boolean isDravoroCode() {
        return TextUtils.equals(mBasicInfo.confirm_type, "KLOOKCODE");
    }

    private boolean isMerchantCode() {
        return TextUtils.equals(mBasicInfo.confirm_type, "MERCHANTCODE");
    }

    private boolean isNewConfirmableType() {
        return isPendingOrCancellating() && OrderConfirmStatusBiz.isBookingConfirmableNew(mBasicInfo.confirmable);
    }

    private boolean isPendingOrCancellating() {
        return TextUtils.equals(mBasicInfo.booking_status, "pending") ||
                TextUtils.equals(mBasicInfo.booking_status, "cancellating");
    }

    private void setOrderProcesssing(boolean isProcesssing) {
        if (isProcesssing) {
            mShade.setVisibility(View.VISIBLE);
            mProcesssing.setVisibility(View.VISIBLE);
            mConfirmOrderLayout.setVisibility(View.GONE);
        } else {
            mShade.setVisibility(View.GONE);
            mProcesssing.setVisibility(View.GONE);
            mConfirmOrderLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (isClearCacheVoucherCodeInfos && mCacheVoucherCodeInfos != null) {
            mCacheVoucherCodeInfos.clear();
        }
    }

    private void addGTM(boolean isSubmitFailed){
        String orderStatus = "T_Confirm";
        switch (mBasicInfo.booking_status) {
            case "pending":
                orderStatus = "T_Confirm";
                break;
            case "cancellating":
                orderStatus = "Confirm Now";
                break;
            case "confirmed":
                orderStatus = "Modify";
                break;
        }

        GTMUtils.pushEvent("Operation Page", "Operation Submitted",isSubmitFailed ? "Error_"+orderStatus : orderStatus);
    }
}

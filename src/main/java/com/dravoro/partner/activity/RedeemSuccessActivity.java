/*
 * Confirms a redeemed voucher. A caller starts it for a result with the voucher code, booking
 * reference, redeem time and merchant time zone taken from a ValidateVoucherBean result. initData
 * shows these values and posts refresh events for the home, booking and redemption pages. The two
 * buttons return a result code that tells the caller whether to keep going or to go back to the
 * home page.
 */
package com.dravoro.partner.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravoro.partner.R;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.ValidateVoucherBean;
import com.dravoro.partner.constants.Constants;
import com.dravoro.partner.event.BookingPageRefresh;
import com.dravoro.partner.event.HomePageRefresh;
import com.dravoro.partner.event.RedemptionsPageRefresh;
import com.dravoro.partner.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

/**
 * Redeem successfully
 */
public class RedeemSuccessActivity extends BaseActivity {

    @BindView(R.id.voucher_no)
    TextView mVoucherNo;
    @BindView(R.id.booking_id)
    TextView mBookingId;
    @BindView(R.id.tv_redeem_time)
    TextView mRedeemTimeTv;

    /**
     * The extra keys must match the ones initData reads, and the fixed request code lets the
     * caller's onActivityResult recognise this screen.
     */
    public static void startActivityForResult(Activity activity, ValidateVoucherBean.ResultBean resultBean){
        Intent intent = new Intent(activity , RedeemSuccessActivity.class);
        intent.putExtra("voucherNum" ,  resultBean.voucher_code);
        intent.putExtra("bookingId" , resultBean.booking_reference_number);
        intent.putExtra("redeemTime", resultBean.redeem_time);
        intent.putExtra("intent_merchant_time_zone", resultBean.merchant_time_zone);
        activity.startActivityForResult(intent , Constants.ACTIVITY_REQUEST_CODE);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_redeem_success);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        String voucherNumStr = getIntent().getStringExtra("voucherNum");
        String bookingIdStr = getIntent().getStringExtra("bookingId");
        String redeemTime = getIntent().getStringExtra("redeemTime");
        String merchantTimezone = getIntent().getStringExtra("intent_merchant_time_zone");

        mVoucherNo.setText(voucherNumStr);
        mBookingId.setText(bookingIdStr);
        // The time line appears only when a redeem time came back; it is converted to the
        // merchant's time zone and then formatted as 24-hour time.
        if(!TextUtils.isEmpty(redeemTime)){
            DateTime dateTime = TimeUtils.getDateTimeWithZone(redeemTime, merchantTimezone);
            String time = TimeUtils.getTimeFormat24Hour(dateTime,this);
            mRedeemTimeTv.setText(getString(R.string.redemptions_item_redemption_time) + ": "+time);
        }

        // Each of the three event types is posted once, when this screen loads, so any registered
        // subscribers learn of the redemption before the user goes back.
        EventBus.getDefault().post(new HomePageRefresh());
        EventBus.getDefault().post(new BookingPageRefresh());
        EventBus.getDefault().post(new RedemptionsPageRefresh());
    }

    @OnClick({R.id.btn_back_continue, R.id.btn_back_homepage})
    public void onClick(View view) {
        // The result is set before onBackPressed so it goes back to the caller; any other id
        // leaves the result unset.
        switch (view.getId()) {
            case R.id.btn_back_continue:
                setResult(Constants.ACTIVITY_RESULT_BACK_CONTINUE);
                break;
            case R.id.btn_back_homepage:
                setResult(Constants.ACTIVITY_RESULT_BACK_HOMEPAGE);
                break;
        }
        onBackPressed();
    }

}

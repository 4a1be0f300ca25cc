/*
 * Shows one validated voucher and lets the user redeem it. A caller starts it through
 * startActivityForResult with the voucher as a Serializable extra. initData reads the voucher
 * back, fills the code, activity and package text, and passes the voucher to the adapter, which
 * reports redeem taps through onRedeemClick. Redeeming posts the voucher code to the confirm API.
 * On success it opens RedeemSuccessActivity for a result and, on a matching device brand with
 * printing enabled, prints a receipt. When that child returns, its result code is passed to this
 * screen's caller and the screen closes.
 */
package com.dravoro.partner.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravoro.partner.R;
import com.dravoro.partner.adapter.ConfirmVoucherDetailsAdapter;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.DravoroBaseBean;
import com.dravoro.partner.bean.ValidateVoucherBean;
import com.dravoro.partner.constants.Constants;
import com.dravoro.partner.data.AccountCacheCenter;
import com.dravoro.partner.net.DravoroHttpUtils;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.ToastUtil;
import com.dravoro.partner.utils.printer.PrintUtil;
import com.dravoro.partner.view.DravoroTitleView;
import com.dravoro.partner.view.LoadIndicatorView;
import com.lidroid.xutils.exception.HttpException;

import org.joda.time.DateTime;

public class ConfirmVoucherDetailsActivity extends BaseActivity implements ConfirmVoucherDetailsAdapter.ConfirmVoucherDetailsCallBack {

    private ConfirmVoucherDetailsAdapter mAdapter;

    @BindView(R.id.voucher_details_title)
    DravoroTitleView mTitleView;
    @BindView(R.id.voucher_code_tv)
    TextView mVoucherCode;
    @BindView(R.id.tv_activity_name)
    TextView mActivityName;
    @BindView(R.id.tv_package_name)
    TextView mPackageName;
    @BindView(R.id.rv_info)
    RecyclerView mRecyclerView;
    @BindView(R.id.load_indicator)
    LoadIndicatorView mLoadIndicator;

    private ValidateVoucherBean.ResultBean mVoucher;

    /**
     * Uptimes of the last three taps on the title's right text, oldest first, used to detect a
     * triple tap.
     */
    private long[] mHints = new long[3];// 初始全部为0

    /**
     * The extra key "validate_voucher" must match the one initData reads.
     * Constants.ACTIVITY_REQUEST_CODE is also the code onActivityResult here expects from this
     * screen's own child.
     */
    public static void startActivityForResult(Activity activity, ValidateVoucherBean.ResultBean voucher) {
        Intent intent = new Intent(activity, ConfirmVoucherDetailsActivity.class);
        intent.putExtra("validate_voucher", voucher);
        activity.startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_voucher_details);
        ButterKnife.bind(this);
        mAdapter = new ConfirmVoucherDetailsAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        mVoucher = (ValidateVoucherBean.ResultBean) getIntent().getSerializableExtra("validate_voucher");
        // Without a voucher the indicator shows its failed state and nothing else is filled or
        // wired.
        if (mVoucher == null) {
            mLoadIndicator.setLoadFailedMode();
            return;
        }
        mLoadIndicator.setLoadSuccessMode();
        CommonUtil.setByTextView(mVoucherCode, mVoucher.voucher_code);
        CommonUtil.setByTextView(mActivityName, mVoucher.activity_name);
        CommonUtil.setByTextView(mPackageName, mVoucher.package_name);
        mAdapter.bindData(this, mVoucher);
        // The right title is blank spaces drawn in white, giving a tap target for the hidden
        // triple tap.
        mTitleView.setTitleRight("          ");// 10个空格
        mTitleView.getRightTitleTv().setTextColor(Color.WHITE);
        mTitleView.setRightTvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shifts the window left by one and appends the current time. For example, taps at
                // 1000, 1200 and 1400 ms give [1000, 1200, 1400], and 1400 - 1000 = 400 is within
                // 500, so the toast shows.
                System.arraycopy(mHints, 1, mHints, 0, mHints.length - 1);
                //把从第二位至最后一位之间的数字复制到第一位至倒数第一位
                //给数组最后一位赋值
                mHints[mHints.length - 1] = SystemClock.uptimeMillis();
                // Before three taps have happened, mHints[0] is still 0, so the difference is the
                // whole uptime. The first two taps therefore trigger only if the device has been
                // up for under half a second.
                if (SystemClock.uptimeMillis() - mHints[0] <= 500) {
                    // Parses schedule_start_time only to get its time zone, then shows the current
                    // time in that zone using the 24-hour format string.
                    DateTime dateTime = DateTime.parse(mVoucher.schedule_start_time);
                    String format = getString(R.string.global_year_month_day_hour_min_24_format);
                    ToastUtil.showToast(new DateTime(dateTime.getZone()).toString(format));
                }
            }
        });
    }

    @Override
    public void onRedeemClick() {
        // A code_type of "MAIN" asks for confirmation first, showing tips.redeeemByMainCode, or an
        // empty text when tips is null. Any other type redeems at once.
        if (TextUtils.equals("MAIN", mVoucher.code_type)) {
            String content = mVoucher.tips == null ? "" : mVoucher.tips.redeeemByMainCode;
            new MaterialDialog.Builder(this)
                    .content(content)
                    .positiveText(R.string.vouchers_dialog_confirm)
                    .negativeText(R.string.cancel)
                    .positiveColorRes(R.color.global_color_nornal)
                    .negativeColorRes(R.color.black)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            confirmRedeem();
                        }
                    })
                    .show();
        } else {
            confirmRedeem();
        }
    }

    private void confirmRedeem() {
        // onSuccess and onFailed both dismiss the progress dialog opened here.
        showMdProgressDialog(true);
        DravoroHttpUtils.post(HMApi.CONFIRM_VOUCHER, HMApi.getConfirmVoucherParams(mVoucher.voucher_code),
                new DravoroResponse<ValidateVoucherBean>(ValidateVoucherBean.class, ConfirmVoucherDetailsActivity.this) {
                    @Override
                    protected void onSuccess(ValidateVoucherBean bean) {
                        dismissMdProgressDialog();
                        processVoucherData(bean);
                    }

                    @Override
                    public void onFailed(HttpException e, String msg) {
                        dismissMdProgressDialog();
                        DialogUtils.showMessageDialog(ConfirmVoucherDetailsActivity.this, msg);
                    }

                    @Override
                    protected boolean onOtherError(DravoroBaseBean.Error error) {
                        // Shows the server's error message inside the voucher_convert_error text
                        // and returns true.
                        DialogUtils.showMessageDialog(ConfirmVoucherDetailsActivity.this, getString(R.string.voucher_convert_error, error.message));
                        return true;
                    }
                });
    }

    private void processVoucherData(ValidateVoucherBean bean) {
        // A null bean shows the message dialog with a null message. A bean that is not successful
        // or has no result shows voucher_convert_error with the server message, or with load_fail
        // when bean.error is null.
        if (bean == null) {
            DialogUtils.showMessageDialog(ConfirmVoucherDetailsActivity.this, null);
            return;
        }
        if (bean.success && bean.result != null) {
            RedeemSuccessActivity.startActivityForResult(ConfirmVoucherDetailsActivity.this, bean.result);
            // Printing happens only when the system brand string equals "SUNMI" and the account's
            // print setting is on. It runs right after RedeemSuccessActivity is started.
            if (TextUtils.equals(PrintUtil.getSystemBrand(), "SUNMI")) {
                if (AccountCacheCenter.getInstance().isPrintOpen()) {
                    PrintUtil.printer(ConfirmVoucherDetailsActivity.this, bean.result, bean.result.redeemed_unit_info);
                }
            }
        } else {
            DialogUtils.showMessageDialog(ConfirmVoucherDetailsActivity.this, getString(R.string.voucher_convert_error, bean.error != null ? bean.error.message : getString(R.string.load_fail)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from a child started with ACTIVITY_REQUEST_CODE, such as RedeemSuccessActivity,
        // is forwarded to this screen's caller through setResult, and then the screen closes
        // through onBackPressed.
        if (requestCode == Constants.ACTIVITY_REQUEST_CODE) {
            setResult(resultCode);
            onBackPressed();
        }
    }

}

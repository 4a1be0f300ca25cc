/*
 * Scans a voucher code with the camera, checks it with the server, and opens a voucher
 * confirmation screen when the check passes. A scan goes from the listener set in initEvent into
 * verificationData, whose callbacks either hand the response to processVerificationData or show an
 * error dialog. Error dialogs share onDismissListener, which restarts the camera preview so the
 * user can scan again. A back-to-homepage result from the confirmation screen is passed on to this
 * screen's caller, and the redemption button switches to manual entry.
 */
package com.dravoro.partner.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.dravoro.partner.R;
import com.dravoro.partner.R2;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.DravoroBaseBean;
import com.dravoro.partner.bean.ValidateVoucherBean;
import com.dravoro.partner.constants.Constants;
import com.dravoro.partner.net.DravoroHttpUtils;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerOptions;
import com.mylhyl.zxing.scanner.ScannerView;

public class ScanCodeConfirmOrderActivity extends BaseActivity {
    @BindView(R2.id.sc_view_finder)
    ScannerView mScannerView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_scan_code);
        ButterKnife.bind(this);
        //锁死竖向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The tip text and the laser and frame-corner colours come from app resources, and the
        // options are applied to the view before any scanning listener is set.
        ScannerOptions.Builder builder = new ScannerOptions.Builder();
        builder.setTipText(getResources().getString(R.string.scan_tv_within));
        builder.setLaserLineColor(ContextCompat.getColor(this, R.color.global_color_pressed));
        builder.setFrameCornerColor(ContextCompat.getColor(this, R.color.global_color_pressed));
        mScannerView.setScannerOptions(builder.build());
        initEvent();

    }

    @Override
    public void initData() {

    }

    private void initEvent() {
        mScannerView.setOnScannerCompletionListener(new OnScannerCompletionListener() {

            @Override
            public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
                //扫描识别结果
                String resultString = parsedResult.getDisplayResult();
                // getDisplayResult gives the decoded text of the code, which is turned into the
                // query parameters for the voucher check.
                verificationData(HMApi.getVerifyVoucherParams(resultString));
            }
        });
    }

    /**
     * 数据验证
     *
     * @param params
     */
    private void verificationData(RequestParams params) {
        // Each of the three callbacks below dismisses this progress dialog first, whatever the
        // outcome.
        showMdProgressDialog(true);
        DravoroHttpUtils.get(HMApi.VALIDATE_VOUCHER, params, new DravoroResponse<ValidateVoucherBean>(ValidateVoucherBean.class, this) {
            @Override
            protected void onSuccess(ValidateVoucherBean result) {
                dismissMdProgressDialog();
                processVerificationData(result);
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                dismissMdProgressDialog();
                Dialog dialog = DialogUtils.showMessageDialog(ScanCodeConfirmOrderActivity.this, msg);
                if (dialog != null) dialog.setOnDismissListener(onDismissListener);
            }

            @Override
            protected boolean onOtherError(DravoroBaseBean.Error error) {
                dismissMdProgressDialog();
                Dialog dialog = DialogUtils.showMessageDialog(ScanCodeConfirmOrderActivity.this, error.message);
                if (dialog != null) dialog.setOnDismissListener(onDismissListener);
                return true;
            }
        });
    }

    protected void processVerificationData(ValidateVoucherBean bean) {
        //1、如果返回值为null网络或未知异常，2、如果返回success为false都应该重新扫描
        if (null == bean) {
            Dialog dialog = DialogUtils.showLoadFailDialog(this);
            dialog.setOnDismissListener(onDismissListener);
        } else {
            Dialog dialog = null;
            if (bean.success && bean.result != null) {
                ConfirmVoucherDetailsActivity.startActivityForResult(this, bean.result);
                // No dialog is involved on this path, so the preview is restarted at once, ready
                // for when the user comes back from the confirmation screen.
                mScannerView.restartPreviewAfterDelay(0);
            } else {
                dialog = DialogUtils.showMessageDialog(this, bean.error != null ? bean.error.message : null);
            }

            if (null != dialog) {
                dialog.setOnDismissListener(onDismissListener);
            }
        }
    }


    /**
     * Shared by the error dialogs on this screen, so closing one of them reopens scanning with no
     * delay.
     */
    DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {

        @Override
        public void onDismiss(DialogInterface dialog) {
            dismissMdProgressDialog();
            mScannerView.restartPreviewAfterDelay(0);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The scanner view is given the activity's resume and pause, so its camera preview follows
        // the activity lifecycle.
        mScannerView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScannerView.onPause();
    }


    @OnClick(R2.id.tv_redemtion)
    public void onClick() {
        // Because finish runs before the manual entry screen starts, pressing back from that
        // screen does not return to this scanner.
        finish();
        startActivity(new Intent(this, InputConfirmOrderActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the confirmation screen's request code together with the back-to-homepage result is
        // handled. The same result is set for this screen's caller, and then this screen closes,
        // so the result passes further up.
        if (requestCode == Constants.ACTIVITY_REQUEST_CODE && resultCode == Constants.ACTIVITY_RESULT_BACK_HOMEPAGE) {//刷新页面
            setResult(Constants.ACTIVITY_RESULT_BACK_HOMEPAGE);
            onBackPressed();
        }
    }

    @Override

    protected void onDestroy() {
        super.onDestroy();
    }

}

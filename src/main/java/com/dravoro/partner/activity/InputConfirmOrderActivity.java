/*
 * Takes a voucher code typed by the user, checks it with the server and opens the voucher details
 * on success. It can also switch to the camera scanner once camera permission is granted. The
 * confirm button is enabled only while the code, with spaces removed, is non-empty, and that same
 * cleaned code is sent for validation. A back-to-home result from the details screen is passed
 * further up and closes this screen; any other result resets the input field.
 */
package com.dravoro.partner.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dravoro.partner.R;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.DravoroBaseBean;
import com.dravoro.partner.bean.ValidateVoucherBean;
import com.dravoro.partner.biz.RuntimePermissionBiz;
import com.dravoro.partner.constants.Constants;
import com.dravoro.partner.net.DravoroHttpUtils;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.SPUtils;
import com.dravoro.partner.view.DravoroButton;
import com.dravoro.partner.view.DravoroInputEditText;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

public class InputConfirmOrderActivity extends BaseActivity {

    /**
     * Spaces typed into the code are removed by getCodeStr before the code is checked or sent.
     */
    private static final String CODE_SPLIT= " ";

    @BindView(R.id.et_input_order_number)
    EditText mInputOrderNumberEt;

    @BindView(R.id.scanorder_confirm_bt)
    DravoroButton mConfirmBtn;

    @BindView(R.id.scanorder_tvScan)
    TextView mJumpScanTv;

    /**
     * Set to this activity in initView and used as the context for the error dialogs.
     */
    public Context mContext;
    private String beforeCodeStr;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_input_order);
        ButterKnife.bind(this);
        mContext = this;

        //move the cursor to the end of the EditText
        mInputOrderNumberEt.setSelection(mInputOrderNumberEt.getText().length());

        //set the button disabled
        mConfirmBtn.setStyleDisable();
        // Clicks are turned off together with the disabled style; afterTextChanged turns both back
        // on once a code is present.
        mConfirmBtn.setClickable(false);

        //show the soft input panel
        CommonUtil.showSoftInput(this);
        mInputOrderNumberEt.requestFocus();

        mInputOrderNumberEt.addTextChangedListener(new DravoroInputEditText.DravoroTextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeCodeStr = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the cleaned code, so input made only of spaces keeps the button disabled.
                if (getCodeStr().length() > 0) {
                    mConfirmBtn.setStyleFill();
                    mConfirmBtn.setClickable(true);
                } else {
                    mConfirmBtn.setStyleDisable();
                    mConfirmBtn.setClickable(false);
                }
            }
        });
    }

    @OnClick(R.id.scanorder_tvScan)
    public void onJumpScanClick() {
        // Without camera permission an explanation dialog comes first, and only its positive
        // button goes on to request it. With permission already held, requestPermissions is called
        // directly and its granted callbacks open the scanner.
        if (!RuntimePermissionBiz.hasPermission(this, Manifest.permission.CAMERA)) {
            showCameraPermissionDialog();
        } else {
            requestPermissions();
        }
    }

    private void startScanCodeActivity() {
        // This screen is finished before the scanner starts, so leaving the scanner does not come
        // back here.
        finish();
        Intent intentCode = new Intent(this, ScanCodeConfirmOrderActivity.class);
        startActivity(intentCode);
    }

    private void showCameraPermissionDialog() {
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .iconRes(R.drawable.vector_camera_blue)
                .title(R.string.runtime_permission_title)
                .content(R.string.runtime_permission_content)
                .positiveText(R.string.runtime_permission_sure)
                .negativeText(R.string.runtime_permission_later)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        requestPermissions();
                    }
                })
                .positiveColorRes(R.color.global_color_nornal)
                .negativeColorRes(R.color.black_87)
                .theme(Theme.LIGHT)
                .show();
    }

    private void requestPermissions() {
        new RuntimePermissionBiz.Builder(this)
                .requestPermission(Manifest.permission.CAMERA)
                .setRequestListener(new RuntimePermissionBiz.RequestListener() {
                    @Override
                    public void onGranted(List<String> permission) {
                        startScanCodeActivity();
                    }

                    // A plain denial does nothing and leaves the user on this screen.
                    @Override
                    public void onDenied(List<String> permission) {

                    }

                    @Override
                    public void onAlreadyGranted() {
                        startScanCodeActivity();
                    }

                    @Override
                    public void onAlwaysDenied() {
                        // The first always-denied result only stores a flag in shared preferences.
                        // The flag is never cleared here, so every later such result shows the
                        // permission dialog from DialogUtils instead.
                        if (!SPUtils.getKeyBooleanValue("always_denied", false)) {
                            SPUtils.saveKeyBooleanValue("always_denied", true);
                        } else {
                            DialogUtils.showRequestPermissionDialog(InputConfirmOrderActivity.this).show();
                        }
                    }
                }).build();
    }

    private String getCodeStr() {
        // Trims both ends and removes every space, so " AB 12 34 " becomes "AB1234".
        return mInputOrderNumberEt.getText().toString().trim().replaceAll(CODE_SPLIT,"");
    }

    @OnClick(R.id.scanorder_confirm_bt)
    public void verificationData() {
        // The progress dialog is closed in each of the three callbacks below.
        showMdProgressDialog(true);

        DravoroHttpUtils.get(HMApi.VALIDATE_VOUCHER,
                HMApi.getVerifyVoucherParams(getCodeStr()),
                new DravoroResponse<ValidateVoucherBean>(ValidateVoucherBean.class, this) {
                    @Override
                    protected void onSuccess(ValidateVoucherBean result) {
                        dismissMdProgressDialog();
                        processVerificationData(result);
                    }

                    @Override
                    public void onFailed(HttpException error, String msg) {
                        dismissMdProgressDialog();
                        DialogUtils.showMessageDialog(InputConfirmOrderActivity.this.mContext, msg);
                    }

                    @Override
                    protected boolean onOtherError(DravoroBaseBean.Error error) {
                        dismissMdProgressDialog();
                        DialogUtils.showMessageDialog(InputConfirmOrderActivity.this.mContext, error.message);
                        return true;
                    }
                });

    }

    protected void processVerificationData(ValidateVoucherBean result) {
        // A null result shows the generic load-failure dialog.
        if(result == null){
            DialogUtils.showLoadFailDialog(mContext);
            return ;
        }

        // Only a success flag with a non-null result opens the details screen for a result.
        // Otherwise the server's error message is shown, or null when the response carries no
        // error.
        if (result.success && result.result != null) {
            ConfirmVoucherDetailsActivity.startActivityForResult(this, result.result);
        } else {
            DialogUtils.showMessageDialog(this.mContext, result.error != null ? result.error.message : null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for the request code used to open the details screen are handled.
        if (requestCode == Constants.ACTIVITY_REQUEST_CODE) {
            if (resultCode == Constants.ACTIVITY_RESULT_BACK_HOMEPAGE) {
                // Passes the back-to-home result on to this screen's caller before closing, so the
                // return continues up the chain.
                setResult(Constants.ACTIVITY_RESULT_BACK_HOMEPAGE);
                onBackPressed();
            } else {
                // Any other result refills the field with a fixed text and moves the cursor after
                // it.
                mInputOrderNumberEt.setText("KLK");
                mInputOrderNumberEt.setSelection(mInputOrderNumberEt.getText().length());
            }
        }
    }
}

/*
 * Lets the user set a new password for the account whose GUID and user name arrive as intent
 * extras. start() packs the two extras, initData() reads them back, and onSubmitClick() validates
 * both password fields before submitPassword() posts the GUID and the new password to the reset
 * endpoint. A successful response shows a toast and closes the screen. A failed response leaves
 * the screen open with a message dialog.
 */
package com.dravoro.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravoro.partner.R;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.CreateOrUpdateAccountEnyity;
import com.dravoro.partner.bean.PostResultBean;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.ToastUtil;
import com.dravoro.partner.view.DravoroButton;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_username)
    TextView mUserName;
    @BindView(R.id.met_new_password)
    MaterialEditText mNewPassword;
    @BindView(R.id.met_confirm_password)
    MaterialEditText mConfirmPassword;
    @BindView(R.id.btn_submit)
    DravoroButton mSubmitBtn;

    /**
     * Read from the "account_guid" extra in initData and sent unchanged as account_guid in the
     * request body.
     */
    private String mAccountGuid;

    /**
     * The extra keys here must match the ones read in initData, or the screen shows no user name
     * and sends a null GUID.
     */
    public static void start(Context context, String accountGuid, String userName) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("account_guid", accountGuid);
        intent.putExtra("user_name", userName);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        initEvent();
    }

    /**
     * Fills mUserName, so it depends on initView having already bound the views.
     */
    @Override
    public void initData() {
        mAccountGuid = getIntent().getStringExtra("account_guid");
        mUserName.setText(getIntent().getStringExtra("user_name"));
    }

    private void initEvent() {

    }


    /**
     * Checks run in a fixed order and stop at the first failure, which sets an inline error on one
     * field: the new password is empty, it contains a space, the confirmation is empty, the two
     * differ, or it is shorter than 8 characters. A mismatch is reported before the length, so
     * "abc" and "abd" show the mismatch error, not the length error.
     */
    @OnClick(R.id.btn_submit)
    public void onSubmitClick() {
        String mNewPasswordStr = mNewPassword.getText().toString().trim();
        String mConfirmPassStr = mConfirmPassword.getText().toString().trim();


        if (TextUtils.isEmpty(mNewPasswordStr)) {
            mNewPassword.setError(getString(R.string.please_enter_password));
            return;
        } else if (mNewPassword.getText().toString().contains(" ")) {
            mNewPassword.setError(getString(R.string.password_not_spaces));
            return;
        } else if (TextUtils.isEmpty(mConfirmPassStr)) {
            mConfirmPassword.setError(getString(R.string.please_enter_password));
            return;
        }

        if (!TextUtils.equals(mConfirmPassStr, mNewPasswordStr)) {
            mConfirmPassword.setError(getString(R.string.reset_password_not_match));
            return;
        }

        // Length counts characters after trimming: "abc12345" (8) passes and "abc1234" (7) is
        // rejected.
        if (mNewPasswordStr.trim().length() < 8) {
            mNewPassword.setError(getString(R.string.add_sub_account_username_psw));
            return;
        }

        submitPassword();
    }

    /**
     * Reads the confirmation field. It has passed the equality check in onSubmitClick, so it holds
     * the same text as the new password. The password goes through CommonUtil.encryption before it
     * is placed in the JSON body.
     */
    private RequestParams getRequestParams() {
        String mConfirmPassStr = mConfirmPassword.getText().toString().trim();

        CreateOrUpdateAccountEnyity accountEnyity = new CreateOrUpdateAccountEnyity();
        accountEnyity.account_guid = mAccountGuid;
        accountEnyity.new_password = CommonUtil.encryption(mConfirmPassStr);
        return HMApi.createJsonParams(accountEnyity);
    }

    /**
     * The progress dialog is dismissed in both callbacks, so it closes whether the request
     * succeeds or fails.
     */
    private void submitPassword() {
        showMdProgressDialog(false);
        loadData(HttpRequest.HttpMethod.POST, HMApi.RESET_PASSWORD, getRequestParams() ,new DravoroResponse<PostResultBean>(PostResultBean.class, this) {
            @Override
            protected void onSuccess(PostResultBean responseObject) {
                dismissMdProgressDialog();
                // Success requires both a non-null response and its success flag. On success the
                // screen closes through onBackPressed after the toast.
                if (responseObject != null && responseObject.success) {
                    ToastUtil.showSubmitDataSuccessToast(ResetPasswordActivity.this, ResetPasswordActivity.this
                            .getString(R.string.reset_password_success_reset));
                    onBackPressed();
                } else {
                    DialogUtils.showMessageDialog(ResetPasswordActivity.this, responseObject.error.message);
                }
            }

            @Override
            public void onFailed(HttpException exception, String info) {
                dismissMdProgressDialog();
                DialogUtils.showMessageDialog(ResetPasswordActivity.this, info);
            }
        });
    }
}

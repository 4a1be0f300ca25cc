/*
 * Provides a login form whose account field works as email, phone or username input, chosen by the
 * mode passed to bundleFragment. onCreateView reads the mode and sets the hint, input type and
 * country-code row to match. It then prefills the account from cached account info when the cached
 * mode is the same. The host calls checkFormat to validate the input, which shows a message dialog
 * for the first problem it finds. The host reads the values back through the getters.
 */
package com.dravoro.partner.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravoro.partner.R;
import com.dravoro.partner.biz.AccountBiz;
import com.dravoro.partner.biz.CountryBiz;
import com.dravoro.partner.data.AccountInfoEntity;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.StringUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * des:登陆模式fragment
 */

public class LoginModeFragment extends Fragment {

    public static final int EMAIL = 0;  //邮箱登陆
    public static final int PHONE = 1;  //手机登陆
    public static final int USERNAME = 2;  //用户名登陆

    @BindView(R.id.met_first)
    MaterialEditText mInput;

    @BindView(R.id.met_psw)
    MaterialEditText mPswEt;

    @BindView(R.id.ll_country_layout)
    LinearLayout mCountryLayout;

    @BindView(R.id.tv_country_code)
    TextView mCountryCodeTv;

    private int mLoginMode;

    public static LoginModeFragment bundleFragment(int mode) {
        LoginModeFragment loginModeFragment = new LoginModeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("login_mode", mode);
        loginModeFragment.setArguments(bundle);
        return loginModeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_mode, null);
        ButterKnife.bind(this, view);
        // Without arguments, or without the login_mode key, the form falls back to email mode.
        if (getArguments() != null) {
            mLoginMode = getArguments().getInt("login_mode", EMAIL);
        } else {
            mLoginMode = EMAIL;
        }
        // A mode outside 0 to 2 matches no case, so the hint and input type stay as the layout
        // defines them.
        switch (mLoginMode) {
            case PHONE:
                mCountryLayout.setVisibility(View.VISIBLE);
                mInput.setHint(R.string.account_type_phone);
                mInput.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case EMAIL:
                mCountryLayout.setVisibility(View.GONE);
                mInput.setHint(R.string.account_type_email_hint);
                mInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case USERNAME:
                mCountryLayout.setVisibility(View.GONE);
                mInput.setHint(R.string.account_type_username);
                mInput.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }

        // Copies whichever hint was just set into the floating label, so the label and hint show
        // the same text.
        mInput.setFloatingLabelText(mInput.getHint());
        setDefaultUserName();

        return view;
    }

    /**
     * Fills the account field from cached account info. It also copies a non-empty cached language
     * into CommonUtil.lanuageSymbol, even when the modes differ.
     */
    private void setDefaultUserName() {
        //读取缓存的账号信息
        AccountInfoEntity accountInfoEntity = AccountBiz.getAccountInfoEntity();
        String account = "";
        int loginMode = EMAIL;
        if (accountInfoEntity != null) {
            loginMode = accountInfoEntity.loginMode;//登录模式 0为邮箱模式  1为手机模式
            if (!TextUtils.isEmpty(accountInfoEntity.languge)) {
                CommonUtil.lanuageSymbol = accountInfoEntity.languge;
            }
            if (!TextUtils.isEmpty(accountInfoEntity.username)) {
                account = accountInfoEntity.username;
            }
        }
        // Only a cache saved under the same mode prefills the field. With no cache, loginMode
        // stays EMAIL, so a phone-mode form returns here, which keeps accountInfoEntity non-null
        // at the countryCode read below.
        if (mLoginMode != loginMode) {
            return;
        }
        if (loginMode == PHONE) {
            // In phone mode the cached country code goes into its own TextView, and the stored
            // username is passed through StringUtil.getPhoneNumber before it is shown.
            mCountryCodeTv.setText(accountInfoEntity.countryCode);
            account = StringUtil.getPhoneNumber(account);
        }
        if (!TextUtils.isEmpty(account)) {
            mInput.setText(account);
            // Focus moves to the password only when an account was filled in, so the user can type
            // the password right away.
            mPswEt.requestFocus();
        }
    }

    @OnClick(R.id.ll_country_layout)
    public void onCountryClick() {
        // The current code text is handed to the picker. The chosen entry is converted by
        // CountryBiz.getCountryCode before it replaces that text.
        DialogUtils.showCountryCodeDialog(getActivity(), mCountryCodeTv.getText().toString(), new DialogUtils.AfterSelectCountryCode() {
            @Override
            public void afterSelectCountryCode(String choiceStr) {
                mCountryCodeTv.setText(CountryBiz.getCountryCode(choiceStr));
            }
        });
    }

    public String getCountryCodeText() {
        return mCountryCodeTv.getText().toString().trim();
    }

    /**
     * Returns the trimmed input. In phone mode it is combined with the trimmed country code by
     * StringUtil.getPhoneNumber, and an unknown mode gives an empty string.
     */
    public String getAccountName() {
        String account = mInput.getText().toString().trim();
        switch (mLoginMode) {
            case PHONE:
                account = StringUtil.getPhoneNumber(mCountryCodeTv.getText().toString().trim(), account);
                break;
            case EMAIL:
                break;
            case USERNAME:
                break;
            default:
                account = "";
                break;
        }
        return account;
    }

    public String getPassswordText() {
        return mPswEt.getText().toString().trim();
    }

    public int getLoginMode() {
        return mLoginMode;
    }

    // ------------------------------  检测格式 ------------------------------


    public boolean checkFormat() {

        String account = mInput.getText().toString().trim();
        String password = mPswEt.getText().toString().trim();

        // The account is checked before the password, so only the first failing field shows a
        // dialog, and the method returns false right there.
        if (!checkInput(account))
            return false;

        if (TextUtils.isEmpty(password)) {
            showError(R.string.login_password_no_input);
            return false;
        }
        return true;
    }

    private boolean checkInput(String input) {
        switch (mLoginMode) {
            case EMAIL:
                return checkEmailFormat(input);
            case PHONE:
                return checkPhoneFormat(input);
            case USERNAME:
                return checkUsernameFormat(input);
        }
        // A mode outside the three known values passes this check, whereas getAccountName returns
        // an empty account for it.
        return true;
    }

    private boolean checkEmailFormat(String email) {
        if (!StringUtil.isEmail(email)) {
            showError(R.string.login_email_no_input);
            return false;
        }
        return true;
    }

    private boolean checkPhoneFormat(String phone) {
        String countryCode = mCountryCodeTv.getText().toString().trim();
        // Phone input fails when CountryBiz.isEmptyCountryCode reports the code as empty or when
        // the number is empty. The layout of the number itself is not checked here.
        if (CountryBiz.isEmptyCountryCode(countryCode) || TextUtils.isEmpty(phone)) {
            showError(R.string.login_phone_no_input);
            return false;
        }
        return true;
    }

    private boolean checkUsernameFormat(String userName) {
        if (TextUtils.isEmpty(userName)) {
            showError(R.string.login_username_no_input);
            return false;
        }
        return true;
    }

    private void showError(int res) {
        // The fragment must be attached, because getContext supplies both the dialog context and
        // the message string.
        DialogUtils.showMessageDialog(getContext(), getContext().getString(res));
    }
}

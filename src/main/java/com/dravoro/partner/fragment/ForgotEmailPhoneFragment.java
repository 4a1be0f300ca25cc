/*
 * Forgot-password screen that collects either an email address or a country code plus phone
 * number, checks the input and passes it to the host ForgotPasswordActivity. bundleFragment stores
 * the mode in the arguments. onCreateView binds the views, initData reads the mode back and sets
 * the prompt, hint, input type and country row to match, and initEvent hooks up the input. The
 * submit button and the keyboard's send action both lead to onSubmitClick. It validates the input
 * and, in phone mode, prefixes the country code before calling postFindPassword.
 */
package com.dravoro.partner.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravoro.partner.R;
import com.dravoro.partner.activity.ForgotPasswordActivity;
import com.dravoro.partner.biz.CountryBiz;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.StringUtil;
import com.dravoro.partner.view.DravoroButton;
import com.dravoro.partner.view.DravoroInputEditText;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ForgotEmailPhoneFragment extends Fragment {

    @BindView(R.id.input_forget_pswd_account)
    MaterialEditText mInput;
    @BindView(R.id.btn_forget_pswd_submit)
    DravoroButton mSubmit;
    @BindView(R.id.ll_forget_pswd_country)
    LinearLayout mCountryLayout;
    @BindView(R.id.tv_forget_pswd_country_code)
    TextView mCountryCodeTv;
    @BindView(R.id.tv_forgot_password_msg)
    TextView mContentTv;

    /**
     * current login mode: 0 = email, 1 = phone
     */
    private int mLoginMode;


    /**
     * loginMode is expected to be LoginModeFragment.EMAIL or PHONE. It is stored under
     * "forgot_mode", the key that initData reads back.
     */
    public static ForgotEmailPhoneFragment bundleFragment(int loginMode) {
        ForgotEmailPhoneFragment f = new ForgotEmailPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("forgot_mode", loginMode);
        f.setArguments(bundle);
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's layout params are not resolved
        // against container.
        View view = inflater.inflate(R.layout.fragment_forgot_email_phone, null);
        // Binding must come before initData and initEvent, because both use the bound view fields.
        ButterKnife.bind(this, view);

        initData();
        initEvent();

        return view;
    }


    /**
     * With no arguments, or no "forgot_mode" key, the mode falls back to EMAIL. Any other value
     * matches neither branch and leaves the layout's defaults in place.
     */
    public void initData() {
        if (getArguments() != null) {
            mLoginMode = getArguments().getInt("forgot_mode", LoginModeFragment.EMAIL);
        } else {
            mLoginMode = LoginModeFragment.EMAIL;
        }

        if (mLoginMode == LoginModeFragment.EMAIL) {
            mCountryLayout.setVisibility(View.GONE);
            mContentTv.setText(R.string.forgot_password_email_msg);
            mInput.setHint(R.string.account_type_email_hint);
            mInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        } else if (mLoginMode == LoginModeFragment.PHONE) {
            mCountryLayout.setVisibility(View.VISIBLE);
            mContentTv.setText(R.string.forgot_password_phone_msg);
            mInput.setHint(R.string.account_type_phone);
            mInput.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        // Copies whichever hint the branch above set into the floating label, so it must run after
        // the mode is applied.
        mInput.setFloatingLabelText(mInput.getHint());
    }

    public void initEvent() {
        mInput.addTextChangedListener(new DravoroInputEditText.DravoroTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only the button's look changes here: empty input shows the disabled style, any
                // text shows the fill style. onSubmitClick still does its own checks.
                if (TextUtils.isEmpty(s)) {
                    mSubmit.setStyleDisable();
                } else {
                    mSubmit.setStyleFill();
                }
            }
        });
        mInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The keyboard's send action runs the same validation as the button. Returning
                // false also lets the editor apply its default handling of the action.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    onSubmitClick();
                }
                return false;
            }
        });

    }

    @OnClick(R.id.ll_forget_pswd_country)
    public void onCountryClick() {

        // The code currently shown is passed as the preselected entry. The chosen string is
        // reduced to its code by CountryBiz.getCountryCode before it is displayed.
        DialogUtils.showCountryCodeDialog(getActivity(), mCountryCodeTv.getText().toString(), new DialogUtils.AfterSelectCountryCode() {
            @Override
            public void afterSelectCountryCode(String choiceStr) {
                mCountryCodeTv.setText(CountryBiz.getCountryCode(choiceStr));
            }
        });
    }


    /**
     * Casts the host without a check, so this fragment must be placed in a ForgotPasswordActivity.
     */
    public ForgotPasswordActivity getFragmentActivity() {
        return (ForgotPasswordActivity) getActivity();
    }

    @OnClick(R.id.btn_forget_pswd_submit)
    public void onSubmitClick() {
        // Trimming keeps surrounding spaces out of both the email check and the built phone
        // number.
        String account = mInput.getText().toString().trim();

        // Phone mode checks the country code and that a number is entered. Any mode other than 1 is validated as an email.
        if (mLoginMode == LoginModeFragment.PHONE) {
            // An empty number and an empty country code show the same error message on the input
            // field. Validation stops at the first failure.
            if (TextUtils.isEmpty(account)) {
                mInput.setError(getString(R.string.please_enter_country_phone));
                return;
            }
            if (CountryBiz.isEmptyCountryCode(mCountryCodeTv.getText().toString().trim())) {
                mInput.setError(getString(R.string.please_enter_country_phone));
                return;
            }
        } else {
            if (!StringUtil.isEmail(account)) {
                mInput.setError(getString(R.string.dialog_email_not_match));
                return;
            }
        }
        // In phone mode, the trimmed country code and the number are combined by
        // StringUtil.getPhoneNumber. In email mode, the trimmed address is sent unchanged.
        account = mLoginMode == LoginModeFragment.PHONE ? StringUtil.getPhoneNumber(mCountryCodeTv.getText().toString().trim(), account) : account;
        getFragmentActivity().postFindPassword(account);
    }


    public int getLoginMode() {
        return mLoginMode;
    }
}

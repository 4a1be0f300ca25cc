/*
 * Form for the user-name tab of the password-recovery screen. It inflates its layout, keeps the
 * account field and wires the submit button to onSubmitClick, which trims the input, flags an
 * empty field and otherwise passes the account to the hosting activity.
 */
package com.dravoro.partner.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dravoro.partner.R;
import com.dravoro.partner.activity.ForgotPasswordActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * The user-name tab of ForgotPasswordActivity: the account name typed here is sent as it is.
 */
public class ForgotUserNameFragment extends Fragment {

    private MaterialEditText mInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_username, container, false);
        mInput = view.findViewById(R.id.input_forget_pswd_account);
        view.findViewById(R.id.btn_forget_pswd_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClick();
            }
        });
        return view;
    }

    /**
     * Must run after onCreateView, which sets mInput, and needs the fragment to be hosted by
     * ForgotPasswordActivity for the cast below.
     */
    private void onSubmitClick() {
        // Trimmed first, so input of only spaces counts as empty.
        String account = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            mInput.setError(getString(R.string.account_type_username));
            return;
        }
        ((ForgotPasswordActivity) getActivity()).postFindPassword(account);
    }
}

/*
 * Provides a list row for entering a phone number with a country code. bind stores the holder,
 * attaches one text watcher to the number field, and makes the country row open a picker dialog
 * that writes the chosen code into the label. On every edit and on attach, the shared
 * AccountEditCallbacks receive a fixed false flag. getPhone and checkFormat read the label and the
 * field through the holder that bind stored.
 */
package com.dravoro.partner.models;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;
import com.dravoro.partner.adapter.AccountAddEditAdapter;
import com.dravoro.partner.biz.CountryBiz;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.StringUtil;
import com.dravoro.partner.view.DravoroInputEditText;
import com.rengwuxian.materialedittext.MaterialEditText;

public class AccountPhoneModel extends EpoxyModelWithHolder<AccountPhoneModel.AccountPhoneHolder> {


    private AccountAddEditAdapter.AccountEditCallbacks mClickCallbacks;

    /**
     * Set by bind; until then getPhone returns "" and checkFormat returns false.
     */
    private AccountPhoneHolder mHolder;


    public AccountPhoneModel(AccountAddEditAdapter.AccountEditCallbacks clickCallbacks) {
        mClickCallbacks = clickCallbacks;
    }

    @Override
    protected AccountPhoneHolder createNewHolder() {
        return new AccountPhoneHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_account_add_phone;
    }

    @Override
    public void bind(AccountPhoneHolder holder) {
        super.bind(holder);
        mHolder = holder;

        // The holder may come from an earlier bind, so its old watcher is removed before a new one
        // is added; this keeps one callback per keystroke.
        if (holder.mPhoneWatcher != null) {
            holder.mPhoneEt.removeTextChangedListener(holder.mPhoneWatcher);
        }
        holder.mPhoneWatcher = new DravoroInputEditText.DravoroTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mClickCallbacks != null) {
                    // The flag is always false here, unlike the email row, which reports whether
                    // its field is empty.
                    mClickCallbacks.onTextChangedListener(false, s);
                }
            }
        };
        holder.mPhoneEt.addTextChangedListener(holder.mPhoneWatcher);
        holder.mCountryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the code shown now, so it can start from the current choice.
                DialogUtils.showCountryCodeDialog(mHolder.mCountryCodeTv.getContext(), mHolder.mCountryCodeTv.getText().toString(), new DialogUtils.AfterSelectCountryCode() {
                    @Override
                    public void afterSelectCountryCode(String choiceStr) {
                            // CountryBiz turns the picked entry into the code text for the label;
                            // the phone error is cleared because a new code may make the earlier
                            // "enter country and phone" error outdated.
                            mHolder.mCountryCodeTv.setText(CountryBiz.getCountryCode(choiceStr));
                            mHolder.mPhoneEt.setError(null);
                    }
                });
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(AccountPhoneHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (mClickCallbacks != null) {
            mClickCallbacks.onTextChangedListener(false, null);
        }
    }
    public String getPhone(){
        if(mHolder!=null){
            // The trimmed code and number are combined by StringUtil.getPhoneNumber; both parts
            // come from the view, so a rebind with a new holder changes what this returns.
            return StringUtil.getPhoneNumber(mHolder.mCountryCodeTv.getText().toString().trim(), mHolder.mPhoneEt.getText().toString().trim());
        }
        return "";
    }

    public boolean checkFormat(){
        if(mHolder==null){
            return false;
        }
        String countryCode= mHolder.mCountryCodeTv.getText().toString().trim();
        String phone=mHolder.mPhoneEt.getText().toString().trim();
        // One error covers both a missing country code and an empty number, and it is always shown
        // on the phone field because the code label has no error display.
        if (CountryBiz.isEmptyCountryCode(countryCode) || TextUtils.isEmpty(phone)) {
            mHolder.mPhoneEt.setError(mHolder.mPhoneEt.getContext().getString(R.string.please_enter_country_phone));
            return false;
        }
        return true;
    }

    class AccountPhoneHolder extends EpoxyHolder {

        @BindView(R.id.met_phone)
        MaterialEditText mPhoneEt;

        @BindView(R.id.ll_country_layout)
        LinearLayout mCountryLayout;

        @BindView(R.id.tv_country_code)
        TextView mCountryCodeTv;

        DravoroInputEditText.DravoroTextWatcher mPhoneWatcher;


        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }

    }
}

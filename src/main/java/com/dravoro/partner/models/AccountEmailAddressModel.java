/*
 * Provides a list row with a single email field for the account add/edit list, and reports on each
 * edit whether the trimmed text is empty. bind keeps the holder and replaces its text watcher. The
 * watcher and onViewAttachedToWindow both send the empty flag to the shared AccountEditCallbacks.
 * getAccountName and checkFormat read the field through the holder that bind stored, so they only
 * see the input after a bind has run.
 */
package com.dravoro.partner.models;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;
import com.dravoro.partner.adapter.AccountAddEditAdapter;
import com.dravoro.partner.utils.StringUtil;
import com.dravoro.partner.view.DravoroInputEditText;
import com.rengwuxian.materialedittext.MaterialEditText;

public class AccountEmailAddressModel extends EpoxyModelWithHolder<AccountEmailAddressModel.AccountEmailAddressHolder> {


    private AccountAddEditAdapter.AccountEditCallbacks mClickCallbacks;

    /**
     * Holder from the latest bind, read later by getAccountName and checkFormat; it stays null
     * until the first bind.
     */
    private AccountEmailAddressHolder mHolder;


    public AccountEmailAddressModel(AccountAddEditAdapter.AccountEditCallbacks clickCallbacks) {
        mClickCallbacks = clickCallbacks;
    }

    @Override
    protected AccountEmailAddressHolder createNewHolder() {
        return new AccountEmailAddressHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_account_add_email;
    }

    @Override
    public void bind(AccountEmailAddressHolder holder) {
        super.bind(holder);
        mHolder = holder;

        // A reused holder still carries the watcher from an earlier bind, so it is removed first;
        // otherwise each rebind would add one more watcher and every keystroke would fire the
        // callback repeatedly.
        if (holder.mEmailWatcher != null) {
            holder.mEmailEt.removeTextChangedListener(holder.mEmailWatcher);
        }
        holder.mEmailWatcher = new DravoroInputEditText.DravoroTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                // True when the text is empty or only whitespace; for example "  " trims to "" and
                // gives true.
                boolean propertyTypeNotSure = TextUtils.isEmpty(s.toString().trim());
                if (mClickCallbacks != null) {
                    mClickCallbacks.onTextChangedListener(propertyTypeNotSure, s);
                }
            }
        };
        holder.mEmailEt.addTextChangedListener(holder.mEmailWatcher);
    }

    public String getAccountName(){
        if(mHolder!=null){
            return mHolder.mEmailEt.getText().toString().trim();
        }
        // Before any bind there is no field to read, so callers get an empty string instead.
        return "";
    }



    @Override
    public void onViewAttachedToWindow(AccountEmailAddressHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (mClickCallbacks != null) {
            // On attach the current text is reported with a null Editable, so the listener learns
            // the field state without waiting for an edit.
            boolean propertyTypeNotSure = TextUtils.isEmpty(holder.mEmailEt.getText().toString().trim());
            mClickCallbacks.onTextChangedListener(propertyTypeNotSure, null);
        }
    }

    public boolean checkFormat(){
        // Checks the trimmed text, so surrounding spaces don't make a valid address fail; on
        // failure the error message is shown on the field itself.
        boolean isEmail = StringUtil.isEmail(mHolder.mEmailEt.getText().toString().trim());
        if (!isEmail) {
            mHolder.mEmailEt.setError(mHolder.mEmailEt.getContext().getString(R.string.dialog_email_not_match));
            return false;
        }else{
            return true;
        }
    }

    class AccountEmailAddressHolder extends EpoxyHolder {

        @BindView(R.id.met_email)
        MaterialEditText mEmailEt;

        DravoroInputEditText.DravoroTextWatcher mEmailWatcher;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }

    }
}

/*
 * Provides a list row with username, password and confirm-password fields for creating an account.
 * bind stores the holder and the Context, and it adds a watcher to the username field that sends a
 * fixed false flag to AccountEditCallbacks on each edit. onViewAttachedToWindow sends the same
 * flag with no text. checkFormat validates all three fields and marks each bad one with an error,
 * using strings from the stored Context. The getters read trimmed text through the holder.
 */
package com.dravoro.partner.models;

import android.content.Context;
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

public class AccountUserNameModel extends EpoxyModelWithHolder<AccountUserNameModel.AccountUserNameHolder> {


    private AccountAddEditAdapter.AccountEditCallbacks mClickCallbacks;

    private AccountUserNameHolder mHolder;


    /**
     * Taken from the first bound view and kept afterwards; checkFormat needs it to load error
     * strings.
     */
    private Context mContext;



    public AccountUserNameModel(AccountAddEditAdapter.AccountEditCallbacks clickCallbacks) {
        mClickCallbacks = clickCallbacks;
    }

    @Override
    protected AccountUserNameHolder createNewHolder() {
        return new AccountUserNameHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_account_add_username;
    }

    @Override
    public void bind(AccountUserNameHolder holder) {
        super.bind(holder);
        mHolder = holder;

        if(mContext==null){
            mContext=holder.mUserNameEt.getContext();
        }

        // Removes the watcher left by an earlier bind so one edit fires the callback once; only
        // the username field is watched.
        if (holder.mUserNameWatcher != null) {
            holder.mUserNameEt.removeTextChangedListener(holder.mUserNameWatcher);
        }
        holder.mUserNameWatcher = new DravoroInputEditText.DravoroTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mClickCallbacks != null) {
                    mClickCallbacks.onTextChangedListener(false, s);
                }
            }
        };
        holder.mUserNameEt.addTextChangedListener(holder.mUserNameWatcher);
    }

    public String getAccountName(){
        if(mHolder!=null){
            return mHolder.mUserNameEt.getText().toString().trim();
        }
        return "";
    }

    /**
     * Returns the trimmed password, matching the trimmed value that checkFormat validates.
     */
    public String getPassWord(){
        if(mHolder!=null){
            return mHolder.mPasswordEt.getText().toString().trim();
        }
        return "";
    }



    @Override
    public void onViewAttachedToWindow(AccountUserNameHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (mClickCallbacks != null) {
            mClickCallbacks.onTextChangedListener(false, null);
        }
    }

    /**
     * Most checks keep going after a failure, so every invalid field shows its error in one pass;
     * the result is false before any bind.
     */
    public boolean checkFormat(){
        if(mHolder==null){
            return false;
        }
        String userName=mHolder.mUserNameEt.getText().toString().trim();
        String password=mHolder.mPasswordEt.getText().toString().trim();
        String confirmPsw=mHolder.mComfirmPasswordEt.getText().toString().trim();
        boolean isHasError=false;
        if(TextUtils.isEmpty(userName)){
            mHolder.mUserNameEt.setError(mContext.getString(R.string.please_enter_user_name));
            isHasError=true;
        }

        if(TextUtils.isEmpty(password)){
            mHolder.mPasswordEt.setError(mContext.getString(R.string.please_enter_password));
            isHasError=true;
        }else{
            // Spaces are searched in the untrimmed text, so leading or trailing spaces fail as
            // well; for example " abcdefgh" is rejected here although it trims to 8 characters.
            if(mHolder.mPasswordEt.getText().toString().contains(" ")){
                mHolder.mPasswordEt.setError(mContext.getString(R.string.password_not_spaces));
                isHasError=true;
            }else if(password.trim().length()<8){
                mHolder.mPasswordEt.setError(mContext.getString(R.string.add_sub_account_username_psw));
                isHasError=true;
            }
        }

        if(TextUtils.isEmpty(confirmPsw)){
            mHolder.mComfirmPasswordEt.setError(mContext.getString(R.string.reset_password_not_match));
            isHasError=true;
        }

        // This runs even when the username is empty, so the empty-field message can be replaced by
        // this format message on the same field.
        boolean validUserName = StringUtil.isNumbersOrlettersOrUnderline(userName);
        if(!validUserName){
            mHolder.mUserNameEt.setError(mContext.getString(R.string.add_sub_account_username));
            isHasError=true;
        }


        // A mismatch returns false at once; for example password "abcdefgh" with confirmation
        // "abcdefgi" fails here even when every other check passed.
        if (!TextUtils.equals(password, confirmPsw)) {
            mHolder.mComfirmPasswordEt.setError(mContext.getString(R.string.reset_password_not_match));
            return false;
        }

        return !isHasError;

    }

    class AccountUserNameHolder extends EpoxyHolder {

        @BindView(R.id.met_username)
        MaterialEditText mUserNameEt;

        @BindView(R.id.met_password)
        MaterialEditText mPasswordEt;

        @BindView(R.id.met_comfirm_password)
        MaterialEditText mComfirmPasswordEt;

        DravoroInputEditText.DravoroTextWatcher mUserNameWatcher;


        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }

    }
}

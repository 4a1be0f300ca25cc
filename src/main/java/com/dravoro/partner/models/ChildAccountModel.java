/*
 * Renders one sub-account as a list row whose status text, colours and action buttons depend on
 * the account's numeric status. bind fills the holder's views from the AccountInfoBean and then
 * attaches click listeners. Each listener picks an AccountClickCallbacks method by comparing the
 * tapped button's current text with label strings cached on the first bind. The labels written
 * during bind and the labels compared during clicks therefore come from the same cached fields,
 * and changing one side alone would break the routing.
 */
package com.dravoro.partner.models;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;
import com.dravoro.partner.adapter.AccountManageAdapter;
import com.dravoro.partner.bean.AccountManageBean;

public class ChildAccountModel extends EpoxyModelWithHolder<ChildAccountModel.ChildAccountHolder> {
    private AccountManageAdapter.AccountClickCallbacks mClickCallbacks;
    private AccountManageBean.AccountInfoBean          mAccountInfoBean;

    /**
     * Filled lazily by the first bind and reused afterwards; the click listeners depend on these
     * labels to decide which callback a tap means.
     */
    private Context mContext;
    private String  mTextLock;
    private String  mTextUnLock;
    private String  mTextEdit;
    private String  mTextReactivateEmail;
    private String  mTextReactivateSms;
    private String  mTextDelete;
    private String  mTextResetPswOrSend;

    public ChildAccountModel(AccountManageBean.AccountInfoBean accountInfoBean, AccountManageAdapter.AccountClickCallbacks clickCallbacks) {
        mAccountInfoBean = accountInfoBean;
        mClickCallbacks = clickCallbacks;
    }

    @Override
    protected ChildAccountHolder createNewHolder() {
        return new ChildAccountHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_child_account;
    }

    /**
     * Returns "default" when no bean was supplied, otherwise the account's guid.
     */
    public String getAccountId() {
        return mAccountInfoBean == null ? "default" : mAccountInfoBean.account_guid;
    }

    @Override
    public void bind(ChildAccountHolder holder) {
        super.bind(holder);
        // The context comes from the first bound view, so the string lookups run once per model
        // rather than on every bind.
        if (mContext == null) {
            mContext = holder.mEmail.getContext();
            mTextLock = mContext.getString(R.string.account_operation_lock);
            mTextUnLock = mContext.getString(R.string.account_operation_unlock);
            mTextEdit = mContext.getString(R.string.account_operation_edit);
            mTextReactivateEmail = mContext.getString(R.string.account_operation_resend_activation_email);
            mTextReactivateSms = mContext.getString(R.string.account_operation_resend_activation_sms);
            mTextDelete = mContext.getString(R.string.account_operation_delete);
            mTextResetPswOrSend = mContext.getString(R.string.reset_password_title);
        }

        //1.名字和status和其下方两个按钮的文本颜色  2.操作1和操作2按钮的文字和显示状态
        int colorEmail;
        int colorStatus;
        int colorRight;
        String textStatus;
        String leftValue;
        String rightValue;
        switch (mAccountInfoBean.account_status) {
            // Status 0 (inactivated) greys the name, shows delete on a red right button and hides
            // the left button. The reset button becomes a resend-activation button: it shows the
            // SMS label when login_type equals "phone" and the email label otherwise.
            case 0: {
                colorEmail = ContextCompat.getColor(mContext, R.color.disable_color);
                colorStatus = Color.parseColor("#def5a623");
                colorRight = ContextCompat.getColor(mContext, R.color.red_detele);
                textStatus = mContext.getString(R.string.account_status_inactivated);
                mTextResetPswOrSend = TextUtils.equals(mAccountInfoBean.login_type, "phone") ? mTextReactivateSms : mTextReactivateEmail;
                leftValue = mTextReactivateEmail;
                rightValue = mTextDelete;
                holder.mLeftTv.setVisibility(View.GONE);
                break;
            }
            // Status 1 (normal) shows the name and status in black, lock on the left button and
            // edit on the right button in the regular colour.
            case 1: {
                colorEmail = ContextCompat.getColor(mContext, R.color.black);
                colorStatus = colorEmail;
                colorRight = ContextCompat.getColor(mContext, R.color.global_color_nornal);
                textStatus = mContext.getString(R.string.account_status_normal);
                leftValue = mTextLock;
                rightValue = mTextEdit;
                holder.mLeftTv.setVisibility(View.VISIBLE);
                break;
            }
            // Status 2 (locked) greys the name and status, shows unlock on the left and delete on
            // a red right button. For example, a locked account shows unlock and delete, and
            // tapping the left button then calls onUnLockClickListener.
            case 2: {
                colorEmail = ContextCompat.getColor(mContext, R.color.disable_color);
                colorStatus = ContextCompat.getColor(mContext, R.color.disable_color);
                colorRight = ContextCompat.getColor(mContext, R.color.red_detele);
                textStatus = mContext.getString(R.string.account_status_locked);
                leftValue = mTextUnLock;
                rightValue = mTextDelete;
                holder.mLeftTv.setVisibility(View.VISIBLE);
                break;
            }
            // Any unlisted status code is handled exactly like status 0.
            default: {
                colorEmail = ContextCompat.getColor(mContext, R.color.disable_color);
                colorStatus = Color.parseColor("#def5a623");
                colorRight = ContextCompat.getColor(mContext, R.color.red_detele);
                textStatus = mContext.getString(R.string.account_status_inactivated);
                mTextResetPswOrSend = TextUtils.equals(mAccountInfoBean.login_type, "phone") ? mTextReactivateSms : mTextReactivateEmail;
                leftValue = mTextReactivateEmail;
                rightValue = mTextDelete;
                holder.mLeftTv.setVisibility(View.GONE);
            }
        }
        holder.mEmail.setTextColor(colorEmail);
        holder.mStatus.setTextColor(colorStatus);
        holder.mRightTv.setTextColor(colorRight);

        holder.mStatus.setText(textStatus);
        holder.mResetTv.setText(mTextResetPswOrSend);
        holder.mLeftTv.setText(leftValue);
        holder.mRightTv.setText(rightValue);
        holder.mEmail.setText(mAccountInfoBean.account_name);
        //分隔线跟随左侧按钮的显示状态
        holder.mDivisionTv.setVisibility(holder.mLeftTv.getVisibility());

        // A fresh set of listeners is attached on every bind, replacing any that a recycled holder
        // still carries from another model.
        setOnClickListener(holder);
    }

    /**
     * Attaches the row's four listeners. None of them does anything when mClickCallbacks is null.
     * The three text-driven listeners read the button's label at click time, so changing a label
     * in bind also changes the action.
     */
    private void setOnClickListener(ChildAccountHolder holder) {
        holder.mCheckPermissionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickCallbacks != null) {
                    mClickCallbacks.onCheckPermissionClickListener(mAccountInfoBean);
                }
            }
        });

        holder.mLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickCallbacks == null) {
                    return;
                }
                // Left button: the lock label calls onLockClickListener, the unlock label calls
                // onUnLockClickListener, and either resend label calls onResendEmailClickListener.
                // Any other text falls back to onLockClickListener.
                String text = ((TextView) v).getText().toString();
                if (TextUtils.equals(text, mTextLock)) {
                    mClickCallbacks.onLockClickListener(mAccountInfoBean);
                } else if (TextUtils.equals(text, mTextUnLock)) {
                    mClickCallbacks.onUnLockClickListener(mAccountInfoBean);
                } else if (TextUtils.equals(text, mTextReactivateEmail) || TextUtils.equals(text, mTextReactivateSms)) {
                    mClickCallbacks.onResendEmailClickListener(mAccountInfoBean);
                } else {
                    mClickCallbacks.onLockClickListener(mAccountInfoBean);
                }
            }
        });
        holder.mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickCallbacks == null) {
                    return;
                }
                // Right button: the edit label calls onEditClickListener and the delete label
                // calls onDeleteClickListener. Any other text falls back to edit.
                String text = ((TextView) v).getText().toString();
                if (TextUtils.equals(text, mTextEdit)) {
                    mClickCallbacks.onEditClickListener(mAccountInfoBean);
                } else if (TextUtils.equals(text, mTextDelete)) {
                    mClickCallbacks.onDeleteClickListener(mAccountInfoBean);
                } else {
                    mClickCallbacks.onEditClickListener(mAccountInfoBean);
                }
            }
        });
        holder.mResetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickCallbacks == null) {
                    return;
                }
                // Both resend labels (SMS and email) go to onResendEmailClickListener, and any
                // other text opens reset password. Example: status 0 with login_type "phone" shows
                // the SMS label, and a tap still calls onResendEmailClickListener.
                String text = ((TextView) v).getText().toString();

                if (TextUtils.equals(text, mTextReactivateEmail) || TextUtils.equals(text, mTextReactivateSms)) {
                    mClickCallbacks.onResendEmailClickListener(mAccountInfoBean);
                } else {
                    mClickCallbacks.onResetPasswordClickListener(mAccountInfoBean);
                }
            }
        });
    }

    /**
     * Holds the row's views. ButterKnife.bind in bindView fills the annotated fields, which stay
     * package-visible so the binding class can assign them.
     */
    class ChildAccountHolder extends EpoxyHolder {

        @BindView(R.id.tv_email)
        TextView mEmail;

        @BindView(R.id.tv_status_value)
        TextView mStatus;

        @BindView(R.id.tv_check_permission)
        TextView mCheckPermissionTv;

        @BindView(R.id.tv_left)
        TextView mLeftTv;

        @BindView(R.id.tv_right_division)
        TextView mDivisionTv;

        @BindView(R.id.tv_right)
        TextView mRightTv;

        @BindView(R.id.tv_reset_password)
        TextView mResetTv;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}

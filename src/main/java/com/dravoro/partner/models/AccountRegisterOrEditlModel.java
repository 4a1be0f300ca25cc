/*
 * Provides the header row of the account form, which has two modes chosen by the account name
 * given to the constructor. With no name, the row shows a tappable registration channel picker and
 * sends taps to AccountEditCallbacks. With a name, the row shows that name as plain text and hides
 * the picker. setChannel later writes the chosen channel through the holder that bind stored.
 */
package com.dravoro.partner.models;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;
import com.dravoro.partner.adapter.AccountAddEditAdapter;

public class AccountRegisterOrEditlModel extends EpoxyModelWithHolder<AccountRegisterOrEditlModel.AccountRegisterChannelHolder> {


    private AccountAddEditAdapter.AccountEditCallbacks mClickCallbacks;

    private AccountRegisterChannelHolder mHolder;

    /**
     * Account name given at construction; it never changes, so the mode chosen in bind stays the
     * same across rebinds.
     */
    private String mAccountName;


    public AccountRegisterOrEditlModel(String userName,AccountAddEditAdapter.AccountEditCallbacks clickCallbacks) {
        mAccountName=userName;
        mClickCallbacks = clickCallbacks;
    }

    @Override
    protected AccountRegisterChannelHolder createNewHolder() {
        return new AccountRegisterChannelHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_account_register_edit;
    }

    @Override
    public void bind(AccountRegisterChannelHolder holder) {
        super.bind(holder);
        mHolder = holder;

        // A null or empty name selects the picker mode; for example "" shows the channel and arrow
        // and hides the email label.
        if(TextUtils.isEmpty(mAccountName)) {
            holder.mTitleTv.setText(R.string.add_sub_account_register_channel);
            holder.mChannel.setVisibility(View.VISIBLE);
            holder.mChannelArrow.setVisibility(View.VISIBLE);
            holder.mShowEmail.setVisibility(View.GONE);
        }else{
            holder.mTitleTv.setText(R.string.dialog_account_info_register_account);
            holder.mChannel.setVisibility(View.GONE);
            holder.mChannelArrow.setVisibility(View.GONE);
            holder.mShowEmail.setVisibility(View.VISIBLE);
            holder.mShowEmail.setText(mAccountName);
        }

        // The click listener is set in both modes, but in edit mode the channel view is GONE and
        // so it can't receive taps.
        holder.mChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickCallbacks != null) {
                    mClickCallbacks.onRegisterChannelClickListener(v);
                }
            }
        });
    }

    /**
     * Does nothing before the first bind; afterwards the text color is switched to black_87 along
     * with the new channel text.
     */
    public void setChannel(CharSequence channel){
        if(mHolder==null){
            return;
        }
        mHolder.mChannel.setText(channel);
        mHolder.mChannel.setTextColor(ContextCompat.getColor(mHolder.mChannel.getContext(),R.color.black_87));
    }

    public String getAccountName(){
        return mAccountName;
    }


    class AccountRegisterChannelHolder extends EpoxyHolder {

        @BindView(R.id.tv_title)
        TextView mTitleTv;

        @BindView(R.id.tv_channel)
        TextView mChannel;

        @BindView(R.id.iv_arrow)
        AppCompatImageView mChannelArrow;

        @BindView(R.id.tv_show_email)
        TextView mShowEmail;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}

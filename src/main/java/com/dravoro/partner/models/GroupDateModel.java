/*
 * Displays a date header row. The raw redemption date string passed in is stored as is and
 * converted for display by CommonUtil.formatYearMonthDayDate each time the row is bound.
 */
package com.dravoro.partner.models;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;
import com.dravoro.partner.utils.CommonUtil;

public class GroupDateModel extends EpoxyModelWithHolder<GroupDateModel.GroupDateHolder> {
    /**
     * Raw date as received; formatting happens only at bind time.
     */
    public String mRedeemDate;

    public GroupDateModel(String redeemDate) {
        mRedeemDate = redeemDate;
    }

    @Override
    protected GroupDateHolder createNewHolder() {
        return new GroupDateHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.group_date_layout;
    }

    @Override
    public void bind(GroupDateHolder holder) {
        super.bind(holder);

        // The context is taken from the bound TextView, so the model itself keeps no Context.
        holder.mRedeem.setText(CommonUtil.formatYearMonthDayDate(holder.mRedeem.getContext(), mRedeemDate));
    }

    class GroupDateHolder extends EpoxyHolder {
        TextView mRedeem;

        @Override
        protected void bindView(View itemView) {
            mRedeem = itemView.findViewById(R.id.tv_redeem_date);
        }
    }
}

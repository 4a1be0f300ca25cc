/*
 * Shows a summary header with redeemed units and total earnings. bind only remembers the holder.
 * The figures arrive later through updateData, which writes them straight into that holder's
 * views.
 */
package com.dravoro.partner.models;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;
import com.dravoro.partner.utils.StringUtil;

public class HeaderModel extends EpoxyModelWithHolder<HeaderModel.HeaderHolder> {
    public HeaderHolder mHolder;

    @Override
    protected HeaderHolder createNewHolder() {
        return new HeaderHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.redemptions_header;
    }

    @Override
    public void bind(HeaderHolder holder) {
        super.bind(holder);
        // Keeps the most recently bound holder so updateData can reach its views outside of bind.
        mHolder = holder;
    }

    /**
     * Does nothing before the first bind, and the values are not stored, so a holder bound later
     * shows none of them. Example: updateData(12, "$", "340.5") shows "12", the total formatted by
     * StringUtil.formatePrice, and the hint resource with "$" filled into its format.
     */
    public void updateData(int redeemedUnits, String currencySymbol, String totalEarnings) {
        if (mHolder != null) {
            mHolder.mRedeemedUnits.setText(String.valueOf(redeemedUnits));
            mHolder.mTotal.setText(StringUtil.formatePrice(totalEarnings));
            String totalHint = String.format(mHolder.mTotalHint.getContext().getString(R.string.redemptions_head_total), currencySymbol);
            mHolder.mTotalHint.setText(totalHint);
        }
    }

    class HeaderHolder extends EpoxyHolder {
        TextView mRedeemedUnits;
        TextView mTotalHint;
        TextView mTotal;

        @Override
        protected void bindView(View itemView) {
            mRedeemedUnits = itemView.findViewById(R.id.tv_redeemed_units);
            mTotalHint = itemView.findViewById(R.id.tv_total_hint);
            mTotal = itemView.findViewById(R.id.tv_total);
        }
    }
}

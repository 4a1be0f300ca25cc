package com.dravoro.partner.models;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;
import com.dravoro.partner.bean.ValidateVoucherBean;
import com.dravoro.partner.utils.StringUtil;
import com.dravoro.partner.utils.TimeUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;

/**
 * One group of units that cannot be redeemed: the group's status name, its units, and the voucher's
 * last redemption time in the activity's time zone.
 */
public class NonRedeemableUnitInfoModel extends EpoxyModelWithHolder<NonRedeemableUnitInfoModel.ViewHolder> {
    private ValidateVoucherBean.NonRedeemableUnitInfoBean mUnitInfo;
    private String mLastRedeemTime;
    private String mTimeZone;

    /**
     * @param lastRedeemTime ISO time of the voucher's last redemption, may be empty
     * @param timeZone       the activity's time zone, an id or an offset such as "+08:00"
     */
    public NonRedeemableUnitInfoModel(ValidateVoucherBean.NonRedeemableUnitInfoBean unitInfo, String lastRedeemTime, String timeZone) {
        mUnitInfo = unitInfo;
        mLastRedeemTime = lastRedeemTime;
        mTimeZone = timeZone;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_non_redeemable_unit_info;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        final Context context = holder.mRecyclerView.getContext();
        holder.mStatusNameTv.setText(mUnitInfo.unit_status_name);
        // Same rows as the redeemable units: "count X name", for example "2 X Adult".
        holder.mRecyclerView.setAdapter(new CommonAdapter<ValidateVoucherBean.RedeemableUnitInfoBean>(context, R.layout.item_redeemable_unit_info, mUnitInfo.units) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ValidateVoucherBean.RedeemableUnitInfoBean unitInfoBean, int position) {
                holder.setText(R.id.unit_count_tv, unitInfoBean.unit_count + " X " + unitInfoBean.unit_name);
            }
        });

        if (TextUtils.isEmpty(mLastRedeemTime)) {
            holder.mLastRedeemTimeLayout.setVisibility(View.GONE);
        } else {
            // Moved into the activity's zone and followed by the local-time label.
            String time = TimeUtils.getDateTimeYMDHmAmPmTimeZoneFormatLocalTime(context,
                    TimeUtils.getDateTimeWithZone(mLastRedeemTime, mTimeZone).toString());
            holder.mLastRedeemTimeTv.setText(StringUtil.addLocalTimeString(context, time));
            holder.mLastRedeemTimeLayout.setVisibility(View.VISIBLE);
        }
    }

    class ViewHolder extends EpoxyHolder {
        TextView mStatusNameTv;
        RecyclerView mRecyclerView;
        View mLastRedeemTimeLayout;
        TextView mLastRedeemTimeTv;

        @Override
        protected void bindView(View itemView) {
            mStatusNameTv = itemView.findViewById(R.id.tv_unit_status_name);
            mRecyclerView = itemView.findViewById(R.id.rv_non_redeemable_unit_info);
            mLastRedeemTimeLayout = itemView.findViewById(R.id.ll_last_redeem_time);
            mLastRedeemTimeTv = itemView.findViewById(R.id.tv_last_redeem_time);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            mRecyclerView.setNestedScrollingEnabled(false);
        }
    }
}

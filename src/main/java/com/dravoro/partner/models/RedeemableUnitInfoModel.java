/*
 * Epoxy item for confirming a voucher. bind lists the redeemable units in a nested RecyclerView,
 * shows a notice when the participation date is not today in that date's own time zone, and passes
 * redeem-button taps to the callback. The unit list must be set, since a null list ends bind
 * before any of this happens.
 */
package com.dravoro.partner.models;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;
import com.dravoro.partner.adapter.ConfirmVoucherDetailsAdapter;
import com.dravoro.partner.bean.ValidateVoucherBean;
import com.dravoro.partner.view.DravoroButton;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

import org.joda.time.DateTime;

public class RedeemableUnitInfoModel extends EpoxyModelWithHolder<RedeemableUnitInfoModel.ViewHolder> {
    private String mParticipateTime;// 参加日期
    private List<ValidateVoucherBean.RedeemableUnitInfoBean> mUnitInfoBeans;
    private ConfirmVoucherDetailsAdapter.ConfirmVoucherDetailsCallBack mCallBack;

    public RedeemableUnitInfoModel(List<ValidateVoucherBean.RedeemableUnitInfoBean> unit_info_list, String participateTime, ConfirmVoucherDetailsAdapter.ConfirmVoucherDetailsCallBack callBack) {
        mUnitInfoBeans = unit_info_list;
        mCallBack = callBack;
        mParticipateTime = participateTime;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_redeemable_unit_info;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);

        // Returning here also skips the date check and the button listener, so a recycled holder
        // keeps the earlier state of both.
        if (mUnitInfoBeans == null) return;

        final Context context = holder.mRecyclerView.getContext();
        // A new adapter is built on every bind over the stored list. Each row reads "count X
        // name", so a count of 2 with the name Adult gives "2 X Adult".
        CommonAdapter<ValidateVoucherBean.RedeemableUnitInfoBean> adapter = new CommonAdapter<ValidateVoucherBean.RedeemableUnitInfoBean>(context, R.layout.item_redeemable_unit_info, mUnitInfoBeans) {

            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ValidateVoucherBean.RedeemableUnitInfoBean redeemableUnitInfoBean, int position) {
                holder.setText(R.id.unit_count_tv, redeemableUnitInfoBean.unit_count + " X " + redeemableUnitInfoBean.unit_name);
            }
        };
        holder.mRecyclerView.setAdapter(adapter);


        if(TextUtils.isEmpty(mParticipateTime) == false){
            // Joda's DateTime.parse throws on malformed text. The current time is taken in the
            // parsed date's own zone rather than the device zone, and both are formatted with the
            // same localized pattern. Comparing those strings means only the fields in that
            // pattern count, so a day-only pattern ignores the time of day.
            DateTime participateDate = DateTime.parse(mParticipateTime);
            String dateStr = context.getString(R.string.global_year_month_day_format);
            String participateDateStr = participateDate.toString(dateStr);
            DateTime currentTimeStr = new DateTime(participateDate.getZone());
            String curDateStr = currentTimeStr.toString(dateStr);
            if(TextUtils.equals(participateDateStr, curDateStr)){
                holder.mNotParticipationDateTv.setVisibility(View.GONE);
            }else{
                holder.mNotParticipationDateTv.setVisibility(View.VISIBLE);
            }

        }else{
            holder.mNotParticipationDateTv.setVisibility(View.GONE);
        }

        holder.mRedeemBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback, a tap does nothing.
                if (mCallBack != null) {
                    mCallBack.onRedeemClick();
                }
            }
        });
    }

    class ViewHolder extends EpoxyHolder {
        @BindView(R.id.rv_redeem_unit_info)
        RecyclerView mRecyclerView;
        @BindView(R.id.redeem_btn)
        DravoroButton mRedeemBtn;
        @BindView(R.id.not_participation_date_tv)
        TextView mNotParticipationDateTv;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}

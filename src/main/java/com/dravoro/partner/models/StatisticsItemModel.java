/*
 * Renders one ticket of an order statistics list as a row showing the user name, start time,
 * package description and cost. Epoxy creates a holder that finds four text views by id, and bind
 * fills them from the ticket passed to the constructor.
 */
package com.dravoro.partner.models;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;
import com.dravoro.partner.bean.OrderStatisticsBean;
import com.dravoro.partner.biz.OrderConfirmStatusBiz;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.StringUtil;

public class StatisticsItemModel extends EpoxyModelWithHolder<StatisticsItemModel.StatisticsItemHolder> {

    public OrderStatisticsBean.mTickets mTicket;


    public StatisticsItemModel(OrderStatisticsBean.mTickets mTicket) {
        this.mTicket = mTicket;
    }

    @Override
    protected StatisticsItemHolder createNewHolder() {
        return new StatisticsItemHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_order_statistics_ticket;
    }

    @Override
    public void bind(StatisticsItemHolder holder) {
        super.bind(holder);
        holder.mUserName.setText(mTicket.userName);
        holder.mStartTime.setText(CommonUtil.conversionDateormat(holder.mUserName.getContext(), mTicket.startTime));
        // Subclass name, package specs and prior info are joined into one package description by
        // the shared helper.
        String spliceAddOnPackageSpecs = OrderConfirmStatusBiz.spliceAddOnPackageSpecs(mTicket.subclassName, mTicket.package_specs, mTicket.pre_other_info);
        holder.mSubclassName.setText(spliceAddOnPackageSpecs);
        // The cost string is converted with 0d as the second argument, then formatted to two
        // decimals before formatePrice runs. A cost of 12.5 becomes 12.50 at that first step.
        double priceCost = StringUtil.convertToDouble(mTicket.priceCost, 0d);
        holder.mPriceCost.setText(StringUtil.formatePrice(String.format("%.2f", priceCost)));
    }


    /**
     * Holds the four row text views, found once in bindView and reused on every later bind.
     */
    class StatisticsItemHolder extends EpoxyHolder {
        TextView mUserName;
        TextView mSubclassName;
        TextView mPriceCost;
        TextView mStartTime;

        @Override
        protected void bindView(View itemView) {
            mUserName = (TextView) itemView.findViewById(R.id.orderstatistics_userName);
            mSubclassName = (TextView) itemView.findViewById(R.id.orderstatistics_subclassName);
            mPriceCost = (TextView) itemView.findViewById(R.id.orderstatistics_priceCost);
            mStartTime = (TextView) itemView.findViewById(R.id.orderstatistics_startTime);
        }
    }
}

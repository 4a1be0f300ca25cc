/*
 * Epoxy row for a booking's other information. bind joins the general entries into one text with
 * line breaks and hands the individual entries to an OrderDetailIndividualAdapter in its
 * order-detail view type. A part whose list is null or empty is hidden. The holder finds both
 * views once per inflated view and gives the list a vertical layout manager.
 */
package com.dravoro.partner.models.orderDetail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;
import com.dravoro.partner.adapter.OrderDetailIndividualAdapter;
import com.dravoro.partner.bean.BookingDetailBean;
import com.dravoro.partner.listener.BookingOperationCallbacks;

/**
 * The booking's other information: the general entries, one per line, then one row per person
 * with that person's entries. A part without entries is hidden.
 */
public class OrderDetailOtherInfoModel extends EpoxyModelWithHolder<OrderDetailOtherInfoModel.ViewHolder> {
    private BookingDetailBean.OtherInfo mOtherInfo;
    private BookingOperationCallbacks mCallbacks;

    public OrderDetailOtherInfoModel(BookingDetailBean.OtherInfo otherInfo, BookingOperationCallbacks callbacks) {
        this.mOtherInfo = otherInfo;
        this.mCallbacks = callbacks;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_orderdetailinfolv_item;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // Visibility is set in both branches, since a reused holder may still show another
        // booking's part.
        if (mOtherInfo.general != null && !mOtherInfo.general.isEmpty()) {
            StringBuilder general = new StringBuilder();
            for (int i = 0; i < mOtherInfo.general.size(); i++) {
                // The separator goes before every entry but the first, so ["A", "B"] becomes
                // "A\nB" with no trailing line break.
                if (i > 0) {
                    general.append("\n");
                }
                general.append(mOtherInfo.general.get(i));
            }
            holder.mGeneralTv.setText(general.toString());
            holder.mGeneralTv.setVisibility(View.VISIBLE);
        } else {
            holder.mGeneralTv.setVisibility(View.GONE);
        }

        if (mOtherInfo.individual != null && !mOtherInfo.individual.isEmpty()) {
            // A new adapter on every bind, so the list shows only this model's entries.
            holder.mIndividualRv.setAdapter(new OrderDetailIndividualAdapter(mOtherInfo.individual,
                    OrderDetailIndividualAdapter.VIEW_TYPE_ORDER_DETAIL));
            holder.mIndividualRv.setVisibility(View.VISIBLE);
        } else {
            holder.mIndividualRv.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends EpoxyHolder {
        TextView mGeneralTv;
        RecyclerView mIndividualRv;

        @Override
        protected void bindView(View itemView) {
            this.mGeneralTv = (TextView) itemView.findViewById(R.id.tv_general_info);
            this.mIndividualRv = (RecyclerView) itemView.findViewById(R.id.rv_individual_info);
            this.mIndividualRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // Nested scrolling is off, so the inner list moves with the outer page instead of
            // scrolling on its own.
            this.mIndividualRv.setNestedScrollingEnabled(false);
        }
    }
}

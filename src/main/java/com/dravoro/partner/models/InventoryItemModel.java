/*
 * Renders one inventory time slot: its time, discount and available covers, plus an optional edit
 * control. bind fills the views from the TimeSlotsBean. The edit text and the edit icon share one
 * listener, which reports this slot to the callbacks. getHasEditTimeSlot lets callers collect the
 * slot only when the row is editable.
 */
package com.dravoro.partner.models;

import android.content.Context;
import android.graphics.Color;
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
import com.dravoro.partner.adapter.InventoryManagementAdapter;
import com.dravoro.partner.bean.InventoryManagementBean;

public class InventoryItemModel extends EpoxyModelWithHolder<InventoryItemModel.InventoryItemHolder> {
    private InventoryManagementBean.TimeSlotsBean               mTimeSlot;
    private InventoryManagementAdapter.InventoryManagementCallbacks mCallbacks;
    private boolean                                             isShowEdit;

    public InventoryItemModel(boolean isShowEdit, InventoryManagementBean.TimeSlotsBean timeSlot, InventoryManagementAdapter.InventoryManagementCallbacks callbacks) {
        this.isShowEdit = isShowEdit;
        mTimeSlot = timeSlot;
        mCallbacks = callbacks;
    }

    @Override
    protected InventoryItemHolder createNewHolder() {
        return new InventoryItemHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_inventory_item;
    }

    @Override
    public void bind(InventoryItemHolder holder) {
        super.bind(holder);
        // Without a slot the edit controls are removed with GONE, and the text views keep whatever
        // they already held.
        if (mTimeSlot == null) {
            holder.mEdit.setVisibility(View.GONE);
            holder.mIvEdit.setVisibility(View.GONE);
            return;
        }
        Context context = holder.mEdit.getContext();
        holder.mTimeSlot.setText(mTimeSlot.timeslot_point);
        // A null or empty discount shows "N/A" in a fixed colour parsed from hex. Otherwise a
        // suffix is added, so discount "15" reads "15% off" in black_87.
        if (TextUtils.isEmpty(mTimeSlot.discount)) {
            holder.mDiscount.setText("N/A");
            holder.mDiscount.setTextColor(Color.parseColor("#cccccc"));
        } else {
            holder.mDiscount.setText(mTimeSlot.discount + "% off");
            holder.mDiscount.setTextColor(ContextCompat.getColor(context, R.color.black_87));
        }

        // Inventory follows the same empty rule but is shown unchanged when present, so "8" stays
        // "8".
        if (TextUtils.isEmpty(mTimeSlot.inventory)) {
            holder.mAvailableCovers.setText("N/A");
            holder.mAvailableCovers.setTextColor(Color.parseColor("#cccccc"));
        } else {
            holder.mAvailableCovers.setText(mTimeSlot.inventory);
            holder.mAvailableCovers.setTextColor(ContextCompat.getColor(context, R.color.black_87));
        }
        // When editing is off the controls are set to INVISIBLE rather than GONE, so they keep
        // their layout space.
        holder.mEdit.setVisibility(isShowEdit ? View.VISIBLE : View.INVISIBLE);
        holder.mIvEdit.setVisibility(isShowEdit ? View.VISIBLE : View.INVISIBLE);

        holder.mEdit.setOnClickListener(mOnClickListener);
        holder.mIvEdit.setOnClickListener(mOnClickListener);

    }

    /**
     * One listener is created with each model and shared by both edit views. It reads mTimeSlot at
     * click time and does nothing when the callbacks are null.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mCallbacks != null) {
                mCallbacks.onEditClick(mTimeSlot);
            }
        }
    };


    /**
     * Returns null for rows that cannot be edited, and also when the slot itself is null.
     */
    public InventoryManagementBean.TimeSlotsBean getHasEditTimeSlot() {
        return isShowEdit ? mTimeSlot : null;
    }

    /**
     * Its fields are filled by ButterKnife.bind in bindView through the matching binding class.
     */
    class InventoryItemHolder extends EpoxyHolder {

        @BindView(R.id.tv_time_slot)
        TextView mTimeSlot;

        @BindView(R.id.tv_discount)
        TextView mDiscount;

        @BindView(R.id.tv_available_covers)
        TextView mAvailableCovers;

        @BindView(R.id.tv_edit)
        TextView mEdit;

        @BindView(R.id.iv_edit)
        AppCompatImageView mIvEdit;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Epoxy row that shows a booking's reject note. The holder finds the note TextView once per
 * inflated view, and bind writes into it the note given to the constructor.
 */
package com.dravoro.partner.models.orderDetail;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;

/**
 * Shows the booking's reject note under the label of its layout.
 */
public class OrderDetailRejectNoteModel extends EpoxyModelWithHolder<OrderDetailRejectNoteModel.ViewHolder> {
    private String mRejectNote;

    public OrderDetailRejectNoteModel(String rejectNote) {
        this.mRejectNote = rejectNote;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_order_detail_reject_note;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // Set on every bind so that a reused view never keeps another booking's note.
        holder.mRejectNote.setText(mRejectNote);
    }

    class ViewHolder extends EpoxyHolder {
        TextView mRejectNote;

        @Override
        protected void bindView(View itemView) {
            this.mRejectNote = (TextView) itemView.findViewById(R.id.tv_reject_note);
        }
    }
}

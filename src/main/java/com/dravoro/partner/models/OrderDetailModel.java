package com.dravoro.partner.models;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;

/**
 * One title and content row, drawn with the row layout of the order detail head. That layout has
 * no side padding of its own (in the head it sits in a padded list), so the row brings its own.
 */
public class OrderDetailModel extends EpoxyModelWithHolder<OrderDetailModel.OrderDetailHolder> {
    private String mTitle;
    private String mContent;
    private int mPaddingDp;

    /**
     * @param paddingDp padding in dp at the start and the end of the row
     */
    public OrderDetailModel(String title, String content, int paddingDp) {
        mTitle = title;
        mContent = content;
        mPaddingDp = paddingDp;
    }

    @Override
    protected OrderDetailHolder createNewHolder() {
        return new OrderDetailHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_order_detail_head;
    }

    @Override
    public void bind(OrderDetailHolder holder) {
        super.bind(holder);
        holder.mTitle.setText(mTitle);
        holder.mContent.setText(mContent);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mPaddingDp,
                holder.mItemView.getResources().getDisplayMetrics());
        holder.mItemView.setPadding(padding, holder.mItemView.getPaddingTop(), padding,
                holder.mItemView.getPaddingBottom());
    }

    class OrderDetailHolder extends EpoxyHolder {
        View mItemView;
        TextView mTitle;
        TextView mContent;

        @Override
        protected void bindView(View itemView) {
            mItemView = itemView;
            mTitle = itemView.findViewById(R.id.title);
            mContent = itemView.findViewById(R.id.content);
        }
    }
}

/*
 * Epoxy model for one status row with colored text and an optional icon. Epoxy makes the holder,
 * ButterKnife fills its views from the layout, and then bind copies the three constructor values
 * onto those views.
 */
package com.dravoro.partner.models.orderDetail;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;

public class AlterDetailBottomStatusModel extends EpoxyModelWithHolder<AlterDetailBottomStatusModel.OrderDetailModifyHolder> {
    private String mTextValue;
    private int mTextColor;
    private int mIconRes;

    /**
     * valueColor goes straight to setTextColor, so it must be a resolved color int, not a color
     * resource id. iconRes is a drawable resource, or -1 for none.
     */
    public AlterDetailBottomStatusModel(String value, int valueColor, int iconRes) {
        this.mTextValue = value;
        this.mTextColor = valueColor;
        this.mIconRes = iconRes;
    }

    @Override
    protected OrderDetailModifyHolder createNewHolder() {
        return new OrderDetailModifyHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_alter_detail_bottom_status;
    }

    @Override
    public void bind(OrderDetailModifyHolder holder) {
        super.bind(holder);
        holder.mTextTv.setText(mTextValue);
        holder.mTextTv.setTextColor(mTextColor);
        // -1 means no icon
        if (mIconRes != -1) {
            holder.mIconIv.setImageResource(mIconRes);
        } else {
            // Clearing the drawable matters because holders are reused. Without it, a recycled row
            // would keep the previous model's icon.
            holder.mIconIv.setImageDrawable(null);
        }
    }

    class OrderDetailModifyHolder extends EpoxyHolder {
        @BindView(R.id.iv_icon)
        AppCompatImageView mIconIv;
        @BindView(R.id.tv_text)
        TextView mTextTv;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}

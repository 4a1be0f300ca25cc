package com.dravoro.partner.models;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;

/**
 * Single text row of the alteration detail page: a sub-header such as a traveler's label, or with
 * empty text a spacer. Without a size and colour it keeps the ones of its layout.
 */
public class SectionTravelerModel extends EpoxyModelWithHolder<SectionTravelerModel.SectionTravelerHolder> {
    private String mText;
    /**
     * Size in sp; 0 keeps the layout's size.
     */
    private float mTextSize;
    private int mTextColor;
    private boolean mHasTextColor;

    public SectionTravelerModel(String text) {
        mText = text;
    }

    /**
     * @param textSize  size in sp
     * @param textColor colour int, not a resource id
     */
    public SectionTravelerModel(String text, float textSize, int textColor) {
        mText = text;
        mTextSize = textSize;
        mTextColor = textColor;
        mHasTextColor = true;
    }

    @Override
    protected SectionTravelerHolder createNewHolder() {
        return new SectionTravelerHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_section_traveler;
    }

    @Override
    public void bind(SectionTravelerHolder holder) {
        super.bind(holder);
        holder.mText.setText(mText);
        // Holders are shared by all rows of this layout, so the layout's look is put back when
        // this row has none of its own.
        if (mTextSize > 0) {
            holder.mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        } else {
            holder.mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.mDefaultTextSize);
        }
        holder.mText.setTextColor(mHasTextColor ? mTextColor : holder.mDefaultTextColor);
    }

    class SectionTravelerHolder extends EpoxyHolder {
        TextView mText;
        float mDefaultTextSize;
        int mDefaultTextColor;

        @Override
        protected void bindView(View itemView) {
            mText = itemView.findViewById(R.id.tv_traveler);
            mDefaultTextSize = mText.getTextSize();
            mDefaultTextColor = mText.getCurrentTextColor();
        }
    }
}

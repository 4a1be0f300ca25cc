package com.dravoro.partner.models;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;

/**
 * Field row of the alteration detail page: a title, which may carry coloured spans, and the field's
 * value. With a colour the whole row is drawn in it (spans keep their own colour); without one it
 * keeps the colours of its layout.
 */
public class SectionContentModel extends EpoxyModelWithHolder<SectionContentModel.SectionContentHolder> {
    private CharSequence mTitle;
    private String mContent;
    private int mTextColor;
    private boolean mHasTextColor;

    public SectionContentModel(CharSequence title, String content) {
        mTitle = title;
        mContent = content;
    }

    /**
     * @param textColor colour int, not a resource id
     */
    public SectionContentModel(CharSequence title, String content, int textColor) {
        mTitle = title;
        mContent = content;
        mTextColor = textColor;
        mHasTextColor = true;
    }

    @Override
    protected SectionContentHolder createNewHolder() {
        return new SectionContentHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_section_content;
    }

    @Override
    public void bind(SectionContentHolder holder) {
        super.bind(holder);
        holder.mTitle.setText(mTitle);
        holder.mContent.setText(mContent);
        // Set on every bind, since a recycled holder may carry another row's colour.
        holder.mTitle.setTextColor(mHasTextColor ? mTextColor : holder.mDefaultTitleColor);
        holder.mContent.setTextColor(mHasTextColor ? mTextColor : holder.mDefaultContentColor);
    }

    class SectionContentHolder extends EpoxyHolder {
        TextView mTitle;
        TextView mContent;
        int mDefaultTitleColor;
        int mDefaultContentColor;

        @Override
        protected void bindView(View itemView) {
            mTitle = itemView.findViewById(R.id.tv_title);
            mContent = itemView.findViewById(R.id.tv_content);
            mDefaultTitleColor = mTitle.getCurrentTextColor();
            mDefaultContentColor = mContent.getCurrentTextColor();
        }
    }
}

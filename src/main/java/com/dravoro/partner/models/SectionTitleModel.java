/*
 * Epoxy row that shows one section title. The holder finds its TextView once per inflated view,
 * and bind writes the title given to the constructor into it.
 */
package com.dravoro.partner.models;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;

/**
 * Header row of a section on the alteration detail page.
 */
public class SectionTitleModel extends EpoxyModelWithHolder<SectionTitleModel.SectionTitleHolder> {
    private String mTitle;

    public SectionTitleModel(String title) {
        mTitle = title;
    }

    @Override
    protected SectionTitleHolder createNewHolder() {
        return new SectionTitleHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_section_title;
    }

    @Override
    public void bind(SectionTitleHolder holder) {
        super.bind(holder);
        // Set on every bind, because Epoxy reuses holders between title rows.
        holder.mTitle.setText(mTitle);
    }

    class SectionTitleHolder extends EpoxyHolder {
        TextView mTitle;

        @Override
        protected void bindView(View itemView) {
            mTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}

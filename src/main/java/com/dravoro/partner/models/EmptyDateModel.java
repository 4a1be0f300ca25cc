/*
 * Shows a single-message placeholder row, using the text given to the constructor or, if there is
 * none, a default string resource.
 */
package com.dravoro.partner.models;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;

public class EmptyDateModel extends EpoxyModelWithHolder<EmptyDateModel.EmptyDateHolder> {
    private String mText;

    public EmptyDateModel() {
    }

    public EmptyDateModel(String text) {
        mText = text;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.redemption_empty_data_layout;
    }

    @Override
    protected EmptyDateHolder createNewHolder() {
        return new EmptyDateHolder();
    }

    @Override
    public void bind(EmptyDateHolder holder) {
        super.bind(holder);
        // A null or empty text, as left by the no-argument constructor, falls back to
        // R.string.redemptions_data_null, read through the bound view's context.
        String text = TextUtils.isEmpty(mText) ? holder.mContent.getContext().getString(R.string.redemptions_data_null) : mText;
        holder.mContent.setText(text);
    }

    class EmptyDateHolder extends EpoxyHolder {
        TextView mContent;

        @Override
        protected void bindView(View itemView) {
            // The holder keeps only the content TextView, looked up by id when the row view is
            // created.
            mContent = itemView.findViewById(R.id.tv_content);
        }
    }
}

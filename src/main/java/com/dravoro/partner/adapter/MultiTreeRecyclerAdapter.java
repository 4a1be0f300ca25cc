/*
 * Renders a multi-select tree of Node rows on top of TreeRecyclerAdapter, which holds the visible
 * nodes in mNodes and the checking logic. Each bind indents a row by its level, styles roots and
 * children differently, shows the node's check state, flips the arrow icon for expanded nodes and
 * highlights a search keyword carried in node.bean. Only child rows react to taps: a tap toggles
 * the node through setChecked, then reports the node at the row's layout position to
 * onTreeNodeClickListener.
 */
package com.dravoro.partner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravoro.library.view.treelist.Node;
import com.dravoro.library.view.treelist.TreeRecyclerAdapter;
import com.dravoro.partner.R;
import com.dravoro.partner.utils.CommonUtil;

import java.util.List;

public class MultiTreeRecyclerAdapter extends TreeRecyclerAdapter {

    /**
     * Indent per tree level, 32dp converted to pixels; a level-2 node gets 64dp of left padding.
     */
    private int mPaddingLeft;
    private boolean isShowDividers = true;

    private int mParentTopBottom;
    private int mChildTopBottom;

    private ForegroundColorSpan mBlueSpan;
    /**
     * Constructor
     *
     * @param datas            datas
     * @param defaultExpandLvl default expand levels
     * @param isAutoCheckChild auto chain to select
     */
    public MultiTreeRecyclerAdapter(Context mContext, List<Node> datas, int defaultExpandLvl, boolean isAutoCheckChild, int mCollapsedDrawableId) {
        // The same drawable id goes to both icon arguments, so the expanded state is shown by
        // flipping the icon vertically in onBindViewHolder.
        super(mContext, datas, defaultExpandLvl, isAutoCheckChild, mCollapsedDrawableId, mCollapsedDrawableId);
        mPaddingLeft = CommonUtil.dip2px(mContext, 32);
        mParentTopBottom = CommonUtil.dip2px(mContext, 12);
        mChildTopBottom = CommonUtil.dip2px(mContext, 14);
        mBlueSpan = new ForegroundColorSpan(Color.parseColor("#3285f4"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MultiTreeHoder(View.inflate(mContext, R.layout.model_multi_filter_item, null));
    }

    @Override
    public void onBindViewHolder(final Node node, final RecyclerView.ViewHolder holder, int position) {
        final MultiTreeHoder hoder = (MultiTreeHoder) holder;

        // Padding is reset on every bind because holders are recycled across levels.
        holder.itemView.setPadding(node.getLevel() * mPaddingLeft, 0, 0, 0);
        hoder.text.setChecked(node.isChecked());
        hoder.icon.setScaleY(node.isExpand() ? -1 : 1);
        hoder.text.setEnabled(!node.isDisable());
        hoder.text.setText(node.getName());
        hoder.setDrawableLeft(node.isRoot(), hoder.text);
        // Roots get a white background, half the level indent (16dp), 12dp vertical padding and
        // 16sp text; children get a grey background, 14dp vertical padding and 14sp text.
        if (node.isRoot()) {
            hoder.rootLayout.setBackgroundColor(Color.WHITE);
            hoder.rootLayout.setPadding(mPaddingLeft / 2,0,0,0);
            hoder.text.setPadding(0, mParentTopBottom, 0, mParentTopBottom);
            hoder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            hoder.rootLayout.setBackgroundColor(Color.parseColor("#f7f7f7"));
            hoder.rootLayout.setPadding(0, 0, 0, 0);
            hoder.text.setPadding(0, mChildTopBottom, 0, mChildTopBottom);
            hoder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }

        // Disabled nodes keep the icon visible and use the disabled text colour; enabled nodes
        // hide the icon when getIcon() returns -1.
        if (node.isDisable()) {
            hoder.icon.setVisibility(View.VISIBLE);
            hoder.text.setTextColor(ContextCompat.getColor(hoder.text.getContext(), R.color.disable_color));
        } else {
            hoder.text.setTextColor(ContextCompat.getColor(hoder.text.getContext(), R.color.black_87));
            if (node.getIcon() == -1) {
                hoder.icon.setVisibility(View.GONE);
            } else {
                hoder.icon.setVisibility(View.VISIBLE);
                hoder.icon.setImageResource(node.getIcon());
            }
        }

        // A String in node.bean is treated as the search keyword, and only its first
        // case-insensitive match in the name is coloured. For the name "Hong Kong" and the keyword
        // "kong", indexOf gives 5 and the span covers 5 to 9. When there is no match, the plain
        // name set above stays.
        if (node.bean != null && node.bean instanceof String) {
            String keyword = ((String) node.bean).toLowerCase();
            String name = hoder.text.getText().toString();

            SpannableString spannedName = new SpannableString(name);
            int start = TextUtils.indexOf(name.toLowerCase(), keyword.toLowerCase());
            if (start >= 0) {
                int end = start + keyword.length();
                spannedName.setSpan(mBlueSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                hoder.text.setText(spannedName);
            }
        }

        hoder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Root rows act as group headers and ignore taps.
                if (node.isRoot()) {
                    return;
                }
                setChecked(node, !hoder.text.isChecked());
                // The layout position is read at click time, so the listener gets the node at the
                // row's current place in mNodes.
                int pos = holder.getLayoutPosition();
                if (onTreeNodeClickListener != null) {
                    onTreeNodeClickListener.onClick(mNodes.get(pos), pos);
                }
            }
        });
    }


    class MultiTreeHoder extends RecyclerView.ViewHolder {

        public RelativeLayout rootLayout;
        public AppCompatCheckedTextView text;
        public ImageView icon;
        public TextView dividers;

        public MultiTreeHoder(View itemView) {
            super(itemView);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.root_layout);
            text = (AppCompatCheckedTextView) itemView.findViewById(R.id.cb_text);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            dividers = (TextView) itemView.findViewById(R.id.tv_dividers);
            // Divider visibility is decided once per holder, when it is created.
            if (!isShowDividers) {
                dividers.setVisibility(View.GONE);
            }
        }

        /**
         * Children get the check indicator drawable on the left and roots get none, so only
         * children look selectable.
         */
        public void setDrawableLeft(boolean isRoot, AppCompatCheckedTextView text) {
            text.setCompoundDrawablesWithIntrinsicBounds(isRoot ? 0 : R.drawable.checked_textview_select, 0, 0, 0);
        }


    }

}

/*
 * Keeps a Dialog and the views it shows, all created by builder(); setTitle, setCancelable and
 * setCanceledOnTouchOutside change those views or that Dialog at once, so calling them before
 * builder() dereferences null fields. addSheetItem only records an item in a list. show() turns
 * that list into clickable rows and then shows the Dialog. A tap on a row calls its listener with
 * the row's position and then dismisses the Dialog; a tap on cancel only dismisses it.
 */
package com.dravoro.partner.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravoro.partner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Sheet of choices that slides up from the bottom of the screen: an optional title, the items in
 * the order they were added, and a cancel button below. Call builder() first, then set it up and
 * show it. Choosing an item closes the sheet and reports the item's position, counted from 1.
 */
public class ActionSheetDialog {

    private final Context mContext;
    private Dialog mDialog;
    private TextView mTitleTv;
    private LinearLayout mContentLayout;
    /**
     * Filled by addSheetItem and never cleared, so a second show() rebuilds every item added so
     * far, including those added after the first show.
     */
    private final List<SheetItem> mSheetItems = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        mContext = context;
    }

    /**
     * Builds the dialog and its views. Must be called before the other methods.
     */
    public ActionSheetDialog builder() {
        // Base spacing in pixels: on a screen of density 2.0 this is 16px, and the title padding
        // below is twice that, 32px.
        int padding = dp2px(8);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        LinearLayout panel = new LinearLayout(mContext);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackground(createPanelBackground());

        mTitleTv = new TextView(mContext);
        mTitleTv.setGravity(Gravity.CENTER);
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTitleTv.setTextColor(Color.GRAY);
        mTitleTv.setPadding(padding * 2, padding * 2, padding * 2, padding * 2);
        // Hidden until a title is set.
        mTitleTv.setVisibility(View.GONE);
        panel.addView(mTitleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The items scroll on their own inside this ScrollView; the title sits above it in the
        // panel, so it never scrolls with them.
        ScrollView scrollView = new ScrollView(mContext);
        mContentLayout = new LinearLayout(mContext);
        mContentLayout.setOrientation(LinearLayout.VERTICAL);
        // Dividers only go between rows, never above the first or below the last, so a single item
        // has none.
        mContentLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        mContentLayout.setDividerDrawable(createDivider());
        scrollView.addView(mContentLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        panel.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(panel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancelTv = createItemView(mContext.getString(android.R.string.cancel),
                ContextCompat.getColor(mContext, R.color.black_87));
        // The cancel button stands apart, on its own white card.
        cancelTv.setBackground(createPanelBackground());
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports nothing to any item listener; it only closes the dialog.
                mDialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp2px(48));
        cancelParams.topMargin = padding;
        root.addView(cancelTv, cancelParams);

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Full width and wrap-content height together with bottom gravity put the sheet along
            // the bottom edge, with the transparent window background letting the rounded cards
            // and their margins show.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        mTitleTv.setText(title);
        mTitleTv.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Passed straight to the Dialog, which builder() must already have created.
     */
    public ActionSheetDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * @param strItem  the item's text
     * @param color    the item's text colour
     * @param listener told the item's position, 1 for the first item added
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color,
                                          OnSheetItemClickListener listener) {
        mSheetItems.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public void show() {
        // Rows are built here rather than in addSheetItem, so items added after builder() are
        // still shown.
        setSheetItems();
        mDialog.show();
    }

    private void setSheetItems() {
        // Clearing first keeps a repeated show() from adding the same rows twice.
        mContentLayout.removeAllViews();
        for (int i = 0; i < mSheetItems.size(); i++) {
            // Position counted from 1 and fixed per row: the third item added always reports 3.
            final int index = i + 1;
            final SheetItem sheetItem = mSheetItems.get(i);
            TextView itemTv = createItemView(sheetItem.name,
                    ContextCompat.getColor(mContext, sheetItem.color.getColorRes()));
            itemTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An item added with a null listener still closes the sheet; a listener runs
                    // before the dismiss.
                    if (sheetItem.itemClickListener != null) {
                        sheetItem.itemClickListener.onClick(index);
                    }
                    mDialog.dismiss();
                }
            });
            mContentLayout.addView(itemTv, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp2px(48)));
        }
    }

    private TextView createItemView(String text, int textColor) {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(textColor);
        textView.setText(text);
        TypedValue outValue = new TypedValue();
        // The third argument resolves the attribute to its final drawable resource, giving each
        // row the theme's press feedback over the panel's white card.
        mContext.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        textView.setBackgroundResource(outValue.resourceId);
        return textView;
    }

    private GradientDrawable createPanelBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(dp2px(8));
        return drawable;
    }

    private GradientDrawable createDivider() {
        GradientDrawable drawable = new GradientDrawable();
        // Black with alpha 0x1f, that is 31 of 255 or about 12 percent opacity.
        drawable.setColor(Color.parseColor("#1f000000"));
        drawable.setSize(0, Math.max(1, dp2px(0.5f)));
        return drawable;
    }

    /**
     * The cast truncates toward zero: 0.5dp at density 1.5 is 0.75px and becomes 0.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                mContext.getResources().getDisplayMetrics());
    }

    public interface OnSheetItemClickListener {
        /**
         * @param which position of the chosen item, starting at 1
         */
        void onClick(int which);
    }

    /**
     * Holds the three arguments of one addSheetItem call until show() builds its row.
     */
    private static class SheetItem {
        String name;
        OnSheetItemClickListener itemClickListener;
        SheetItemColor color;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * Each constant holds a colour resource id, which setSheetItems resolves to the actual colour
     * through ContextCompat.getColor.
     */
    public enum SheetItemColor {
        Orange(R.color.actionsheet_orange);

        private final int mColorRes;

        SheetItemColor(int colorRes) {
            mColorRes = colorRes;
        }

        public int getColorRes() {
            return mColorRes;
        }
    }
}

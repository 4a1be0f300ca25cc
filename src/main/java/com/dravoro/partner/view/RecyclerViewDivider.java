package com.dravoro.partner.view;

import android.content.Context;

/**
 * Divider between the items of a RecyclerView, drawn with the theme's android:listDivider.
 * orientation is the list's, 1 (LinearLayoutManager.VERTICAL) for a vertical list.
 */
public class RecyclerViewDivider extends androidx.recyclerview.widget.DividerItemDecoration {

    public RecyclerViewDivider(Context context, int orientation) {
        super(context, orientation);
    }
}

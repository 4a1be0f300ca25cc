package com.dravoro.partner.listener;

import android.view.View;

/**
 * A single method, so a lambda can implement it. The position is passed as an int.
 */
public interface OnRecyclerItemClickListener {

    /**
     * 子项点击事件
     * @param view
     * @param position
     */
    void onItemClick(View view, int position);

}

/*
 * Gives each RecyclerView item a thin gray line through the Y_Divider builder, placed above or
 * below the item according to the gravity passed in. The flag decides whether the first item gets
 * a top line.
 */
package com.dravoro.partner.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

public class DividerItemDecoration extends Y_DividerItemDecoration {

    private boolean showFirstOrLastDivider;

    private int mGravity;

    /**
     * This constructor leaves the gravity at 0 and the flag at false, so every item would get the
     * default bottom line.
     */
    private DividerItemDecoration(Context context) {
        super(context);
    }

    public DividerItemDecoration(Context context, int gravity, boolean showFirstOrLastDivider) {
        super(context);
        this.showFirstOrLastDivider = showFirstOrLastDivider;
        this.mGravity = gravity;
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_DividerBuilder builder = new Y_DividerBuilder();
        switch (mGravity) {
            case Gravity.TOP:
                // With the flag false, item 0 gets no top line and every later item gets one. With
                // the flag true, every item gets one.
                builder.setTopSideLine(showFirstOrLastDivider || itemPosition != 0, Color.GRAY, 0.5F, 0, 0);
                break;
            case Gravity.BOTTOM:
                builder.setBottomSideLine(true, Color.GRAY, 0.5F, 0, 0);
                break;
            // BOTTOM and any other gravity draw a bottom line on every item, and the flag has no
            // effect.
            default:
                builder.setBottomSideLine(true, Color.GRAY, 0.5F, 0, 0);
                break;
        }

        return builder.create();
    }

}

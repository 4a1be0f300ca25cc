// Stand-in for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration), which no registry serves; written from the app's calls.
package com.yanyusong.y_divideritemdecoration;

/** The lines to draw around one item; built with Y_DividerBuilder. A null side is not drawn. */
public class Y_Divider {
    final SideLine top;
    final SideLine bottom;

    Y_Divider(SideLine top, SideLine bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    /** One side's line: colour, thickness and paddings at its two ends, all in dp. */
    static final class SideLine {
        final int color;
        final float widthDp;
        final float startPaddingDp;
        final float endPaddingDp;

        SideLine(int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }
    }
}

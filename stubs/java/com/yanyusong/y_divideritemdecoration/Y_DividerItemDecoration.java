// Stand-in for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration), which no registry serves; written from the app's calls.
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks getDivider for each item's lines, reserves their thickness as item offsets (rounded up to
 * whole pixels) and draws them as filled rectangles just above and below the item.
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Y_DividerItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    public abstract Y_Divider getDivider(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Y_Divider divider = getDivider(((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition());
        // Left and right offsets are always 0 in this stub, and only top and bottom lines are
        // drawn; the library also reserves and draws left and right side lines.
        outRect.set(0, divider == null ? 0 : px(divider.top), 0, divider == null ? 0 : px(divider.bottom));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Y_Divider divider = getDivider(lp.getViewLayoutPosition());
            if (divider == null) continue;
            int left = child.getLeft() - lp.leftMargin;
            int right = child.getRight() + lp.rightMargin;
            if (divider.top != null) {
                int bottom = child.getTop() - lp.topMargin;
                draw(c, divider.top, left, right, bottom - px(divider.top), bottom);
            }
            if (divider.bottom != null) {
                int top = child.getBottom() + lp.bottomMargin;
                draw(c, divider.bottom, left, right, top, top + px(divider.bottom));
            }
        }
    }

    private void draw(Canvas c, Y_Divider.SideLine line, int left, int right, int top, int bottom) {
        paint.setColor(line.color);
        c.drawRect(left + line.startPaddingDp * density, top, right - line.endPaddingDp * density, bottom, paint);
    }

    private int px(Y_Divider.SideLine line) {
        return line == null ? 0 : (int) Math.ceil(line.widthDp * density);
    }
}

/*
 * Draws the days of a month grid for the calendar library's MonthView. The selected day gets a
 * filled circle behind larger text. Other days get a text color chosen by comparing them with
 * today's date. The constructor works out today once, in the package's time zone, so past days are
 * painted grey, later days use the current-month paint and today itself uses the current-day
 * paint.
 */
package com.dravoro.partner.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.dravoro.partner.activity.InventoryManagementActivity;
import com.dravoro.partner.bean.TimeslotPackageBean;
import com.dravoro.partner.utils.CommonUtil;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class SingleMonthView extends MonthView {
    private int mRadius;
    private Paint mOldDayTextPaint = new Paint();
    /**
     * Today's date, compared against every drawn day in onDrawText.
     */
    private Calendar mCurDayCalendar;

    public SingleMonthView(Context context) {
        super(context);
        mOldDayTextPaint.setAntiAlias(true);
        mOldDayTextPaint.setTextAlign(Paint.Align.CENTER);
        // Grey text for days before today.
        mOldDayTextPaint.setColor(0xff9b9b9b);
        mOldDayTextPaint.setFakeBoldText(true);
        mOldDayTextPaint.setTextSize(CommonUtil.dip2px(context, 16));

        mCurDayCalendar = new Calendar();

        // "Today" is taken in the package's time zone only inside InventoryManagementActivity,
        // found through the wrappers (a dialog's themed context) around it. Otherwise, or with no
        // package data, mCurDayCalendar keeps no date.
        Context host = context;
        while (!(host instanceof InventoryManagementActivity) && host instanceof ContextWrapper) {
            host = ((ContextWrapper) host).getBaseContext();
        }
        if (host instanceof InventoryManagementActivity){
            TimeslotPackageBean.PackageBean bean =((InventoryManagementActivity) host).getPackageData();
            if (bean == null){
                return;
            }
            // A null time_zone gives Joda's default zone; an unknown ID makes forID throw.
            DateTimeZone dateTimeZone = DateTimeZone.forID(bean.time_zone);
            DateTime nowTime = new DateTime(dateTimeZone);
            mCurDayCalendar.setYear(nowTime.getYear());
            mCurDayCalendar.setMonth(nowTime.getMonthOfYear());
            mCurDayCalendar.setDay(nowTime.getDayOfMonth());
        }

    }

    @Override
    protected void onPreviewHook() {
        // Integer math: a 120 by 90 cell gives 90 / 6 = 15, and 15 times 2 gives a radius of 30.
        mRadius = Math.min(mItemWidth, mItemHeight) / 6 * 2;
        mSelectTextPaint.setTextSize(CommonUtil.dip2px(getContext(), 17));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;

        // The baseline is raised by 1dp. The paint is chosen in this order: selected, after today,
        // before today, and otherwise today.
        canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y - CommonUtil.dip2px(getContext(), 1),
                isSelected ? mSelectTextPaint : calendar.compareTo(mCurDayCalendar) > 0 ? mCurMonthTextPaint : calendar.compareTo(mCurDayCalendar) < 0 ? mOldDayTextPaint:mCurDayTextPaint);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }
}

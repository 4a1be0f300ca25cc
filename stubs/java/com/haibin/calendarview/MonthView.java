// Stand-in for com.haibin.calendarview (CalendarView), which no registry serves; written from the app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * One month as a 7-column grid (weeks start on Sunday, 6 rows, only the month's own days drawn).
 * Subclasses draw each day through the hooks; CalendarView creates the subclass from its class with
 * a (Context) constructor. A tap selects a day; a horizontal swipe moves to the next/previous month.
 */
public abstract class MonthView extends View {
    static final int ROWS = 6;

    protected int mItemWidth;
    protected int mItemHeight;
    /** Baseline of the day text, measured from the top of a cell. */
    protected float mTextBaseLine;
    protected final Paint mCurMonthTextPaint = new Paint();
    protected final Paint mCurDayTextPaint = new Paint();
    protected final Paint mSelectTextPaint = new Paint();
    protected final Paint mSelectedPaint = new Paint();

    CalendarView mCalendarView;
    private float mDownX;
    private float mDownY;

    public MonthView(Context context) {
        super(context);
        float textSize = 16 * context.getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[] {mCurMonthTextPaint, mCurDayTextPaint, mSelectTextPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(textSize);
        }
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        setColors(0xFF046CEA, 0xFFFFFFFF, 0xFF333333, 0xFF046CEA);
    }

    void setColors(int selectedTheme, int selectedText, int curMonthText, int curDayText) {
        mSelectedPaint.setColor(selectedTheme);
        mSelectTextPaint.setColor(selectedText);
        mCurMonthTextPaint.setColor(curMonthText);
        mCurDayTextPaint.setColor(curDayText);
        invalidate();
    }

    /** Called before each drawing pass, once the cell size and text baseline are known. */
    protected void onPreviewHook() {
    }

    /**
     * Draws the background of a selected day; return true to have onDrawScheme drawn too when the
     * day has a scheme (this stand-in has no schemes, so hasScheme is always false).
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = ROWS * (mCalendarView == null ? dp(56) : mCalendarView.mCalendarItemHeight);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCalendarView == null) {
            return;
        }
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        mItemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / ROWS;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
        onPreviewHook();
        int year = mCalendarView.mYear;
        int month = mCalendarView.mMonth;
        int offset = firstDayOffset(year, month);
        int days = daysInMonth(year, month);
        for (int d = 1; d <= days; d++) {
            int cell = offset + d - 1;
            int x = getPaddingLeft() + (cell % 7) * mItemWidth;
            int y = getPaddingTop() + (cell / 7) * mItemHeight;
            Calendar calendar = Calendar.of(year, month, d);
            boolean selected = mCalendarView.isSelected(calendar);
            if (selected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, false, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCalendarView == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(dx) > Math.max(getWidth() / 5f, slop) && Math.abs(dx) > Math.abs(dy)) {
                    mCalendarView.moveMonth(dx < 0 ? 1 : -1);
                } else if (Math.abs(dx) <= slop && Math.abs(dy) <= slop) {
                    performClick();
                    Calendar day = dayAt(event.getX(), event.getY());
                    if (day != null) {
                        mCalendarView.onDayClicked(day);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private Calendar dayAt(float x, float y) {
        if (mItemWidth <= 0 || mItemHeight <= 0) {
            return null;
        }
        int col = (int) ((x - getPaddingLeft()) / mItemWidth);
        int row = (int) ((y - getPaddingTop()) / mItemHeight);
        if (col < 0 || col > 6 || row < 0 || row >= ROWS) {
            return null;
        }
        int year = mCalendarView.mYear;
        int month = mCalendarView.mMonth;
        int day = row * 7 + col - firstDayOffset(year, month) + 1;
        return day >= 1 && day <= daysInMonth(year, month) ? Calendar.of(year, month, day) : null;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Column of the month's first day, 0 = Sunday. */
    static int firstDayOffset(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }
}

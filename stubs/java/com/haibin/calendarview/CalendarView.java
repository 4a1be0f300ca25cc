// Stand-in for com.haibin.calendarview (CalendarView), which no registry serves; written from the app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

/**
 * A month calendar: a weekday bar over one MonthView (the class given with setMonthView or the
 * "month_view" XML attribute, else a plain default). Single mode selects one day per tap and reports
 * it; range mode takes a start tap then an end tap. scrollToPre/Next/Current change the month shown
 * (no animation) and report it to the OnMonthChangeListener (month 1-12).
 *
 * Optional XML attributes, read by name in the app's namespace when the app declares them (this
 * stand-in ships no resources): month_view (class name), calendar_height (dimension, one row),
 * selected_theme_color, selected_text_color, current_month_text_color, current_day_text_color,
 * week_text_color, week_background (colours), min_year, max_year (integers).
 */
public class CalendarView extends LinearLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        /** A tapped day outside min_year..max_year. */
        void onCalendarOutOfRange(Calendar calendar);

        /** A day selected in single mode; isClick is true when the user tapped it. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    int mYear;
    int mMonth;
    int mCalendarItemHeight;
    private final int mMinYear;
    private final int mMaxYear;
    private final int[] mColors;   // selected theme, selected text, current month text, current day text
    private boolean mRangeMode;
    private Calendar mSelectStart;
    private Calendar mSelectEnd;
    private MonthView mMonthView;
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarSelectListener mSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mCalendarItemHeight = dimension(attrs, "calendar_height", dp(56));
        mMinYear = integer(attrs, "min_year", 1900);
        mMaxYear = Math.max(mMinYear, integer(attrs, "max_year", 2099));
        mColors = new int[] {color(attrs, "selected_theme_color", 0xFF046CEA),
                color(attrs, "selected_text_color", 0xFFFFFFFF),
                color(attrs, "current_month_text_color", 0xFF333333),
                color(attrs, "current_day_text_color", 0xFF046CEA)};
        addView(createWeekBar(color(attrs, "week_text_color", 0xFF333333), color(attrs, "week_background", 0)));
        java.util.Calendar now = java.util.Calendar.getInstance();
        mYear = Math.max(mMinYear, Math.min(mMaxYear, now.get(java.util.Calendar.YEAR)));
        mMonth = now.get(java.util.Calendar.MONTH) + 1;
        Class<?> monthViewClass = null;
        String name = string(attrs, "month_view");
        if (name != null && !name.isEmpty()) {
            try {
                monthViewClass = Class.forName(name);
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("month_view class not found: " + name, e);
            }
        }
        setMonthView(monthViewClass);
    }

    /** Draws the month with the given MonthView subclass, made through its (Context) constructor. */
    public void setMonthView(Class<?> cls) {
        MonthView view;
        if (cls == null) {
            view = new DefaultMonthView(getContext());
        } else {
            try {
                view = (MonthView) cls.getConstructor(Context.class).newInstance(getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create month view " + cls.getName(), e);
            }
        }
        view.mCalendarView = this;
        view.setColors(mColors[0], mColors[1], mColors[2], mColors[3]);
        if (mMonthView != null) {
            removeView(mMonthView);
        }
        mMonthView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Single mode; a selected range shrinks to its start day. */
    public void setSelectSingleMode() {
        mRangeMode = false;
        mSelectEnd = null;
        invalidateMonth();
    }

    /** Range mode; a selected single day becomes a one-day range. */
    public void setSelectRangeMode() {
        mRangeMode = true;
        if (mSelectStart != null && mSelectEnd == null) {
            mSelectEnd = mSelectStart;
        }
        invalidateMonth();
    }

    /** In range mode, selects start..end and shows the start's month. Ignored in single mode. */
    public void setSelectCalendarRange(Calendar startCalendar, Calendar endCalendar) {
        if (!mRangeMode || startCalendar == null || endCalendar == null) {
            return;
        }
        boolean inOrder = startCalendar.compareTo(endCalendar) <= 0;
        mSelectStart = copy(inOrder ? startCalendar : endCalendar);
        mSelectEnd = copy(inOrder ? endCalendar : startCalendar);
        showMonth(mSelectStart.getYear(), mSelectStart.getMonth());
        invalidateMonth();
    }

    /** Removes the selection (single day or range). */
    public void clearSelectRange() {
        mSelectStart = null;
        mSelectEnd = null;
        invalidateMonth();
    }

    /** Shows the month of today (device time zone). */
    public void scrollToCurrent(boolean smoothScroll) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        showMonth(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1);
    }

    public void scrollToPre(boolean smoothScroll) {
        moveMonth(-1);
    }

    public void scrollToNext(boolean smoothScroll) {
        moveMonth(1);
    }

    /** Also reports the month shown now, once the view has been laid out. */
    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
        if (listener != null) {
            post(() -> {
                if (mMonthChangeListener == listener) {
                    listener.onMonthChange(mYear, mMonth);
                }
            });
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    void moveMonth(int delta) {
        int index = mYear * 12 + (mMonth - 1) + delta;
        showMonth(index / 12, index % 12 + 1);
    }

    private void showMonth(int year, int month) {
        if (year < mMinYear || year > mMaxYear || (year == mYear && month == mMonth)) {
            return;
        }
        mYear = year;
        mMonth = month;
        invalidateMonth();
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
    }

    boolean isSelected(Calendar day) {
        if (mSelectStart == null) {
            return false;
        }
        if (mSelectEnd == null) {
            return day.equals(mSelectStart);
        }
        return day.compareTo(mSelectStart) >= 0 && day.compareTo(mSelectEnd) <= 0;
    }

    void onDayClicked(Calendar day) {
        if (day.getYear() < mMinYear || day.getYear() > mMaxYear) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        if (mRangeMode) {
            if (mSelectStart == null || mSelectEnd != null || day.compareTo(mSelectStart) < 0) {
                mSelectStart = day;
                mSelectEnd = null;
            } else {
                mSelectEnd = day;
            }
            invalidateMonth();
            return;
        }
        mSelectStart = day;
        mSelectEnd = null;
        invalidateMonth();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(copy(day), true);
        }
    }

    private void invalidateMonth() {
        if (mMonthView != null) {
            mMonthView.invalidate();
        }
    }

    private LinearLayout createWeekBar(int textColor, int background) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setBackgroundColor(background);
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = java.util.Calendar.SUNDAY; i <= java.util.Calendar.SATURDAY; i++) {
            TextView tv = new TextView(getContext());
            tv.setText(names[i]);
            tv.setTextColor(textColor);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setGravity(Gravity.CENTER);
            bar.addView(tv, new LayoutParams(0, dp(40), 1f));
        }
        return bar;
    }

    private static Calendar copy(Calendar c) {
        return Calendar.of(c.getYear(), c.getMonth(), c.getDay());
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** The one-entry TypedArray of the app attribute with this name, or null if it isn't declared. */
    private TypedArray attribute(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[] {id});
        if (a.hasValue(0)) {
            return a;
        }
        a.recycle();
        return null;
    }

    private int color(AttributeSet attrs, String name, int def) {
        TypedArray a = attribute(attrs, name);
        if (a == null) {
            return def;
        }
        int value = a.getColor(0, def);
        a.recycle();
        return value;
    }

    private int dimension(AttributeSet attrs, String name, int def) {
        TypedArray a = attribute(attrs, name);
        if (a == null) {
            return def;
        }
        int value = a.getDimensionPixelSize(0, def);
        a.recycle();
        return value;
    }

    private int integer(AttributeSet attrs, String name, int def) {
        TypedArray a = attribute(attrs, name);
        if (a == null) {
            return def;
        }
        int value = a.getInt(0, def);
        a.recycle();
        return value;
    }

    private String string(AttributeSet attrs, String name) {
        TypedArray a = attribute(attrs, name);
        if (a == null) {
            return null;
        }
        String value = a.getString(0);
        a.recycle();
        return value;
    }

    /** Used when no MonthView class is given: a filled circle behind selected days. */
    static final class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
            return false;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : mCurMonthTextPaint);
        }
    }
}

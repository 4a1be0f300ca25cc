/*
 * Shows a calendar dialog anchored to the top of the screen, marks the day passed as
 * "selected_date" (or today), and reports the day the user taps back to the host activity as a
 * one-day range. getInstance packs the date and a time-zone id into the arguments. bindContent
 * reads them after the views are bound and marks the day. The click handlers move the shown month
 * or jump back to today. A tap on a day dismisses the dialog and calls callBackData, while any
 * dismissal calls onCancelClick on the same listener, which is taken from the activity.
 */
package com.dravoro.partner.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.dravoro.partner.R;
import com.dravoro.partner.utils.TimeUtils;
import com.dravoro.partner.view.FilterDateLayout;
import com.dravoro.partner.view.SingleMonthView;
import com.dravoro.partner.view.bottomTopDialog.BottomTopDialogFragment;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class DravoroCalendarTopDialogFragment extends BottomTopDialogFragment implements
    CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener {

  private static final String TAG = "DravoroCalendarTopDialogFragment";
  @BindView(R.id.calendar_view)
  CalendarView mCalendarView;
  @BindView(R.id.tv_year_month)
  TextView mTextYearMonth;
  /**
   * Set in onAttach from the host activity; the cast there throws ClassCastException if the
   * activity does not implement OnClickApplyListener.
   */
  private FilterDateLayout.OnClickApplyListener mOnClickApplyListener;
  private String mCurrentDate;
  /**
   * Zone id that backToday uses to decide which calendar day counts as today.
   */
  private String mActivityLocalTimeZone;

  @Override
  public int getContentLayoutId() {
    return R.layout.dialog_calendar_view;
  }

  @Override
  protected String getFragmentTag() {
    return TAG;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    mOnClickApplyListener = (FilterDateLayout.OnClickApplyListener) getActivity();
  }

  /**
   * Builds the fragment through getInstance, so the date and zone travel in its arguments, and
   * shows it against attachView.
   */
  public static void showFragment(FragmentManager fm, String currentDate,
      String timeZone, View attachView) {
    getInstance(currentDate, timeZone).show(fm, attachView);
  }

  public static DravoroCalendarTopDialogFragment getInstance(
      String currentDate, String timeZone) {
    DravoroCalendarTopDialogFragment fragment = new DravoroCalendarTopDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putString("selected_date", currentDate);
    bundle.putString("time_zone", timeZone);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void bindContent(ViewGroup contentView) {
    ButterKnife.bind(this, contentView);
    mCurrentDate = getArguments().getString("selected_date");
    mActivityLocalTimeZone = getArguments().getString("time_zone");
    // A null or empty date falls back to today in the device zone; otherwise the string is parsed
    // as an ISO date such as "2024-03-05".
    LocalDate d = TextUtils.isEmpty(mCurrentDate) ? new LocalDate()
        : new LocalDate(mCurrentDate);
    Calendar calendar = new Calendar();
    calendar.setYear(d.getYear());
    calendar.setMonth(d.getMonthOfYear());
    calendar.setDay(d.getDayOfMonth());
    // Range mode is on only while the day is marked as a range whose start and end are the same
    // day. Single mode is then restored so later taps select one day.
    mCalendarView.setSelectRangeMode();
    mCalendarView.setSelectCalendarRange(calendar, calendar);
    mCalendarView.setSelectSingleMode();
    mCalendarView.setMonthView(SingleMonthView.class);

    bindEvent();
  }

  private void bindEvent() {
    mCalendarView.setOnMonthChangeListener(this);
    mCalendarView.setOnCalendarSelectListener(this);
  }

  @OnClick(R.id.tv_back_today)
  public void backToday() {
    // Any earlier selection is cleared inside range mode, and then single mode is restored before
    // today is marked.
    mCalendarView.setSelectRangeMode();
    mCalendarView.clearSelectRange();
    mCalendarView.setSelectSingleMode();

    // The view scrolls to the device's current month, while the day marked below is today in the
    // activity's zone, so the two can differ when those zones are on different dates.
    mCalendarView.scrollToCurrent(true);

    // Joda uses the default zone for a null id and throws IllegalArgumentException for an id it
    // does not know.
    DateTime currentActivityTime = new DateTime((DateTimeZone.forID(mActivityLocalTimeZone)));
    Calendar calendar = new Calendar();
    calendar.setYear(currentActivityTime.getYear());
    calendar.setMonth(currentActivityTime.getMonthOfYear());
    calendar.setDay(currentActivityTime.getDayOfMonth());
    mCalendarView.setSelectRangeMode();
    mCalendarView.setSelectCalendarRange(calendar, calendar);
    mCalendarView.setSelectSingleMode();
  }

  @OnClick(R.id.iv_to_pre)
  public void toPre() {
    mCalendarView.scrollToPre(true);
  }

  @OnClick(R.id.iv_to_next)
  public void toNext() {
    mCalendarView.scrollToNext(true);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (mOnClickApplyListener != null) {
      mOnClickApplyListener.onCancelClick();
    }
  }

  @Override
  public void onMonthChange(int year, int month) {
    // The month is joined without padding, so year 2024 and month 3 reach the formatter as
    // "2024-3".
    mTextYearMonth.setText(TimeUtils.formatYearMonthDate(getContext(), year + "-" + month));
  }

  @Override
  public void onCalendarOutOfRange(Calendar calendar) {

  }

  @Override
  public void onCalendarSelect(Calendar calendar, boolean isClick) {
    // Only user taps go on; calls with isClick false neither dismiss the dialog nor report a date.
    if (!isClick) {
      return;
    }
    // Dismissal starts even when no listener is attached.
    onDismissWithAnim();

    if (mOnClickApplyListener != null) {
      // The day is built as a local calendar date and formatted, e.g. "2024-03-05". That
      // string is sent as both start and end, with type 0.
      LocalDate day = new LocalDate(calendar.getYear(), calendar.getMonth(), calendar.getDay());
      String date = day.toString("yyyy-MM-dd");
      mOnClickApplyListener.callBackData(date, date, 0);
    }
  }

  @Override
  public int getGravity() {
    return Gravity.TOP;
  }
}

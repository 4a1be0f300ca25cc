/*
 * A date-filter panel with three modes, chosen by a radio group: a single day, a whole month, or a
 * custom range. The dates are picked on a wheel picker embedded in the layout and kept as
 * "yyyy-MM-dd" strings. After construction, initData(String, String) must be called: it sets both
 * dates, builds and shows the picker, and wires the mode listener, and refreshCheck then selects
 * the mode that matches the dates. Each picker change rewrites the start and end dates according
 * to the mode and, for ranges, enables or disables Apply depending on whether the range is shorter
 * than three months. Apply hands the mode-adjusted dates and the checked radio id to
 * OnClickApplyListener.
 */
package com.dravoro.partner.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dravoro.partner.R;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

public class FilterDateLayout extends LinearLayout {
    /**
     * This pattern formats every date string this class writes; it includes the year.
     */
    private final String PATTERN_MONTH_DAY = "yyyy-MM-dd";

    @BindView(R.id.rg_select_time)
    RadioGroup mRadioGroup;

    @BindView(R.id.pickerview)
    FrameLayout mPicketView;

    @BindView(R.id.bt_apply)
    DravoroButton mApplyBtn;

    @BindView(R.id.rg_select_date)
    RadioGroup mSelectDateGroup;

    @BindView(R.id.tv_error)
    TextView mErrorTv;

    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @BindView(R.id.rb_select_start_date)
    RadioButton mSelectStartDate;

    @BindView(R.id.rb_select_end_date)
    RadioButton mSelectEndDate;

    @BindView(R.id.tv_select_to)
    TextView mSelectTo;

    private OnClickApplyListener mOnClickApplyListener;

    private OnRadioCheckedChangeListener mCheckedChangeListener;

    /**
     * A new picker view is built on every setTimePicker call, so this always refers to the latest
     * one.
     */
    TimePickerView mTimePickerView;
    TimePickerBuilder mTimePickerBuilder;

    private String mStartDate;

    private String mEndDate;

    /**
     * When true, picked dates may lie after today. When false, dates are clamped to today.
     */
    private boolean isSelectTodayAfter = true;

    public interface OnClickApplyListener {
        void onCancelClick();

        void callBackData(String startDate, String endDate, int type);
    }

    public void setOnClickApplyListener(OnClickApplyListener onClickApplyListener) {
        mOnClickApplyListener = onClickApplyListener;
    }

    public interface OnRadioCheckedChangeListener {
        void onCheckedDate();

        void onCheckedMonth();

        void onCheckedRange();
    }

    public void setCheckedChangeListener(OnRadioCheckedChangeListener checkedChangeListener) {
        mCheckedChangeListener = checkedChangeListener;
    }

    public FilterDateLayout(Context context) {
        this(context, null);
    }

    public FilterDateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterDateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_filter_date, this, true);
        // Views must be bound here, before any method that sets label text is called.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Turning the option off clamps the stored dates to today and refreshes both labels; turning
     * it on changes no dates. A start date one day after today becomes today. new DateTime()
     * includes the current time of day, so a date string for today parses to midnight and is not
     * after it.
     */
    public void setSelectTodayAfter(boolean selectTodayAfter) {
        this.isSelectTodayAfter = selectTodayAfter;
        if (!isSelectTodayAfter) {
            DateTime startDateTime = new DateTime(mStartDate);
            DateTime endDateTime = new DateTime(mEndDate);
            DateTime today = new DateTime();
            if (startDateTime.isAfter(today)) {
                mStartDate = today.toString(PATTERN_MONTH_DAY);
            }
            if (endDateTime.isAfter(today)) {
                mEndDate = today.toString(PATTERN_MONTH_DAY);
            }
            mSelectStartDate.setText(formatStartDate(mStartDate));
            mSelectEndDate.setText(CommonUtil.formatYearMonthDayDate(getContext(), mEndDate));
        }
    }

    /**
     * Both dates default to today until initData(String, String) supplies real ones.
     */
    private void initData() {
        mStartDate = TimeUtils.getToday();
        mEndDate = TimeUtils.getToday();
    }

    /**
     * The order matters. setTimePicker needs the builder, so the builder comes first. initEvent
     * comes last, so refreshCheck's check() reaches the listener just installed and rebuilds the
     * picker for the chosen mode.
     */
    public void initData(String mStartDate, String mEndDate) {
        this.mStartDate = mStartDate;
        this.mEndDate = mEndDate;
        mSelectStartDate.setText(formatStartDate(this.mStartDate));
        mSelectEndDate.setText(CommonUtil.formatYearMonthDayDate(getContext(), this.mEndDate));
        initTimePickerBuilder();
        setTimePicker(true);
        initEvent();
    }

    private void initEvent() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The old picker is dismissed before the branch below builds a new one for the
                // selected mode.
                mTimePickerView.dismiss();
                if (checkedId == R.id.rb_select_today) {
                    showRange(false);
                    setTimePicker(true);
                    setErrorVisibility(View.INVISIBLE);
                    if (mCheckedChangeListener != null) {
                        mCheckedChangeListener.onCheckedDate();
                    }
                } else if (checkedId == R.id.rb_select_month) {
                    showRange(false);
                    // Passing false hides the day wheel, so month mode picks only the year and
                    // month.
                    setTimePicker(false);
                    setErrorVisibility(View.INVISIBLE);
                    if (mCheckedChangeListener != null) {
                        mCheckedChangeListener.onCheckedMonth();
                    }
                } else if (checkedId == R.id.rb_select_range) {
                    showRange(true);
                    setTimePicker(true);
                    setErrorVisibility(View.VISIBLE);
                    if (mCheckedChangeListener != null) {
                        mCheckedChangeListener.onCheckedRange();
                    }
                }
            }
        });

        refreshCheck();
    }

    /**
     * If the start and end are equal, the mode is single day. If they run from the first to the
     * last day of the same month, it is month. Anything else is range, which also shows the error
     * text.
     */
    private void refreshCheck() {
        if (TextUtils.equals(mStartDate, mEndDate)) {
            mRadioGroup.check(R.id.rb_select_today);
            setErrorVisibility(View.INVISIBLE);
        } else if (isWithinOneMonth(mStartDate, mEndDate)) {
            mRadioGroup.check(R.id.rb_select_month);
            setErrorVisibility(View.INVISIBLE);
        } else {
            mRadioGroup.check(R.id.rb_select_range);
            setErrorVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_back)
    public void onCancelClick() {
        if (mOnClickApplyListener != null) {
            mOnClickApplyListener.onCancelClick();
        }
    }

    @OnClick(R.id.bt_apply)
    public void onApplyClick() {
        // Pushes the wheels' current value through mItemSelected, so the fields read below match
        // what is on screen.
        mTimePickerView.returnData();
        String endDate = "";
        int checkedRadioButtonId = mRadioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.rb_select_today) {
            endDate = mStartDate;
        } else if (checkedRadioButtonId == R.id.rb_select_month) {
            // Month mode snaps the start back to the 1st and takes the end from that month's last
            // day. Only the local endDate is set here; the field mEndDate is not.
            mStartDate = TimeUtils.getMonthFirstDay(mStartDate);
            endDate = TimeUtils.getMonthLastDay(mStartDate);
        } else if (checkedRadioButtonId == R.id.rb_select_range) {
            endDate = mEndDate;
        }
        if (mOnClickApplyListener != null) {
            // The type sent is the checked radio button's id, not a separate code.
            mOnClickApplyListener.callBackData(mStartDate, endDate, mRadioGroup.getCheckedRadioButtonId());
        }
    }

    public void setTitleText(int res) {
        mTitleTv.setText(res);
        setTitleVisibility(View.VISIBLE);
    }

    public void setTitleVisibility(int visibility) {
        mTitleTv.setVisibility(visibility);
    }

    private void setErrorVisibility(int visibility) {
        mErrorTv.setVisibility(visibility);
    }

    /**
     * Always selects the start-date button, so the next pick in range mode edits the start until
     * the user switches to the end.
     */
    private void showRange(boolean show) {
        mSelectStartDate.setChecked(true);
        mSelectStartDate.setText(formatStartDate(mStartDate));
        mSelectTo.setVisibility(show ? View.VISIBLE : View.GONE);
        mSelectEndDate.setVisibility(show ? View.VISIBLE : View.GONE);

        if (show) {
            if (isEqual(mEndDate)) {
                return;
            } else {
                mSelectEndDate.setText(CommonUtil.formatYearMonthDayDate(getContext(), mEndDate));
            }
        }
    }

    /**
     * Runs for each picker change and for returnData. The checked mode decides how one picked date
     * becomes a start and an end.
     */
    private OnTimeSelectListener mItemSelected =
            new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    DateTime dateTime = new DateTime(date);
                    int radioButtonId = mRadioGroup.getCheckedRadioButtonId();
                    if (radioButtonId == R.id.rb_select_today) {
                        mStartDate = dateTime.toString(PATTERN_MONTH_DAY);
                        mEndDate = mStartDate;
                    } else if (radioButtonId == R.id.rb_select_month) {
                        mStartDate = TimeUtils.getMonthFirstDay(dateTime.toString(PATTERN_MONTH_DAY));
                        mEndDate = TimeUtils.getMonthLastDay(mStartDate);
                    } else if (radioButtonId == R.id.rb_select_range) {
                        setSelectMonthStartEndDate(date);
                    }
                    mSelectStartDate.setText(formatStartDate(mStartDate));
                    mSelectEndDate.setText(CommonUtil.formatYearMonthDayDate(getContext(), mEndDate));
                    // This check runs in every mode, but only a range can reach three months; day
                    // and month selections always leave Apply enabled.
                    if (isWithinThreeMonths(mStartDate, mEndDate)) {
                        // 根据Apply按钮的状态，改正error字体的颜色
                        mApplyBtn.setStyleFill();
                        mErrorTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black_8a));
                    } else {
                        mApplyBtn.setStyleDisable();
                        mErrorTv.setTextColor(ContextCompat.getColor(getContext(), R.color.red_ed));
                    }

                }
            };

    /**
     * Built once in initData. The wheel type set here is replaced in setTimePicker, and the picker
     * is drawn inside mPicketView rather than as a separate window.
     */
    private void initTimePickerBuilder() {
        mTimePickerBuilder = new TimePickerBuilder(getContext(), mItemSelected)
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[] {true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(Calendar.getInstance())
                .setRangDate(TimeUtils.getStartDate(), TimeUtils.getEndDate())
                .setDecorView(mPicketView)
                .setBackgroundId(0)
                .setOutSideCancelable(false).setLayoutRes(R.layout.redemptios_filter_pickerview, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                    }
                }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Every wheel movement commits at once through mItemSelected, so the dates
                        // and labels follow the wheels without a separate confirm step.
                        mTimePickerView.returnData();
                    }
                });
    }

    /**
     * type controls whether the day wheel is shown. The new picker opens positioned at mStartDate,
     * not at the end date.
     */
    private void setTimePicker(boolean type) {
        Calendar selectedDate = Calendar.getInstance();
        DateTime dateTime = new DateTime(mStartDate);
        selectedDate.setTime(dateTime.toDate());
        mTimePickerBuilder.setType(new boolean[] {true, true, type, false, false, false});
        mTimePickerView = mTimePickerBuilder.build();
        mTimePickerView.setDate(selectedDate);
        mTimePickerView.setKeyBackCancelable(false);
        mTimePickerView.show(false);
    }

    /**
     * In range mode, whichever of the start and end buttons is checked decides which end the pick
     * moves. If the pick crosses the other end, the other end moves with it, keeping start no
     * later than end. For example, with the end button checked, a date earlier than the start
     * becomes both the start and the end. When isSelectTodayAfter is false, a pick later than now
     * is first replaced by today.
     */
    private void setSelectMonthStartEndDate(Date date) {
        DateTime preSelectedStartDate = new DateTime(mStartDate);
        DateTime preSelectedEndDate = new DateTime(mEndDate);
        DateTime dateTime = new DateTime(date);

        if (mSelectDateGroup.getCheckedRadioButtonId() == R.id.rb_select_start_date) {
            if (isSelectTodayAfter) {
                mStartDate = dateTime.toString(PATTERN_MONTH_DAY);
                if (dateTime.isAfter(preSelectedEndDate)) {
                    mEndDate = dateTime.toString(PATTERN_MONTH_DAY);
                }
            } else {
                if (dateTime.isAfter(new DateTime())) {
                    mStartDate = new DateTime().toString(PATTERN_MONTH_DAY);
                } else {
                    mStartDate = dateTime.toString(PATTERN_MONTH_DAY);
                }
                if (new DateTime(mStartDate).isAfter(preSelectedEndDate)) {
                    mEndDate = mStartDate;
                }
            }
        } else if (mSelectDateGroup.getCheckedRadioButtonId() == R.id.rb_select_end_date) {
            if (isSelectTodayAfter) {
                if (dateTime.isBefore(preSelectedStartDate)) {
                    mStartDate = dateTime.toString(PATTERN_MONTH_DAY);
                }
                mEndDate = dateTime.toString(PATTERN_MONTH_DAY);
            } else {
                if (dateTime.isAfter(new DateTime())) {
                    mEndDate = new DateTime().toString(PATTERN_MONTH_DAY);
                } else {
                    mEndDate = dateTime.toString(PATTERN_MONTH_DAY);
                }
                if (new DateTime(mEndDate).isBefore(preSelectedStartDate)) {
                    mStartDate = mEndDate;
                }
            }

        }
    }

    /**
     * In month mode the start label shows only the year and month; in the other modes it shows the
     * full date.
     */
    private String formatStartDate(String startDate) {
        if (mRadioGroup.getCheckedRadioButtonId() == R.id.rb_select_month) {
            return TimeUtils.formatYearMonthDate(getContext(), startDate);
        }
        return CommonUtil.formatYearMonthDayDate(getContext(), startDate);
    }

    private boolean isEqual(String endDate) {
        return new DateTime(endDate).isEqual(new DateTime());
    }

    /**
     * True only when the range is exactly one whole calendar month. Both month-of-year and
     * year are compared.
     */
    private boolean isWithinOneMonth(String startDate, String endDate) {
        DateTime startDateTime = new DateTime(startDate);
        DateTime endDateTime = new DateTime(endDate);
        int startDateMonth = startDateTime.getMonthOfYear();
        int endDateMonth = endDateTime.getMonthOfYear();

        boolean withinOneMonth = false;
        if (startDateMonth == endDateMonth && startDateTime.getYear() == endDateTime.getYear()) {
            // The last day is computed from the end date's own month, so it is 28, 29, 30 or 31 as
            // that month has.
            int lastDay = endDateTime.dayOfMonth().withMaximumValue().getDayOfMonth();
            if (startDateTime.getDayOfMonth() == 1 && endDateTime.getDayOfMonth() == lastDay) {
                withinOneMonth = true;
            }
        }
        return withinOneMonth;
    }

    /**
     * The end must fall strictly before the start plus three months. A start on the 10th allows an
     * end up to the 9th three months later; the 10th itself fails.
     */
    private boolean isWithinThreeMonths(String startDate, String endDate) {
        DateTime startDateTime = new DateTime(startDate);
        DateTime endDateTime = new DateTime(endDate);
        DateTime preStartDateThreeMonthsLater = startDateTime.plusMonths(3);
        return preStartDateThreeMonthsLater.isAfter(endDateTime);
    }
}

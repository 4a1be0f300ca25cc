// Stand-in for com.bigkoo.pickerview (Android-PickerView), which no registry serves; written from the app's calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date/time picker made of NumberPicker wheels (year, month, day, hour, minute, second; only the
 * ones the type flags name are shown), kept inside the range the builder gave. It is shown over
 * the decor view (the activity's, or the one set with setDecorView) or, with isDialog, in a dialog.
 * With a layout resource, the inflated layout is the body and the wheels go into its view with id
 * "timepicker" if it has one (looked up by name), otherwise below it.
 */
public class TimePickerView {

    /** The builder's options; public only so the builder, in another package, can fill them. */
    public static final class Options {
        public Context context;
        public OnTimeSelectListener selectListener;
        public OnTimeSelectChangeListener changeListener;
        /**
         * The button texts default to English here, while the library takes its default cancel and
         * submit texts from its own string resources when none are set.
         */
        public String cancelText = "Cancel";
        public String submitText = "OK";
        public boolean[] type = {true, true, true, true, true, true};
        public String[] labels = {"", "", "", "", "", ""};
        public Calendar date;
        public Calendar startDate;
        public Calendar endDate;
        public boolean isDialog;
        public int dividerColor = 0xFFD5D5D5;
        public int contentTextSize = 18;
        public ViewGroup decorView;
        public int backgroundColor = 0x60000000;
        public boolean outSideCancelable = true;
        public int layoutRes;
        public CustomListener customListener;

        public Options copy() {
            Options o = new Options();
            o.context = context;
            o.selectListener = selectListener;
            o.changeListener = changeListener;
            o.cancelText = cancelText;
            o.submitText = submitText;
            o.type = type.clone();
            o.labels = labels.clone();
            o.date = date == null ? null : (Calendar) date.clone();
            o.startDate = startDate == null ? null : (Calendar) startDate.clone();
            o.endDate = endDate == null ? null : (Calendar) endDate.clone();
            o.isDialog = isDialog;
            o.dividerColor = dividerColor;
            o.contentTextSize = contentTextSize;
            o.decorView = decorView;
            o.backgroundColor = backgroundColor;
            o.outSideCancelable = outSideCancelable;
            o.layoutRes = layoutRes;
            o.customListener = customListener;
            return o;
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] LOW = {1, 1, 1, 0, 0, 0};
    private static final int[] HIGH = {9999, 12, 31, 23, 59, 59};

    private final Options mOptions;
    private final Context mContext;
    private final int[] mValues = new int[6];   // month is 1-12
    private final int[] mStart;
    private final int[] mEnd;
    private final int[] mLow = new int[6];
    private final int[] mHigh = new int[6];
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final LinearLayout mContent;
    private FrameLayout mOverlay;
    private Dialog mDialog;
    private boolean mShowing;
    private boolean mUpdating;
    private boolean mKeyBackCancelable = true;

    public TimePickerView(Options options) {
        mOptions = options;
        mContext = options.context;
        mStart = fieldsOf(options.startDate != null ? options.startDate : calendar(1900, 1, 1, 0, 0, 0));
        mEnd = fieldsOf(options.endDate != null ? options.endDate : calendar(2100, 12, 31, 23, 59, 59));
        setValues(fieldsOf(options.date != null ? options.date : Calendar.getInstance()));

        mContent = new LinearLayout(mContext);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setBackgroundColor(Color.WHITE);
        mContent.setClickable(true); // taps on the picker must not reach the outside area

        LinearLayout wheelRow = new LinearLayout(mContext);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER);
        // The wheels are platform NumberPickers, not the library's own wheel views, so their look
        // and scrolling differ from the library, and each label is appended to every value by the
        // formatter instead of being drawn once beside the centre row.
        for (int i = 0; i < 6; i++) {
            mWheels[i] = createWheel(i);
            wheelRow.addView(mWheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            mWheels[i].setVisibility(mOptions.type[i] ? View.VISIBLE : View.GONE);
        }

        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(mContext).inflate(options.layoutRes, mContent, false);
            mContent.addView(custom);
            int containerId = mContext.getResources().getIdentifier("timepicker", "id", mContext.getPackageName());
            View container = containerId == 0 ? null : custom.findViewById(containerId);
            if (container instanceof ViewGroup) {
                ((ViewGroup) container).addView(wheelRow, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                mContent.addView(wheelRow);
            }
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            mContent.addView(createTopBar());
            View divider = new View(mContext);
            divider.setBackgroundColor(options.dividerColor);
            mContent.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            mContent.addView(wheelRow);
        }
        normalize();
        applyToWheels();
    }

    /** Moves the wheels to the given date (kept inside the range). */
    public void setDate(Calendar date) {
        if (date == null) {
            return;
        }
        setValues(fieldsOf(date));
        normalize();
        applyToWheels();
    }

    public void show() {
        show(true);
    }

    /** Shows the picker; animated fades it in. */
    public void show(boolean animated) {
        if (mShowing) {
            return;
        }
        mShowing = true;
        if (mOptions.isDialog) {
            if (mDialog == null) {
                mDialog = new Dialog(mContext);
                mDialog.setContentView(mContent);
                mDialog.setOnDismissListener(d -> mShowing = false);
            }
            mDialog.setCanceledOnTouchOutside(mOptions.outSideCancelable);
            mDialog.setCancelable(mKeyBackCancelable);
            mDialog.show();
        } else {
            ViewGroup decor = mOptions.decorView != null ? mOptions.decorView : activityDecorView();
            if (decor == null) {
                mShowing = false;
                return;
            }
            if (mOverlay == null) {
                mOverlay = new FrameLayout(mContext);
                mOverlay.setOnClickListener(v -> {
                    if (mOptions.outSideCancelable) {
                        dismiss();
                    }
                });
                mOverlay.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode != KeyEvent.KEYCODE_BACK || !mKeyBackCancelable) {
                        return false;
                    }
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        dismiss();
                    }
                    return true;
                });
                mOverlay.addView(mContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            mOverlay.setBackgroundColor(mOptions.backgroundColor);
            decor.addView(mOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (mKeyBackCancelable) {
                mOverlay.setFocusableInTouchMode(true);
                mOverlay.requestFocus();
            }
        }
        if (animated) {
            mContent.setAlpha(0f);
            mContent.animate().alpha(1f).setDuration(200).start();
        }
    }

    public void dismiss() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        // The picker closes at once with no fade-out, unlike the library, whose dismiss runs an
        // out animation and removes the view only when that ends.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (mOverlay != null && mOverlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
        }
    }

    /** Hands the date the wheels show to the OnTimeSelectListener. */
    public void returnData() {
        if (mOptions.selectListener != null) {
            // The listener gets the picker body as its view, whereas the library passes the view
            // that was clicked, such as the submit button.
            mOptions.selectListener.onTimeSelect(currentDate(), mContent);
        }
    }

    /** Whether the back key closes the picker. */
    public void setKeyBackCancelable(boolean cancelable) {
        mKeyBackCancelable = cancelable;
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }

    private View createTopBar() {
        LinearLayout bar = new LinearLayout(mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton(mOptions.cancelText);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = barButton(mOptions.submitText);
        submit.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return bar;
    }

    private TextView barButton(String text) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(0xFF057DFF);
        int pad = dp(14);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        return tv;
    }

    private NumberPicker createWheel(int index) {
        NumberPicker wheel = new NumberPicker(mContext);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        String label = mOptions.labels[index] == null ? "" : mOptions.labels[index];
        wheel.setFormatter(v -> (index == 0 ? String.valueOf(v) : String.format(Locale.US, "%02d", v)) + label);
        // NumberPicker has no setTextSize below API 29, so contentTextSize is ignored there,
        // whereas the library's wheel views apply the content text size on every Android version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mOptions.contentTextSize,
                    mContext.getResources().getDisplayMetrics()));
        }
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (mUpdating) {
                return;
            }
            mValues[index] = newVal;
            normalize();
            applyToWheels();
            if (mOptions.changeListener != null) {
                mOptions.changeListener.onTimeSelectChanged(currentDate());
            }
        });
        return wheel;
    }

    /** Takes the given fields, or the range start/end if the date is before/after the range. */
    private void setValues(int[] fields) {
        int[] source = compare(fields, mStart) < 0 ? mStart : compare(fields, mEnd) > 0 ? mEnd : fields;
        System.arraycopy(source, 0, mValues, 0, 6);
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 6; i++) {
            if (a[i] != b[i]) {
                return Integer.compare(a[i], b[i]);
            }
        }
        return 0;
    }

    /**
     * Keeps every field valid and works out each wheel's bounds: the day fits the month, and a shown
     * wheel is bounded by the range start/end only while all fields above it equal the start/end.
     */
    private void normalize() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int lo = LOW[i];
            int hi = i == 2 ? daysInMonth(mValues[0], mValues[1]) : HIGH[i];
            if (mOptions.type[i]) {
                if (atStart) {
                    lo = Math.max(lo, mStart[i]);
                }
                if (atEnd) {
                    hi = Math.min(hi, mEnd[i]);
                }
                lo = Math.min(lo, hi);
            }
            mValues[i] = Math.max(lo, Math.min(hi, mValues[i]));
            mLow[i] = lo;
            mHigh[i] = hi;
            atStart &= mValues[i] == mStart[i];
            atEnd &= mValues[i] == mEnd[i];
        }
    }

    private void applyToWheels() {
        mUpdating = true;
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = mWheels[i];
            // Widen first so the new bounds never cross the old ones.
            wheel.setMinValue(0);
            wheel.setMaxValue(Math.max(mHigh[i], wheel.getMaxValue()));
            wheel.setMinValue(mLow[i]);
            wheel.setMaxValue(mHigh[i]);
            wheel.setValue(mValues[i]);
        }
        mUpdating = false;
    }

    private Date currentDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mValues[0], mValues[1] - 1, mValues[2], mValues[3], mValues[4], mValues[5]);
        return c.getTime();
    }

    private ViewGroup activityDecorView() {
        Context c = mContext;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (ViewGroup) ((Activity) c).getWindow().getDecorView() : null;
    }

    private int dp(int value) {
        return Math.round(value * mContext.getResources().getDisplayMetrics().density);
    }

    private static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int[] fieldsOf(Calendar c) {
        int[] f = new int[6];
        for (int i = 0; i < 6; i++) {
            f[i] = c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        return f;
    }

    private static Calendar calendar(int y, int m, int d, int h, int min, int s) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, h, min, s);
        return c;
    }
}

package com.dravoro.partner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravoro.partner.R;

/**
 * Number picker row: a minus button, the number and a plus button. The number stays between the
 * bounds given to init; each step is reported to the OnNumChangeListener. Which button looks
 * active is up to the caller, through updateButtonStyle.
 */
public class AddAndSubView extends LinearLayout {

    private TextView mSubBtn;
    private TextView mNumTv;
    private TextView mAddBtn;

    private int mMin;
    private int mMax = Integer.MAX_VALUE;
    private int mNum;

    private OnNumChangeListener mOnNumChangeListener;

    public AddAndSubView(Context context) {
        this(context, null);
    }

    public AddAndSubView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddAndSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        int buttonSize = dp2px(32);
        mSubBtn = createButton("\u2212");
        mNumTv = new TextView(context);
        mNumTv.setGravity(Gravity.CENTER);
        mNumTv.setMinWidth(dp2px(48));
        mNumTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mNumTv.setTextColor(ContextCompat.getColor(context, R.color.black_87));
        mAddBtn = createButton("+");

        addView(mSubBtn, new LayoutParams(buttonSize, buttonSize));
        addView(mNumTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mAddBtn, new LayoutParams(buttonSize, buttonSize));

        mSubBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNum > mMin) {
                    changeNum(mNum - 1);
                }
            }
        });
        mAddBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNum < mMax) {
                    changeNum(mNum + 1);
                }
            }
        });
        showNum();
    }

    private TextView createButton(String text) {
        TextView button = new TextView(getContext());
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        button.setTextColor(ContextCompat.getColor(getContext(), R.color.global_color_nornal));
        return button;
    }

    /**
     * Sets the bounds, both included. The number is moved into them, without notifying.
     */
    public void init(int min, int max) {
        mMin = min;
        mMax = max;
        setNum(mNum);
    }

    /**
     * Shows num, kept within the bounds. Does not notify the listener.
     */
    public void setNum(int num) {
        mNum = Math.max(mMin, Math.min(mMax, num));
        showNum();
    }

    public int getNumValue() {
        return mNum;
    }

    /**
     * Shows each button as active (theme colour, clickable) or inactive (grey, not clickable).
     */
    public void updateButtonStyle(boolean addEnable, boolean subEnable) {
        setButtonEnable(mAddBtn, addEnable);
        setButtonEnable(mSubBtn, subEnable);
    }

    private void setButtonEnable(TextView button, boolean enable) {
        button.setEnabled(enable);
        button.setTextColor(ContextCompat.getColor(getContext(),
                enable ? R.color.global_color_nornal : R.color.disable_color));
    }

    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        mOnNumChangeListener = onNumChangeListener;
    }

    private void changeNum(int num) {
        mNum = num;
        showNum();
        if (mOnNumChangeListener != null) {
            mOnNumChangeListener.onNumChange(this, mNum);
        }
    }

    private void showNum() {
        mNumTv.setText(String.valueOf(mNum));
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public interface OnNumChangeListener {
        /**
         * @param view this view
         * @param num  the new number
         */
        void onNumChange(View view, int num);
    }
}

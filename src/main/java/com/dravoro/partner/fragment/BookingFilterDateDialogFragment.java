/*
 * Top-anchored dialog for choosing a booking date range and whether it filters by participation or
 * booking time. Arguments from getInstance seed the radio group and the date layout in
 * bindContent, and the radio choice sets the date layout's selectTodayAfter flag. Results leave
 * only through EventBus: applying posts a BookingFilterDateEvent with the dates and date type, and
 * dismissal posts a BookingFilterDateEvent(true).
 */
package com.dravoro.partner.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravoro.partner.R;
import com.dravoro.partner.event.BookingFilterDateEvent;
import com.dravoro.partner.view.FilterDateLayout;
import com.dravoro.partner.view.bottomTopDialog.BottomTopDialogFragment;

import org.greenrobot.eventbus.EventBus;

public class BookingFilterDateDialogFragment extends BottomTopDialogFragment {

    private static final String TAG = "BookingFilterDateDialogFragment";
    public static final int DATE_TYPE_PARTICIPATION_TIME = 1;//参与时间
    public static final int DATE_TYPE_BOOKING_TIME = 2;//预订时间
    @BindView(R.id.rg_dateType)
    RadioGroup mDataTypeRg;
    @BindView(R.id.filter_date_layout)
    FilterDateLayout mFilterDateLayout;

    /**
     * Current date type, kept in step with the radio group and sent with the applied range.
     */
    private int mDateType;
    private String mCurrentStartDate, mCurrentEndDate;

    public static void showFragment(FragmentManager fm, int dateType,String startDate, String endDate) {
        BookingFilterDateDialogFragment.getInstance(dateType, startDate, endDate).show(fm, BookingFilterDateDialogFragment.class.getSimpleName());
    }

    /**
     * The values travel in the arguments Bundle, which survives fragment recreation; bindContent
     * reads them back under the same keys.
     */
    public static BookingFilterDateDialogFragment getInstance(int dateType, String startDate, String endDate) {
        BookingFilterDateDialogFragment fragment = new BookingFilterDateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("date_type", dateType);
        bundle.putString("start_date", startDate);
        bundle.putString("end_date", endDate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_booking_filter_date;
    }

    @Override
    protected String getFragmentTag() {
        return TAG;
    }

    /**
     * Any dismissal posts this flag event, in addition to a range event posted by apply.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.getDefault().post(new BookingFilterDateEvent(true));
    }

    @Override
    public void bindContent(ViewGroup rootView) {
        ButterKnife.bind(this,rootView);
        // A tap on the root view that no child consumes closes the dialog.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismissWithAnim();
            }
        });
        // A missing date_type defaults to participation time.
        mDateType=getArguments().getInt("date_type",DATE_TYPE_PARTICIPATION_TIME);
        mCurrentStartDate=getArguments().getString("start_date");
        mCurrentEndDate=getArguments().getString("end_date");

        // Set before the initial check below, so that check may fire it too; both set the same
        // state. Unknown ids fall back to participation time.
        mDataTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i==R.id.rb_participation_time){
                    mDateType =DATE_TYPE_PARTICIPATION_TIME;
                    mFilterDateLayout.setSelectTodayAfter(true);
                }else if (i==R.id.rb_booking_time){
                    mDateType =DATE_TYPE_BOOKING_TIME;
                    mFilterDateLayout.setSelectTodayAfter(false);
                }else {
                    mDateType =DATE_TYPE_PARTICIPATION_TIME;
                    mFilterDateLayout.setSelectTodayAfter(true);
                }
            }
        });
        // Any type other than booking time, including an unexpected value, checks the
        // participation button.
        if (mDateType==DATE_TYPE_BOOKING_TIME){
            mDataTypeRg.check(R.id.rb_booking_time);
            mFilterDateLayout.setSelectTodayAfter(false);
        }else {
            mDataTypeRg.check(R.id.rb_participation_time);
            mFilterDateLayout.setSelectTodayAfter(true);
        }
        // Start and end dates are null when the caller passed none; they are handed over as given.
        mFilterDateLayout.initData(mCurrentStartDate, mCurrentEndDate);
        mFilterDateLayout.setOnClickApplyListener(new FilterDateLayout.OnClickApplyListener() {
            @Override
            public void onCancelClick() {
                onDismissWithAnim();
            }

            @Override
            public void callBackData(String startDate, String endDate,int type) {
                EventBus.getDefault().post(new BookingFilterDateEvent(startDate,endDate,mDateType));
                onDismissWithAnim();
            }
        });

    }
}

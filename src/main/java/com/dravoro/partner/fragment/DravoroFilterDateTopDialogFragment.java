/*
 * Shows a date-range filter as a dialog anchored at the top of the screen, below a given view, and
 * reports the chosen range to the hosting activity. Callers use showFragment or getInstance, which
 * store the start and end dates in the arguments. bindContent later reads those dates back to set
 * up the FilterDateLayout. Apply and cancel both dismiss the dialog with animation, and apply also
 * forwards the range and type to the activity.
 */
package com.dravoro.partner.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravoro.partner.R;
import com.dravoro.partner.view.FilterDateLayout;
import com.dravoro.partner.view.bottomTopDialog.BottomTopDialogFragment;

public class DravoroFilterDateTopDialogFragment extends BottomTopDialogFragment {

    private static final String TAG = "DravoroFilterDateTopDialogFragment";

    @BindView(R.id.filter_date_layout)
    FilterDateLayout mFilterDateLayout;

    private String mCurrentStartDate;//开始时间
    private String mCurrentEndDate;//截止时间

    private FilterDateLayout.OnClickApplyListener mOnClickApplyListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement FilterDateLayout.OnClickApplyListener, or this cast
        // throws ClassCastException when the fragment attaches.
        mOnClickApplyListener = (FilterDateLayout.OnClickApplyListener) getActivity();
    }

    public static void showFragment(FragmentManager fragmentManager, String startDate, String endDate,
                                    View belowView) {
        DravoroFilterDateTopDialogFragment filterDateTimeDialogFragment = getInstance(startDate, endDate);
        filterDateTimeDialogFragment.show(fragmentManager, belowView);
    }

    public static DravoroFilterDateTopDialogFragment getInstance(String startDate, String endDate) {
        DravoroFilterDateTopDialogFragment dialogFragment = new DravoroFilterDateTopDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("start_date", startDate);
        bundle.putString("end_date", endDate);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void bindContent(ViewGroup contentView) {
        // A tap on the content container closes the dialog.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismissWithAnim();
            }
        });
        // Binding must come before the lines below, because mFilterDateLayout stays null until
        // ButterKnife fills it. getArguments is expected to have been set by getInstance.
        ButterKnife.bind(this, contentView);
        mCurrentStartDate = getArguments().getString("start_date");
        mCurrentEndDate = getArguments().getString("end_date");
        mFilterDateLayout.initData(mCurrentStartDate, mCurrentEndDate);
        mFilterDateLayout.setOnClickApplyListener(new FilterDateLayout.OnClickApplyListener() {
            @Override
            public void onCancelClick() {
                onDismissWithAnim();
            }

            @Override
            public void callBackData(String start_date, String end_date, int type) {
                // The dialog is dismissed before the range is passed on. The null check covers a
                // host activity that was null at attach time.
                onDismissWithAnim();
                if (mOnClickApplyListener != null) {
                    mOnClickApplyListener.callBackData(start_date, end_date, type);
                }
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This runs for any dismissal that reaches this callback, whatever caused it, so the
        // host's onCancelClick is not limited to the cancel button.
        super.onDismiss(dialog);
        if (mOnClickApplyListener != null) {
            mOnClickApplyListener.onCancelClick();
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_redemptions_filter_date;
    }

    @Override
    protected String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
    }

}

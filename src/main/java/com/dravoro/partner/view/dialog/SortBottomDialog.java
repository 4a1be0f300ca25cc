/*
 * Shows a bottom-anchored dialog with one radio button for each label in the list it was
 * constructed with. Each button's view id is set to its list index, and the button whose index
 * equals `mCheckId` starts checked. Tapping a button starts the dismiss animation and reports that
 * index to `OnSortCheckedListener`. `setCheck` can move the selection afterwards through the bound
 * radio group.
 */
package com.dravoro.partner.view.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravoro.partner.R;
import com.dravoro.partner.R2;
import com.dravoro.partner.view.bottomTopDialog.BottomTopDialogFragment;

import java.util.List;

/**
 * 排序 BottomDialog
 */
public class SortBottomDialog extends BottomTopDialogFragment {
    @BindView(R2.id.rg_redemption_sort)
    RadioGroup mGroup;
    /**
     * An index into `mSortTexts`; a value outside the list's range leaves no button checked
     * initially.
     */
    private int mCheckId;
    private List<String> mSortTexts;
    private OnSortCheckedListener mSortCheckedListener;

    public SortBottomDialog() {
    }

    public SortBottomDialog(final List<String> sortTexts, final int checkId) {
        this.mSortTexts = sortTexts;
        this.mCheckId = checkId;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_booking_sort;
    }

    @Override
    public void bindContent(ViewGroup viewGroup) {
        ButterKnife.bind(this, viewGroup);
        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        // A null or empty list adds no buttons, so the group keeps only what its layout holds.
        if (mSortTexts == null || mSortTexts.size() == 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < mSortTexts.size(); i++) {
            // Inflated without a parent; the layout params are supplied when the button is added
            // to the group.
            AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) mInflater.inflate(R.layout.view_sort_radio_button, null);
            // Using the index as the id lets the click handler report `v.getId()` directly and
            // lets `RadioGroup.check` select by index. With labels `["a", "b", "c"]` and `checkId`
            // 1, "b" starts checked, and tapping "c" reports 2.
            appCompatRadioButton.setId(i);
            if (i == mCheckId) {
                appCompatRadioButton.setChecked(true);
            }
            appCompatRadioButton.setText(mSortTexts.get(i));
            appCompatRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    onDismissWithAnim();
                    if (mSortCheckedListener != null) {
                        mSortCheckedListener.onCheckedChanged(v.getId());
                    }
                }
            });
            mGroup.addView(appCompatRadioButton, layoutParams);
        }
    }

    /**
     * 设置初始选择
     */
    public void setCheck(final int checkId) {
        // `mGroup` is bound only in `bindContent`, so this must be called after that has run; the
        // id passed in is a list index.
        mCheckId = checkId;
        mGroup.check(checkId);
    }

    public void setSortCheckedListener(final OnSortCheckedListener sortCheckedListener) {
        this.mSortCheckedListener = sortCheckedListener;
    }

    /**
     * An abstract class rather than an interface, so callers subclass it and implement the single
     * method.
     */
    public static abstract class OnSortCheckedListener {
        /**
         * @param index 选择的哪行,从0开始
         */
        public abstract void onCheckedChanged(int index);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }


}

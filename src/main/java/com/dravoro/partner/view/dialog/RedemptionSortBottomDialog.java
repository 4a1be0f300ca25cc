/*
 * Shows a bottom-anchored dialog with a "newest" and an "oldest" sort option and reports which one
 * the user tapped. `bindContent` binds the views and then restores the last choice from the static
 * `CHECK_ID`. Each click handler starts the dismiss animation, stores the tapped button's id in
 * `CHECK_ID` and calls the listener with `true` for newest and `false` for oldest. Because
 * `CHECK_ID` is static, the last choice carries over to every later instance.
 */
package com.dravoro.partner.view.dialog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravoro.partner.R;
import com.dravoro.partner.R2;
import com.dravoro.partner.view.bottomTopDialog.BottomTopDialogFragment;

/**
 * 排序 BottomDialog
 */
public class RedemptionSortBottomDialog extends BottomTopDialogFragment {

    /**
     * Id of the last tapped sort button, shared by all instances; 0 means nothing has been chosen
     * yet, so the group keeps whatever its layout checks.
     */
    public static int CHECK_ID = 0;
    @BindView(R2.id.rg_redemption_sort)
    RadioGroup mGroup;
    @BindView(R2.id.rb_newest)
    RadioButton mNew;
    @BindView(R2.id.rb_oldest)
    RadioButton mOld;

    private OnSortListener mOnSortListener;

    @Override
    public int getContentLayoutId() {
        return R.layout.view_redemption_sort;
    }

    @Override
    public void bindContent(ViewGroup viewGroup) {
        ButterKnife.bind(this, viewGroup);
        //必须在bind(this, viewGroup)之后才能check(CHECK_ID)  不然不生效
        if (CHECK_ID != 0) {
            mGroup.check(CHECK_ID);
        }
    }

    @OnClick(R2.id.rb_newest)
    public void onNewestClick() {
        // The dismiss is started before the choice is stored and reported; with no listener set,
        // the choice is still remembered in `CHECK_ID` but nobody is told.
        onDismissWithAnim();
        CHECK_ID = R.id.rb_newest;
        if (mOnSortListener != null) {
            mOnSortListener.onSortTypeClick(true);
        }
    }

    @OnClick(R2.id.rb_oldest)
    public void onOldestClick() {
        onDismissWithAnim();
        CHECK_ID = R.id.rb_oldest;
        if (mOnSortListener != null) {
            mOnSortListener.onSortTypeClick(false);
        }
    }

    public void setOnSortListener(final OnSortListener onSortListener) {
        this.mOnSortListener = onSortListener;
    }

    /**
     * `isNewest` is `true` only from the newest button and `false` only from the oldest one.
     */
    public interface OnSortListener {
        void onSortTypeClick(boolean isNewest);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }


}

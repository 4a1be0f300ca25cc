/*
 * Shows a bottom dialog that edits one reservation, either by recording how many people actually
 * came or by marking it as a no-show. `bindContent` needs the booking passed to the one-argument
 * constructor. It seeds the counter view from the booked and actual counts and keeps the counter's
 * button styles in step with each change. Save opens a centered `MaterialDialog` confirmation for
 * whichever radio option is checked. Confirming hands the booking to `OnEditCheckedListener`,
 * which must be set beforehand, and then closes this dialog.
 */
package com.dravoro.partner.view.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravoro.partner.R;
import com.dravoro.partner.R2;
import com.dravoro.partner.bean.ReservationBookingBean;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.StringUtil;
import com.dravoro.partner.view.AddAndSubView;
import com.dravoro.partner.view.bottomTopDialog.BottomTopDialogFragment;

public class ReservationBookingEditBottomDialog extends BottomTopDialogFragment {
    @BindView(R2.id.radio_group)
    RadioGroup mGroup;
    @BindView(R2.id.rb_mark_no_show)
    RadioButton mMarkNoShowBtn;
    @BindView(R2.id.view_add_and_sub)
    AddAndSubView mAddAndSub;
    private OnEditCheckedListener mEditCheckedListener;
    /**
     * Set only by the one-argument constructor; after the no-argument constructor it stays null
     * and `bindContent` bails out.
     */
    ReservationBookingBean.ReservationsBean mBookingInfo;

    public ReservationBookingEditBottomDialog() {
    }

    public ReservationBookingEditBottomDialog(ReservationBookingBean.ReservationsBean bookingInfo) {
        mBookingInfo = bookingInfo;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_reservation_booking_edit;
    }

    @Override
    public void bindContent(ViewGroup viewGroup) {
        // Without a booking, the dialog closes and shows a load-failure dialog; returning before
        // the bind leaves all view fields unbound.
        if (mBookingInfo == null) {
            onCloseClick();
            DialogUtils.showLoadFailDialog(getContext());
            return;
        }
        ButterKnife.bind(this, viewGroup);
        // `peoples` is the booked count; the counter is initialised with 1 and that count.
        int initNum = mBookingInfo.peoples;
        mAddAndSub.init(1, initNum);
        // An empty `actual_peoples` means no actual count is recorded, and `convertToInt` falls
        // back to the booked count. For example, with `peoples` 4 and `actual_peoples` "3" the
        // counter shows 3, and with it empty the counter shows 4.
        if (!TextUtils.isEmpty(mBookingInfo.actual_peoples)) {
            initNum = StringUtil.convertToInt(mBookingInfo.actual_peoples, initNum);
        }
        mAddAndSub.setNum(initNum);
        setAddAndSubButtomStatus(initNum);
        // The no-show option appears only when the booking allows it.
        mMarkNoShowBtn.setVisibility(mBookingInfo.can_no_show ? View.VISIBLE : View.GONE);
        // Every counter change reapplies the button styles, so they always match the shown number.
        mAddAndSub.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                setAddAndSubButtomStatus(num);
            }
        });
    }

    /**
     * The first flag passed to `updateButtonStyle` is `true` exactly when `num` differs from the
     * booked count, and the second exactly when `num` differs from 1. With 4 booked, 1 gives
     * `(true, false)`, 4 gives `(false, true)` and 2 gives `(true, true)`; with 1 booked, 1 gives
     * `(false, false)`.
     */
    private void setAddAndSubButtomStatus(int num) {
        if (num == 1 && num == mBookingInfo.peoples) {
            mAddAndSub.updateButtonStyle(false, false);
        } else if (num == 1) {
            mAddAndSub.updateButtonStyle(true, false);
        } else if (num == mBookingInfo.peoples) {
            mAddAndSub.updateButtonStyle(false, true);
        } else {
            mAddAndSub.updateButtonStyle(true, true);
        }
    }

    @OnClick(R2.id.iv_close)
    public void onCloseClick() {
        onDismissWithAnim();
    }

    @OnClick(R2.id.btn_save)
    public void onSaveClick() {
        // If neither option is checked, Save does nothing.
        if (mGroup.getCheckedRadioButtonId() == R.id.rb_participated_person) {
            showEditPeoplesConfirmDialog();
        } else if (mGroup.getCheckedRadioButtonId() == R.id.rb_mark_no_show) {
            showMarkNoShowConfirmDialog();
        }
    }

    private void showEditPeoplesConfirmDialog() {
        // The confirmation is built on the hosting activity, so nothing is shown once this
        // fragment is detached.
        if (getActivity() == null) {
            return;
        }
        // The content has two lines: the booked count, then the counter's current value, each
        // formatted through the same person-number string with its `num` placeholder filled in.
        StringBuilder contentText = new StringBuilder().append(getString(R.string.fnb_reservation_item_peoples))
                .append(StringUtil.getStringByPlaceHolder(getContext(), R.string.fnb_reservation_item_person_number, "num", mBookingInfo.peoples))
                .append("\n")
                .append(getString(R.string.fnb_reservation_item_actual_peoples))
                .append(StringUtil.getStringByPlaceHolder(getContext(), R.string.fnb_reservation_item_person_number, "num", mAddAndSub.getNumValue()));
        new MaterialDialog.Builder(getActivity())
                .title(R.string.fnb_edit_actual_peoples_confirm_dialog_title)
                .titleGravity(GravityEnum.CENTER)
                .content(contentText)
                .contentGravity(GravityEnum.CENTER)
                .positiveText(R.string.fnb_reservation_dialog_confirm)
                .negativeText(R.string.cancle)
                .positiveColorRes(R.color.global_color_nornal)
                .negativeColorRes(R.color.black_87)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // With no listener, the dialog is dismissed directly without the close
                        // animation and nothing is reported.
                        if (mEditCheckedListener == null) {
                            dismiss();
                            return;
                        }
                        // Reports the booking with the counter value read at confirmation time,
                        // then closes this dialog with its animation.
                        mEditCheckedListener.onEditActualPeoples(mBookingInfo, mAddAndSub.getNumValue());
                        onCloseClick();
                    }
                })
                .show();
    }

    private void showMarkNoShowConfirmDialog() {
        if (getActivity() == null) {
            return;
        }
        new MaterialDialog.Builder(getActivity())
                .title(R.string.fnb_reservation_mark_no_show_dialog_title)
                .titleGravity(GravityEnum.CENTER)
                .positiveText(R.string.fnb_reservation_dialog_confirm)
                .negativeText(R.string.cancle)
                .positiveColorRes(R.color.global_color_nornal)
                .negativeColorRes(R.color.black_87)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (mEditCheckedListener == null) {
                            dismiss();
                            return;
                        }
                        // Reports only the booking; the counter value is not used for a no-show.
                        mEditCheckedListener.onMarkNoShowClick(mBookingInfo);
                        onCloseClick();
                    }
                })
                .show();
    }

    public void setEditCheckedListener(final OnEditCheckedListener sortCheckedListener) {
        this.mEditCheckedListener = sortCheckedListener;
    }

    /**
     * Called only after the user confirms the matching dialog, and at most once for each
     * confirmation.
     */
    public interface OnEditCheckedListener {
        void onEditActualPeoples(ReservationBookingBean.ReservationsBean info, int actualPeoples);
        void onMarkNoShowClick(ReservationBookingBean.ReservationsBean info);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }


}

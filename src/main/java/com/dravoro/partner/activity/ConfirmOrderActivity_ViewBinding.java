/*
 * Wires a ConfirmOrderActivity's views to its fields and click methods, and undoes that wiring.
 * The constructor looks up each id under a root view and stores the found view in the activity's
 * field. For five views it sets a debouncing click listener that calls an activity method, and it
 * keeps those five views in its own fields. unbind runs once after construction: it nulls the
 * activity fields, removes each listener and drops the kept views. A second call to unbind throws
 * IllegalStateException.
 */
package com.dravoro.partner.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.LoadIndicatorView;

/**
 * 确认订单页面的ViewBinding
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a repeated unbind
     * is detected.
     */
    private ConfirmOrderActivity target;
    /**
     * Views that got click listeners, kept so unbind can clear each listener. The activity fields
     * are not enough for this, because btn_cancel and btn_confirm_order have no field.
     */
    private View view7f09015f;
    private View view7f090192;
    private View view7f09017a;
    private View view7f09024a;
    private View view7f0900b8;

    /**
     * Searches the window's decor view, so the activity's content view must already be set.
     * Otherwise the required lookups below throw.
     */
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root for every lookup. Each lookup is required, so a missing id or a view of
     * the wrong type fails here with a message that includes the description string.
     */
    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.load_indicator, "field 'mLoadIndicator'", LoadIndicatorView.class);
        target.mVoucherTv = Utils.findRequiredViewAsType(source, R.id.tv_voucher_number, "field 'mVoucherTv'", TextView.class);
        target.mProcesssing = Utils.findRequiredViewAsType(source, R.id.tv_processsing, "field 'mProcesssing'", TextView.class);
        target.mShade = Utils.findRequiredView(source, R.id.view_shade, "field 'mShade'");
        // This view backs both a field and a click method, so it is found once, cast for the
        // field, and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_inquier_dravoro, "field 'mInquierklook' and method 'onInquierDravoroClick'");
        target.mInquierklook = Utils.castView(view, R.id.tv_inquier_dravoro, "field 'mInquierklook'", TextView.class);
        view7f09024a = view;
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a quick double tap reaches the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInquierDravoroClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time_meet_up, "field 'mTimeMeetUp' and method 'onTimeMeetUpClick'");
        target.mTimeMeetUp = Utils.castView(view, R.id.tv_time_meet_up, "field 'mTimeMeetUp'", TextView.class);
        view7f09017a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimeMeetUpClick();
            }
        });
        target.mMeetUpLocation = Utils.findRequiredViewAsType(source, R.id.et_meet_up_location, "field 'mMeetUpLocation'", EditText.class);
        target.mLocationDetails = Utils.findRequiredViewAsType(source, R.id.et_location_details, "field 'mLocationDetails'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'mSelectTimeTv' and method 'showSelectTimeDialog'");
        target.mSelectTimeTv = Utils.castView(view, R.id.tv_select_time, "field 'mSelectTimeTv'", TextView.class);
        view7f0900b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSelectTimeDialog();
            }
        });
        target.mSelectTimeIcon = Utils.findRequiredViewAsType(source, R.id.iv_select_time_icon, "field 'mSelectTimeIcon'", ImageView.class);
        target.mDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mDivider'");
        target.mSwitchTime = Utils.findRequiredViewAsType(source, R.id.sw_on_off, "field 'mSwitchTime'", Switch.class);
        target.mInputVoucherTv = Utils.findRequiredViewAsType(source, R.id.tv_input_voucher, "field 'mInputVoucherTv'", TextView.class);
        target.mInputVoucherRv = Utils.findRequiredViewAsType(source, R.id.rv_input_voucher, "field 'mInputVoucherRv'", RecyclerView.class);
        target.mConfirmOrderLayout = Utils.findRequiredViewAsType(source, R.id.ll_confirm_order_layout, "field 'mConfirmOrderLayout'", LinearLayout.class);
        // The cancel and confirm buttons have click methods but no field, so only the listener and
        // the kept view are set.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
        view7f09015f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm_order, "method 'confirmOrder'");
        view7f090192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmOrder();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local before clearing the field, so the rest of the method can
        // still reach the activity.
        ConfirmOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLoadIndicator = null;
        target.mVoucherTv = null;
        target.mProcesssing = null;
        target.mShade = null;
        target.mInquierklook = null;
        target.mTimeMeetUp = null;
        target.mMeetUpLocation = null;
        target.mLocationDetails = null;
        target.mSelectTimeTv = null;
        target.mSelectTimeIcon = null;
        target.mDivider = null;
        target.mSwitchTime = null;
        target.mInputVoucherTv = null;
        target.mInputVoucherRv = null;
        target.mConfirmOrderLayout = null;

        // Detaching the listeners stops these views from holding anonymous listeners that
        // reference the activity.
        view7f09024a.setOnClickListener(null);
        view7f09024a = null;
        view7f09017a.setOnClickListener(null);
        view7f09017a = null;
        view7f0900b8.setOnClickListener(null);
        view7f0900b8 = null;
        view7f09015f.setOnClickListener(null);
        view7f09015f = null;
        view7f090192.setOnClickListener(null);
        view7f090192 = null;
    }
}

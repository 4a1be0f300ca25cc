/*
 * Fills the six bound view fields of ConfirmVoucherDetailsActivity by looking up each id under a
 * root view, and clears them again in unbind. No click listeners are set, so unbinding only nulls
 * the fields. A second unbind throws IllegalStateException.
 */
package com.dravoro.partner.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.DravoroTitleView;
import com.dravoro.partner.view.LoadIndicatorView;

/**
 * 确认核销券码页面的ViewBinding
 */
public class ConfirmVoucherDetailsActivity_ViewBinding implements Unbinder {
    private ConfirmVoucherDetailsActivity target;

    /**
     * Searches the window's decor view, so it works only after setContentView has run, as initView
     * does before ButterKnife.bind.
     */
    public ConfirmVoucherDetailsActivity_ViewBinding(ConfirmVoucherDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required, so a missing id or a view of the wrong type throws here instead of
     * leaving a null field.
     */
    public ConfirmVoucherDetailsActivity_ViewBinding(ConfirmVoucherDetailsActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.voucher_details_title, "field 'mTitleView'", DravoroTitleView.class);
        target.mVoucherCode = Utils.findRequiredViewAsType(source, R.id.voucher_code_tv, "field 'mVoucherCode'", TextView.class);
        target.mActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'mActivityName'", TextView.class);
        target.mPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'mPackageName'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.load_indicator, "field 'mLoadIndicator'", LoadIndicatorView.class);
    }

    @Override
    public void unbind() {
        ConfirmVoucherDetailsActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleView = null;
        target.mVoucherCode = null;
        target.mActivityName = null;
        target.mPackageName = null;
        target.mRecyclerView = null;
        target.mLoadIndicator = null;
    }
}

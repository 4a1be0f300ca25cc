/*
 * ButterKnife-style view binding for the general holder of the order-detail head row. The
 * constructor looks up six views in the inflated row by resource id and assigns them to the
 * holder's fields, and unbind sets those fields back to null. The constructor must run before the
 * holder's fields are read, and unbind succeeds only once per binding.
 */
package com.dravoro.partner.models.orderDetail;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;

public class OrderDetailHeadModel$OrderDetailGeneralHolder_ViewBinding implements Unbinder {
    private OrderDetailHeadModel.OrderDetailGeneralHolder target;

    /**
     * Each lookup requires a view with that id and type; the quoted field name is used in the
     * library's error message if the id is missing or the view has another class.
     */
    public OrderDetailHeadModel$OrderDetailGeneralHolder_ViewBinding(OrderDetailHeadModel.OrderDetailGeneralHolder target, View source) {
        this.target = target;
        target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mActivityTitle'", TextView.class);
        target.mPackageTitle = Utils.findRequiredViewAsType(source, R.id.tv_package_title, "field 'mPackageTitle'", TextView.class);
        target.mOrderDetailRv = Utils.findRequiredViewAsType(source, R.id.rv_order_detail_head, "field 'mOrderDetailRv'", RecyclerView.class);
        target.mTravellerInfoRv = Utils.findRequiredViewAsType(source, R.id.rv_traveller_info, "field 'mTravellerInfoRv'", RecyclerView.class);
        target.mLanguageIv = Utils.findRequiredViewAsType(source, R.id.iv_language, "field 'mLanguageIv'", AppCompatImageView.class);
        target.mLanguageTv = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'mLanguageTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local and set to null first, so a second unbind call reaches
        // the exception below.
        OrderDetailHeadModel.OrderDetailGeneralHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.mActivityTitle = null;
            target.mPackageTitle = null;
            target.mOrderDetailRv = null;
            target.mTravellerInfoRv = null;
            target.mLanguageIv = null;
            target.mLanguageTv = null;
            return;
        }
        // Reached only when an earlier unbind has already cleared the target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

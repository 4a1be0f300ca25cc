/*
 * Static divider row: SimpleEpoxyModel inflates model_order_detail_division_line and binds no
 * data.
 */
package com.dravoro.partner.models.orderDetail;

import com.airbnb.epoxy.SimpleEpoxyModel;
import com.dravoro.partner.R;

public class OrderDetailDivisionLineModel  extends SimpleEpoxyModel {
    public OrderDetailDivisionLineModel() {
        super(R.layout.model_order_detail_division_line);
    }
}

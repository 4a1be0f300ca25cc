/*
 * Fixed list item that only inflates the redemption loading-data layout and binds no data.
 */
package com.dravoro.partner.models;

import com.airbnb.epoxy.SimpleEpoxyModel;
import com.dravoro.partner.R;

public class LoadingDateModel extends SimpleEpoxyModel {

    public LoadingDateModel() {
        super(R.layout.redemption_loading_data_layout);
    }
}

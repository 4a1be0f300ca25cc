/*
 * Renders the inventory list's header row, whose only interactive part is a "set all" button. The
 * constructor fixes whether the button shows and which callbacks receive its click. bind applies
 * both settings to whichever holder it is given, so a recycled row always reflects this model.
 */
package com.dravoro.partner.models;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;
import com.dravoro.partner.adapter.InventoryManagementAdapter;

public class InventoryHeadModel extends EpoxyModelWithHolder<InventoryHeadModel.InventoryHeadHolder> {
    private InventoryManagementAdapter.InventoryManagementCallbacks mCallbacks;
    private boolean isShowSetAll;

    public InventoryHeadModel(boolean isShowSetAll, InventoryManagementAdapter.InventoryManagementCallbacks callbacks) {
        this.isShowSetAll = isShowSetAll;
        mCallbacks = callbacks;
    }

    @Override
    protected InventoryHeadHolder createNewHolder() {
        return new InventoryHeadHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_inventory_head;
    }

    @Override
    public void bind(InventoryHeadHolder holder) {
        super.bind(holder);
        // GONE removes the button from the layout when it is hidden. The listener is still
        // attached, but a gone view cannot be tapped.
        holder.mSetAll.setVisibility(isShowSetAll ? View.VISIBLE : View.GONE);
        holder.mSetAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no callbacks were supplied, a tap is ignored.
                if (mCallbacks != null) {
                    mCallbacks.onSetAllClick();
                }
            }
        });
    }

    /**
     * Its field is filled by ButterKnife.bind in bindView through the matching binding class.
     */
    class InventoryHeadHolder extends EpoxyHolder {

        @BindView(R.id.tv_set_all)
        TextView mSetAll;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}

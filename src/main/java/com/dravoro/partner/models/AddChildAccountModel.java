/*
 * Epoxy model for one account-management row that shows either an add-sub-account control or, in
 * its place, a text view. The constructor stores the visibility flag and click callbacks, and
 * bind() gets the views from the holder. bind() keeps the holder, applies the stored flag through
 * setHasAdd and connects clicks to the callbacks. setHasAdd can also be called later to switch
 * visibility on the last bound holder.
 */
package com.dravoro.partner.models;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;
import com.dravoro.partner.adapter.AccountManageAdapter;

public class AddChildAccountModel extends EpoxyModelWithHolder<AddChildAccountModel.AddChildAccountHolder> {

    private AccountManageAdapter.AccountClickCallbacks mClickCallbacks;
    private boolean mHasAdd;
    /**
     * The last holder passed to bind(); this class never clears it, so setHasAdd acts on whichever
     * views were bound most recently.
     */
    private AddChildAccountHolder mHolder;

    public AddChildAccountModel(boolean hasShowAdd, AccountManageAdapter.AccountClickCallbacks clickCallbacks) {
        mHasAdd = hasShowAdd;
        mClickCallbacks = clickCallbacks;
    }

    @Override
    protected AddChildAccountHolder createNewHolder() {
        return new AddChildAccountHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_add_child_account;
    }

    @Override
    public void bind(AddChildAccountHolder holder) {
        super.bind(holder);
        mHolder = holder;
        // Re-applies the stored flag on every bind, so a recycled row gets the right visibility
        // even if setHasAdd ran while nothing was bound.
        setHasAdd(mHasAdd);
        holder.mAddChildAccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With null callbacks the click is ignored.
                if (mClickCallbacks != null) {
                    mClickCallbacks.onAddSubAccountClickListener();
                }
            }
        });
    }

    class AddChildAccountHolder extends EpoxyHolder {

        @BindView(R.id.tv_add_child_account_layout)
        RelativeLayout mAddChildAccountLayout;
        @BindView(R.id.tv_not_add_child)
        TextView mNotAddChildTv;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Always stores the flag. Returns false when no holder or views are bound yet; the flag is
     * then applied on the next bind(). Example: true makes the layout VISIBLE and the text GONE,
     * and returns true.
     */
    public boolean setHasAdd(boolean hasShowAdd) {
        mHasAdd = hasShowAdd;
        if (mHolder != null && mHolder.mAddChildAccountLayout != null && mHolder.mNotAddChildTv != null) {
            if (hasShowAdd) {
                mHolder.mAddChildAccountLayout.setVisibility(View.VISIBLE);
                mHolder.mNotAddChildTv.setVisibility(View.GONE);
            } else {
                mHolder.mAddChildAccountLayout.setVisibility(View.GONE);
                mHolder.mNotAddChildTv.setVisibility(View.VISIBLE);
            }
            return true;
        }
        return false;
    }

}

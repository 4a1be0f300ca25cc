/*
 * Provides one row of an activity list from a MyActivityBean.ListBean: title, rating, review
 * count, and a nested list of the activity's packages. The holder finds the views and gives the
 * nested RecyclerView a vertical layout manager once. bind fills the views from the bean each time
 * it runs.
 */
package com.dravoro.partner.models;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.dravoro.partner.R;
import com.dravoro.partner.adapter.OrderDetailIndividualAdapter;
import com.dravoro.partner.bean.MyActivityBean;
import com.dravoro.partner.utils.CommonUtil;

public class ActMerchantModel extends EpoxyModelWithHolder<ActMerchantModel.ActMerchantHolder> {

    private MyActivityBean.ListBean mActivities;

    public ActMerchantModel(MyActivityBean.ListBean activities) {
        this.mActivities = activities;
    }

    @Override
    protected ActMerchantHolder createNewHolder() {
        return new ActMerchantHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.actmerchant_listview;
    }

    @Override
    public void bind(ActMerchantHolder holder) {
        super.bind(holder);

        // With no bean, the views are left as they are, so a reused holder keeps what an earlier
        // bind put there.
        if (mActivities == null) {
            return;
        }
        CommonUtil.setByTextView(holder.mActivityName, mActivities.activity_title);
        // The count is shown in parentheses; for example a review_count of 12 becomes "(12)".
        CommonUtil.setByTextView(holder.mReviewNumber, "(" + mActivities.review_count + ")");
        holder.mRating.setRating(mActivities.review_score);
        // An adapter is set only when the package list has entries. With an empty list, the adapter
        // is cleared here.
        if (mActivities.package_list.size() > 0) {
            // A new adapter is built on each bind, and it shows the packages in the
            // VIEW_TYPE_MY_ACTIVITY style.
            holder.mRecyclerView.setAdapter(new OrderDetailIndividualAdapter(mActivities.package_list, OrderDetailIndividualAdapter.VIEW_TYPE_MY_ACTIVITY));
        } else {
            holder.mRecyclerView.setAdapter(null);
        }
    }

    class ActMerchantHolder extends EpoxyHolder {

        TextView mActivityName;
        SimpleRatingBar mRating;
        TextView mReviewNumber;
        RecyclerView mRecyclerView;

        @Override
        protected void bindView(View itemView) {

            mActivityName = (TextView) itemView.findViewById(R.id.actmerchantlv_activityName);
            mRating = (SimpleRatingBar) itemView.findViewById(R.id.rating_my_activity);
            mReviewNumber = (TextView) itemView.findViewById(R.id.actmerchantlv_review);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.rv_recycleview);
            // The layout manager is set once per holder here, so bind only needs to replace the
            // adapter.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }
}

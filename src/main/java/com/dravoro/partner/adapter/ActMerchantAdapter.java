/*
 * Pages activity entries into the paging Epoxy adapter, adding a divider row after each entry and
 * a footer or empty state around them. getActivityCount counts entries by model type, so dividers
 * and other rows are left out.
 */
package com.dravoro.partner.adapter;

import com.airbnb.epoxy.EpoxyModel;
import com.dravoro.partner.bean.MyActivityBean;
import com.dravoro.partner.models.ActMerchantModel;
import com.dravoro.partner.models.orderDetail.OrderDetailDivisionLineModel;
import com.dravoro.partner.view.LoadingMoreView;

import java.util.List;

public class ActMerchantAdapter extends BasePageEpoxyAdapter {
    private String mNullText;

    public ActMerchantAdapter(String nullText, LoadingMoreView.ReloadListener reloadMoreListener) {
        mNullText = nullText;
        mReloadMoreListener = reloadMoreListener;
    }

    public int getActivityCount() {
        int count = 0;
        for (EpoxyModel model: models){
            if (model instanceof ActMerchantModel){
                count ++;
            }
        }
        return count;
    }

    public void bindDataView(List<MyActivityBean.ListBean> beanList, int pageIndex) {
        removeLoadMore();
        // Each entry adds two models, an activity row and a divider, so the list size is about
        // twice the entry count.
        if (beanList != null && beanList.size() > 0) {
            for (MyActivityBean.ListBean bean : beanList) {
                // Null entries are skipped and add neither a row nor a divider.
                if (bean == null) continue;
                addModel(new ActMerchantModel(bean));
                addModel(new OrderDetailDivisionLineModel());
            }
        } else {
            // Any empty page shows the empty state with the given text; page 1 also calls the
            // no-argument overload.
            showEmptyDateModel(mNullText);
            if (pageIndex == 1) showEmptyDateModel();
        }
    }
}

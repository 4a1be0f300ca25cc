/*
 * Appends pages of ticket statistics to a paged Epoxy list and inserts a date header whenever a
 * ticket's date differs from the previous ticket's. Page 1 clears the list first; later pages
 * append after the load-more footer is removed.
 */
package com.dravoro.partner.adapter;

import android.text.TextUtils;

import com.dravoro.partner.bean.OrderStatisticsBean;
import com.dravoro.partner.models.GroupDateModel;
import com.dravoro.partner.models.StatisticsItemModel;
import com.dravoro.partner.view.LoadingMoreView;

public class OrderStatisticsAdapter extends BasePageEpoxyAdapter {

    public OrderStatisticsAdapter(LoadingMoreView.ReloadListener reloadMoreListener) {
        mReloadMoreListener = reloadMoreListener;
    }

    /**
     * Date of the last ticket added, kept across pages so a page that continues the same day adds
     * no second header; reset on page 1.
     */
    private String startTime = "";

    public void bindDataView(OrderStatisticsBean.mResult tickets, int currentPage) {
        if (tickets == null) {
            return;
        }
        removeLoadMore();
        if (currentPage == 1) {
            removeAllModels();
            this.startTime = "";
        }

        if (tickets.tickets != null && tickets.tickets.size() > 0) {
            for (OrderStatisticsBean.mTickets mTicket : tickets.tickets) {
                if (!TextUtils.isEmpty(mTicket.startTime)) {
                    // The date is the part before the first "T"; tickets without a start time get
                    // no header and leave the tracked date unchanged.
                    String[] temp = mTicket.startTime.split("T");
                    String startDate = temp[0];//日期
                    if (!TextUtils.equals(this.startTime, startDate)) {
                        addModel(new GroupDateModel(mTicket.startTime));
                    }
                    this.startTime = startDate;
                }
                addModel(new StatisticsItemModel(mTicket));
            }

            // Footer status 1 while more pages remain, status 3 on the last page.
            if (tickets.total_pages > tickets.current_page) {
                showLoadMore(1);
            } else {
                if (tickets.tickets != null && tickets.tickets.size() > 0) {
                    showLoadMore(3);
                }
            }
        } else {
            removeLoadMore();
            if (currentPage == 1) {
                showEmptyDateModel();
            }
        }

    }
}

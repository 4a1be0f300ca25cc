/*
 * Fills a review list page by page from a server result that carries its own page counters. Rows
 * are appended, and the footer state comes from comparing total_pages with current_page.
 */
package com.dravoro.partner.adapter;

import com.dravoro.partner.bean.ReviewBean;
import com.dravoro.partner.models.ReviewListItemModel;
import com.dravoro.partner.view.LoadingMoreView;

/**
 * 点评列表adapter
 */
public class ReviewListAdapter extends BasePageEpoxyAdapter {
    private String mNullText;
    public ReviewListAdapter(LoadingMoreView.ReloadListener mReloadMoreListener, String nullText) {
        this.mReloadMoreListener = mReloadMoreListener;
        mNullText = nullText;
    }

    public void bindDataView(ReviewBean.mResult dataList, int currentPageIndex) {
        // A null result returns before the footer is touched, so the footer keeps its previous
        // state.
        if (dataList == null) {
            return;
        }
        removeLoadMore();
        if (currentPageIndex == 1) {
            removeAllModels();
        }
        if (dataList.reviews != null && dataList.reviews.size() > 0) {
            for (ReviewBean.mReviews reviews : dataList.reviews) {
                addModel(new ReviewListItemModel(reviews));
            }

            // Example: current_page 2 of total_pages 5 shows state 1; on page 5 of 5 the footer
            // switches to state 3.
            if (dataList.total_pages > dataList.current_page) {
                showLoadMore(1);
            } else if (dataList.reviews != null && dataList.reviews.size() > 0) {
                showLoadMore(3);
            }

        } else {
            removeLoadMore();
            // An empty later page leaves the rows already loaded and shows no footer.
            if (currentPageIndex == 1) {
                showEmptyDateModel(mNullText);
            }
        }
    }
}

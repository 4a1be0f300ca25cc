/*
 * Shows a paged booking list on top of BasePageEpoxyAdapter. Page 0 replaces the list, and later
 * pages append item models followed by the load-more footer. A separate loading placeholder can
 * fill the list while the first page loads. The reload listener passes footer retries on to the
 * page callbacks.
 */
package com.dravoro.partner.adapter;

import com.airbnb.epoxy.EpoxyModel;
import com.dravoro.partner.bean.BookingInfoBean;
import com.dravoro.partner.listener.BookingOperationCallbacks;
import com.dravoro.partner.models.BookingItemModel;
import com.dravoro.partner.models.LoadingDateModel;
import com.dravoro.partner.view.LoadingMoreView;

import java.util.List;

public class BookingPageAdapter extends BasePageEpoxyAdapter {
    private BookingListPageCallbacks mCallbacks;
    private LoadingDateModel mLoadingDateModel;

    public BookingPageAdapter(BookingListPageCallbacks callbacks) {
        this.mCallbacks = callbacks;
        mReloadMoreListener = new LoadingMoreView.ReloadListener() {
            @Override
            public void reload() {
                if (mCallbacks != null) {
                    mCallbacks.onReloadListener();
                }
            }
        };
    }

    /**
     * The footer is removed first, so new items land above it before it is added again at the end.
     * An empty page 0 shows the empty state, an empty later page sets the footer to state 3, and a
     * non-empty page adds items and then the footer in state 1. The return value counts items
     * across the whole list: 20 on page 0 plus 5 on page 1 returns 25.
     */
    public int bindDataView(List<BookingInfoBean> bookingInfoList, int currentPage) {
        removeLoadMore();
        if (currentPage == 0) {
            removeAllModels();
        }

        if (bookingInfoList == null || bookingInfoList.size() == 0) {
            if (currentPage == 0) {
                showEmptyDateModel();
            } else {
                showLoadMore(3);
            }
        } else {
            for (BookingInfoBean bean : bookingInfoList) {
                addModel(new BookingItemModel(bean, mCallbacks));
            }
            showLoadMore(1);
        }

        int bookSize = 0;
        for (EpoxyModel<?> model : models) {
            if (model instanceof BookingItemModel) {
                bookSize++;
            }
        }
        return bookSize;
    }


    /**
     * Clears every model, items included, before showing the placeholder, which is reused across
     * calls.
     */
    public void showLoadingData() {
        removeAllModels();
        if (mLoadingDateModel == null) {
            mLoadingDateModel = new LoadingDateModel();
        }
        addModel(mLoadingDateModel);
    }

    public void removeLoadingData(String errMsg) {
        if (mLoadingDateModel != null) removeModel(mLoadingDateModel);
    }

    public interface BookingListPageCallbacks extends BookingOperationCallbacks {

        void OnItemClickListener();
    }
}

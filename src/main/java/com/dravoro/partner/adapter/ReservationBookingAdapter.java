/*
 * Lists a partner's reservations page by page as Epoxy models that share the load-more footer and
 * empty-view handling of BasePageEpoxyAdapter. A caller shows a loading placeholder with
 * showLoadingData, then passes each fetched page to bindDataView. Row actions and the footer's
 * reload tap go to the ReservationBookingCallbacks given at construction.
 */
package com.dravoro.partner.adapter;

import com.dravoro.partner.bean.ReservationBookingBean;
import com.dravoro.partner.models.LoadingDateModel;
import com.dravoro.partner.models.ReservationItemModel;
import com.dravoro.partner.view.LoadingMoreView;

import java.util.List;

public class ReservationBookingAdapter extends BasePageEpoxyAdapter {
    private ReservationBookingCallbacks mCallbacks;
    private LoadingDateModel mLoadingDateModel;

    public interface ReservationBookingCallbacks {
        void onReloadListener();

        void onCallPhoneClick(String number);

        void onCancelClick(ReservationBookingBean.ReservationsBean reservationBean);

        void onEditClick(ReservationBookingBean.ReservationsBean reservationBean);
    }

    public ReservationBookingAdapter(ReservationBookingCallbacks callbacks) {
        mCallbacks = callbacks;
        // The footer's reload tap goes to the same callbacks object, so the owner reloads the page
        // itself; a null callbacks object makes the tap do nothing.
        mReloadMoreListener = new LoadingMoreView.ReloadListener() {
            @Override
            public void reload() {
                if (mCallbacks != null) {
                    mCallbacks.onReloadListener();
                }
            }
        };
    }

    public void bindDataView(List<ReservationBookingBean.ReservationsBean> reservationsData,
            int curPageIndex) {
        // Any footer is removed first, so at most one sits at the end after this page's rows.
        removeLoadMore();
        if (curPageIndex == 1) {
            removeAllModels();
        }

        // An empty first page shows the empty view, and an empty later page shows the footer in
        // state 3 beneath the rows already listed.
        if (reservationsData == null || reservationsData.size() == 0) {
            if (curPageIndex == 1) {
                showEmptyDateModel();
            } else {
                showLoadMore(3);
            }
            return;
        }

        for (ReservationBookingBean.ReservationsBean reservationBean : reservationsData) {
            addModel(new ReservationItemModel(reservationBean, mCallbacks));
        }

        // The footer is shown in state 1 after every non-empty page, whatever the page size.
        showLoadMore(1);
    }

    public void showLoadingData() {
        // Every model is cleared, so the placeholder stands alone; the same instance is reused
        // later so removeLoadingData can find it.
        removeAllModels();
        if (mLoadingDateModel == null) {
            mLoadingDateModel = new LoadingDateModel();
        }
        addModel(mLoadingDateModel);
    }

    public void removeLoadingData() {
        if (mLoadingDateModel != null) {
            removeModel(mLoadingDateModel);
        }
    }
}

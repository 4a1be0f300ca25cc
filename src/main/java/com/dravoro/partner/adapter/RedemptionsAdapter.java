/*
 * Builds a paged Epoxy list of redemptions grouped by day, with an optional summary header at the
 * top, a loading row, a load-more footer and an empty-state row. bindDataView resets on page 1 but
 * keeps the header. bindRedeemDateItemResultDataView then adds a date row whenever a redemption's
 * day differs from the last one added, followed by the item row. mRedeemDate carries the last day
 * across pages, so consecutive pages continue the same group. getRedeemDate and
 * isShowFloatRedeemDate let a scroll listener pick the date for a floating label at a given
 * position.
 */
package com.dravoro.partner.adapter;

import android.text.TextUtils;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.dravoro.partner.bean.RedeemBean;
import com.dravoro.partner.models.EmptyDateModel;
import com.dravoro.partner.models.GroupDateModel;
import com.dravoro.partner.models.HeaderModel;
import com.dravoro.partner.models.LoadMoreModel;
import com.dravoro.partner.models.LoadingDateModel;
import com.dravoro.partner.models.RedeemItemModel;
import com.dravoro.partner.view.LoadingMoreView;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class RedemptionsAdapter extends EpoxyAdapter {
    private LoadingMoreView.ReloadListener mReloadMoreListener;
    private GroupDateModel mGroupDateModel;//redeem日期
    private RedeemItemModel mGroupItemModel;//redeem订单
    private EmptyDateModel mEmptyModel;//列表无数据
    private LoadMoreModel mLoadMoreModel;//加载更多
    private LoadingDateModel mLoadingDateModel;
    private String mRedeemDate;
    private HeaderModel mHeaderModel;


    public RedemptionsAdapter(LoadingMoreView.ReloadListener reloadListener) {
        this(reloadListener, true);
    }

    /**
     * With hasHeader false, no header exists until updateSummary creates one.
     */
    public RedemptionsAdapter(LoadingMoreView.ReloadListener reloadListener, boolean hasHeader) {
        mReloadMoreListener = reloadListener;
        if (hasHeader) {
            mHeaderModel = new HeaderModel();
            addModel(mHeaderModel);
        }
    }

    /**
     * 底部加载更多     列表无数据
     */
    public void bindDataView(RedeemBean.RedeemResultBean redeemResultBean, int currentPage) {
        if (redeemResultBean == null) {
            return;
        }
        // The footer and loading rows are removed before items are added, so that when shown again
        // they are appended below the new items.
        removeLoadMore();
        removeLoadingDateModel();
        // Page 1 keeps the header, if there is one, and drops every other row.
        if (currentPage == 1 && mHeaderModel != null) {
            removeAllAfterModel(mHeaderModel);
        } else if (currentPage == 1) {
            removeAllModels();
        }
        if (redeemResultBean.redemption != null && !redeemResultBean.redemption.isEmpty()) {
            if (currentPage == 1) {
                mRedeemDate = "";
            }
            bindRedeemDateItemResultDataView(redeemResultBean);
        } else {
            removeLoadMore();
            if (currentPage == 1) {
                showEmptyDateModel();
            }
        }
    }

    /**
     * 日期，订单
     */
    public void bindRedeemDateItemResultDataView(RedeemBean.RedeemResultBean redeemResultBean) {
        if (redeemResultBean.redemption == null || redeemResultBean.redemption.isEmpty()) {
            return;
        }
        for (RedeemBean.RedemptionBean redemptionBean : redeemResultBean.redemption) {
            // redeem_time must match "yyyy-MM-dd HH:mm:ss", or parse throws; parsing and printing
            // use the same zone, so the day string equals the date part of redeem_time.
            DateTime redeemDateTime = DateTime.parse(redemptionBean.redeem_time, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
            String redeemDate = redeemDateTime.toString("yyyy-MM-dd");//日期
            if (!TextUtils.equals(redeemDate, mRedeemDate)) {
                mRedeemDate = redeemDate;
                mGroupDateModel = new GroupDateModel(redeemDate);
                addModel(mGroupDateModel);
            }

            // Each item row receives the merchant timezone carried by the result.
            mGroupItemModel = new RedeemItemModel(redemptionBean, redeemResultBean.merchant_time_zone);
            addModel(mGroupItemModel);
        }
    }

    /**
     * 加载中
     */
    public void showLoadingDateMore(int currentPage) {
        removeEmptyDateModel();
        if (currentPage == 1 && mHeaderModel != null) {
            removeAllAfterModel(mHeaderModel);
        }
        if (mLoadingDateModel == null) {
            mLoadingDateModel = new LoadingDateModel();
        }
        // The loading row is added only while the load-more footer is absent, so it does not
        // appear beside a visible footer.
        if (getModelPosition(mLoadMoreModel) == -1) {
            addModel(mLoadingDateModel);
        }
    }

    public void removeLoadingDateModel() {
        if (mLoadingDateModel != null) {
            removeModel(mLoadingDateModel);
        }
    }

    public void updateSummary(int total, String currency, String selected) {
        if (mHeaderModel == null) {
            mHeaderModel = new HeaderModel();
            // A header created here is appended after any rows already present.
            addModel(mHeaderModel);
        }
        mHeaderModel.updateData(total, currency, selected);
    }

    public void showLoadMore(int status) {
        if (mLoadMoreModel == null) {
            mLoadMoreModel = new LoadMoreModel(status, this.mReloadMoreListener);

        }
        mLoadMoreModel.update(status);
        // The footer model is created once and reused; update changes its status, and it is
        // appended only when it is not already in the list.
        if (-1 == getModelPosition(mLoadMoreModel)) {
            addModel(mLoadMoreModel);
        }

    }

    public void removeLoadMore() {
        if (mLoadMoreModel != null) {
            removeModel(mLoadMoreModel);
        }
    }

    public void showEmptyDateModel() {
        if (mEmptyModel == null) {
            mEmptyModel = new EmptyDateModel();
        }
        if (-1 == getModelPosition(mEmptyModel)) {
            addModel(mEmptyModel);
        }
    }

    public void removeEmptyDateModel() {
        if (mEmptyModel != null) {
            removeModel(mEmptyModel);
        }
    }

    /**
     * Last date returned by getRedeemDate, kept between calls.
     */
    private String redeemDate = "";

    /**
     * Returns the date of the date row at position i. When i is another kind of row or is past the
     * end, it returns the date kept from the last call that hit a date row.
     */
    public String getRedeemDate(int i) {
        if (i > models.size() - 1) return redeemDate;
        EpoxyModel epoxyModel = models.get(i);
        if (epoxyModel instanceof GroupDateModel) {
            GroupDateModel datetime = (GroupDateModel) epoxyModel;
            redeemDate = datetime.mRedeemDate;
        }
        return redeemDate;
    }

    public boolean isShowFloatRedeemDate(int i) {
        if (i > models.size() - 1) return false;
        EpoxyModel epoxyModel = models.get(i);
        // Every row except the summary header shows the floating date; positions past the end
        // return false.
        boolean shouldShow = !(epoxyModel instanceof HeaderModel);
        return shouldShow;
    }
}

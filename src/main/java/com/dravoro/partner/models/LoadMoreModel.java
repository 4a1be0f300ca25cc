/*
 * Epoxy item that sits at the end of a list and shows its load state. bind passes the stored mode
 * and reload listener to a LoadingMoreView and keeps that view, so update can change the mode in
 * place without a rebind. A bind in mode 1 also calls the listener's reload straight away.
 */
package com.dravoro.partner.models;

import com.airbnb.epoxy.EpoxyModel;
import com.dravoro.partner.R;
import com.dravoro.partner.view.LoadingMoreView;

public class LoadMoreModel extends EpoxyModel<LoadingMoreView> {

    LoadingMoreView.ReloadListener mReloadListener;
    int mode; //0 为结束了, 1表示loading, 2表示时网络错误
    private LoadingMoreView mLoadingMoreView;

    public LoadMoreModel(int mode, LoadingMoreView.ReloadListener moreListener) {
        this.mode = mode;
        mReloadListener = moreListener;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_load_more;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, so in a grid the item fills a whole row.
        return totalSpanCount;
    }

    @Override
    public void bind(LoadingMoreView view) {
        super.bind(view);
        view.setLoadMode(mode);
        view.setReloadListener(mReloadListener);
        mLoadingMoreView = view;

        // loading mode: start loading the next page as soon as this item is shown
        if (mode == 1 && mReloadListener != null) {
            mReloadListener.reload();
        }
    }

    /**
     * Stores the mode for the next bind. If a view was bound earlier, it also applies the mode to
     * that view now; before any bind, only the field changes.
     */
    public void update(int mode) {
        this.mode = mode;
        if (mLoadingMoreView != null) {
            mLoadingMoreView.setLoadMode(mode);
        }
    }

}

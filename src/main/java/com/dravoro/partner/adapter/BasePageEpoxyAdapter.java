/*
 * Base for paged Epoxy lists. It keeps one footer load-more model and one empty-state model,
 * creates each lazily and reuses it, and adds a model only when getModelPosition reports -1,
 * meaning it is not in the list. Subclasses must set mReloadMoreListener before the first
 * showLoadMore, because the footer captures it when it is created.
 */
package com.dravoro.partner.adapter;

import com.airbnb.epoxy.EpoxyAdapter;
import com.dravoro.partner.models.EmptyDateModel;
import com.dravoro.partner.models.LoadMoreModel;
import com.dravoro.partner.view.LoadingMoreView;

public class BasePageEpoxyAdapter extends EpoxyAdapter {

    protected LoadMoreModel mLoadMoreModel;
    protected LoadingMoreView.ReloadListener mReloadMoreListener;
    private EmptyDateModel mEmptyModel;

    public void showLoadMore(int state) {
        if (mLoadMoreModel == null) {
            mLoadMoreModel = new LoadMoreModel(state, mReloadMoreListener);
        }
        mLoadMoreModel.update(state);
        if (-1 == getModelPosition(mLoadMoreModel)) {
            addModel(mLoadMoreModel);
        }
    }

    public void removeLoadMore() {
        if (mLoadMoreModel != null) {
            removeModel(mLoadMoreModel);
        }
    }

    public void showEmptyDateModel(){
        showEmptyDateModel("");
    }

    /**
     * msg is used only when the model is first created, so later calls with a different message
     * keep the first one.
     */
    public void showEmptyDateModel(String msg){
        if (mEmptyModel == null){
            mEmptyModel = new EmptyDateModel(msg);
        }
        if (getModelPosition(mEmptyModel) == -1){
            addModel(mEmptyModel);
        }
    }



}

// Stand-in for com.zhy:base-rvadapter (com.zhy.adapter.recyclerview), which no registry serves; written from the app's calls.
package com.zhy.adapter.recyclerview;

import android.content.Context;

import java.util.List;

/** A single-layout adapter: every item is inflated from layoutId and filled in convert. */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected final int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return mLayoutId;
    }
}

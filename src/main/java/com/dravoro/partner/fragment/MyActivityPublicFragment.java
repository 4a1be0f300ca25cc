/*
 * Shows a paged list of the merchant's activities, published or unpublished depending on the
 * Published_Type argument, in a RecyclerView created in code. initData and reload both call
 * getNewsData, which requests page mPage and passes the response to processData. processData binds
 * the rows and reports the totals to the host ActMerchantActivity. It then either advances mPage
 * with a load-more footer or marks the list as complete.
 */
package com.dravoro.partner.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravoro.partner.R;
import com.dravoro.partner.activity.ActMerchantActivity;
import com.dravoro.partner.adapter.ActMerchantAdapter;
import com.dravoro.partner.base.BaseFragment;
import com.dravoro.partner.bean.MyActivityBean;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.view.LoadingMoreView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

public class MyActivityPublicFragment extends BaseFragment implements LoadingMoreView.ReloadListener {


    private RecyclerView mRecyclerView;
    private ActMerchantAdapter mAdapter;

    private int mPublishedType = ActMerchantActivity.QUERY_PARAMETER_PUBLISHED;
    /**
     * The next page to request, starting at 1. It advances only after a page leaves more items to
     * load, so a reload after a failure asks for the same page again.
     */
    private int mPage = 1;

    @Override
    public View initView(LayoutInflater inflater) {
        mRecyclerView = new RecyclerView(ct);
        mAdapter = new ActMerchantAdapter(ct.getString(R.string.actmerchant_lvnull), this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ct));
        mRecyclerView.setAdapter(mAdapter);
        // Arguments must be set, and a missing key reads as 0 from Bundle.getInt.
        mPublishedType = getArguments().getInt("Published_Type");
        return mRecyclerView;
    }

    @Override
    public void initData() {
        getNewsData();
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void reload() {
        getNewsData();
    }

    private void getNewsData() {
        // Later pages show footer state 1 while loading, and the first page shows no footer.
        if (mPage != 1) mAdapter.showLoadMore(1);
        RequestParams params = HMApi.getMyActivityPageParams(mPage, ActMerchantActivity.PAGE_SIZE, mPublishedType);
        loadData(HttpRequest.HttpMethod.GET, HMApi.ACTMERCHANT, params, new DravoroResponse<MyActivityBean>
                (MyActivityBean.class, getActivity()) {
            @Override
            protected void onSuccess(MyActivityBean info) {
                try {
                    // The null check covers a response that arrives after the fragment has left
                    // its activity, and the catch absorbs a host that is not ActMerchantActivity.
                    if (MyActivityPublicFragment.this.getActivity() != null) {
                        ((ActMerchantActivity) MyActivityPublicFragment.this.getActivity()).updateLoadIndicatorState(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                processData(info);
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                try {
                    if (MyActivityPublicFragment.this.getActivity() != null) {
                        ((ActMerchantActivity) MyActivityPublicFragment.this.getActivity()).updateLoadIndicatorState(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed later page only switches the footer to state 2 and keeps the rows
                // already loaded. A failed first page shows the message and the empty view.
                if (mPage > 1) {
                    mAdapter.showLoadMore(2);
                } else {
                    DialogUtils.showMessageDialog(ct, msg);
                    mAdapter.showEmptyDateModel();

                }
            }
        });
    }

    protected void processData(MyActivityBean info) {
        if (info == null) {
            ((ActMerchantActivity) getActivity()).updateLoadIndicatorState(false);
            DialogUtils.showMessageDialog(ct, null);
            return;
        }
        if (info.success && info.result != null) {
            //统计上线或者下线总数
            if (getActivity() != null) {
                ((ActMerchantActivity) getActivity()).updateTotal(info.result.total_published,
                        info.result.total_unpublished, mPublishedType);
            }

            // Rows are bound before the empty check, so an empty first page still reaches the
            // adapter.
            mAdapter.bindDataView(info.result.list, mPage);

            //没有数据不加载更多
            if ((info.result.list == null || info.result.list.size() == 0) && mPage == 1) {
                return;
            }
            //记录数量
            int total = 0;
            // The total to compare against depends on the list type. For example, with 30
            // published, 20 rows in the adapter and the published list showing, 20 < 30, so mPage
            // moves on and the footer shows state 1. With 30 rows loaded, it shows state 3.
            if (mPublishedType == ActMerchantActivity.QUERY_PARAMETER_PUBLISHED) {
                total = info.result.total_published;
            } else {
                total = info.result.total_unpublished;
            }
            if (mAdapter.getActivityCount() < total) {
                mPage += 1;
                mAdapter.showLoadMore(1);
            } else {
                mAdapter.showLoadMore(3);
            }
        } else {
            // A response that is not successful, or has no result, clears the footer and shows the
            // empty view on any page, unlike a network failure on a later page.
            mAdapter.removeLoadMore();
            mAdapter.showEmptyDateModel();
            if (getActivity() != null) {
                ((ActMerchantActivity) getActivity()).updateLoadIndicatorState(false);
            }
            DialogUtils.showMessageDialog(ct, info.error != null ? info.error.message : null);
        }
    }

}

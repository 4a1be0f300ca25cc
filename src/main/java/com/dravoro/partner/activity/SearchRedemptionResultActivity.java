/*
 * Lists the redemptions that match a search keyword given to start. initData reads the keyword,
 * shows it in the title and fetches once. processRedeemListData then either binds a successful
 * result to the adapter, or shows an error dialog and removes the adapter's load-more row. reload,
 * from LoadingMoreView.ReloadListener, repeats the same request.
 */
package com.dravoro.partner.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravoro.partner.R;
import com.dravoro.partner.R2;
import com.dravoro.partner.adapter.RedemptionsAdapter;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.RedeemBean;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.view.DravoroTitleView;
import com.dravoro.partner.view.LoadingMoreView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest;

public class SearchRedemptionResultActivity extends BaseActivity implements LoadingMoreView.ReloadListener {
    @BindView(R2.id.title)
    DravoroTitleView mTitle;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    private RedemptionsAdapter mAdapter;
    private String mSearchKeyword;


    public static void start(Context context,String searchKeyword) {
        Intent intent=new Intent(context,SearchRedemptionResultActivity.class);
        intent.putExtra("search_keyword", searchKeyword);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_redemption_search_result);
        ButterKnife.bind(this);
        mAdapter = new RedemptionsAdapter(this, false);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mSearchKeyword = intent.getStringExtra("search_keyword");
        mTitle.setTitleName(getString(R.string.title_search) + ":" + mSearchKeyword);
        getRedeemListData();
    }


    private void getRedeemListData() {
        showMdProgressDialog(true);
        // Only the keyword is sent, with no offset or page, so the search is a single request and
        // each reload repeats it whole.
        loadData(HttpRequest.HttpMethod.GET, HMApi.REDEEM_LIST, HMApi.getRedemptionSearchParams(mSearchKeyword),
                new DravoroResponse<RedeemBean>(RedeemBean.class, this) {
                    @Override
                    protected void onSuccess(RedeemBean result) {
                        dismissMdProgressDialog();
                        processRedeemListData(result);
                    }

                    @Override
                    public void onFailed(HttpException error, String msg) {
                        dismissMdProgressDialog();
                        DialogUtils.showMessageDialog(SearchRedemptionResultActivity.this, msg);
                    }
                });
    }

    private void processRedeemListData(RedeemBean redeemBean) {
        if (redeemBean == null) {
            DialogUtils.showMessageDialog(this, "");
        } else {
            if (redeemBean.success) {
                mAdapter.bindRedeemDateItemResultDataView(redeemBean.result);
            } else {
                DialogUtils.showMessageDialog(this, redeemBean.error.message);
                // After a server error the load-more row is removed from the list.
                mAdapter.removeLoadMore();
            }
        }
    }

    @Override
    public void reload() {
        // Retry runs the same keyword search again, behind a new progress dialog.
        getRedeemListData();
    }
}

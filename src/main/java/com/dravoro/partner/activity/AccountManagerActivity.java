package com.dravoro.partner.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravoro.partner.R;
import com.dravoro.partner.adapter.AccountManageAdapter;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.AccountManageBean;
import com.dravoro.partner.bean.PermissionModel;
import com.dravoro.partner.bean.PostResultBean;
import com.dravoro.partner.biz.SubAccountBiz;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.ToastUtil;
import com.dravoro.partner.view.LoadIndicatorView;
import com.dravoro.partner.view.LoadingMoreView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

/**
 * Child-account management: lists the merchant's sub-accounts page by page and runs the row
 * operations (lock, unlock, delete, resend activation, permissions, reset password, edit) and the
 * add entry.
 */
public class AccountManagerActivity extends BaseActivity implements AccountManageAdapter.AccountClickCallbacks {

    /**
     * operate_type values sent to the update endpoint through HMApi.getUpdateAccountPostParams.
     */
    private static final String OPERATE_LOCK = "lock";
    private static final String OPERATE_UNLOCK = "unlock";
    private static final String OPERATE_DELETE = "delete";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.load_indicator)
    LoadIndicatorView mLoadIndicator;

    private AccountManageAdapter mAdapter;
    /**
     * The next page to request, counted from 1.
     */
    private int mPage = 1;
    /**
     * Accounts listed so far and the server's total, used to decide whether another page exists.
     */
    private int mLoadedCount = 0;
    private int mTotal = 0;
    private boolean isDataLoading = false;
    /**
     * The permission tree, loaded on the first permission check and kept afterwards.
     */
    private List<PermissionModel.PermissionModulesBean> mPermissionModules;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountManagerActivity.class));
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_account_manage);
        ButterKnife.bind(this);
        mAdapter = new AccountManageAdapter(this, getString(R.string.add_sub_account_not_account));
        mRecyclerView.setAdapter(mAdapter);
        mLoadIndicator.setReloadListener(new LoadingMoreView.ReloadListener() {
            @Override
            public void reload() {
                getAccountList(1);
            }
        });
    }

    @Override
    public void initData() {
        getAccountList(1);
    }

    private void getAccountList(final int page) {
        isDataLoading = true;
        if (page == 1) {
            mLoadIndicator.setLoadingMode(true);
        } else {
            mAdapter.showLoadMore(1);
        }
        RequestParams params = HMApi.getAccountListParams(page);
        loadData(HttpRequest.HttpMethod.GET, HMApi.ACCOUNT_LIST, params, new DravoroResponse<AccountManageBean>(AccountManageBean.class, this) {
            @Override
            protected void onSuccess(AccountManageBean responseObject) {
                isDataLoading = false;
                if (page == 1) {
                    mLoadIndicator.setLoadSuccessMode();
                }
                processData(responseObject, page);
            }

            @Override
            public void onFailed(HttpException exception, String info) {
                isDataLoading = false;
                // A failed later page only changes the footer; the first page shows the error.
                if (page > 1) {
                    mAdapter.showLoadMore(2);
                } else {
                    mLoadIndicator.setLoadFailedMode();
                    DialogUtils.showMessageDialog(AccountManagerActivity.this, info);
                }
            }
        });
    }

    private void processData(AccountManageBean responseObject, int page) {
        if (responseObject == null || responseObject.result == null) {
            if (page > 1) {
                mAdapter.showLoadMore(2);
            } else {
                mLoadIndicator.setLoadFailedMode();
                DialogUtils.showLoadFailDialog(this);
            }
            return;
        }
        AccountManageBean.ResultBean result = responseObject.result;
        int size = result.account_list == null ? 0 : result.account_list.size();
        // An empty later page means the list ended; binding it would add the empty state.
        if (page > 1 && size == 0) {
            mAdapter.removeLoadMore();
            return;
        }
        mAdapter.bindDataView(result, page);
        if (page == 1) {
            mLoadedCount = 0;
        }
        mLoadedCount += size;
        mTotal = result.total;
        // An empty first page shows the empty state and the add row, with no footer.
        if (size == 0) {
            return;
        }
        // While accounts remain the loading footer stays, and its bind asks for the next page.
        if (mLoadedCount < mTotal) {
            mPage = page + 1;
        } else {
            mAdapter.removeLoadMore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An account was added or edited: list again from the first page.
        if (requestCode == AccountAddEditActivity.REQUEST_CODE_ADD_EDIT && resultCode == Activity.RESULT_OK) {
            getAccountList(1);
        }
    }

    @Override
    public void onLoadMore() {
        if (isDataLoading) {
            return;
        }
        getAccountList(mPage);
    }

    @Override
    public void onAddSubAccountClickListener() {
        AccountAddEditActivity.startActivityForResult(this, null);
    }

    @Override
    public void onEditClickListener(AccountManageBean.AccountInfoBean bean) {
        AccountAddEditActivity.startActivityForResult(this, bean);
    }

    @Override
    public void onLockClickListener(AccountManageBean.AccountInfoBean bean) {
        updateAccount(bean, OPERATE_LOCK);
    }

    @Override
    public void onUnLockClickListener(AccountManageBean.AccountInfoBean bean) {
        updateAccount(bean, OPERATE_UNLOCK);
    }

    @Override
    public void onDeleteClickListener(AccountManageBean.AccountInfoBean bean) {
        updateAccount(bean, OPERATE_DELETE);
    }

    /**
     * Posts lock, unlock or delete for one account. A deleted row is removed in place; after a
     * lock or unlock the list is loaded again so the row shows the new status.
     */
    private void updateAccount(final AccountManageBean.AccountInfoBean bean, final String operate) {
        showMdProgressDialog(false);
        loadData(HttpRequest.HttpMethod.POST, HMApi.getUpdateAccountUrl(bean.account_name),
                HMApi.getUpdateAccountPostParams(operate, null),
                new DravoroResponse<PostResultBean>(PostResultBean.class, this) {
                    @Override
                    protected void onSuccess(PostResultBean responseObject) {
                        dismissMdProgressDialog();
                        if (OPERATE_DELETE.equals(operate)) {
                            mAdapter.removeModel(bean.account_guid);
                            mLoadedCount--;
                            mTotal--;
                        } else {
                            getAccountList(1);
                        }
                    }

                    @Override
                    public void onFailed(HttpException exception, String info) {
                        dismissMdProgressDialog();
                        DialogUtils.showMessageDialog(AccountManagerActivity.this, info);
                    }
                });
    }

    @Override
    public void onResendEmailClickListener(AccountManageBean.AccountInfoBean bean) {
        showMdProgressDialog(false);
        // An empty RequestParams makes the POST carry "{}"; a POST without params has no body.
        loadData(HttpRequest.HttpMethod.POST, HMApi.getAccountResendUrl(bean.account_name), new RequestParams(),
                new DravoroResponse<PostResultBean>(PostResultBean.class, this) {
                    @Override
                    protected void onSuccess(PostResultBean responseObject) {
                        dismissMdProgressDialog();
                        ToastUtil.showSubmitDataSuccessToast(AccountManagerActivity.this,
                                getString(R.string.account_resend_activation_success));
                    }

                    @Override
                    public void onFailed(HttpException exception, String info) {
                        dismissMdProgressDialog();
                        DialogUtils.showMessageDialog(AccountManagerActivity.this, info);
                    }
                });
    }

    @Override
    public void onResetPasswordClickListener(AccountManageBean.AccountInfoBean bean) {
        ResetPasswordActivity.start(this, bean.account_guid, bean.account_name);
    }

    @Override
    public void onCheckPermissionClickListener(final AccountManageBean.AccountInfoBean bean) {
        if (mPermissionModules != null) {
            showPermissionDialog(bean);
            return;
        }
        // The permission names are grouped by module, so the tree is fetched once first.
        showMdProgressDialog(false);
        loadData(HttpRequest.HttpMethod.GET, HMApi.PERMISSION_MODEL, null,
                new DravoroResponse<PermissionModel>(PermissionModel.class, this) {
                    @Override
                    protected void onSuccess(PermissionModel responseObject) {
                        dismissMdProgressDialog();
                        if (responseObject.result == null) {
                            DialogUtils.showLoadFailDialog(AccountManagerActivity.this);
                            return;
                        }
                        mPermissionModules = responseObject.result.permission_modules;
                        showPermissionDialog(bean);
                    }

                    @Override
                    public void onFailed(HttpException exception, String info) {
                        dismissMdProgressDialog();
                        DialogUtils.showMessageDialog(AccountManagerActivity.this, info);
                    }
                });
    }

    private void showPermissionDialog(AccountManageBean.AccountInfoBean bean) {
        DialogUtils.showCheckPermissionDialog(this, true, bean.login_type, bean.account_name,
                SubAccountBiz.getPermissionDataToNodes(mPermissionModules, bean.permissions));
    }
}

/*
 * Drives the sub-account form. The permission tree loads first, and only then is the adapter given
 * the account (null when adding) and the modules. Text and channel changes from the adapter come
 * back through the callback methods and switch the save button and the channel. Saving checks the
 * fields when adding, turns the adapter's checked nodes into permissions, shows them in a
 * confirmation dialog, and only that dialog's positive button posts the create or edit request.
 * mAccountInfo decides the mode throughout, and mPermissionModules is reused to build the
 * confirmation tree.
 */
package com.dravoro.partner.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravoro.partner.R;
import com.dravoro.partner.adapter.AccountAddEditAdapter;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.AccountManageBean;
import com.dravoro.partner.bean.CreateOrUpdateAccountEnyity;
import com.dravoro.partner.bean.PermissionModel;
import com.dravoro.partner.bean.PostResultBean;
import com.dravoro.partner.biz.SubAccountBiz;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.ToastUtil;
import com.dravoro.partner.view.DravoroTitleView;
import com.dravoro.partner.view.LoadIndicatorView;
import com.dravoro.partner.view.LoadingMoreView;
import com.dravoro.partner.view.dialog.ActionSheetDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a sub-account (channel, account fields, permissions) or, when an account arrives in the
 * intent, edits that account's permissions. Saving asks for a confirmation of the chosen
 * permissions first; on success the result is RESULT_OK.
 */
public class AccountAddEditActivity extends BaseActivity implements AccountAddEditAdapter.AccountEditCallbacks {

    /**
     * Request code of startActivityForResult, matched by the account list in onActivityResult.
     */
    public static final int REQUEST_CODE_ADD_EDIT = 1;

    /**
     * The account is read back with getSerializableExtra, so it travels in the intent as a
     * Serializable.
     */
    private static final String EXTRA_ACCOUNT_INFO = "account_info";

    @BindView(R.id.title_view)
    DravoroTitleView mTitleView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.load_indicator)
    LoadIndicatorView mLoadIndicator;

    private AccountAddEditAdapter mAdapter;
    /**
     * The account being edited; null when adding.
     */
    private AccountManageBean.AccountInfoBean mAccountInfo;
    private List<PermissionModel.PermissionModulesBean> mPermissionModules;

    /**
     * @param accountInfo the account to edit, or null to add one
     */
    public static void startActivityForResult(Activity activity, AccountManageBean.AccountInfoBean accountInfo) {
        Intent intent = new Intent(activity, AccountAddEditActivity.class);
        intent.putExtra(EXTRA_ACCOUNT_INFO, accountInfo);
        activity.startActivityForResult(intent, REQUEST_CODE_ADD_EDIT);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_account_add_edit);
        ButterKnife.bind(this);
        // This must run before the title and the save button are set, because isEditMode reads
        // mAccountInfo.
        mAccountInfo = (AccountManageBean.AccountInfoBean) getIntent().getSerializableExtra(EXTRA_ACCOUNT_INFO);

        mTitleView.setTitleName(isEditMode() ? R.string.edit_sub_account_title : R.string.add_sub_account_title);
        mTitleView.setTitleRight(R.string.add_sub_account_save);
        // When adding, saving is possible only once a channel's field row is shown and reports its
        // text through onTextChangedListener.
        mTitleView.setRightTvEnable(isEditMode());
        mTitleView.setRightTvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClick();
            }
        });

        mAdapter = new AccountAddEditAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        // After a failed load, reloading repeats the whole permission request.
        mLoadIndicator.setReloadListener(new LoadingMoreView.ReloadListener() {
            @Override
            public void reload() {
                getPermissionModel();
            }
        });
    }

    @Override
    public void initData() {
        getPermissionModel();
    }

    private boolean isEditMode() {
        return mAccountInfo != null;
    }

    /**
     * Loads the permission tree; the form is built only once it has arrived.
     */
    private void getPermissionModel() {
        mLoadIndicator.setLoadingMode(false);
        loadData(HttpRequest.HttpMethod.GET, HMApi.PERMISSION_MODEL, null, new DravoroResponse<PermissionModel>(PermissionModel.class, this) {
            @Override
            protected void onSuccess(PermissionModel responseObject) {
                // A response without a result is treated as a failure. The reload state is shown
                // and the form stays empty.
                if (responseObject.result == null) {
                    mLoadIndicator.setLoadFailedMode();
                    return;
                }
                mLoadIndicator.setLoadSuccessMode();
                // The modules are kept, because onSaveClick needs them again to build the
                // confirmation tree.
                mPermissionModules = responseObject.result.permission_modules;
                mAdapter.bindDataView(mAccountInfo, mPermissionModules);
            }

            @Override
            public void onFailed(HttpException exception, String info) {
                mLoadIndicator.setLoadFailedMode();
                DialogUtils.showMessageDialog(AccountAddEditActivity.this, info);
            }
        });
    }

    /**
     * login_type of the account: the edited account's own, otherwise the chosen channel's.
     */
    private String getLoginType() {
        if (isEditMode()) {
            return mAccountInfo.login_type;
        }
        // A channel that is neither email nor phone counts as a user-name account.
        if (mAdapter.isEmailChannel()) {
            return SubAccountBiz.LOGIN_TYPE_EMAIL;
        } else if (mAdapter.isPhoneChannel()) {
            return SubAccountBiz.LOGIN_TYPE_PHONE;
        } else {
            return SubAccountBiz.LOGIN_TYPE_USERNAME;
        }
    }

    private void onSaveClick() {
        // The account fields exist only when adding; each row marks its own errors.
        if (!isEditMode() && !mAdapter.checkFormat()) {
            return;
        }
        // Permissions come from the adapter's checked nodes. With auto check, a parent counts only
        // when all of its children are checked.
        final List<PermissionModel.PermissionsBean> permissions = SubAccountBiz.nodesToPermissionsBean(mAdapter.getAllCheckNodes());
        if (permissions.isEmpty()) {
            DialogUtils.showMessageDialog(this, R.string.add_sub_account_select_permission);
            return;
        }
        // The confirmation dialog shows the chosen permissions mapped back onto the module tree.
        // The final list captured here is the one that gets submitted.
        DialogUtils.showCheckPermissionDialog(this, false, getLoginType(), mAdapter.getAccountName(),
                SubAccountBiz.getPermissionDataToNodes(mPermissionModules, permissions))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        submit(permissions);
                    }
                });
    }

    private void submit(List<PermissionModel.PermissionsBean> permissions) {
        // Only the permission codes are sent, never the whole beans.
        List<String> permissionCodes = new ArrayList<>(permissions.size());
        for (PermissionModel.PermissionsBean bean : permissions) {
            permissionCodes.add(bean.permission_code);
        }

        // The mode is captured for the success toast, which runs later in the response callback.
        final boolean isEdit = isEditMode();
        String url;
        RequestParams params;
        if (isEdit) {
            // An edit addresses the account by name in the URL and sends only the "edit" action
            // with the codes. The account fields are not changed.
            url = HMApi.getUpdateAccountUrl(mAccountInfo.account_name);
            params = HMApi.getUpdateAccountPostParams("edit", permissionCodes);
        } else {
            // A create request sends the name, the login type and the codes as JSON, plus an
            // encoded password for user-name accounts.
            CreateOrUpdateAccountEnyity enyity = new CreateOrUpdateAccountEnyity();
            enyity.account_name = mAdapter.getAccountName();
            enyity.login_type = getLoginType();
            // Only a user-name account is created with a password; it is sent encoded like at login.
            if (mAdapter.isUserNameChannel()) {
                enyity.password = CommonUtil.encryption(mAdapter.getPassWord());
            }
            enyity.permission_codes = permissionCodes;
            url = HMApi.CREATE_ACCOUNT;
            params = HMApi.createJsonParams(enyity);
        }

        // The progress dialog is dismissed in both the success and the failure callback.
        showMdProgressDialog(false);
        loadData(HttpRequest.HttpMethod.POST, url, params, new DravoroResponse<PostResultBean>(PostResultBean.class, this) {
            @Override
            protected void onSuccess(PostResultBean responseObject) {
                dismissMdProgressDialog();
                ToastUtil.showSubmitDataSuccessToast(AccountAddEditActivity.this,
                        getString(isEdit ? R.string.toast_account_edited_success : R.string.toast_account_added_success));
                // RESULT_OK tells the caller that the list changed. On failure the activity stays
                // open with the message, so the user can save again.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(HttpException exception, String info) {
                dismissMdProgressDialog();
                DialogUtils.showMessageDialog(AccountAddEditActivity.this, info);
            }
        });
    }

    @Override
    public void onViewDetailsClickListener(String accountId) {
        // accountId is not used, and the same explanation page always opens.
        WebViewActivity.goWebViewActivity(this, HMApi.PERMISSION_EXPLAIN);
    }

    @Override
    public void onRegisterChannelClickListener(View view) {
        // Sheet positions are 1-based; setChannel takes 0 email, 1 phone, 2 user name.
        final String[] channels = new String[]{
                getString(R.string.account_type_email),
                getString(R.string.account_type_phone),
                getString(R.string.account_type_username)};
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder();
        dialog.setTitle(getString(R.string.add_sub_account_register_channel));
        // One sheet item is added per entry of channels, so the array order must match the
        // numbering setChannel expects.
        for (int i = 0; i < channels.length; i++) {
            dialog.addSheetItem(channels[i], ActionSheetDialog.SheetItemColor.Orange, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    mAdapter.setChannel(which - 1, channels[which - 1]);
                }
            });
        }
        dialog.show();
    }

    @Override
    public void onTextChangedListener(boolean isEmpty, Editable s) {
        // The save button follows the field's emptiness on every change, even though in edit mode
        // it starts enabled.
        mTitleView.setRightTvEnable(!isEmpty);
    }
}

/*
 * Builds the add or edit sub-account form as an Epoxy model list: a channel row, at most one input
 * row for the chosen registration channel, and a permission row. bindDataView has to run first,
 * because setChannel inserts the input row right after the channel model. The email, phone and
 * user-name models are created on first selection and reused afterwards. Which one counts as
 * current depends only on whether it is in the adapter's list, and the getters and checkFormat
 * route to that model.
 */
package com.dravoro.partner.adapter;

import android.text.Editable;
import android.view.View;

import com.airbnb.epoxy.EpoxyAdapter;
import com.dravoro.library.view.treelist.Node;
import com.dravoro.partner.bean.AccountManageBean;
import com.dravoro.partner.bean.PermissionModel;
import com.dravoro.partner.models.AccountEmailAddressModel;
import com.dravoro.partner.models.AccountPermissionModel;
import com.dravoro.partner.models.AccountPhoneModel;
import com.dravoro.partner.models.AccountRegisterOrEditlModel;
import com.dravoro.partner.models.AccountUserNameModel;

import java.util.List;

public class AccountAddEditAdapter extends EpoxyAdapter {

    /**
     * Created lazily by setChannel and kept after removal, so switching back to a channel reuses
     * the same instance.
     */
    private AccountEmailAddressModel mEmailModel;
    private AccountPhoneModel mPhoneModel;
    private AccountRegisterOrEditlModel mChannelModel;
    private AccountUserNameModel mUserNameModel;
    private AccountPermissionModel mPermissionModel;

    private AccountEditCallbacks mClickCallbacks;


    public AccountAddEditAdapter(AccountEditCallbacks clickCallbacks) {
        mClickCallbacks = clickCallbacks;
    }

    /**
     * A null accountInfoBean means add mode, giving an empty channel name and null selected
     * permissions; each call appends another channel row and permission row.
     */
    public void bindDataView(AccountManageBean.AccountInfoBean accountInfoBean, List<PermissionModel.PermissionModulesBean> allPermission) {
        String channel = "";
        List<PermissionModel.PermissionsBean> permissionBeans = null;
        if (accountInfoBean != null) {
            channel = accountInfoBean.account_name;
            permissionBeans = accountInfoBean.permissions;
        }
        mChannelModel = new AccountRegisterOrEditlModel(channel, mClickCallbacks);
        addModel(mChannelModel);

        mPermissionModel = new AccountPermissionModel(mClickCallbacks, allPermission, permissionBeans);
        addModel(mPermissionModel);
    }

    public void setChannel(int registerChannel, CharSequence channelName) {
        if (mChannelModel != null) {
            mChannelModel.setChannel(channelName);
        }
        // Each check asks the list for the model's position, so a model never created or not
        // inserted reads as absent; removing the present one leaves at most one input row.
        if(isEmailChannel()){
            removeModel(mEmailModel);
        }
        if(isPhoneChannel()){
            removeModel(mPhoneModel);
        }
        if(isUserNameChannel()){
            removeModel(mUserNameModel);
        }
        // 0 selects email, 1 phone and 2 user name; any other value, such as 3, leaves no input
        // row after the channel row.
        switch (registerChannel) {
            case 0:
                if (mEmailModel == null) mEmailModel = new AccountEmailAddressModel(mClickCallbacks);
                insertModelAfter(mEmailModel, mChannelModel);
                break;
            case 1:
                if(mPhoneModel == null) mPhoneModel = new AccountPhoneModel(mClickCallbacks);
                insertModelAfter(mPhoneModel, mChannelModel);
                break;
            case 2:
                if (mUserNameModel == null) mUserNameModel = new AccountUserNameModel(mClickCallbacks);
                insertModelAfter(mUserNameModel, mChannelModel);
                break;
            default:
                break;
        }
    }

    public boolean isEmailChannel() {
        return getModelPosition(mEmailModel) != -1;
    }

    public boolean isPhoneChannel() {
        return getModelPosition(mPhoneModel) != -1;
    }

    public boolean isUserNameChannel() {
        return getModelPosition(mUserNameModel) != -1;
    }

    /**
     * Priority is email, phone, then user name; with no input row, as in edit mode before a
     * channel is chosen, the name comes from the channel model.
     */
    public String getAccountName() {
        if(isEmailChannel()) {
            return mEmailModel.getAccountName();
        }else if(isPhoneChannel()) {
            return mPhoneModel.getPhone();
        }else if(isUserNameChannel()) {
            return mUserNameModel.getAccountName();
        }else{
            return mChannelModel.getAccountName();
        }
    }

    /**
     * Only the user-name channel carries a password; every other case returns an empty string.
     */
    public String getPassWord() {
        if (isUserNameChannel()) {
            return mUserNameModel.getPassWord();
        }else {
            return "";
        }
    }

    /**
     * Returns null until bindDataView has created the permission model.
     */
    public List<Node> getAllCheckNodes() {
        if (mPermissionModel != null) {
            return mPermissionModel.getAllCheckNodes();
        }
        return null;
    }

    /**
     * Returns false when no input row is present, so the form cannot pass before a channel is
     * chosen.
     */
    public boolean checkFormat() {
        if (isEmailChannel()) {
            return mEmailModel.checkFormat();
        }else if(isPhoneChannel()) {
            return mPhoneModel.checkFormat();
        }else if(isUserNameChannel()) {
            return mUserNameModel.checkFormat();
        }else {
            return false;
        }
    }

    /**
     * The same callbacks object is handed to every model the adapter creates.
     */
    public interface AccountEditCallbacks {
        void onViewDetailsClickListener(String accountId);

        void onRegisterChannelClickListener(View view);

        void onTextChangedListener(boolean isEmpty, Editable s);
    }


}

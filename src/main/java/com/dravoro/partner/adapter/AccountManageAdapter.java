/*
 * Pages a list of sub-accounts into the paging Epoxy adapter. Each non-empty page appends one row
 * per account, a load-more footer and a trailing add-account row whose enabled state compares the
 * row count with the account quota. Page 1 clears the list first; an empty first page shows the
 * empty-state row and an enabled add row instead. Removing an account recounts the rows and
 * rebuilds the add row, and the footer's reload calls back onLoadMore.
 */
package com.dravoro.partner.adapter;

import android.text.TextUtils;

import com.airbnb.epoxy.EpoxyModel;
import com.dravoro.partner.bean.AccountManageBean;
import com.dravoro.partner.models.AddChildAccountModel;
import com.dravoro.partner.models.ChildAccountModel;
import com.dravoro.partner.view.LoadingMoreView;

public class AccountManageAdapter extends BasePageEpoxyAdapter {

    private AccountClickCallbacks mClickCallbacks;
    private String mNullDataText;
    /**
     * Quota from the latest non-empty page's account_number; it stays 0 until such a page arrives.
     */
    private int maxSubAccountNumber = 0;
    /**
     * Single add row reused across pages and removals, and moved to the end of the list each time
     * it is rebuilt.
     */
    private AddChildAccountModel mAddChildAccountModel;

    public interface AccountClickCallbacks {
        void onDeleteClickListener(AccountManageBean.AccountInfoBean bean);

        void onEditClickListener(AccountManageBean.AccountInfoBean bean);

        void onCheckPermissionClickListener(AccountManageBean.AccountInfoBean bean);

        void onLockClickListener(AccountManageBean.AccountInfoBean bean);

        void onUnLockClickListener(AccountManageBean.AccountInfoBean bean);

        void onLoadMore();

        void onAddSubAccountClickListener();

        void onResendEmailClickListener(AccountManageBean.AccountInfoBean bean);

        void onResetPasswordClickListener(AccountManageBean.AccountInfoBean bean);
    }

    public AccountManageAdapter(AccountClickCallbacks clickCallbacks, String nullText) {
        mClickCallbacks = clickCallbacks;
        mNullDataText = nullText;

        //分页相关的接口回调
        mReloadMoreListener = new LoadingMoreView.ReloadListener() {
            @Override
            public void reload() {
                // Without callbacks a reload tap does nothing.
                if (mClickCallbacks != null) mClickCallbacks.onLoadMore();
            }
        };
    }

    public void bindDataView(AccountManageBean.ResultBean result, int pageIndex) {
        // The footer is taken off first so new rows land above it; showLoadMore adds it back after
        // them.
        removeLoadMore();
        if (pageIndex == 1) removeAllModels();

        if (result != null && result.account_list != null && result.account_list.size() != 0){
            for (AccountManageBean.AccountInfoBean bean : result.account_list) {
                addModel(new ChildAccountModel(bean, mClickCallbacks));
            }
            showLoadMore(1);
            maxSubAccountNumber = result.account_number;

            // The add row here is sized from the server's total, not from counting rows, unlike
            // the recount used after a removal.
            setAddChildAccountModel(result.total);

        }else if (pageIndex == 1) {
            // An empty first page shows the empty state plus an add row with hasAdd true.
            showEmptyDateModel(mNullDataText);
            AddChildAccountModel model1 = new AddChildAccountModel(true, mClickCallbacks);
            addModel(model1);
        }
    }

    public void removeModel(String accountId){
        for (EpoxyModel model: models) {
            if (model instanceof ChildAccountModel && TextUtils.equals(((ChildAccountModel)model).getAccountId(), accountId)){
                removeModel(model);
                break;
            }
        }
        // If the add row is now first, no account rows remain ahead of it, so the empty state is
        // shown.
        if (models.size() > 0 && models.get(0) instanceof AddChildAccountModel) {
            showEmptyDateModel(mNullDataText);
        }

        setAddChildAccountModel();
    }

    private void setAddChildAccountModel(){
        int childAccountNumber = getChildAccountNumber();
        setAddChildAccountModel(childAccountNumber);
    }

    private void setAddChildAccountModel(int childAccountNumber){
        // With a quota of 5, three rows give 4 > 3, so adding is enabled; four rows give 4 > 4, so
        // it is not.
        boolean hasAdd = (maxSubAccountNumber - 1) > childAccountNumber;
        if (mAddChildAccountModel == null) {
            mAddChildAccountModel = new AddChildAccountModel(hasAdd, mClickCallbacks);
            addModel(mAddChildAccountModel);
        }else {
            // Removing and re-adding moves the row to the end; if setHasAdd returns false, a fresh
            // model with the new state replaces the old one.
            removeModel(mAddChildAccountModel);
            boolean modelIsContain = mAddChildAccountModel.setHasAdd(hasAdd);
            if (!modelIsContain){
                mAddChildAccountModel = new AddChildAccountModel(hasAdd, mClickCallbacks);
            }
            addModel(mAddChildAccountModel);
        }
    }

    /**
     * Counts only account rows, so the footer, the empty state and the add row are ignored.
     */
    private int getChildAccountNumber(){
        int childAccountNumber = 0;
        for (EpoxyModel model : models) {
            if (model instanceof ChildAccountModel) {
                childAccountNumber++;
            }
        }
        return childAccountNumber;
    }


}

package com.dravoro.partner.models;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.library.view.treelist.Node;
import com.dravoro.library.view.treelist.TreeRecyclerAdapter;
import com.dravoro.partner.R;
import com.dravoro.partner.adapter.AccountAddEditAdapter;
import com.dravoro.partner.bean.PermissionModel;
import com.dravoro.partner.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission tree of the account form: one node per module, with the module's permissions as its
 * children. A node's bean is its PermissionModulesBean or PermissionsBean. Permissions the account
 * already has start checked. Checking a module checks all of its permissions, and a module shows
 * as checked once all of its permissions are.
 */
public class AccountPermissionModel extends EpoxyModelWithHolder<AccountPermissionModel.AccountPermissionHolder> {

    private AccountAddEditAdapter.AccountEditCallbacks mClickCallbacks;

    /**
     * Built once, so the check state outlives binds.
     */
    private List<Node> mNodes = new ArrayList<>();

    private PermissionTreeAdapter mAdapter;

    /**
     * @param allPermission      every module with its permissions
     * @param checkedPermissions the account's permissions, matched by permission_code; null for
     *                           none
     */
    public AccountPermissionModel(AccountAddEditAdapter.AccountEditCallbacks clickCallbacks,
                                  List<PermissionModel.PermissionModulesBean> allPermission,
                                  List<PermissionModel.PermissionsBean> checkedPermissions) {
        mClickCallbacks = clickCallbacks;
        if (allPermission == null) {
            return;
        }
        for (PermissionModel.PermissionModulesBean module : allPermission) {
            Node moduleNode = new Node.Builder(module.module_name).bean(module).isExpand(true).build();
            mNodes.add(moduleNode);
            if (module.permissions == null) {
                continue;
            }
            for (PermissionModel.PermissionsBean permission : module.permissions) {
                mNodes.add(new Node.Builder(permission.permission_name).pId(moduleNode).bean(permission)
                        .isChecked(isChecked(permission, checkedPermissions)).build());
            }
        }
    }

    private static boolean isChecked(PermissionModel.PermissionsBean permission,
                                     List<PermissionModel.PermissionsBean> checkedPermissions) {
        if (checkedPermissions == null) {
            return false;
        }
        for (PermissionModel.PermissionsBean checked : checkedPermissions) {
            if (TextUtils.equals(permission.permission_code, checked.permission_code)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected AccountPermissionHolder createNewHolder() {
        return new AccountPermissionHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_account_permission;
    }

    @Override
    public void bind(AccountPermissionHolder holder) {
        super.bind(holder);
        // One adapter over the model's nodes, kept for getAllCheckNodes.
        if (mAdapter == null) {
            mAdapter = new PermissionTreeAdapter(holder.mRecyclerView.getContext(), mNodes);
        }
        holder.mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The checked nodes in tree order, modules included once all of their permissions are checked.
     * Before the first bind, the permissions that started checked.
     */
    public List<Node> getAllCheckNodes() {
        if (mAdapter != null) {
            return mAdapter.getAllCheckNodes();
        }
        List<Node> checkedNodes = new ArrayList<>();
        for (Node node : mNodes) {
            if (node.isChecked()) {
                checkedNodes.add(node);
            }
        }
        return checkedNodes;
    }

    class AccountPermissionHolder extends EpoxyHolder {
        RecyclerView mRecyclerView;

        @Override
        protected void bindView(View itemView) {
            mRecyclerView = itemView.findViewById(R.id.rv_permission);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            mRecyclerView.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Rows of the tree: a tap on the text checks or unchecks the node (a module with all its
     * permissions), a tap elsewhere on a module row folds or unfolds it.
     */
    private static class PermissionTreeAdapter extends TreeRecyclerAdapter {

        private final int mPaddingLeft;

        PermissionTreeAdapter(Context context, List<Node> nodes) {
            // Modules start unfolded; the arrow is flipped for the unfolded state.
            super(context, nodes, 1, true, R.drawable.vector_24_down, R.drawable.vector_24_down);
            mPaddingLeft = CommonUtil.dip2px(context, 32);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(mContext, R.layout.model_account_permission_item, null);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new PermissionHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final Node node, RecyclerView.ViewHolder holder, int position) {
            final PermissionHolder permissionHolder = (PermissionHolder) holder;
            // Permissions are indented by one step below their module.
            holder.itemView.setPadding(node.getLevel() * mPaddingLeft, 0, 0, 0);
            permissionHolder.text.setText(node.getName());
            permissionHolder.text.setChecked(node.isChecked());
            if (node.getIcon() == -1) {
                permissionHolder.icon.setVisibility(View.GONE);
            } else {
                permissionHolder.icon.setVisibility(View.VISIBLE);
                permissionHolder.icon.setImageResource(node.getIcon());
                permissionHolder.icon.setScaleY(node.isExpand() ? -1 : 1);
            }
            permissionHolder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setChecked(node, !node.isChecked());
                }
            });
        }

        class PermissionHolder extends RecyclerView.ViewHolder {
            AppCompatCheckedTextView text;
            ImageView icon;

            PermissionHolder(View itemView) {
                super(itemView);
                text = itemView.findViewById(R.id.cb_text);
                icon = itemView.findViewById(R.id.iv_icon);
            }
        }
    }
}

/*
 * Converts between permission data and the tree-list Node type used by sub-account screens, and
 * holds the login-type strings and the business-type check. nodesToPermissionsBean unwraps nodes
 * back into permission beans. getPermissionDataToNodes goes the other way: it builds one node per
 * module, listing only the permissions that appear in a selected set.
 */
package com.dravoro.partner.biz;

import android.text.TextUtils;

import com.dravoro.library.view.treelist.Node;
import com.dravoro.partner.bean.PermissionModel;

import java.util.ArrayList;
import java.util.List;

public class SubAccountBiz {

    public static final String LOGIN_TYPE_PHONE = "phone";
    public static final String LOGIN_TYPE_EMAIL = "email";
    public static final String LOGIN_TYPE_USERNAME = "account";

    /**
     *
     * @param businessType 3:分组
     */
    public static boolean isBusinessTypeGroup(int businessType) {
        return businessType == 3;
    }

    /**
     * Nodes whose bean is not a PermissionsBean, including a null bean, are dropped, so the result
     * can be shorter than the input; null or empty input gives a new empty list.
     */
    public static List<PermissionModel.PermissionsBean> nodesToPermissionsBean(List<Node>
            permissions) {
        if (permissions == null || permissions.size() == 0) {
            return new ArrayList<>();
        }
        List<PermissionModel.PermissionsBean> list = new ArrayList<>(permissions.size());
        for (Node node : permissions) {
            if (node.bean instanceof PermissionModel.PermissionsBean) {
                list.add((PermissionModel.PermissionsBean) node.bean);
            }
        }
        return list;
    }

    /**
     * Both empty cases return a new empty list, and a module with no permissions is skipped. Each
     * module permission is matched by permission_code against the selected list. The loop does not
     * stop at the first match, so if two selected entries share a code, the later name wins.
     * Example: module "Orders" with codes A and B, and A selected with name "View", gives one node
     * titled "Orders" whose bean is "View\n".
     */
    public static List<Node> getPermissionDataToNodes(List<PermissionModel
            .PermissionModulesBean> list, List<PermissionModel.PermissionsBean>
            selectedPermission) {
        if (selectedPermission == null || selectedPermission.size() == 0) {
            return new ArrayList<>();
        }
        List<Node> nodeData = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return nodeData;
        }
        StringBuilder nodePermission = new StringBuilder();
        for (PermissionModel.PermissionModulesBean modulesBean : list) {
            if (modulesBean.permissions == null || modulesBean.permissions.size() == 0) {
                continue;
            }
            for (PermissionModel.PermissionsBean bean : modulesBean.permissions) {
                String str = null;
                for (PermissionModel.PermissionsBean selected : selectedPermission) {
                    if (TextUtils.equals(bean.permission_code, selected.permission_code)) {
                        str = selected.permission_name;
                    }
                }
                if (!TextUtils.isEmpty(str)) {
                    nodePermission.append(str).append("\n");
                }
            }
            // A module with no selected permissions adds no node, so modules that match nothing
            // are left out of the tree.
            if (!TextUtils.isEmpty(nodePermission.toString())) {
                nodeData.add(new Node.Builder(modulesBean.module_name)
                        .bean(nodePermission.toString()).build());
            }
            // Resetting after each module keeps one module's names from leaking into the next
            // node.
            nodePermission = new StringBuilder();

        }
        return nodeData;
    }
}

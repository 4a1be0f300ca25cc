/*
 * Turns tree-list nodes into comma-joined strings of package sub-class ids or node names, skipping
 * root nodes. It also formats a usage-date range for display through TimeUtils, showing a single
 * date when start and end are equal.
 */
package com.dravoro.partner.biz;

import android.content.Context;
import android.text.TextUtils;

import com.dravoro.library.view.treelist.Node;
import com.dravoro.partner.R;
import com.dravoro.partner.bean.ActMerchantBean;
import com.dravoro.partner.utils.TimeUtils;

import java.util.List;

/**
 * 筛选列表项相关Biz操作类
 */
public class RedemptionFilterBiz {

    /**
     * 拼接子类Id
     *
     * @param pNodes 树状节点对象列表
     * @return 子类Id
     */
    public static String splicingPackageId(List<Node> pNodes) {
        // A null or empty list gives an empty string instead of throwing.
        if (pNodes == null || pNodes.size() == 0) {
            return "";
        }

        StringBuilder lSplicingSb = new StringBuilder();

        int count = pNodes.size();

        Node node;

        for (int i = 0; i < count; i++) {
            node = pNodes.get(i);
            // Root nodes never contribute, so a list holding only roots gives "".
            if (node.isRoot()) {
                continue;
            }
            // Non-root nodes whose bean is not Packages are skipped, so this string can hold fewer
            // entries than the name string below.
            if (node.bean instanceof ActMerchantBean.Packages) {
                // The comma goes between added ids, e.g. two package nodes with ids 1 and 2
                // give "1,2".
                if (lSplicingSb.length() > 0) {
                    lSplicingSb.append(",");
                }
                lSplicingSb.append(((ActMerchantBean.Packages) node.bean).subClassId);
            }
        }

        return lSplicingSb.toString();
    }

    /**
     * 拼接子类名称
     *
     * @param pNodes 树状节点对象列表
     * @return 子类名称
     */
    public static String splicingPackageName(List<Node> pNodes) {
        if (pNodes == null || pNodes.size() == 0) {
            return "";
        }

        StringBuilder lSplicingSb = new StringBuilder();

        int count = pNodes.size();

        Node node;

        for (int i = 0; i < count; i++) {
            node = pNodes.get(i);
            if (node.isRoot()) {
                continue;
            }
            // Every non-root node adds its name, whatever its bean type. For example, root "Act"
            // with children "P1" and "P2" gives "P1,P2".
            if (lSplicingSb.length() > 0) {
                lSplicingSb.append(",");
            }
            lSplicingSb.append(node.getName());
        }

        return lSplicingSb.toString();
    }

    /**
     * 获得待显示的日期范围
     *
     * @param pStartDate 预计使用开始日期
     * @param pEndDate   预计使用结束日期
     * @return String 待显示日期范围
     */
    public static String getShowDateRange(Context pContext, String pStartDate, String pEndDate) {
        String lRtnStr;
        // 开始日期和结束日期相等时，仅显示该日期
        if (TextUtils.equals(pStartDate, pEndDate)) {
            lRtnStr = TimeUtils.getDateTimeYMdFormat(pContext, pStartDate);
        } else {
            String lStartDate = TimeUtils.getDateTimeYMdFormat(pContext, pStartDate);
            String lEndDate = TimeUtils.getDateTimeYMdFormat(pContext, pEndDate);
            // The resource format receives the formatted start date first and the end date second.
            lRtnStr = String.format(pContext.getString(R.string.redemptions_filter_show_range), lStartDate, lEndDate);
        }
        return lRtnStr;
    }

}

/*
 * Shows add-on lines in a RecyclerView, one TextView row per list element, in one of two modes
 * fixed at construction. In order-detail mode each element is a list of strings joined into one
 * block. In my-activity mode each element is a package bean whose name, specs and extra info are
 * combined by OrderConfirmStatusBiz. Every row except the last gets a divider background.
 */
package com.dravoro.partner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravoro.partner.R;
import com.dravoro.partner.bean.MyActivityBean;
import com.dravoro.partner.biz.OrderConfirmStatusBiz;
import com.dravoro.partner.utils.CommonUtil;

import java.util.List;

public class OrderDetailIndividualAdapter extends RecyclerView.Adapter<OrderDetailIndividualAdapter.OrderDetailIndividualVH> {


    /**
     * 显示订单详情 -> 附加项
     */
    public static final int VIEW_TYPE_ORDER_DETAIL = 0;

    /**
     * 显示我的活动 -> 附加项
     */
    public static final int VIEW_TYPE_MY_ACTIVITY = 1;

    /**
     * Raw list whose element type depends on mViewType: List<String> in order-detail mode and
     * PackageListBean in my-activity mode.
     */
    private List mList;

    /**
     * {@link this#VIEW_TYPE_MY_ACTIVITY}
     * {@link this#VIEW_TYPE_ORDER_DETAIL}
     */
    private int mViewType;

    public OrderDetailIndividualAdapter(List date, int viewType) {
        mList = date;
        mViewType = viewType;
    }

    @Override
    public OrderDetailIndividualVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout; the viewType argument is not consulted because the mode
        // applies to the whole list.
        return new OrderDetailIndividualVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_orderdetailindividualv_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final OrderDetailIndividualVH holder, int position) {
        if (mList == null) return;

        if (mViewType == VIEW_TYPE_ORDER_DETAIL) {
            List<String> currentData = (List<String>) mList.get(position);

            StringBuilder str = new StringBuilder();

            // Each string is followed by a newline, so ["A", "B"] shows as "A\nB\n", with a
            // trailing empty line.
            for (String i : currentData) {
                str.append(i);
                str.append("\n");
            }

            holder.mContent.setText(str.toString());
            // Padding and background are set on every bind because a recycled holder may come from
            // the other position style.
            holder.mContent.setPadding(0, 0, 0, 0);
        } else if (mViewType == VIEW_TYPE_MY_ACTIVITY) {
            MyActivityBean.PackageListBean mPackageListBean = (MyActivityBean.PackageListBean) mList.get(position);
            if (mPackageListBean == null) {
                return;
            }
            String packageName = OrderConfirmStatusBiz.spliceAddOnPackageSpecs(mPackageListBean.package_name, mPackageListBean.package_specs, mPackageListBean.pre_other_info);
            holder.mContent.setText(packageName);
            int mPaddingBottom = CommonUtil.dip2px(holder.mContent.getContext(), 8);
            holder.mContent.setPadding(0, 0, 0, mPaddingBottom);
        }

        // The last row drops the divider so the list ends without a line.
        if (position == getItemCount() - 1){
            holder.mContent.setBackground(null);
        }else{
            holder.mContent.setBackgroundResource(R.drawable.division_line_order_detail_bottom_bg);
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class OrderDetailIndividualVH extends RecyclerView.ViewHolder {
        TextView mContent;

        public OrderDetailIndividualVH(View itemView) {
            super(itemView);
            mContent = (TextView) itemView.findViewById(R.id.tv_content);
            mContent.setVisibility(View.VISIBLE);
        }
    }
}

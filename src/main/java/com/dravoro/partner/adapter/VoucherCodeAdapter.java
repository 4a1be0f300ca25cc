/*
 * Edits one voucher code per booking unit in a RecyclerView, writing each typed value straight
 * back into the bean shown in that row. The caller hands in the bean list and later reads the
 * edited beans back through getData or getUniqueVoucherNumber. Each row's EditText carries its
 * current TextWatcher in its tag, so a recycled row can detach the watcher that belongs to the
 * bean it showed before.
 */
package com.dravoro.partner.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravoro.partner.R;
import com.dravoro.partner.bean.BookingInfoBean;

import java.util.List;

/**
 * 用于在预订过程中，提供输入voucher_code（凭证票号）
 */

public class VoucherCodeAdapter extends RecyclerView.Adapter<VoucherCodeAdapter.VoucherCodeVH> {
    /**
     * The list is the caller's own and is changed in place, because typed codes are stored on its
     * beans instead of in a copy.
     */
    public List<BookingInfoBean.VoucherCodeInfoListBean> mVoucherCodeInfos = null;

    static class VoucherCodeVH extends RecyclerView.ViewHolder{
        private TextView title;
        private EditText voucherCode;
        public VoucherCodeVH(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tv_input_voucher_title);
            voucherCode = itemView.findViewById(R.id.et_input_voucher);
        }
    }

    public VoucherCodeAdapter(List list) {
        mVoucherCodeInfos = list;
    }

    @Override
    public VoucherCodeVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VoucherCodeVH(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_input_unit_voucher, parent, false));
    }

    @Override
    public void onBindViewHolder(final VoucherCodeVH holder, int position) {
        // getItemCount reports 0 for a null list, so this guard only matters if the list is
        // replaced with null between counting and binding.
        if (mVoucherCodeInfos == null) {
            return;
        }
        final BookingInfoBean.VoucherCodeInfoListBean voucherCodeInfoBean =
                mVoucherCodeInfos.get(position);
        holder.title.setText(voucherCodeInfoBean.unit_name);
        // A recycled row drops the watcher of the bean it showed before, then shows this bean's code.
        if (holder.voucherCode.getTag() instanceof TextWatcher) {
            holder.voucherCode.removeTextChangedListener((TextWatcher) holder.voucherCode.getTag());
        }
        // The code is set while no watcher is attached, so this setText writes nothing back into
        // the previous bean or this one.
        holder.voucherCode.setText(voucherCodeInfoBean.voucher_code);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The stored value is trimmed, so "  X1 " becomes "X1"; the bean is captured per
                // bind, and each row therefore writes only to the bean it currently shows.
                voucherCodeInfoBean.voucher_code = s.toString().trim();
            }
        };
        holder.voucherCode.addTextChangedListener(watcher);
        // The tag lets the next bind of this holder find and remove this watcher.
        holder.voucherCode.setTag(watcher);
    }

    public List<BookingInfoBean.VoucherCodeInfoListBean> getData() {
        return mVoucherCodeInfos;
    }

    @Override
    public int getItemCount() {
        if (mVoucherCodeInfos != null) {
            return mVoucherCodeInfos.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns the first bean's code as last typed, or null when the list is null or empty.
     */
    public String getUniqueVoucherNumber() {
        if (mVoucherCodeInfos != null && mVoucherCodeInfos.size() > 0) {
            return mVoucherCodeInfos.get(0).voucher_code;
        } else {
            return null;
        }
    }
}

/*
 * Shows a list of strings with RecyclerView, marking the row whose index matches DebugUtil's
 * selected index and reporting taps to a listener. The caller's list is kept as given, so
 * insertedItem and removeItem change it and notify the view of the change.
 */
package com.dravoro.partner.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravoro.partner.R;
import com.dravoro.partner.listener.OnRecyclerItemClickListener;
import com.dravoro.partner.utils.DebugUtil;

import java.util.List;

public class TestingAdapter extends RecyclerView.Adapter<TestingAdapter.TestingViewHolder> {
    private List<String> apiLists;
    private OnRecyclerItemClickListener mListener;
    private TypedValue mTypedValue;

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The list is stored by reference and raw-typed, so it must contain only Strings or getItem
     * will fail when it casts.
     */
    public TestingAdapter(List pApiLists) {
        apiLists = pApiLists;
    }

    @Override
    public TestingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The theme's selectable background is resolved here, and onBindViewHolder reads it;
        // binding works because a holder is always created before it is bound.
        mTypedValue = new TypedValue();
        parent.getContext().getTheme()
                .resolveAttribute(R.attr.selectableItemBackground, mTypedValue, true);
        return new TestingViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(final TestingViewHolder holder, final int position) {
        String api = apiLists.get(position);
        holder.mApi.setText(api);
        // Example: with a selected index of 2, row 2 gets line_gray and every other row gets the
        // theme's pressed-state background.
        int backColor =
                position == DebugUtil.getSelectApiIndex() ? R.color.line_gray : mTypedValue.resourceId;
        holder.itemView.setBackgroundResource(backColor);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is read when the tap happens, not captured at bind time, so it
                    // stays correct after insertedItem or removeItem shift the rows.
                    mListener.onItemClick(v, holder.getPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return apiLists.size();
    }

    public String getItem(int position) {
        return apiLists.get(position);
    }

    public void insertedItem(String value) {
        apiLists.add(value);
        // The new string goes to the end, so its index is size minus one.
        notifyItemInserted(apiLists.size() - 1);
    }

    public void removeItem(int position) {
        apiLists.remove(position);
        notifyItemRemoved(position);
    }

    static class TestingViewHolder extends RecyclerView.ViewHolder {
        TextView mApi;

        public TestingViewHolder(View itemView) {
            super(itemView);
            mApi = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}

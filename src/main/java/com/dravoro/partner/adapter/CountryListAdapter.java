/*
 * Lists countries in a list adapter with single selection and a text filter. Rows render from
 * mData, while mOriginalData keeps the full bean. Filtering builds a new bean whose list holds the
 * same Country objects, so isSelect flags written through either bean are shared. A row click
 * clears every flag in the full list, marks the tapped country, redraws and passes its displayed
 * title to the choice callback. After each filter pass the OnFilter callback receives the new row
 * count before the list refreshes.
 */
package com.dravoro.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.dravoro.partner.R;
import com.dravoro.partner.bean.CountryInfosBean;
import com.dravoro.partner.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class CountryListAdapter extends BaseAdapter {

    /**
     * Rows currently shown; each published filter result replaces this bean.
     */
    private CountryInfosBean mData;
    private Context mContext;
    /**
     * Display mode: 1 shows the radio button and the bare name, 2 shows the name plus the dialling
     * region, and any other value leaves titles empty.
     */
    private int mShowType;
    private DialogUtils.OnItemChoiced mOnSilgleChoice;
    private OnFilter mOnFilter;
    private MyFilter mFilter;

    /**
     * Unfiltered bean from the constructor; every filter pass and every click-time reset reads
     * from this, not from mData.
     */
    private CountryInfosBean mOriginalData;

    public CountryListAdapter(Context context, CountryInfosBean bean, int preSelectedPosition, int showType, DialogUtils.OnItemChoiced onSilgleChoice, OnFilter onFilter) {
        setAllUnselect(bean);
        // A position of -1, or any index outside the list, leaves nothing preselected after the
        // reset above.
        if (preSelectedPosition > -1 && preSelectedPosition < bean.country.size()) {
            bean.country.get(preSelectedPosition).isSelect = true;
        }
        mData = bean;
        mOriginalData = bean;
        mContext = context;
        mShowType = showType;
        mOnSilgleChoice = onSilgleChoice;
        mOnFilter = onFilter;
    }

    @Override
    public int getCount() {
        if (mData == null) {
            return 0;
        }
        if (mData.country == null) {
            return 0;
        }
        return mData.country.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.country.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_country, parent, false);
            holder = new ViewHolder();
            holder.mRadioButton = (AppCompatRadioButton) convertView.findViewById(R.id.item_country_rbtn);
            holder.mTitle = (TextView) convertView.findViewById(R.id.item_country_title);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // position indexes the filtered list, not the original one.
        final CountryInfosBean.Country item = mData.country.get(position);
        final String title = getTitle(item);
        if (item.isSelect) {
            holder.mRadioButton.setChecked(true);
        } else {
            holder.mRadioButton.setChecked(false);
        }
        holder.mTitle.setText(title);
        // A new listener is set on every bind because recycled views are reused for other
        // positions.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the full list rather than mData also removes a selection that the
                // current filter hides.
                setAllUnselect(mOriginalData);

                // The captured position came from the list at bind time; a filter result published
                // since then may be shorter, so the click is dropped rather than indexing past the
                // end.
                if (position >= mData.country.size()) {
                    return;
                }

                mData.country.get(position).isSelect = true;
                notifyDataSetChanged();

                if (mOnSilgleChoice != null) {
                    mOnSilgleChoice.onChoiced(title);
                }

            }
        });

        if (mShowType == 1) {
            holder.mRadioButton.setVisibility(View.VISIBLE);
        } else {
            holder.mRadioButton.setVisibility(View.GONE);
        }

        return convertView;
    }

    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new MyFilter();
        }
        return mFilter;
    }

    private boolean showType(int position) {

        final CountryInfosBean.Country country = mData.country.get(position);
        if (position == 0) {
            return true;
        }

        final CountryInfosBean.Country preBean = mData.country.get(position - 1);
        if (preBean.isFirstCountry && !country.isFirstCountry) {
            return true;
        }
        return false;
    }

    private void notifyByFilter(String s) {
        if (mOnFilter != null){
            mOnFilter.onfilter(getCount());
        }
        notifyDataSetChanged();
    }

    private void setAllUnselect(CountryInfosBean bean) {
        if (bean != null) {
            for (CountryInfosBean.Country country : bean.country) {
                country.isSelect = false;
            }
        }
    }


    /**
     * Builds the text that is both shown and matched by the filter; in mode 2 a country named
     * "Japan" with region "81" yields "Japan  +81", with two spaces.
     */
    private String getTitle(CountryInfosBean.Country country) {
        String title = "";
        if (mShowType == 1) {
            title = country.countryName;
        } else if (mShowType == 2) {
            title = country.countryName + "  +" + country.countryRegion;
        }
        return title;
    }

    public interface OnFilter{
        public void onfilter(int resultCounts);
    }

    public class MyFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            CountryInfosBean bean = new CountryInfosBean();
            List<CountryInfosBean.Country> list = new ArrayList<>();
            for (CountryInfosBean.Country country : mOriginalData.country) {
                // Case-insensitive substring match on the displayed title, so in mode 2 typing
                // "+81" finds countries by region; an empty constraint keeps every country.
                if (getTitle(country).toLowerCase().contains(constraint.toString().toLowerCase())) {
                    list.add(country);
                }
            }
            bean.country = list;
            results.values = bean;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // mData is swapped before notifying so that getCount and getView read the filtered
            // list.
            mData = (CountryInfosBean) results.values;
            notifyByFilter(constraint.toString());
        }
    }

    private class ViewHolder {
        public AppCompatRadioButton mRadioButton;
        public TextView mTitle;
    }
}

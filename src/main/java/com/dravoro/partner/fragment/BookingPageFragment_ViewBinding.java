/*
 * Binds BookingPageFragment's views and handlers to the layout passed as source, and unbinds them
 * again. The constructor looks up each view by id and stores it in a fragment field. It attaches
 * click or checked-change listeners that forward to the fragment's handler methods. Every view
 * that gets a listener is also kept in a field here, so that unbind can detach it later. The
 * binding is meant to be built once with an inflated layout and unbound at most once: a second
 * unbind throws, because target is already null.
 */
package com.dravoro.partner.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.LoadIndicatorView;

public class BookingPageFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind uses null here to detect that the
   * bindings were already cleared.
   */
  private BookingPageFragment target;

  /**
   * Each view* field holds a view that received a listener, so unbind can remove it. Views that
   * are only assigned to fragment fields, such as mTitle, need no entry here.
   */
  private View viewSortIcon;

  private View viewFilter;

  private View viewFilterIcon;

  private View viewSort;

  private View viewExpansionOne;

  private View viewAll;

  private View viewExpansionTwo;

  private View viewPending;

  private View viewExpansionThree;

  private View viewConfirmed;

  private View viewCanceled;

  private View viewTitleLayout;

  private View viewTitleSearch;

  public BookingPageFragment_ViewBinding(final BookingPageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class. The quoted
    // description goes into the exception message if the id is absent or the type does not match.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mTitleIcon = Utils.findRequiredViewAsType(source, R.id.iv_title_icon, "field 'mTitleIcon'", AppCompatImageView.class);
    target.mTitleDividers = Utils.findRequiredViewAsType(source, R.id.tv_title_dividers, "field 'mTitleDividers'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.load_indicator, "field 'mLoadIndicator'", LoadIndicatorView.class);
    target.mTypeRg = Utils.findRequiredViewAsType(source, R.id.rg_top_layout, "field 'mTypeRg'", RadioGroup.class);
    target.mExpansionLayout = Utils.findRequiredViewAsType(source, R.id.rg_expansion_layout, "field 'mExpansionLayout'", RadioGroup.class);
    // When a view is both a field and a click target, it is looked up once with findRequiredView
    // and then cast separately, so one view instance serves both roles.
    view = Utils.findRequiredView(source, R.id.rg_expansion_one, "field 'mExpansionOneBtn' and method 'onPendingCheckedChange'");
    target.mExpansionOneBtn = Utils.castView(view, R.id.rg_expansion_one, "field 'mExpansionOneBtn'", RadioButton.class);
    viewExpansionOne = view;
    // ButterKnife's debouncing listener passes a click to doClick, then ignores further clicks on
    // debounced views until it re-enables them on a later main-thread message, which suppresses
    // rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPendingCheckedChange();
      }
    });
    // All three expansion buttons call the same no-argument handler, so onPendingCheckedChange has
    // to find out by itself which button is now checked.
    view = Utils.findRequiredView(source, R.id.rg_expansion_two, "field 'mExpansionTwoBtn' and method 'onPendingCheckedChange'");
    target.mExpansionTwoBtn = Utils.castView(view, R.id.rg_expansion_two, "field 'mExpansionTwoBtn'", RadioButton.class);
    viewExpansionTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPendingCheckedChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.rg_expansion_three, "field 'mExpansionThreeBtn' and method 'onPendingCheckedChange'");
    target.mExpansionThreeBtn = Utils.castView(view, R.id.rg_expansion_three, "field 'mExpansionThreeBtn'", RadioButton.class);
    viewExpansionThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPendingCheckedChange();
      }
    });
    // The filter icon and the filter text both call onFilterClick, so either one acts as the same
    // control.
    view = Utils.findRequiredView(source, R.id.iv_filter_icon, "field 'mFilterIv' and method 'onFilterClick'");
    target.mFilterIv = Utils.castView(view, R.id.iv_filter_icon, "field 'mFilterIv'", AppCompatImageView.class);
    viewFilterIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mFilterTv' and method 'onFilterClick'");
    target.mFilterTv = Utils.castView(view, R.id.tv_filter, "field 'mFilterTv'", AppCompatTextView.class);
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
    // The sort icon and the sort text share onSortClick in the same way as the filter pair.
    view = Utils.findRequiredView(source, R.id.iv_sort_icon, "field 'mSortIv' and method 'onSortClick'");
    target.mSortIv = Utils.castView(view, R.id.iv_sort_icon, "field 'mSortIv'", AppCompatImageView.class);
    viewSortIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mSortTv' and method 'onSortClick'");
    target.mSortTv = Utils.castView(view, R.id.tv_sort, "field 'mSortTv'", AppCompatTextView.class);
    viewSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClick();
      }
    });
    // rb_all is not stored in a fragment field; it is bound only for its two listeners. The cast
    // to CompoundButton throws ClassCastException if the layout puts another view type under this
    // id.
    view = Utils.findRequiredView(source, R.id.rb_all, "method 'onCheckedChange' and method 'onRadioGroupCheckedChange'");
    viewAll = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // onCheckedChanged fires both when a button is checked and when it is unchecked. Inside a
      // RadioGroup, switching tabs therefore gives two calls: false for the old button and true
      // for the new one.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(p0, p1);
      }
    });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioGroupCheckedChange();
      }
    });
    // Clicking the pending tab goes to onTabPendingClick, while its checked-state change still
    // goes to the shared onCheckedChange.
    view = Utils.findRequiredView(source, R.id.rb_pending, "method 'onCheckedChange' and method 'onTabPendingClick'");
    viewPending = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(p0, p1);
      }
    });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabPendingClick();
      }
    });
    // The confirmed tab has its own click handler, onTabConfirmedClick, alongside the shared
    // checked-change handler.
    view = Utils.findRequiredView(source, R.id.rb_confirmed, "method 'onCheckedChange' and method 'onTabConfirmedClick'");
    viewConfirmed = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(p0, p1);
      }
    });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabConfirmedClick();
      }
    });
    // The canceled tab shares onRadioGroupCheckedChange with rb_all, so that handler must work out
    // which of the two was clicked.
    view = Utils.findRequiredView(source, R.id.rb_canceled, "method 'onCheckedChange' and method 'onRadioGroupCheckedChange'");
    viewCanceled = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(p0, p1);
      }
    });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioGroupCheckedChange();
      }
    });
    // The title layout and the search icon are bound for clicks only and get no fragment field.
    view = Utils.findRequiredView(source, R.id.ll_title_layout, "method 'onTitleClick'");
    viewTitleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_search, "method 'onSearchClick'");
    viewTitleSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so this call can finish its
    // work while any later call fails at the check below.
    BookingPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields keeps the fragment from holding on to views of a layout
    // that is being discarded.
    target.mTitle = null;
    target.mTitleIcon = null;
    target.mTitleDividers = null;
    target.mRecyclerView = null;
    target.mLoadIndicator = null;
    target.mTypeRg = null;
    target.mExpansionLayout = null;
    target.mExpansionOneBtn = null;
    target.mExpansionTwoBtn = null;
    target.mExpansionThreeBtn = null;
    target.mFilterIv = null;
    target.mFilterTv = null;
    target.mSortIv = null;
    target.mSortTv = null;

    // The anonymous listeners capture target, so they are removed from each view before the stored
    // view reference is dropped.
    viewExpansionOne.setOnClickListener(null);
    viewExpansionOne = null;
    viewExpansionTwo.setOnClickListener(null);
    viewExpansionTwo = null;
    viewExpansionThree.setOnClickListener(null);
    viewExpansionThree = null;
    viewFilterIcon.setOnClickListener(null);
    viewFilterIcon = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewSortIcon.setOnClickListener(null);
    viewSortIcon = null;
    viewSort.setOnClickListener(null);
    viewSort = null;
    ((CompoundButton) viewAll).setOnCheckedChangeListener(null);
    viewAll.setOnClickListener(null);
    viewAll = null;
    ((CompoundButton) viewPending).setOnCheckedChangeListener(null);
    viewPending.setOnClickListener(null);
    viewPending = null;
    ((CompoundButton) viewConfirmed).setOnCheckedChangeListener(null);
    viewConfirmed.setOnClickListener(null);
    viewConfirmed = null;
    ((CompoundButton) viewCanceled).setOnCheckedChangeListener(null);
    viewCanceled.setOnClickListener(null);
    viewCanceled = null;
    viewTitleLayout.setOnClickListener(null);
    viewTitleLayout = null;
    viewTitleSearch.setOnClickListener(null);
    viewTitleSearch = null;
  }
}

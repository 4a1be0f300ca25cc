/*
 * Connects the calendar dialog's views to its fields and routes taps on the today, previous and
 * next controls to backToday, toPre and toNext. The constructor must run on the inflated layout
 * before those fields are used. unbind undoes all of it once and throws IllegalStateException if
 * it is called again.
 */
package com.dravoro.partner.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.dravoro.partner.R;

public class DravoroCalendarTopDialogFragment_ViewBinding implements Unbinder {
  private DravoroCalendarTopDialogFragment target;

  /**
   * The click views are kept so that unbind can remove their listeners later.
   */
  private View backTodayView;

  private View toPreView;

  private View toNextView;

  public DravoroCalendarTopDialogFragment_ViewBinding(final DravoroCalendarTopDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if the layout lacks the id or the view has a different type.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", CalendarView.class);
    target.mTextYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'mTextYearMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back_today, "method 'backToday'");
    backTodayView = view;
    // Debouncing listeners drop rapid repeat taps, and each anonymous listener keeps a reference
    // to the target fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToday();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_pre, "method 'toPre'");
    toPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPre();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_next, "method 'toNext'");
    toNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext();
      }
    });
  }

  @Override
  public void unbind() {
    DravoroCalendarTopDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a second call hits the check above and throws before touching
    // any view.
    this.target = null;

    target.mCalendarView = null;
    target.mTextYearMonth = null;

    // Removing the listeners drops the references that the views hold, through them, to the
    // fragment.
    backTodayView.setOnClickListener(null);
    backTodayView = null;
    toPreView.setOnClickListener(null);
    toPreView = null;
    toNextView.setOnClickListener(null);
    toNextView = null;
  }
}

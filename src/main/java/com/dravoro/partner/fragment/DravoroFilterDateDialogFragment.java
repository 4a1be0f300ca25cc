/*
 * Shows a bottom dialog around a FilterDateLayout, seeded with the start and end dates given to
 * the constructor and an optional title. Apply results from the layout go to the listener set with
 * setOnClickApplyListener, and then the dialog closes. Cancel, or a tap on the content root, only
 * closes it. Each radio choice in the layout pushes one analytics event naming the mode chosen.
 */
package com.dravoro.partner.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravoro.partner.R;
import com.dravoro.partner.gtm.GTMUtils;
import com.dravoro.partner.gtm.ScreenConstant;
import com.dravoro.partner.view.FilterDateLayout;
import com.dravoro.partner.view.bottomTopDialog.BottomTopDialogFragment;

public class DravoroFilterDateDialogFragment extends BottomTopDialogFragment {

  private static final String TAG = "DravoroFilterDateDialogFragment";
  @BindView(R.id.filterDateLayout)
  FilterDateLayout mFilterDateLayout;
  private FilterDateLayout.OnClickApplyListener mOnClickApplyListener;
  private String mCurrentEndDate;
  private String mCurrentStartDate;

  /**
   * -1 means no custom title, so the layout keeps its own.
   */
  private int mTitleResId = -1;

  public DravoroFilterDateDialogFragment() {
  }

  public DravoroFilterDateDialogFragment(final String currentStartDate, final String currentEndDate) {
    this(currentStartDate, currentEndDate, -1);
  }

  public DravoroFilterDateDialogFragment(final String currentStartDate, final String currentEndDate,
      int titleResId) {
    mCurrentStartDate = currentStartDate;
    mCurrentEndDate = currentEndDate;
    this.mTitleResId = titleResId;
  }

  /**
   * The field is read at click time, so it may be set any time before the user applies. If it
   * stays null, applying only dismisses the dialog.
   */
  public void setOnClickApplyListener(FilterDateLayout.OnClickApplyListener onClickApplyListener) {
    this.mOnClickApplyListener = onClickApplyListener;
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.dialog_redemptions_filter_date;
  }

  @Override
  protected String getFragmentTag() {
    return TAG;
  }

  @Override
  public void bindContent(ViewGroup contentView) {
    // A tap on the content root dismisses the dialog; taps on child views that handle clicks
    // themselves do not reach it.
    contentView.setOnClickListener(
        new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            onDismissWithAnim();
          }
        });

    ButterKnife.bind(this, contentView);
    // Bound fields exist only after ButterKnife.bind, so initData has to follow it.
    mFilterDateLayout.initData(mCurrentStartDate, mCurrentEndDate);
    // A title id of -1 skips the call, leaving the layout's default title.
    if (mTitleResId != -1) {
      mFilterDateLayout.setTitleText(mTitleResId);
    }
    mFilterDateLayout.setOnClickApplyListener(new FilterDateLayout.OnClickApplyListener() {

      @Override
      public void onCancelClick() {
        onDismissWithAnim();
      }

      @Override
      public void callBackData(String startDate, String endDate, int type) {
        if (mOnClickApplyListener != null) {
          mOnClickApplyListener.callBackData(startDate, endDate, type);
        }
        onDismissWithAnim();
      }
    });

    mFilterDateLayout.setCheckedChangeListener(new FilterDateLayout.OnRadioCheckedChangeListener() {
      @Override
      public void onCheckedDate() {
        // Each check change sends the same screen and action, with a label that names the mode
        // picked.
        GTMUtils.pushEvent(ScreenConstant.REDEMPTION_SCREEN,
            "date_filter_confirmed", "Select Date");
      }

      @Override
      public void onCheckedMonth() {
        GTMUtils.pushEvent(ScreenConstant.REDEMPTION_SCREEN,
            "date_filter_confirmed", "Select Month");
      }

      @Override
      public void onCheckedRange() {
        GTMUtils.pushEvent(ScreenConstant.REDEMPTION_SCREEN,
            "date_filter_confirmed", "Select Range");
      }
    });
  }

  @Override
  public int getGravity() {
    return Gravity.BOTTOM;
  }
}

/*
 * Finds the unit list, the redeem button and the date notice of a RedeemableUnitInfoModel item by
 * id and stores them in its holder, and unbind clears them. Each lookup throws if the id is
 * missing or the view has another type. A second unbind throws because target is already null.
 */
package com.dravoro.partner.models;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.DravoroButton;

public class RedeemableUnitInfoModel$ViewHolder_ViewBinding implements Unbinder {
  private RedeemableUnitInfoModel.ViewHolder target;

  public RedeemableUnitInfoModel$ViewHolder_ViewBinding(RedeemableUnitInfoModel.ViewHolder target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_redeem_unit_info, "field 'mRecyclerView'", RecyclerView.class);
    target.mRedeemBtn = Utils.findRequiredViewAsType(source, R.id.redeem_btn, "field 'mRedeemBtn'", DravoroButton.class);
    target.mNotParticipationDateTv = Utils.findRequiredViewAsType(source, R.id.not_participation_date_tv, "field 'mNotParticipationDateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RedeemableUnitInfoModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the item's views.
    target.mRecyclerView = null;
    target.mRedeemBtn = null;
    target.mNotParticipationDateTv = null;
  }
}

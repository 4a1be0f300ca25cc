/*
 * Builds the rows of an inventory screen for one reservation date: a header row, then one item row
 * per time slot. Each row is told whether it may be edited by comparing the current time in the
 * merchant's timezone with the slot start. Both row types receive the same callbacks object.
 * getReservationInfos later walks the built rows and returns the slots that carry a reservation
 * id, in row order.
 */
package com.dravoro.partner.adapter;

import android.text.TextUtils;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.dravoro.partner.bean.InventoryManagementBean;
import com.dravoro.partner.models.InventoryHeadModel;
import com.dravoro.partner.models.InventoryItemModel;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class InventoryManagementAdapter extends EpoxyAdapter {
    private InventoryManagementCallbacks mCallbacks;

    public InventoryManagementAdapter(InventoryManagementCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    public void bindDataView(String merchantTimezone, String reservationDate, List<InventoryManagementBean.TimeSlotsBean> timeSlots) {
        // Old rows are removed first, so a call with no slots or no timezone leaves the list
        // empty, without even a header.
        removeAllModels();
        boolean canEdit;
        if (!(timeSlots == null || timeSlots.isEmpty() || TextUtils.isEmpty(merchantTimezone))) {
            // Current instant in the merchant's zone; Joda's forID throws for an id it does not
            // know.
            DateTime nowMerchantTimeZoneDate = new DateTime(DateTimeZone.forID(merchantTimezone));
            // minusDays(-1) adds one day, so the header stays editable until the start of the day
            // after reservationDate. That date is parsed in the merchant's timezone.
            DateTime nowMerchantTimeZoneTomorrowDate = new DateTime(reservationDate, DateTimeZone.forID(merchantTimezone)).minusDays(-1);
            canEdit = !nowMerchantTimeZoneDate.isAfter(nowMerchantTimeZoneTomorrowDate);
            addModel(new InventoryHeadModel(canEdit, mCallbacks));
            for (InventoryManagementBean.TimeSlotsBean timeSlotsBean : timeSlots) {
                String timeArrange = reservationDate + "T" + timeSlotsBean.timeslot_point;//传入时间，追加时区id
                // ISO date-time parsed in the merchant's zone; a slot stays editable up to and
                // including its start instant.
                DateTime timeSloDate = new DateTime(timeArrange, DateTimeZone.forID(merchantTimezone));
                canEdit = !nowMerchantTimeZoneDate.isAfter(timeSloDate);
                addModel(new InventoryItemModel(canEdit, timeSlotsBean, mCallbacks));
            }
        }

    }


    public interface InventoryManagementCallbacks {
        void onEditClick(InventoryManagementBean.TimeSlotsBean currentItem);

        void onSetAllClick();
    }

    public List<InventoryManagementBean.TimeSlotsBean> getReservationInfos() {
        List<InventoryManagementBean.TimeSlotsBean> list = new ArrayList<>();
        // The type check skips the header row.
        for (EpoxyModel epoxyModel : models) {
            if (epoxyModel instanceof InventoryItemModel) {
                InventoryManagementBean.TimeSlotsBean item = ((InventoryItemModel) epoxyModel).getHasEditTimeSlot();
                //当前时段未编辑过不需要提交
                if (item == null || TextUtils.isEmpty(item.reservation_id)) {
                    continue;
                }
                list.add(item);
            }
        }
        return list;
    }

}

/*
 * Builds an Epoxy list that shows a booking change request. It adds an application-time line, then
 * the schedule date, traveler fields and extra details, and finally a bottom status or
 * reject/confirm block. Each field compares the original values (from_data) with the requested
 * ones (to_data). bindDataView clears the list and drives the whole build. Each section adds a
 * title model, then one row per field whose two values are both non-empty; if no field differs,
 * the title and everything after it is removed. bindDataView stores the revocation flag and the
 * context in fields, and the row helpers read them later, so those helpers rely on bindDataView
 * having run first. updateBottomButtonView later swaps only the bottom models, using the
 * references kept in fields.
 */
package com.dravoro.partner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyAdapter;
import com.dravoro.partner.R;
import com.dravoro.partner.bean.AlterBookingDetailBean;
import com.dravoro.partner.biz.AlterModifyBiz;
import com.dravoro.partner.listener.BookingOperationCallbacks;
import com.dravoro.partner.models.SectionContentModel;
import com.dravoro.partner.models.SectionTitleModel;
import com.dravoro.partner.models.SectionTravelerModel;
import com.dravoro.partner.models.orderDetail.AlterDetailBottomStatusModel;
import com.dravoro.partner.models.orderDetail.AlterDetailRejectOrConfirmModel;
import com.dravoro.partner.utils.SpanBuilder;
import com.dravoro.partner.utils.TimeUtils;

import java.util.List;

public class AlterBookingDetailAdapter extends EpoxyAdapter {
    /**
     * Set from alter_status in bindDataView; when true, every content row is drawn with the
     * explicit colour "#3d000000" instead of the model's default.
     */
    private boolean isRevocation;
    private BookingOperationCallbacks mCallbacks;
    /**
     * These three references let updateBottomButtonView remove the current bottom models before
     * adding new ones; each stays null until addBottomStatus or updateBottomButtonView assigns it.
     */
    private SectionTravelerModel mSectionTravelerModel;
    private AlterDetailRejectOrConfirmModel mAlterDetailRejectOrConfirmModel;
    private AlterDetailBottomStatusModel mAlterDetailBottomStatusModel;
    /**
     * Stored by bindDataView and read by addNewChangeTitle for the change-marker string, so it is
     * null before the first bind.
     */
    private Context mContext;

    public AlterBookingDetailAdapter(BookingOperationCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Models are cleared before the null check, so a null result leaves an empty list. The order
     * of the calls below fixes the display order: time, schedule, travelers, other infos, bottom
     * status.
     */
    public void bindDataView(Context context, AlterBookingDetailBean.ResultBean result) {
        mContext = context;
        removeAllModels();
        if (result == null) return;
        // The flag must be set before any section is added, because every addSectionContentModel
        // call reads it.
        isRevocation = AlterModifyBiz.isModifyRevocation(result.alter_status);
        addLastUpdateTime(context, result.alter_update_time);
        // If either side's data is missing, only the application-time line stays; schedule,
        // travelers, other infos and the bottom status are all skipped.
        if (result.from_data == null || result.to_data == null) {
            return;
        }
        addScheduleInfos(context, result);
        addTravelInfos(context, result);
        if (result.from_data.other_infos != null && result.to_data.other_infos != null) {
            addOtherInfos(context, result.from_data.other_infos, result.to_data.other_infos);
        }
        addBottomStatus(context, result);
    }

    /**
     * Adds one text row, "label: formatted time", at size 14 in black_87; a null or empty time
     * adds nothing.
     */
    private void addLastUpdateTime(Context context, String alterUpdateTime) {
        if (TextUtils.isEmpty(alterUpdateTime)) return;
        String time = TimeUtils.getDateTimeYMDHmAmPmTimeZoneFormat(context, alterUpdateTime);
        String applyDate = context.getString(R.string.alter_page_application_time);
        addModel(new SectionTravelerModel(applyDate + ": " + time, 14.0F, ContextCompat.getColor(context, R.color.black_87)));
    }

    /**
     * The section appears only when the two formatted date strings differ, so its single row
     * always carries the change marker.
     */
    private void addScheduleInfos(Context context, AlterBookingDetailBean.ResultBean result) {
        if (result.from_data.schedule_info == null || result.to_data.schedule_info == null) return;

        String arrangement_start_time1 = result.from_data.schedule_info.arrangement_start_time;
        String arrangement_start_time2 = result.to_data.schedule_info.arrangement_start_time;
        String originDate = TimeUtils.getDateTimeYMdFormat(context, arrangement_start_time1);
        String changeDate = TimeUtils.getDateTimeYMdFormat(context, arrangement_start_time2);
        if (!TextUtils.equals(originDate, changeDate)) {
            addModel(new SectionTitleModel(context.getString(R.string.alter_page_participation_date)));
            // If either formatted date is empty, addSectionContentModel adds no row, and only the
            // title remains.
            addSectionContentModel(context.getString(R.string.alter_page_date_time), originDate, changeDate);
        }
    }

    /**
     * The title is added first so that removeAllAfterModel can use it as an anchor. Each of the
     * four calls adds a row only when both values are non-empty, and returns true only when they
     * differ.
     */
    private void addTravelInfos(Context context, AlterBookingDetailBean.ResultBean result) {
        if (result.from_data.travel_person_info == null || result.to_data.travel_person_info == null)
            return;

        AlterBookingDetailBean.TravelPersonInfosBean travel_person_info1 = result.from_data.travel_person_info;
        AlterBookingDetailBean.TravelPersonInfosBean travel_person_info2 = result.to_data.travel_person_info;
        SectionTitleModel sectionTitleModel = new SectionTitleModel(context.getString(R.string.alter_page_traveler_inforamtion));
        addModel(sectionTitleModel);
        boolean first = addSectionContentModel(context.getString(R.string.title), travel_person_info1.title, travel_person_info2.title);
        boolean name = addSectionContentModel(context.getString(R.string.orderdetail_leadPersonName_tv), travel_person_info1.name, travel_person_info2.name);
        boolean booking_detail_phone = addSectionContentModel(context.getString(R.string.booking_detail_phone), travel_person_info1.mobile, travel_person_info2.mobile);
        boolean booking_detail_name = addSectionContentModel(context.getString(R.string.booking_detail_name), travel_person_info1.email, travel_person_info2.email);
        // The section stays if at least one field differs, and its unchanged rows stay with it.
        // For example, a changed name keeps the title, phone and email rows as well.
        if (!first && !name && !booking_detail_phone && !booking_detail_name) {
            removeAllAfterModel(sectionTitleModel);//防止子模块没有数据 显示head的空白数据异常
            // The title is removed by its own call here, after the rows that follow it.
            removeModel(sectionTitleModel);
        }
    }

    /**
     * Items in the general list are paired by position: item i of the original is compared with
     * item i of the requested list. The individual lists hold one inner list per traveler, and
     * each inner list is preceded by a "Traveler N" row numbered from 1.
     */
    private void addOtherInfos(Context context, AlterBookingDetailBean.OtherInfosBean otherInfosBean1, AlterBookingDetailBean.OtherInfosBean otherInfosBean2) {
        if (otherInfosBean1.general_other_infos == null || otherInfosBean2.general_other_infos == null)
            return;
        SectionTitleModel sectionTitleModel = new SectionTitleModel(context.getString(R.string.alter_page_extra_details));
        addModel(sectionTitleModel);
        boolean isChanged = false;
        for (int i = 0; i < otherInfosBean1.general_other_infos.size(); i++) {
            AlterBookingDetailBean.OtherInfoDetailBean g1 = otherInfosBean1.general_other_infos.get(i);
            AlterBookingDetailBean.OtherInfoDetailBean g2 = otherInfosBean2.general_other_infos.get(i);
            // The four-argument overload decides whether the field changed by comparing content,
            // but the row displays the requested item's desc.
            boolean result = addSectionContentModel(g1.type_name, g1.content, g2.content, g2.desc);
            if (result) {
                isChanged = true;
            }
        }

        boolean isChangedInd = false;
        // The null checks on both individual lists are part of the loop condition, so the loop
        // runs zero times when either list is null.
        for (int e = 0; otherInfosBean1.individual_other_infos != null && otherInfosBean2.individual_other_infos != null
                && e < otherInfosBean1.individual_other_infos.size(); e++) {
            List<AlterBookingDetailBean.OtherInfoDetailBean> i1 = otherInfosBean1.individual_other_infos.get(e);
            List<AlterBookingDetailBean.OtherInfoDetailBean> i2 = otherInfosBean2.individual_other_infos.get(e);

            // This label row is added even when none of the traveler's fields produce a row. It is
            // removed only if no field in the whole section changed.
            addModel(new SectionTravelerModel(context.getString(R.string.booking_detail_traveler) + (e + 1)));
            for (int j = 0; j < i1.size(); j++) {
                AlterBookingDetailBean.OtherInfoDetailBean at1 = i1.get(j);
                AlterBookingDetailBean.OtherInfoDetailBean at2 = i2.get(j);
                boolean resultInd = addSectionContentModel(at1.type_name, at1.content, at2.content, at2.desc);
                if (resultInd) {
                    isChangedInd = true;
                }
            }
        }

        if (!isChanged && !isChangedInd) {//如果子项都没有数据则删除所有相关数据
            removeAllAfterModel(sectionTitleModel);
            removeModel(sectionTitleModel);
        }

    }

    /**
     * Replaces the bottom area. It removes whichever of the spacer, reject/confirm and status
     * models exist, then adds a fresh blank spacer and a new status model. "application_updated"
     * gives confirmed text in green with a tick icon, and "application_rejected" gives rejected
     * text in grey. Any other status still adds a status model, with empty text, colour -1 and
     * drawable -1.
     */
    public void updateBottomButtonView(Context context, String alterStatus) {
        if (mSectionTravelerModel != null) {
            removeModel(mSectionTravelerModel);
        }
        if (mAlterDetailRejectOrConfirmModel != null) {
            removeModel(mAlterDetailRejectOrConfirmModel);
        }
        if (mAlterDetailBottomStatusModel != null) {
            removeModel(mAlterDetailBottomStatusModel);
        }

        // The reference is kept in the field so that the next call can remove this model.
        addModel(mSectionTravelerModel = new SectionTravelerModel(""));
        String text = "";
        // -1 is the default passed when the status matches neither branch; only the confirmed
        // branch sets a drawable.
        int color = -1;
        int drawable = -1;
        if (TextUtils.equals(alterStatus, "application_updated")) {
            text = context.getString(R.string.alter_status_confirmed);
            color = ContextCompat.getColor(context, R.color.green_23ac38);
            drawable = R.drawable.vector_confirm_normal_green;
        } else if (TextUtils.equals(alterStatus, "application_rejected")) {
            text = context.getString(R.string.alter_status_rejected);
            color = ContextCompat.getColor(context, R.color.gray_background);
        }

        addModel(mAlterDetailBottomStatusModel = new AlterDetailBottomStatusModel(text, color, drawable));
    }

    /**
     * A pending change gets a spacer and the reject/confirm model, which carries the callbacks and
     * the expiry time. Otherwise the first matching check, in the order confirmed, processing,
     * reconfirming, rejected, canceled, picks the text, colour and icon. Rejected and canceled
     * keep drawable -1.
     */
    private void addBottomStatus(Context context, AlterBookingDetailBean.ResultBean result) {
        if (AlterModifyBiz.isAlterPending(result.alter_status, result.operate_status)) {
            addModel(mSectionTravelerModel = new SectionTravelerModel(""));
            addModel(mAlterDetailRejectOrConfirmModel = new AlterDetailRejectOrConfirmModel(mCallbacks, result.alter_expire_time));
        } else {
            String text = "";
            int color = -1;
            int drawable = -1;
            if (AlterModifyBiz.isModifyApplicationSuccess(result.alter_status)) {
                text = context.getString(R.string.alter_status_confirmed);
                color = ContextCompat.getColor(context, R.color.green_23ac38);
                drawable = R.drawable.vector_confirm_normal_green;
            } else if (AlterModifyBiz.isModifyApplicationing(result.alter_status, result.operate_status)) {
                text = context.getString(R.string.alter_status_processing);
                color = ContextCompat.getColor(context, R.color.orange_1);
                drawable = R.drawable.vector_cancel_process;
            } else if (AlterModifyBiz.isModifyRejecting(result.alter_status, result.operate_status)) {
                text = context.getString(R.string.alter_status_reconfirming);
                color = ContextCompat.getColor(context, R.color.orange_1);
                drawable = R.drawable.vector_cancel_process;
            } else if (AlterModifyBiz.isModifyRejectSuccess(result.alter_status)) {
                text = context.getString(R.string.alter_status_rejected);
                color = ContextCompat.getColor(context, R.color.gray_background);
            } else if (AlterModifyBiz.isModifyRevocation(result.alter_status)) {
                text = context.getString(R.string.alter_status_canceled);
                color = ContextCompat.getColor(context, R.color.black_87);
            }

            // If no check matched, the text stays empty and no bottom models are added.
            if (!TextUtils.isEmpty(text)) {
                addModel(mSectionTravelerModel = new SectionTravelerModel(""));
                addModel(mAlterDetailBottomStatusModel = new AlterDetailBottomStatusModel(text, color, drawable));
            }
        }
    }


    /**
     * Adds one row with the key and the new value2, and returns whether the two values differ. If
     * either value is null or empty, it adds nothing and returns false. For example, "Ann" vs
     * "Ann" gives a plain "Name" row showing "Ann" and returns false; "Ann" vs "Bo" gives a marked
     * title showing "Bo" and returns true.
     */
    public boolean addSectionContentModel(String key, String value1, String value2) {
        if (TextUtils.isEmpty(value1) || TextUtils.isEmpty(value2))
            return false;

        boolean contains = !TextUtils.equals(value1, value2);
        // Rows of a revoked request get the explicit colour "#3d000000", which is black at alpha
        // 0x3d; other rows use the model's default colour.
        if (isRevocation) {
            addModel(new SectionContentModel(addNewChangeTitle(key, contains), value2, Color.parseColor("#3d000000")));
        } else {
            addModel(new SectionContentModel(addNewChangeTitle(key, contains), value2));
        }
        return contains;
    }

    /**
     * Works like the three-argument version, but the row shows choice instead of value2. The
     * change check still uses value1 and value2, so the row is added even when choice is empty.
     */
    public boolean addSectionContentModel(String key, String value1, String value2, String choice) {
        if (TextUtils.isEmpty(value1) || TextUtils.isEmpty(value2))
            return false;

        boolean contains = !TextUtils.equals(value1, value2);
        if (isRevocation) {
            addModel(new SectionContentModel(addNewChangeTitle(key, contains), choice, Color.parseColor("#3d000000")));
        } else {
            addModel(new SectionContentModel(addNewChangeTitle(key, contains), choice));
        }
        return contains;
    }

    /**
     * An unchanged field keeps its plain key. A changed field becomes "key (marker)", where the
     * marker is the localized change string coloured #23ac38 through SpanBuilder. For example,
     * "Email" becomes "Email (marker)" with only the marker in green. This method reads mContext,
     * so bindDataView must have set it.
     */
    private CharSequence addNewChangeTitle(String key, boolean isContains) {
        CharSequence title = key;
        if (isContains) {
            String newChange = mContext.getString(R.string.alter_page_new_change);
            StringBuilder sb = new StringBuilder(key)
                    .append(" (").append(newChange).append(")");

            title = new SpanBuilder(sb.toString())
                    .addStyle(new SpanBuilder.ForegroundColorStyle("#23ac38", newChange))
                    .builder();
        }
        return title;
    }
}

/*
 * Parcelable holder for the settings of a booking list: date range, booking status, date type,
 * sort name and total. It is written and rebuilt field by field, and the write order must equal
 * the read order.
 */
package com.dravoro.partner.event;

import android.os.Parcel;
import android.os.Parcelable;

public class JumpBookingPage implements Parcelable{

    public int mDateType;
    public int mTotal;
    public String mStartDate;
    public String mEndDate;
    public String mBookingStatus;
    public String mSortNameBy;

    /**
     * Parameter order differs from field order: type goes into mBookingStatus and sortName into
     * mSortNameBy.
     */
    public JumpBookingPage(String startDate,String endDate,String type,int dateType,String sortName,int total){
        mStartDate = startDate;
        mEndDate = endDate;
        mBookingStatus = type;
        mDateType = dateType;
        mSortNameBy = sortName;
        mTotal = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mDateType);
        dest.writeInt(this.mTotal);
        dest.writeString(this.mStartDate);
        dest.writeString(this.mEndDate);
        dest.writeString(this.mBookingStatus);
        dest.writeString(this.mSortNameBy);
    }

    protected JumpBookingPage(Parcel in) {
        this.mDateType = in.readInt();
        this.mTotal = in.readInt();
        this.mStartDate = in.readString();
        this.mEndDate = in.readString();
        this.mBookingStatus = in.readString();
        this.mSortNameBy = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<JumpBookingPage> CREATOR = new Parcelable.Creator<JumpBookingPage>() {
        @Override
        public JumpBookingPage createFromParcel(Parcel source) {
            return new JumpBookingPage(source);
        }

        @Override
        public JumpBookingPage[] newArray(int size) {
            return new JumpBookingPage[size];
        }
    };
}

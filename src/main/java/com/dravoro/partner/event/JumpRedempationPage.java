/*
 * Parcelable holder for a redemption date range and a total, written and rebuilt field by field in
 * matching order.
 */
package com.dravoro.partner.event;

import android.os.Parcel;
import android.os.Parcelable;

public class JumpRedempationPage  implements Parcelable {


    public String mStartDate;
    public String mEndDate;
    public int total;

    public JumpRedempationPage(String startData,String endDate,int total){
        mStartDate = startData;
        mEndDate = endDate;
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Start date, end date, then total. The Parcel constructor reads them back in that
        // same order.
        dest.writeString(this.mStartDate);
        dest.writeString(this.mEndDate);
        dest.writeInt(this.total);
    }

    private JumpRedempationPage() {
    }

    /**
     * Reads start date, end date and then total, mirroring writeToParcel.
     */
    protected JumpRedempationPage(Parcel in) {
        this.mStartDate = in.readString();
        this.mEndDate = in.readString();
        this.total = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<JumpRedempationPage> CREATOR = new Creator<JumpRedempationPage>() {
        @Override
        public JumpRedempationPage createFromParcel(Parcel source) {
            return new JumpRedempationPage(source);
        }

        @Override
        public JumpRedempationPage[] newArray(int size) {
            return new JumpRedempationPage[size];
        }
    };
}

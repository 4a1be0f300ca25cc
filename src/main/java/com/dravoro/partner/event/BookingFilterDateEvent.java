/*
 * Carries a chosen start date, end date and date type, or, through the boolean constructor, only
 * the dismiss flag with both dates left null.
 */
package com.dravoro.partner.event;

public class BookingFilterDateEvent {
    public String startDate;
    public String endDate;
    public int dateType;
    public boolean isDismiss = false;

    public BookingFilterDateEvent(String startDate, String endDate, int dateType){
        this.startDate = startDate;
        this.endDate = endDate;
        this.dateType = dateType;
    }

    public BookingFilterDateEvent(boolean isDismiss){
        this.isDismiss = isDismiss;
    }
}

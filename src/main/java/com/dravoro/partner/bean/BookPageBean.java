/*
 * Response model whose result maps string keys to mResult groups. Each group splits TicketSummary
 * items into confirmed and unconfirmed lists.
 */
package com.dravoro.partner.bean;

import java.util.List;
import java.util.Map;

public class BookPageBean extends DravoroBaseBean {

    public Map<String, mResult> result;

    public class mResult {

        public List<TicketSummary> confirmed;
        public List<TicketSummary> unconfirmed;
    }

    public static class TicketSummary {
        public String subClassTitle;
        public String userName;
        public String travelTime;
        public String addonType;
        public String activityTitile;
        public String orderInfo;
        public String voucherNum;
        public int activityTemplateId;
        public int bookingDays;
        public int ticketId;
        public List<BookingInfoBean.PackageSpecs> packageSpecs;
        /**
         * Recursive: each add-on is itself a TicketSummary and can carry its own addonTickets.
         */
        public List<TicketSummary> addonTickets;
    }

}

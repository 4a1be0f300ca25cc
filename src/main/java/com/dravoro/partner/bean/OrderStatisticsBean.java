/*
 * Response model for paged order statistics: current and total pages, plus the order count and
 * total price as strings. It then holds one mTickets entry per ticket, with cost, names, start
 * time, specs and pre-filled info.
 */
package com.dravoro.partner.bean;

import java.util.List;

public class OrderStatisticsBean extends DravoroBaseBean {
    public mResult result;

    public class mResult {
        public String ordersNumber;
        public String merchantCurrency;
        public int current_page;
        public int total_pages;
        public String totalPrice;
        public String currentMonth;

        public List<mTickets> tickets;
    }

    public class mTickets {
        public String priceCost;
        public String subclassName;
        public String userName;
        public String startTime;//预约开始时间
        public List<BookingInfoBean.PackageSpecs> package_specs; //规格
        public List<BookingInfoBean.PreOtherInfo> pre_other_info;//预制键值对
    }
}

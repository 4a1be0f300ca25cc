/*
 * Request body carrying a ticket guid and its actual head count as a string.
 */
package com.dravoro.partner.bean;

import com.dravoro.partner.bean.net.BasePostEntity;

public class ReservationBookingEntity extends BasePostEntity {


    public String actual_peoples; //总人数
    public String ticket_guid; //预约ID
}

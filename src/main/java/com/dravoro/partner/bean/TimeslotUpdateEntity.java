/*
 * Request body for one time slot. All fields are strings and include the reservation id,
 * reservation date and package id.
 */
package com.dravoro.partner.bean;

import com.dravoro.partner.bean.net.BasePostEntity;

public class TimeslotUpdateEntity extends BasePostEntity {


    public String timeslot_point; //营业时间段
    public String inventory; //库存
    public String discount; //抢购折扣
    public String reservation_id; //档期预约ID
    public String reservation_date; //预约日期
    public String package_id;
}

/*
 * Request body carrying a package id, a reservation date and a list of time slots that reuses
 * InventoryManagementBean.TimeSlotsBean.
 */
package com.dravoro.partner.bean;

import com.dravoro.partner.bean.net.BasePostEntity;

import java.util.List;

public class TimeslotSetAllEntity extends BasePostEntity {


    public List<InventoryManagementBean.TimeSlotsBean> reservation_infos;
    public String package_id;
    public String reservation_date;
}

/*
 * Response model listing time slots. Each slot holds inventory, discount, arrangement id and
 * reservation id, all as strings.
 */
package com.dravoro.partner.bean;

import java.util.List;

public class InventoryManagementBean extends DravoroBaseBean {


    public ResultBean result;

    public static class ResultBean {


        public List<TimeSlotsBean> timeslots;


    }

    /**
     * Also used as the element type of TimeslotSetAllEntity.reservation_infos.
     */
    public static class TimeSlotsBean {

        public String timeslot_point; //营业时间段
        public String inventory; //库存
        public String discount; //抢购折扣
        public String arrangement_id; //档期ID
        public String reservation_id; //档期预约ID
    }
}

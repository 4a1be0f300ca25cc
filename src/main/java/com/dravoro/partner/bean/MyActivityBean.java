/*
 * Response model for activities. It gives totals overall and per publish state, then one ListBean
 * per activity with its packages. Each package lists its specs and pre-filled info using
 * BookingInfoBean's nested types.
 */
package com.dravoro.partner.bean;

import java.util.List;

public class MyActivityBean extends DravoroBaseBean {


    public ResultBean result;

    public static class ResultBean {

        public int total;

        public int total_published;

        public int total_unpublished;

        public List<ListBean> list;


    }
    public static class ListBean {

        public int activity_id;
        public String activity_title;//活动信息
        public String product_type;//产品类型
        public String first_publish_date;//上线日期
        public boolean published;//上线状态
        public float review_score;//平均评分
        public int review_count;//评论数量
        public List<PackageListBean> package_list;//产品明细信息

    }
    public static class PackageListBean {

        public int package_id;//商品编号
        public String package_name;//商品
        public String unit;//单位
        public int activity_template_id;//模板编号
        public List<BookingInfoBean.PackageSpecs> package_specs;//规格
        public List<BookingInfoBean.PreOtherInfo> pre_other_info;//预制信息
    }
}

package com.dravoro.partner.bean.net;

/**
 * Description: 设置取消兑换   审核兑换的请求实体  对象
 */
public class AlterAuditEnyity extends BasePostEntity {
    /**
     * The application id is a String while the ticket id is an int.
     */
    public String application_id;
    public int ticket_id;
    public int operate_type;
    public String note;//请求备注
}

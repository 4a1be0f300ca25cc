/*
 * Carries an application id, ticket id, operate type and note, plus inherited time.
 */
package com.dravoro.partner.bean.net;

public class AlterAuditEntity extends BasePostEntity {

    public String application_id;

    public int ticket_id;

    public int operate_type;

    public String note;
}

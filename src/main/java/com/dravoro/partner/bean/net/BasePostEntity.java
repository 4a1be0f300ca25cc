/*
 * Shared parent that gives each request entity shown here a public long time field.
 */
package com.dravoro.partner.bean.net;

public class BasePostEntity {

    public long time;
}

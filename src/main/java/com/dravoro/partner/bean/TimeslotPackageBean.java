/*
 * Response model whose result carries a package id and its time zone.
 */
package com.dravoro.partner.bean;

public class TimeslotPackageBean extends DravoroBaseBean {


    public PackageBean result;

    public static class PackageBean {

        public int package_id;
        public String time_zone;

    }
}

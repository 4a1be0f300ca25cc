/*
 * Response model whose result carries only one integer count.
 */
package com.dravoro.partner.bean;

public class AlterCountBean extends DravoroBaseBean {
 public ResultBean result;

    public static class ResultBean {

        public int count;
    }
}

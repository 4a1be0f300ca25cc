/*
 * Response model whose result has no fixed shape, so it is kept as a plain Object.
 */
package com.dravoro.partner.bean;

public class PostResultBean extends DravoroBaseBean {

    public Object result;
}

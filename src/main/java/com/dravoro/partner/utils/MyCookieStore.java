/*
 * Holds one process-wide Apache HTTP cookie store, which is null until something assigns it.
 */
package com.dravoro.partner.utils;

import org.apache.http.client.CookieStore;

/**
 * 类描述：保存客户端使用的cookie<br/>
 */
public class MyCookieStore {

    public static CookieStore cookieStore = null;
}

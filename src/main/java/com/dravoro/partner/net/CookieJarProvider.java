/*
 * Lazily creates one shared DravoroCookieJar and exposes its pinned JSESSIONID value, which is
 * null until getCookieJar has been called.
 */
package com.dravoro.partner.net;

import okhttp3.CookieJar;

public class CookieJarProvider {

    private static DravoroCookieJar mCookieJar;
    public static CookieJar getCookieJar() {
       if(null == mCookieJar) {
           mCookieJar = new DravoroCookieJar();
       }
        return mCookieJar;
    }

    public static String getSessionIdFromCookie() {
        if (null != mCookieJar) {
            return mCookieJar.getJsession();
        }
        return null;
    }
}

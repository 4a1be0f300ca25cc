package com.dravoro.partner.net;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in memory per host. One JSESSIONID is pinned and sent to every host.
 */
public class DravoroCookieJar implements CookieJar {

    private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();
    private Cookie jsessionCookie = null;

    public String getJsession() {
        if (jsessionCookie != null) {
            return jsessionCookie.value();
        }
        return null;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // 从header中拿到jsessionid
        if (jsessionCookie == null) {
            // Only the first non-empty JSESSIONID is kept. Later values never replace it.
            for (Cookie cookie : cookies) {
                if (TextUtils.equals(cookie.name(), "JSESSIONID") && !TextUtils.isEmpty(cookie.value())) {
                    jsessionCookie = cookie;
                    break;
                }
            }
        }

        // This replaces the host's list rather than merging it. A response carrying fewer cookies
        // drops the others.
        cookieStore.put(url.host(), cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookieList = new ArrayList<Cookie>();
        List<Cookie> cookies = cookieStore.get(url.host());
        if (cookies != null) {
            for (Cookie cookie: cookies) {
                // JSESSIONID统一使用保存的那一个，这里先去掉
                if (!TextUtils.equals(cookie.name(), "JSESSIONID")) {
                    cookieList.add(cookie);
                }
            }
        }

        // The pinned JSESSIONID is added for every host, even one that never set it.
        if (jsessionCookie != null) {
            cookieList.add(jsessionCookie);
        }
        return cookieList;
    }


}

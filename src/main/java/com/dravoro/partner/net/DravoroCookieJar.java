package com.dravoro.partner.net;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in memory per host. One JSESSIONID is pinned and sent to every host that the
 * cookie matches.
 */
public class DravoroCookieJar implements CookieJar {

    private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();
    private Cookie jsessionCookie = null;

    public synchronized String getJsession() {
        if (jsessionCookie != null) {
            return jsessionCookie.value();
        }
        return null;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // 从header中拿到jsessionid
        if (!cookies.isEmpty()) {
            // The latest non-empty JSESSIONID replaces the one kept before.
            for (Cookie cookie : cookies) {
                if (TextUtils.equals(cookie.name(), "JSESSIONID") && !TextUtils.isEmpty(cookie.value())) {
                    jsessionCookie = cookie;
                    break;
                }
            }
        }

        // This merges into the host's list. Cookies with the same name and path are replaced.
        List<Cookie> merged = new ArrayList<Cookie>();
        List<Cookie> existing = cookieStore.get(url.host());
        if (existing != null) {
            for (Cookie old : existing) {
                boolean replaced = false;
                for (Cookie cookie : cookies) {
                    if (TextUtils.equals(old.name(), cookie.name()) && TextUtils.equals(old.path(), cookie.path())) {
                        replaced = true;
                        break;
                    }
                }
                if (!replaced) {
                    merged.add(old);
                }
            }
        }
        merged.addAll(cookies);
        cookieStore.put(url.host(), merged);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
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

        // The pinned JSESSIONID is added only where its domain and path match the request.
        if (jsessionCookie != null && jsessionCookie.matches(url)) {
            cookieList.add(jsessionCookie);
        }
        return cookieList;
    }


}

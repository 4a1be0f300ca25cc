package com.dravoro.partner.net;

import com.dravoro.partner.net.dns.DravoroDns;

import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient the app shares, created on first use. It resolves hosts with DravoroDns,
 * keeps cookies in CookieJarProvider's jar and adds the common headers and signature to every
 * request through CommonHeaderParamsAddInterceptor.
 */
public class OkHttpClientProvider {

    private static OkHttpClient sOkHttpClient;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient.Builder()
                    .dns(new DravoroDns())
                    .cookieJar(CookieJarProvider.getCookieJar())
                    .addInterceptor(new CommonHeaderParamsAddInterceptor())
                    .build();
        }
        return sOkHttpClient;
    }
}

// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves; written from the app's calls.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpVersion;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.params.HttpConnectionParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Request settings (timeout, retry count, cookie store) plus send. getHttpClient returns an Apache
 * DefaultHttpClient that holds the timeout and the cookie store. send itself runs over
 * HttpURLConnection on a worker thread (the legacy org.apache.http classes in android.jar break
 * httpclient's https support), retries I/O failures up to the retry count, does not use the cookie
 * store, and calls back on the main thread with the body as a String.
 */
@SuppressWarnings("deprecation")
public class HttpUtils {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final DefaultHttpClient httpClient = new DefaultHttpClient();
    private int timeoutMillis;
    private int retryCount;
    /** Kept for configCurrentHttpCacheExpiry; responses are not cached. */
    private long currentHttpCacheExpiry = 60 * 1000;

    public HttpUtils() {
        configTimeout(15 * 1000);
        configRequestRetryCount(3);
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }

    public HttpUtils configCurrentHttpCacheExpiry(long expiryMillis) {
        this.currentHttpCacheExpiry = expiryMillis;
        return this;
    }

    public HttpUtils configTimeout(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), timeoutMillis);
        HttpConnectionParams.setSoTimeout(httpClient.getParams(), timeoutMillis);
        return this;
    }

    public HttpUtils configCookieStore(CookieStore cookieStore) {
        httpClient.setCookieStore(cookieStore);
        return this;
    }

    public HttpUtils configRequestRetryCount(int count) {
        this.retryCount = Math.max(0, count);
        return this;
    }

    /** Sends a body-less request; a status of 300 or more, or an I/O error, goes to onFailure. */
    @SuppressWarnings("unchecked")
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Exception last = null;
            for (int attempt = 0; attempt <= retryCount; attempt++) {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod(method.toString());
                    conn.setConnectTimeout(timeoutMillis);
                    conn.setReadTimeout(timeoutMillis);
                    int status = conn.getResponseCode();
                    String reason = conn.getResponseMessage();
                    BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, status, reason);
                    for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
                        if (header.getKey() == null) continue;
                        for (String value : header.getValue()) response.addHeader(header.getKey(), value);
                    }
                    String body = readBody(status < 400 ? conn.getInputStream() : conn.getErrorStream());
                    conn.disconnect();
                    if (status < 300) {
                        ResponseInfo<T> info = new ResponseInfo<>(response, (T) body);
                        main.post(() -> callBack.onSuccess(info));
                    } else {
                        main.post(() -> callBack.onFailure(new HttpException(status + " " + reason), reason));
                    }
                    return;
                } catch (IOException | RuntimeException e) {
                    last = e;
                }
            }
            HttpException error = new HttpException(last.getMessage());
            error.initCause(last);
            String msg = last.getMessage();
            main.post(() -> callBack.onFailure(error, msg));
        });
    }

    private static String readBody(InputStream in) throws IOException {
        if (in == null) return null;
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}

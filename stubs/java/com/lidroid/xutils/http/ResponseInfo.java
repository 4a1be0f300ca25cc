// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves; written from the app's calls.
package com.lidroid.xutils.http;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

/** A finished response: the body as {@link #result} plus the response headers. */
public final class ResponseInfo<T> {
    public final T result;
    private final HttpResponse response;

    public ResponseInfo(HttpResponse response, T result) {
        this.response = response;
        this.result = result;
    }

    public Header getFirstHeader(String name) {
        return response == null ? null : response.getFirstHeader(name);
    }

    public Header[] getAllHeaders() {
        return response == null ? null : response.getAllHeaders();
    }
}

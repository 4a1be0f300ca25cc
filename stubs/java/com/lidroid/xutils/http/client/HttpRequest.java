// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves; written from the app's calls.
package com.lidroid.xutils.http.client;

import com.lidroid.xutils.http.RequestParams;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;

import java.net.URI;
import java.util.List;

/**
 * An Apache HTTP request for one method and URL. setRequestParams copies the params' headers,
 * appends their query parameters to the URI and, for methods other than GET, attaches the body.
 */
public class HttpRequest extends HttpEntityEnclosingRequestBase {
    private final HttpMethod method;
    private final String baseUrl;

    public HttpRequest(HttpMethod method, String url) {
        this.method = method;
        this.baseUrl = url;
        setURI(URI.create(url));
    }

    @Override
    public String getMethod() {
        return method.toString();
    }

    public void setRequestParams(RequestParams params) {
        if (params == null) return;
        for (RequestParams.HeaderItem item : params.getHeaders()) {
            setHeader(item.header);
        }
        List<NameValuePair> query = params.getQueryStringParams();
        if (query != null && !query.isEmpty()) {
            String sep = baseUrl.contains("?") ? "&" : "?";
            setURI(URI.create(baseUrl + sep + URLEncodedUtils.format(query, "UTF-8")));
        }
        if (method != HttpMethod.GET) {
            HttpEntity entity = params.getEntity();
            if (entity != null) setEntity(entity);
        }
    }

    /** The HTTP methods the app uses. */
    public enum HttpMethod {
        GET, POST, DELETE
    }
}

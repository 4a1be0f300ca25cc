/*
 * Rebuilds every outgoing OkHttp request so it carries a fixed set of client headers plus an
 * X-Signature computed from some of them. intercept hands the request to retrofitRequest, which
 * copies the URL and then calls addCommonHeader and signature on one shared header builder. The
 * order matters: signature reads X-TimeStamp, X-Platform, X-DeviceID and _pt back out of that
 * builder, so those headers must be added first. The signed bytes also cover the path and query of
 * the final URL and at most the first 1024 bytes of a ProvideContentRequestBody's text.
 */
package com.dravoro.partner.net;

import android.text.TextUtils;

import com.dravoro.base_platform.security.DravoRoSignatureToolUtil;
import com.dravoro.partner.data.AccountCacheCenter;
import com.dravoro.partner.utils.CommonUtil;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CommonHeaderParamsAddInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Only the headers and URL change; the method and body pass through from the original
        // request.
        Request.Builder requestBuilder = retrofitRequest(chain.request());
        okhttp3.Request request = requestBuilder.build();
        return chain.proceed(request);
    }

    /**
     * 组装请求信息
     * @param originRequest
     * @return
     */
    private Request.Builder retrofitRequest(okhttp3.Request originRequest) {
        Request.Builder requestBuilder = originRequest.newBuilder();
        Headers.Builder headerBuilder = originRequest.headers().newBuilder();

        HashMap<String, String> public_params = new HashMap<>();

        HttpUrl.Builder httpBuilder = originRequest.url().newBuilder();
        for (Map.Entry<String, String> entry : public_params.entrySet()) {
            httpBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }

        HttpUrl headersOrglurl = httpBuilder.build();

        requestBuilder.url(headersOrglurl);

        addCommonHeader(headerBuilder);
        // The URI that is signed is the one just set on the request, so the signature covers
        // exactly the path and query that is sent.
        signature(headersOrglurl.uri(), originRequest.body(), headerBuilder);

        requestBuilder.headers(headerBuilder.build());

        return requestBuilder;
    }

    /**
     * 为每个请求添加公共的Header
     * @param headerBuilder
     */
    private void addCommonHeader(Headers.Builder headerBuilder) {
        // add appends rather than replaces, so a header of the same name already on the request
        // stays beside the new one.
        headerBuilder.add("Token", AccountCacheCenter.getInstance().getToken());
        headerBuilder.add("_pt", CommonUtil.getDeviceId());
        headerBuilder.add("Accept-Language", CommonUtil.lanuageSymbol);
        headerBuilder.add("Access-Type", "2");
        headerBuilder.add("version", "1.2");

        // 需要先添加上面的header，hamc使用
        headerBuilder.add("X-Platform", "android");
        headerBuilder.add("X-DeviceID", CommonUtil.getDeviceId());
        // This value is the server time that DravoroHttpUtils stores from each successful
        // response's X-TimeStamp header.
        headerBuilder.add("X-TimeStamp", CommonUtil.getBackendTimeStamp());
        headerBuilder.add("Dravoro-App-Version", CommonUtil.getVersionName());

    }

    /**
     * 获取hmac值
     * @param headerBuilder
     */
    private void signature(URI uri, RequestBody body, Headers.Builder headerBuilder) {

        byte[] timeStamp = null;
        // A missing or empty header leaves its field null, and that null is handed to NetUtil in
        // its slot.
        if (!TextUtils.isEmpty(headerBuilder.get("X-TimeStamp"))) {
            timeStamp = headerBuilder.get("X-TimeStamp").getBytes();
        }

        byte[] platform = null;
        if (!TextUtils.isEmpty(headerBuilder.get("X-Platform"))) {
            platform = headerBuilder.get("X-Platform").getBytes();
        }

        byte[] deviceId = null;
        if (!TextUtils.isEmpty(headerBuilder.get("X-DeviceID"))) {
            deviceId = headerBuilder.get("X-DeviceID").getBytes();
        }

        byte[] pt = null;
        if (!TextUtils.isEmpty(headerBuilder.get("_pt"))) {
            pt = headerBuilder.get("_pt").getBytes();
        }

        // 注意：只需要url的pathAndQuery部分，避免出现http和https的情况
        String pathAndQuery = uri.toString().replace(uri.getScheme()+"://"+uri.getHost(), "");
        // Example: for a URI whose text is the scheme, "://", the host, then /v1/orders?_t=42, the
        // signed text is /v1/orders?_t=42.
        byte[] pathAndQueryData = pathAndQuery.getBytes();

        byte[] content = null;
        if (body != null) {
            try {
                // Only bodies of this type add content to the signature; multipart and other
                // bodies are signed by headers and path alone.
                if (body instanceof ProvideContentRequestBody) {
                    if (!TextUtils.isEmpty(((ProvideContentRequestBody) body).getContent())) {
                        byte[] contentData = ((ProvideContentRequestBody) body).getContent().getBytes();
                        // Example: a 3000-byte body contributes its first 1024 bytes, and a
                        // 500-byte body contributes all 500.
                        if (contentData.length > 1024){
                            content = new byte[1024];
                            System.arraycopy(contentData, 0, content, 0, 1024);
                        } else {
                            content = contentData;
                        }
                    }
                }
            } catch (Exception e) {
                // 读取失败时body不参与签名
            }
        }

        // The buffer is sized as the sum of the six field lengths, and the fields are written in
        // the order below with no separators.
        int finalDataLength = NetUtil.getByteLength(timeStamp) + NetUtil.getByteLength(platform) + NetUtil.getByteLength(deviceId) +
                              NetUtil.getByteLength(pt) + NetUtil.getByteLength(pathAndQueryData) + NetUtil.getByteLength(content);
        byte[] finalData = new byte[finalDataLength];

        int startPosition = 0;
        // Each call's return value is added to the offset, so every field starts where the
        // previous one ended.
        startPosition += NetUtil.combineByte(startPosition, timeStamp, finalData);
        startPosition += NetUtil.combineByte(startPosition, platform, finalData);
        startPosition += NetUtil.combineByte(startPosition, deviceId, finalData);
        startPosition += NetUtil.combineByte(startPosition, pt, finalData);
        startPosition += NetUtil.combineByte(startPosition, pathAndQueryData, finalData);
        NetUtil.combineByte(startPosition, content, finalData);

        try {
            String signature = DravoRoSignatureToolUtil.getInstance().sign(finalData, "YOUR_SIGN_KEY");
            headerBuilder.add("X-Signature", signature);
        } catch (Exception e) {
        }
    }
}

/*
 * Resolves a hostname by querying a fixed HTTP DNS endpoint and turning its plain-text reply into
 * a DnsResolutionInfo. Any failure, from network errors to a reply with no usable address, yields
 * null instead of an exception.
 */
package com.dravoro.partner.net.dns.handler;

import com.dravoro.partner.net.dns.bean.DnsResolutionInfo;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class TencentDnsResolutioner implements IDnsResolutioner {

    private OkHttpClient mOkHttpClient;

    TencentDnsResolutioner() {
        // Only the connect timeout differs from OkHttp's defaults.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(4, TimeUnit.SECONDS)
                .build();
    }

    /**
     * @param hostname 域名
     */
    @Override
    public DnsResolutionInfo requestResolution(String hostname) {
        return requestTencentDomainResolution(hostname);
    }

    /**
     * 腾讯Dns域名解析服务
     *
     * @param domain 域名
     * @return null，解析失败，否则非null
     */
    private DnsResolutionInfo requestTencentDomainResolution(String domain) {
        DnsResolutionInfo dnsResolutionInfo = null;
        // The domain is concatenated into the query unencoded, with a trailing dot that makes it
        // fully qualified.
        Request request = new Request.Builder().get().url("http://119.29.29.29/d?dn=" + domain + ".&ttl=1").build();
        try (Response response = mOkHttpClient.newCall(request).execute()) {

            if (response.isSuccessful() && response.body() != null) {
                String out = response.body().string();
                // 把空格都去掉
                out = out.replace(" ", "");
                // 返回格式：ip1;ip2,ttl
                int lastIndex = out.lastIndexOf(",");
                // e.g. "ip1;ip2,600" gives ttl "600" and out "ip1;ip2"; with no comma ttl takes
                // the whole reply and out is emptied, so no address survives and null is returned.
                String ttl = out.substring(lastIndex + 1);
                out = lastIndex != -1 ? out.substring(0, lastIndex) : "";
                //按分号拆分出所有ip
                String ips[] = out.split(";");
                if (ips.length != 0) {
                    List<InetAddress> result = new ArrayList<>(ips.length);
                    InetAddress address = null;
                    for (String ip : ips) {
                        // Blanks left by doubled semicolons are skipped too, and entries
                        // InetAddress cannot parse are dropped silently.
                        if ("0".equals(ip) || ip.isEmpty()) {
                            continue;
                        }
                        try {
                            address = InetAddress.getByName(ip);
                            result.add(address);
                        } catch (UnknownHostException e) {
                        }
                    }
                    if (result.size() > 0) {
                        dnsResolutionInfo = new DnsResolutionInfo();
                        long ttlValue;
                        try {
                            ttlValue = Long.parseLong(ttl);
                        } catch (NumberFormatException e) {
                            ttlValue = -1;
                            e.printStackTrace();
                        }
                        //返回的有效期单位为秒，乘10E9转换为NanoTime，取其75%；无法解析时默认90秒
                        long expiredNanoTime = -1 != ttlValue
                                ? (long) (System.nanoTime() + ttlValue * 1000 * 1000 * 1000 * 0.75f)
                                : (long) (System.nanoTime() + 9E10F);
                        // e.g. a TTL of 600 gives 600×10^9×0.75 ns, about 450 s ahead; a reply
                        // whose TTL is literally -1 also takes the fallback.
                        dnsResolutionInfo.setExpiredNanoTime(expiredNanoTime);
                        dnsResolutionInfo.setHostname(domain);
                        dnsResolutionInfo.setInetAddresses(result);
                    }
                }
            }
        } catch (Exception e) {
            // Catches IOExceptions from the call and the body read; try-with-resources has already
            // closed the response.
            e.printStackTrace();
        }
        return dnsResolutionInfo;
    }
}

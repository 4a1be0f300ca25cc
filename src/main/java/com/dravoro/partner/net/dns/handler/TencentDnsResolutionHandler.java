/*
 * Caching resolver for the hostnames registered to it: addresses come from TencentDnsResolutioner
 * and sit in a static cache shared by every instance until they expire. Each hostname has its own
 * lock object, so concurrent lookups of one host cause one network request while different hosts
 * resolve in parallel. getIpAddresses resolves only missing or expired entries, refreshCache
 * forces a new request, and clearDnsCache only drops entries so the next lookup resolves again.
 */
package com.dravoro.partner.net.dns.handler;

import com.dravoro.partner.net.dns.bean.DnsResolutionInfo;
import com.dravoro.partner.utils.LogUtil;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TencentDnsResolutionHandler implements IDnsResolutionHandler {

    private static final String TAG = "TencentDnsResolutionHandler";
    private static ConcurrentHashMap<String, DnsResolutionInfo> sDnsCache = new ConcurrentHashMap<>();
    private static ConcurrentHashMap<String, Object> sLocks = new ConcurrentHashMap<>();
    private IDnsResolutioner mDnsResolutioner = new TencentDnsResolutioner();

    @Override
    public List<InetAddress> getIpAddresses(String hostname) {
        // 缓存不存在或已过期时重新解析，解析失败返回null
        DnsResolutionInfo stored = sDnsCache.get(hostname);
        // Checked without the lock so fresh entries never block; requestWithLock rechecks under
        // the lock, so a thread that waited behind another's request finds the new entry and skips
        // its own.
        if (stored == null || stored.isExpired()) {
            requestWithLock(hostname, getLock(hostname));
        }

        // Read again because requestWithLock only fills the cache. If a new request fails, an
        // expired entry already stored stays and is returned.
        DnsResolutionInfo cached = sDnsCache.get(hostname);
        if (cached == null) {
            return null;
        }

        return cached.getInetAddresses();
    }

    /**
     * 清除缓存
     *
     * @param hostname 不为null，移除对应域名对应的缓存记录，null，移除所有的缓存记录
     */
    @Override
    public void clearDnsCache(String hostname) {
        if (hostname == null) {
            //移除所有的缓存记录
            sDnsCache.clear();
        } else {
            sDnsCache.remove(hostname);
        }
    }

    @Override
    public void refreshCache(String hostname) {
        if (hostname == null) {
            //刷新所有已缓存的域名
            for (Map.Entry<String, DnsResolutionInfo> entry : sDnsCache.entrySet()) {
                String domain = entry.getKey();
                requestWithLock(domain, getLock(domain), true);
            }
        } else {
            requestWithLock(hostname, getLock(hostname), true);
        }
    }

    private void requestWithLock(String hostname, Object synchronizedLock) {
        requestWithLock(hostname, synchronizedLock, false);
    }

    private void requestWithLock(String hostname, Object synchronizedLock, boolean force) {
        LogUtil.d(TAG, "requestWithLock --> (0) hostname:" + hostname + "  synchronized lock:" + synchronizedLock);
        synchronized (synchronizedLock) {
            LogUtil.d(TAG, "requestWithLock --> (1) hostname:" + hostname + "  synchronized lock:" + synchronizedLock);
            DnsResolutionInfo dnsResolutionInfo = sDnsCache.get(hostname);
            // force bypasses the freshness check, so refreshCache re-requests even entries that
            // are still valid.
            if (force || dnsResolutionInfo == null || dnsResolutionInfo.isExpired()) {
                String printInfo = "requestWithLock --> (2) hostname:" + hostname + "  dnsResolutionInfo:" + dnsResolutionInfo +
                        "  currentTime=" + (System.nanoTime() / 1000.0f);
                if (dnsResolutionInfo != null) {
                    printInfo = printInfo + "  isExpired=" + dnsResolutionInfo.isExpired();
                }
                LogUtil.d(TAG, printInfo);

                DnsResolutionInfo result = mDnsResolutioner.requestResolution(hostname);
                // A failed resolution leaves the cache untouched, keeping any earlier entry.
                if (result != null) {
                    sDnsCache.put(hostname, result);
                }
                LogUtil.d(TAG, "requestWithLock --> (3) hostname:" + hostname + "  result:" + result);
            }
        }
        LogUtil.d(TAG, "requestWithLock --> (4) hostname:" + hostname + "  release lock:" + synchronizedLock);
    }

    private Object getLock(String hostname) {
        Object lock = sLocks.get(hostname);
        if (lock == null) {
            lock = new Object();
            // putIfAbsent makes racing threads agree on one lock per hostname: the loser drops its
            // new object and uses the stored one. Locks are never removed, not even by
            // clearDnsCache.
            Object existing = sLocks.putIfAbsent(hostname, lock);
            if (existing != null) {
                lock = existing;
            }
        }
        return lock;
    }
}

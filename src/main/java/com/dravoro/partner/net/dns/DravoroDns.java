package com.dravoro.partner.net.dns;

import com.dravoro.partner.net.dns.handler.IDnsResolutionHandler;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * OkHttp Dns that first asks the handler registered for a hostname and uses its addresses when it
 * returns any, otherwise falling back to the system resolver. Cache clearing and refreshing go
 * straight to the DomainResolutionManager it owns.
 */
public class DravoroDns implements Dns, IDnsOperation {

    private DomainResolutionManager mDomainResolutionManager = new DomainResolutionManager();
    //systemDns缓存默认的时间，默认120秒
    public static final long DEFAULT_TTL = 120 * 1000 * 1000 * 1000L;

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> list = null;
        IDnsResolutionHandler dnsResolutionHandler = mDomainResolutionManager.getDnsResolutionHandler(hostname);
        if (dnsResolutionHandler != null) {
            list = dnsResolutionHandler.getIpAddresses(hostname);
            // A null or empty answer is not an error: the system lookup below takes over, and its
            // UnknownHostException propagates to OkHttp.
            if (list != null && list.size() > 0) {
                return list;
            }
        }
        return Dns.SYSTEM.lookup(hostname);
    }

    @Override
    public void clearDnsCache(String hostname) {
        mDomainResolutionManager.clearDnsCache(hostname);
    }

    @Override
    public void refreshCache(String hostname) {
        mDomainResolutionManager.refreshCache(hostname);
    }
}

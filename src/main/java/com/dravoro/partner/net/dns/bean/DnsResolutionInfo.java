/*
 * Cached DNS answer for one hostname: its address list plus an absolute expiry on the
 * System.nanoTime clock. The resolver fills it through the setters, and the handler's cache calls
 * isExpired to decide whether to resolve again.
 */
package com.dravoro.partner.net.dns.bean;

import java.net.InetAddress;
import java.util.List;

public class DnsResolutionInfo {

    private String mHostname;
    private long mExpiredNanoTime;

    private List<InetAddress> inetAddresses;

    public boolean isExpired() {
        long currentNanoTime = System.nanoTime();
        // The expiry is a nanoTime reading, so it is only comparable within the same process;
        // reaching it exactly already counts as expired.
        return currentNanoTime >= mExpiredNanoTime;
    }

    public List<InetAddress> getInetAddresses() {
        return inetAddresses;
    }

    public void setInetAddresses(List<InetAddress> inetAddresses) {
        this.inetAddresses = inetAddresses;
    }

    public void setExpiredNanoTime(long expiredNanoTime) {
        mExpiredNanoTime = expiredNanoTime;
    }

    public void setHostname(String hostname) {
        mHostname = hostname;
    }

    @Override
    public String toString() {
        return "DnsResolutionInfo{" +
                "mExpiredNanoTime=" + mExpiredNanoTime +
                ", mHostname='" + mHostname + '\'' +
                ", inetAddresses=" + inetAddresses +
                '}';
    }
}

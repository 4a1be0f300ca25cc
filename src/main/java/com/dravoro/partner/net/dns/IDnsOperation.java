/*
 * Cache operations shared by the DNS entry point, its manager and handlers; null means all hosts.
 */
package com.dravoro.partner.net.dns;

public interface IDnsOperation {

    void clearDnsCache(String hostname);

    void refreshCache(String hostname);
}

/*
 * Performs one resolution of a hostname; null means it failed.
 */
package com.dravoro.partner.net.dns.handler;

import com.dravoro.partner.net.dns.bean.DnsResolutionInfo;

public interface IDnsResolutioner {

    DnsResolutionInfo requestResolution(String hostname);
}

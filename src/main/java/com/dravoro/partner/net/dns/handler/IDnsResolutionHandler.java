/*
 * Resolver DravoroDns consults per host; a null or empty list sends the caller to system DNS.
 */
package com.dravoro.partner.net.dns.handler;

import com.dravoro.partner.net.dns.IDnsOperation;

import java.net.InetAddress;
import java.util.List;

public interface IDnsResolutionHandler extends IDnsOperation {

    List<InetAddress> getIpAddresses(String hostname);
}

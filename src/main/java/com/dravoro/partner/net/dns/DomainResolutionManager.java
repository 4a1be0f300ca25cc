/*
 * Maps hostnames to the handler that resolves them and forwards cache operations to those
 * handlers. The table is filled once in the constructor with a single host and is only read
 * afterwards. Clearing with null reaches every handler, and refreshing a host without a handler of
 * its own reaches every handler too.
 */
package com.dravoro.partner.net.dns;

import com.dravoro.partner.net.dns.handler.IDnsResolutionHandler;
import com.dravoro.partner.net.dns.handler.TencentDnsResolutionHandler;

import java.util.HashMap;
import java.util.Map;

class DomainResolutionManager implements IDnsOperation {

    private Map<String, IDnsResolutionHandler> mRegisteredHandlers;

    DomainResolutionManager() {
        mRegisteredHandlers = new HashMap<>();
        mRegisteredHandlers.put("mappapi.example", new TencentDnsResolutionHandler());
    }

    IDnsResolutionHandler getDnsResolutionHandler(String hostname) {
        // Null for hosts not in the table, which makes DravoroDns fall back to system DNS.
        return mRegisteredHandlers.get(hostname);
    }

    @Override
    public void clearDnsCache(String hostname) {
        if (hostname == null) {
            for (Map.Entry<String, IDnsResolutionHandler> entry : mRegisteredHandlers.entrySet()) {
                // Null is passed on unchanged; TencentDnsResolutionHandler takes it as clearing
                // its whole cache.
                entry.getValue().clearDnsCache(hostname);
            }
        } else {
            IDnsResolutionHandler dnsResolutionHandler = mRegisteredHandlers.get(hostname);
            if (dnsResolutionHandler != null) {
                dnsResolutionHandler.clearDnsCache(hostname);
            }
        }
    }

    @Override
    public void refreshCache(String hostname) {
        IDnsResolutionHandler dnsResolutionHandler = mRegisteredHandlers.get(hostname);
        if (dnsResolutionHandler != null) {
            dnsResolutionHandler.refreshCache(hostname);
        } else {
            // Reached for null and for unregistered hosts, so an unregistered name gets resolved
            // and cached by every handler.
            for (Map.Entry<String, IDnsResolutionHandler> entry : mRegisteredHandlers.entrySet()) {
                entry.getValue().refreshCache(hostname);
            }
        }
    }
}

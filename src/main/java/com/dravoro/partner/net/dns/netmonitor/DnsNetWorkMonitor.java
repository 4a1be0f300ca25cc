/*
 * Watches for network changes and, on each one, asks the shared OkHttp client's DravoroDns
 * resolver to refresh its cache. init is called with the Application and picks one mechanism by
 * API level: a default-network callback from Oreo, a callback for a default NetworkRequest from
 * Lollipop, or the connectivity broadcast below that. Every path ends in refreshDnsCache, which
 * looks up the client from OkHttpClientProvider each time it runs.
 */
package com.dravoro.partner.net.dns.netmonitor;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.annotation.NonNull;

import com.dravoro.partner.net.OkHttpClientProvider;
import com.dravoro.partner.net.dns.DravoroDns;

public class DnsNetWorkMonitor {
    private static final String ANDROID_NET_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

    /**
     * Registered only on the broadcast path. It is static, so the one registered instance outlives
     * the call to init. A refresh is skipped while there is no active network, such as when the
     * broadcast reports a disconnect.
     */
    private static BroadcastReceiver sBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ANDROID_NET_CHANGE_ACTION.equalsIgnoreCase(intent.getAction())) {
                ConnectivityManager connectivityManager =  (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null) {
                    refreshDnsCache();
                }
            }
        }
    };

    public static void init(Application application) {
        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && connectivityManager != null){
            connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    refreshDnsCache();
                }
            });
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && connectivityManager != null) {
            // onAvailable fires for each matching network that comes up, not only the default one,
            // so one change can lead to several refreshes.
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    refreshDnsCache();
                }
            });
        } else {
            // Also reached on newer API levels when the ConnectivityManager is null, because both
            // callback branches require it.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ANDROID_NET_CHANGE_ACTION);
            application.registerReceiver(sBroadcastReceiver, intentFilter);
        }
    }

    private static void refreshDnsCache() {
        // Only a DravoroDns resolver has a cache to refresh; any other Dns on the client is left
        // untouched.
        if (OkHttpClientProvider.getOkHttpClient().dns() instanceof DravoroDns) {
            ((DravoroDns) OkHttpClientProvider.getOkHttpClient().dns()).refreshCache(null);
        }
    }
}

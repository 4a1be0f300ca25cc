/*
 * Bridges the app's KLFlutterRouter interface onto AstronomiaNavigator. Push and pop calls pass
 * straight through, and tab switches become NativeEventCenter events. On first use it also
 * installs a route interceptor, so Flutter routes flagged for native handling are sent to
 * KPURLRouter instead of opening a Flutter page.
 */
package com.dravoro.partner

import android.content.Context
import com.dravoro.flutter.astronomia.AstronomiaNavigator
import com.dravoro.flutter.astronomia.RouteInterceptor
import com.dravoro.flutter.astronomia.RouteSettings
import com.dravoro.flutter.local_event.NativeEventCenter
import com.dravoro.partner.flutter.KLFlutterRouter
import com.dravoro.partner.flutter.KPURLRouter
import com.dravoro.partner.flutter.popResultCallback
import io.flutter.Log

object KLFlutterRouterImp : KLFlutterRouter {

    /**
     * Runs once, the first time this object is touched, so the interceptor is added a single time
     * per process.
     */
    init {
        AstronomiaNavigator.getInstance()
            .addRouteInterceptor(object : RouteInterceptor {
                override fun intercept(activityContext: Context, routeSettings: RouteSettings): Boolean {
                    // Expects the route arguments as a map with a Boolean "isPushNativeRoute" and
                    // a nested "arguments" map. A null map or a missing flag leaves the route to
                    // the navigator.
                    val arguments = routeSettings.arguments as HashMap<String, Any?>?
                    val toNative = arguments?.get("isPushNativeRoute") as Boolean?
                    val args = arguments?.get("arguments") as HashMap<String, Any?>?

                    if (toNative == true) {
                        Log.d("FLUTTER", "push to native: ${routeSettings.routeName} + $arguments")
                        KPURLRouter.pushName(activityContext, routeSettings.routeName, args)
                        // Returning true reports the route as handled here. Only the nested
                        // "arguments" map is passed on to KPURLRouter, not the outer map.
                        return true
                    }
                    return false
                }
            })
    }

    override fun push(url: String, params: Map<String, String>?, cb: popResultCallback?) {
        // The navigator's result is forwarded to cb only when a callback was given.
        AstronomiaNavigator.getInstance().push(url, params) { cb?.onCallback(it) }
    }

    override fun popUntilNamed(url: String) {
        AstronomiaNavigator.getInstance().popUntilNamed(url)
    }

    override fun popResultFromNative(result: Any?) {
        val navigator = AstronomiaNavigator.getInstance()
        // When no activity is on the navigator's stack, the method returns without popping.
        navigator.pop(navigator.activityStack.topActivity ?: return, result)
    }

    override fun popAll() {
        AstronomiaNavigator.getInstance().popAll()
    }

    override fun popToRootNavigatorActivity() {
        AstronomiaNavigator.getInstance().popToRootNavigatorActivity()
    }

    override fun switchTab(tab: String) {
        val params = HashMap<String, Any?>()
        params["tab_key"] = tab
        // "booking" has its own topic. Every other tab uses "event_switch_tab", and both carry the
        // name under "tab_key".
        if (tab == "booking") {
            NativeEventCenter.sendEvent("event_switch_booking", params)
        } else {
            NativeEventCenter.sendEvent("event_switch_tab", params)
        }
    }



}

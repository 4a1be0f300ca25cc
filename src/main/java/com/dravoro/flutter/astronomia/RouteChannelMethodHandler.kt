/*
 * Receives the route events that RouteChannel decodes. intercept is handed the channel Result and
 * must answer it.
 */
package com.dravoro.flutter.astronomia

import io.flutter.plugin.common.MethodChannel

interface RouteChannelMethodHandler {
    fun didPush(routeName: String, arguments: Any?, isFirstRoute: Boolean)
    fun didPop(routeName: String, arguments: Any?, popUntilNamedName: String?)
    fun intercept(routeName: String, arguments: Any?, popRouteResult: MethodChannel.Result): Boolean
}

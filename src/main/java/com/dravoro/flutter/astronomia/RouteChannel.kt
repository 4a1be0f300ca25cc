/*
 * Bridges route traffic between Dart and native code over one method channel named "astronomia".
 * Incoming didPush, didPop and intercept calls are unpacked and passed to the optional handler
 * field. The outbound methods send navigation commands to Dart. The constructor registers this
 * object as the call handler, so calls that arrive before the handler is assigned are still
 * answered but not forwarded.
 */
package com.dravoro.flutter.astronomia

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class RouteChannel(binaryMessenger: BinaryMessenger) : MethodChannel.MethodCallHandler {

    private val channel = MethodChannel(binaryMessenger, "astronomia")

    init {
        channel.setMethodCallHandler(this)
    }

    /**
     * While this is null, push and pop notices are dropped but still answered with true.
     */
    var routeChannelMethodHandler: RouteChannelMethodHandler? = null

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "didPush" -> {
                // A missing name becomes an empty string and a missing isFirstRoute becomes false,
                // so the handler never receives null for these.
                val routeName = call.argument<String>("routeName") ?: ""
                val arguments = call.argument<Any>("arguments")
                val isFirstRoute = call.argument<Boolean>("isFirstRoute") ?: false

                routeChannelMethodHandler?.didPush(routeName, arguments, isFirstRoute)
                result.success(true)
            }
            "didPop" -> {
                val routeName = call.argument<String>("routeName") ?: ""
                val arguments = call.argument<Any>("arguments")
                val popUntilNamedName = call.argument<String>("popUntilNamedName")

                routeChannelMethodHandler?.didPop(routeName, arguments, popUntilNamedName)
                result.success(true)
            }
            "intercept" -> {
                val routeName = call.argument<String>("routeName") ?: ""
                val arguments = call.argument<Any>("arguments")

                val handler = routeChannelMethodHandler
                // The handler gets the Result and must reply to it itself, and its Boolean return
                // is ignored here. With no handler, Dart receives null.
                if (handler != null) handler.intercept(routeName, arguments, result) else result.success(null)
            }

            else -> result.notImplemented()
        }
    }

    fun popUntilNamed(routeName: String, callback: MethodChannel.Result) {
        channel.invokeMethod("popUntilNamed", routeName, callback)
    }

    fun pushFromNative(
        routeName: String,
        arguments: Any?,
        isFirstRoute: Boolean = true,
        callback: MethodChannel.Result? = null
    ) {
        // These keys are the same ones that onMethodCall reads for didPush.
        val params = mapOf(
            "routeName" to routeName,
            "arguments" to arguments,
            "isFirstRoute" to isFirstRoute
        )

        // Without a callback, any reply from Dart is discarded.
        if (callback != null) {
            channel.invokeMethod("pushFromNative", params, callback)
        } else {
            channel.invokeMethod("pushFromNative", params)
        }
    }

    /**
     * The result is sent as the bare call argument, not wrapped in a map.
     */
    fun maybePopFromNative(result: Any? = null, callback: MethodChannel.Result? = null) {
        if (callback != null) {
            channel.invokeMethod("maybePopFromNative", result, callback)
        } else {
            channel.invokeMethod("maybePopFromNative", result)
        }
    }

    fun popUntilNamedFromNative(routeName: String, callback: MethodChannel.Result? = null) {
        if (callback != null) {
            channel.invokeMethod("popUntilNamedFromNative", routeName, callback)
        } else {
            channel.invokeMethod("popUntilNamedFromNative", routeName)
        }
    }

}

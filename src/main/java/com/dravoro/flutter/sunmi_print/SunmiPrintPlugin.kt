/*
 * Routes calls on the sunmi_print channel to the SunmiPrintManager that the host application
 * provides, and replies with a value or null once each synchronous call returns.
 * onAttachedToEngine resolves the manager and context before any call can arrive. sunmiPrint is
 * the only method here that checks its arguments before acting.
 */
package com.dravoro.flutter.sunmi_print

import android.content.Context
import android.util.Log
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class SunmiPrintPlugin : FlutterPlugin, MethodCallHandler {

    private lateinit var channel: MethodChannel
    private lateinit var sunmiPrintManager: SunmiPrintManager
    private lateinit var context: Context

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "sunmi_print")
        channel.setMethodCallHandler(this)

        // The extension's check throws IllegalStateException here, and attachment fails, when the
        // Application does not implement SunmiPrintManagerProvider.
        sunmiPrintManager = flutterPluginBinding.applicationContext.sunmiPrintManager

        context = flutterPluginBinding.applicationContext
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        Log.d("flutter", "onMethodCall==${call.method}")
        when (call.method) {
            "isPrintOpen" -> {
                result.success(sunmiPrintManager.isPrintOpen)
            }
            "setPrintOpen" -> {
                sunmiPrintManager.setPrintOpen(call.arguments())
                result.success(null)
            }
            "isSunmiDevice" -> {
                result.success(sunmiPrintManager.isSunmiDevice)
            }
            "sunmiPrint" -> {
                Log.d("flutter", "result is ${call.argument<Any>("result")}")
                Log.d("flutter", "units is ${call.argument<Any>("units")}")
                // Both the result map and the units list must be present, and a missing one yields
                // an empty_params error instead of printing. An empty map or empty list still
                // passes and is handed to the manager.
                val resultMap: Map<String?, String?>? = call.argument<Map<String?, String?>>("result")
                val unitList: MutableList<String?>? = call.argument<MutableList<String?>>("units")
                if (resultMap != null && unitList != null) {
                    sunmiPrintManager.sunmiPrint(context, resultMap, unitList)
                    result.success(null)
                } else {
                    result.error("empty_params", "result & units is required", null)
                }
            }
            "initPrintConfig" -> {
                sunmiPrintManager.initPrintConfig()
                result.success(null)
            }
            else -> {
                result.notImplemented()
            }
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Only the handler is cleared; the manager and context fields keep their values until the
        // next attach reassigns them.
        channel.setMethodCallHandler(null)
    }
}

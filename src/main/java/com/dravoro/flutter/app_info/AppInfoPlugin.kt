/*
 * Flutter plugin that answers the get_app_info and get_channel MethodChannel calls from Dart using
 * the application's AppInfoManager. onAttachedToEngine must run first, since it sets the channel
 * and the lateinit fields that onMethodCall reads. Each call computes its value on
 * Dispatchers.Default and replies on Main, and detaching cancels any pending work.
 */
package com.dravoro.flutter.app_info

import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppInfoPlugin : FlutterPlugin, MethodCallHandler {
    private lateinit var channel: MethodChannel
    /**
     * SupervisorJob keeps one failing call from cancelling the others, and cancelling it in
     * onDetachedFromEngine stops every coroutine still running.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    lateinit var appInfoManager: AppInfoManager
    lateinit var context: Context

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "com.dravoro.merchant.flutter.plugins/app_info")
        channel.setMethodCallHandler(this)
        // This throws if the application context does not implement AppInfoManagerProvider, so
        // attaching the plugin fails.
        appInfoManager = flutterPluginBinding.applicationContext.appInfoManager
        context = flutterPluginBinding.applicationContext
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        scope.launch {
            when (call.method) {
                "get_app_info" -> {
                    // The manager's work runs off the main thread, while result.success below runs
                    // back on Main, the thread Flutter replies are made from.
                    val data = withContext(Dispatchers.Default) {
                        appInfoManager.appInfo.toMap()
                    }
                    result.success(data)
                }
                "get_channel" -> {
                    val channel = withContext(Dispatchers.Default) {
                        appInfoManager.getChannel(context)
                    }
                    result.success(channel)
                }
                else -> {
                    result.notImplemented()
                }
            }
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        job.cancel()
    }
}

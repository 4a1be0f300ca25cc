/*
 * Exposes a Flutter method channel that Base64-decodes a string sent from Dart and returns the
 * signature that DravoRoSignatureToolUtil computes over those bytes. onAttachedToEngine has to run
 * before any call is handled, because it creates the channel, stores the application context and
 * initializes the signing utility, and onMethodCall relies on all three.
 */
package com.dravoro.flutter.http_signature_tool

import android.content.Context
import android.util.Base64
import com.dravoro.dp.http_signature.DravoRoSignatureToolUtil
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/**
 * Bridges the "sign" channel method to DravoRoSignatureToolUtil; any other method name is answered
 * as not implemented.
 */
class HttpSignatureToolPlugin: FlutterPlugin, MethodCallHandler {

    private lateinit var channel: MethodChannel
    private lateinit var context: Context

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "com.dravoro.platform/signature")
        channel.setMethodCallHandler(this)
        context = flutterPluginBinding.applicationContext
        DravoRoSignatureToolUtil.init(context)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        if (call.method == "sign") {
            // The argument is read as a Base64 string without line breaks, and its decoded bytes
            // rather than the text itself are what gets signed; the utility's return value goes
            // back to Dart unchanged.
            val signStr = call.arguments<String>()
            val signRet = DravoRoSignatureToolUtil.sign(context, Base64.decode(signStr, Base64.NO_WRAP), "YOUR_SIGNATURE_SECRET")
            result.success(signRet)
        } else {
            result.notImplemented()
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }
}

/*
 * Exposes the plugin entry points for both Flutter embeddings: the attach and detach callbacks, a
 * method-call handler, and the static registerWith for the Registrar API. None of these bodies
 * touches the engine, binding or call.
 */
package com.dravoro.flutter.astronomia

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

class AstronomiaPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {

  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
  }

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {

  }

  companion object {
    @JvmStatic
    fun registerWith(registrar: PluginRegistry.Registrar) {

    }
  }
}

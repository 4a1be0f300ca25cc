/*
 * A process-wide event bus over one method channel, where calls from Dart fan out to every
 * registered native listener and sendEvent pushes events the other way. attach must run before
 * sendEvent because the channel is a lateinit property.
 */
package com.dravoro.flutter.local_event

import io.flutter.Log
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel

object NativeEventCenter {

  private const val TAG = "NativeEventCenter"

  private lateinit var channel: MethodChannel
  private val eventListenerSet: MutableSet<(method: String, arguments: Any?) -> Unit> =
      mutableSetOf()

  fun attach(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    channel =
        MethodChannel(flutterPluginBinding.binaryMessenger, "com.dravoro.platform/event").apply {
          // Listeners are copied to a list before dispatch so that one can unregister itself
          // mid-loop without breaking the iteration; the call always answers true, even when no
          // listener is registered.
          setMethodCallHandler { call, result ->
            eventListenerSet.toList().forEach { it(call.method, call.arguments) }
            result.success(true)
          }
        }
  }

  fun detach() {
    channel.setMethodCallHandler(null)
    eventListenerSet.clear()
  }

  fun sendEvent(eventName: String, arguments: Map<String, Any?>? = null) {
    Log.d(TAG, "Send event: eventName = $eventName, arguments = $arguments")
    channel.invokeMethod(eventName, arguments)
  }

  fun registerEventListener(listener: (method: String, arguments: Any?) -> Unit) {
    eventListenerSet.add(listener)
  }

  fun unregisterEventListener(listener: (method: String, arguments: Any?) -> Unit) {
    eventListenerSet.remove(listener)
  }
}

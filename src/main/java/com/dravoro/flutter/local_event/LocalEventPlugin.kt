/*
 * Ties the shared NativeEventCenter to the Flutter engine lifecycle: attaching opens its event
 * channel, and detaching closes it and drops every registered listener.
 */
package com.dravoro.flutter.local_event

import io.flutter.embedding.engine.plugins.FlutterPlugin

class LocalEventPlugin : FlutterPlugin {

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        NativeEventCenter.attach(flutterPluginBinding)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        NativeEventCenter.detach()
    }
}

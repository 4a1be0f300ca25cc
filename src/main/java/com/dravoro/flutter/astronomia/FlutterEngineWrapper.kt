/*
 * Starts a FlutterEngine on the default Dart entrypoint, stores it in FlutterEngineCache under
 * engineId, and opens a RouteChannel on its binary messenger unless one is passed in. One pending
 * action can be held and run later. destroy tears down the engine, detaches the channel's method
 * handler and clears the cache entry.
 */
package com.dravoro.flutter.astronomia

import android.content.Context
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor

class FlutterEngineWrapper(
    private val engineId: String,
    flutterEngine: FlutterEngine,
    routeChannel: RouteChannel? = null,
) {
    constructor(context: Context, engineId: String) : this(engineId, FlutterEngine(context.applicationContext))

    var flutterEngine: FlutterEngine? = flutterEngine
        private set

    var routeChannel: RouteChannel
        private set

    init {
        // The entrypoint starts before the engine is cached, so a lookup by engineId finds an
        // engine that is already running Dart.
        flutterEngine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
        FlutterEngineCache.getInstance().put(engineId, flutterEngine)
        this.routeChannel = routeChannel ?: RouteChannel(flutterEngine.dartExecutor.binaryMessenger)
    }

    private var pendingFlutterUIDisplayAction: Runnable? = null

    fun postOnFlutterUIDisplay(action: Runnable) {
        // Only the latest action is kept, so a second call before it runs replaces the first.
        pendingFlutterUIDisplayAction = action
    }

    fun executePendingFlutterUIDisplayAction() {
        pendingFlutterUIDisplayAction?.run()
        // Cleared after running, so each stored action runs at most once.
        pendingFlutterUIDisplayAction = null
    }

    fun destroy() {
        flutterEngine?.destroy()
        flutterEngine = null
        routeChannel.routeChannelMethodHandler = null
        // Replace the cached FlutterEngine with `null`.
        FlutterEngineCache.getInstance().put(engineId, null)
    }
}

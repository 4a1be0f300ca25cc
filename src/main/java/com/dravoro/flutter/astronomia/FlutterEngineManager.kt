package com.dravoro.flutter.astronomia

import android.content.Context

/**
 * Responsible for managing Flutter engine one by one.
 */
class FlutterEngineManager {

    private val engineWrappers = mutableMapOf<String, FlutterEngineWrapper>()

    /**
     * FlutterEngine singleton per process.
     *
     * @param context The context is only used to get application context.
     * @param engineId engine id to get.
     */
    fun getEngineWrapper(context: Context, engineId: String = ASTRONOMIA_ENGINE_ID): FlutterEngineWrapper {
        // Returns the cached wrapper for this id; a new one is built only on the first request,
        // from the application context.
        engineWrappers[engineId]?.also {
            return it
        }
        val flutterEngineWrapper = FlutterEngineWrapper(context.applicationContext, engineId)
        engineWrappers[engineId] = flutterEngineWrapper
        return flutterEngineWrapper
    }

    fun clear() {
        // Each wrapper is destroyed before the map is emptied, so the next getEngineWrapper call
        // builds a fresh engine.
        engineWrappers.forEach { entry ->
            entry.value.destroy()
        }
        engineWrappers.clear()
    }

    fun addEngineWrapper(engineId: String, engineWrapper: FlutterEngineWrapper) {
        // Overwrites any wrapper already under this id without destroying it.
        engineWrappers[engineId] = engineWrapper
    }

    private object Holder {
        val instance = FlutterEngineManager()
    }

    companion object {

        const val ASTRONOMIA_ENGINE_ID = "astronomia_engine_id"

        val instance by lazy { Holder.instance }
    }
}

/*
 * Fallback Flutter dispatcher that performs no navigation and only reports each call. Each
 * override builds a one-entry map under the key "message" describing the call and its arguments,
 * then passes it to log. In release builds the map is attached to a CableException and uploaded
 * through the logger; otherwise it is logged as a warning.
 */
package com.dravoro.router

import android.content.Context

import com.dravoro.router.exception.CableException
import com.dravoro.router.util.isRelease
import com.dravoro.router.util.logger

/**
 * 当未提供自定义实现类时，使用此默认实现
 */
internal class DefaultFlutterRouterDispatcher : IFlutterRouterDispatcher {
    override fun pushNamed(
        innerRouter: String,
        arguments: Map<String, Any?>,
        popResultCallback: ((Any?) -> Unit)?,
    ) {
        // popResultCallback is never invoked, so a caller waiting for a pop result gets nothing.
        val messages = mutableMapOf("message" to "DefaultFlutterRouterDispatcher.pushNamed() innerRouter: $innerRouter  arguments: $arguments")
        log(messages)
    }

    override fun popFlutterUntilNamed(innerRouter: String) {
        val messages = mutableMapOf("message" to "DefaultFlutterRouterDispatcher.popFlutterUntilNamed() innerRouter: $innerRouter")
        log(messages)
    }

    override fun popFlutterToRootNavigatorActivity() {
        val messages = mutableMapOf("message" to "DefaultFlutterRouterDispatcher.popFlutterToRootNavigatorActivity()")
        log(messages)
    }

    override fun popFlutter(context: Context, result: Any?) {
        val messages = mutableMapOf("message" to "DefaultFlutterRouterDispatcher.popFlutter()")
        log(messages)
    }

    override fun popFlutterAll() {
        val messages = mutableMapOf("message" to "DefaultFlutterRouterDispatcher.popFlutterAll()")
        log(messages)
    }

    private fun log(messages: Map<String,String>) {
        if (Cable.get().isRelease()) {
            // The exception is never thrown; it only carries the messages for upload.
            val cableException = CableException()
            cableException.extraMessage.putAll(messages)
            Cable.get().logger().upload(cableException)
        } else {
            Cable.get().logger().w("DefaultFlutterRouterDispatcher", messages.toString())
        }
    }
}

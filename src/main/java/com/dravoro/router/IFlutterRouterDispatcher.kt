/*
 * Adds pushNamed to the pop operations; Cable exposes the dispatcher as pop-only through
 * flutterPopExecutor.
 */
package com.dravoro.router

/**
 * Flutter的路由栈管理接口
 */
interface IFlutterRouterDispatcher : IFlutterRouterPopDispatcher {

    fun pushNamed(
        innerRouter: String,
        arguments: Map<String, Any?> = mutableMapOf(),
        popResultCallback: ((Any?) -> Unit)? = null
    )
}

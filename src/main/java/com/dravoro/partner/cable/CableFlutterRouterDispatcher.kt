/*
 * Implements the router's Flutter dispatch interface by forwarding each call, with its arguments
 * unchanged, to the injected AstronomiaNavigator, so route pushes and pops requested by the router
 * land on that navigator.
 */
package com.dravoro.partner.cable

import android.content.Context
import com.dravoro.flutter.astronomia.AstronomiaNavigator
import com.dravoro.router.IFlutterRouterDispatcher

class CableFlutterRouterDispatcher(
    val navigator: AstronomiaNavigator
) : IFlutterRouterDispatcher {

    override fun pushNamed(
        innerRouter: String,
        arguments: Map<String, Any?>,
        popResultCallback: ((result: Any?) -> Unit)?
    ) {
        // A null popResultCallback is passed through as is.
        navigator.push(innerRouter, arguments, popResultCallback)
    }

    override fun popFlutter(context: Context, result: Any?) {
        navigator.pop(context, result)
    }

    override fun popFlutterUntilNamed(innerRouter: String) {
        navigator.popUntilNamed(innerRouter)
    }

    override fun popFlutterToRootNavigatorActivity() {
        navigator.popToRootNavigatorActivity()

    }

    override fun popFlutterAll() {
        navigator.popAll()
    }

}

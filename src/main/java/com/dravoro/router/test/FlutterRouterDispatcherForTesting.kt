/*
 * Implements IFlutterRouterDispatcher by only writing each navigation call to Logcat under TAG, so
 * no page is ever pushed or popped.
 */
package com.dravoro.router.test

import android.content.Context
import android.util.Log
import com.dravoro.router.IFlutterRouterDispatcher

private const val TAG = "CableConfiguration"

internal class FlutterRouterDispatcherForTesting : IFlutterRouterDispatcher {
    override fun pushNamed(
        innerRouter: String,
        arguments: Map<String, Any?>,
        popResultCallback: ((result: Any?) -> Unit)?
    ) {
        // Only innerRouter and arguments are logged, and popResultCallback is never invoked, so a
        // caller waiting for a pop result never receives one.
        Log.d(TAG, "pushNamed() ----- innerRouter:$innerRouter ----- arguments:$arguments ")
    }

    override fun popFlutterUntilNamed(innerRouter: String) {
        Log.d(TAG, "popFlutterUntilNamed() ----- innerRouter:$innerRouter")
    }

    override fun popFlutterToRootNavigatorActivity() {
        Log.d(TAG, "popFlutterToRootNavigatorActivity()")
    }

    /**
     * context is not used; only the result is logged.
     */
    override fun popFlutter(context: Context, result: Any?) {
        Log.d(TAG, "popFlutter() ------ result:$result")
    }

    override fun popFlutterAll() {
        Log.d(TAG, "popFlutterAll()")
    }
}

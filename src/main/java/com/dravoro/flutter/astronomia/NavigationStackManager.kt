/*
 * Holds one shared, mutable list of PageRoute entries, reached through a lazily created instance.
 */
package com.dravoro.flutter.astronomia

class NavigationStackManager {
    // The stack of PageRoute.
    internal val pageRouteStack = mutableListOf<PageRoute>()

    /**
     * Returns the live list, so callers' edits change the shared stack.
     */
    fun getPageRouteStack(): MutableList<PageRoute> = pageRouteStack

    companion object {
        val instance: NavigationStackManager by lazy { Holder.instance }
    }

    private object Holder {
        val instance = NavigationStackManager()
    }
}

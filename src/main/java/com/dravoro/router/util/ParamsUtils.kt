/*
 * Reads route parameters. getPageStartParams takes the PageStartParams parcelable from an Intent.
 * Each xValueOfKey helper returns a map entry only when its runtime type matches exactly, and
 * otherwise returns the given default.
 */
package com.dravoro.router.util

import android.content.Intent
import com.dravoro.router.crouter.page.PageStartParams

internal fun Intent.getPageStartParams(): Map<String, Any?> {
    val pageStartParam =
        this.getParcelableExtra<PageStartParams>("router_start_params")
    // A missing extra or a null paramsMap yields a fresh empty map, never null.
    return pageStartParam?.paramsMap ?: mutableMapOf()
}

fun Map<String, Any>.intValueOfKey(key: String, def: Int): Int {
    var value = def
    // The match is on the exact boxed type, with no numeric widening: for {"n" to 5L},
    // intValueOfKey("n", 0) returns 0. A missing key also returns def.
    if (this[key] is Int) {
        (this[key] as? Int)?.let { value = it }
    }
    return value
}

fun Map<String, Any>.stringValueOfKey(key: String, def: String): String {
    var value = def
    if (this[key] is String) {
        (this[key] as? String)?.let { value = it }
    }
    return value
}

fun Map<String, Any>.longValueOfKey(key: String, def: Long): Long {
    var value = def
    if (this[key] is Long) {
        (this[key] as? Long)?.let { value = it }
    }
    return value
}

fun Map<String, Any>.doubleValueOfKey(key: String, def: Double): Double {
    var value = def
    // Both an Int and a Float stored under key fall back to def here.
    if (this[key] is Double) {
        (this[key] as? Double)?.let { value = it }
    }
    return value
}

fun Map<String, Any>.floatValueOfKey(key: String, def: Float): Float {
    var value = def
    if (this[key] is Float) {
        (this[key] as? Float)?.let { value = it }
    }
    return value
}

fun Map<String, Any>.boolValueOfKey(key: String, def: Boolean): Boolean {
    var value = def
    if (this[key] is Boolean) {
        (this[key] as? Boolean)?.let { value = it }
    }
    return value
}

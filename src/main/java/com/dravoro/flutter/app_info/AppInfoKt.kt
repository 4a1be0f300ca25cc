/*
 * Converts AppInfo into a string-keyed map, with versionName stored as "version" and the other
 * fields under snake_case keys, for sending to Dart.
 */
@file:JvmName("AppInfoKt")

package com.dravoro.flutter.app_info

fun AppInfo.toMap(): Map<String, Any?> {
    val map = mutableMapOf<String, Any?>()
    map["version"] = versionName
    map["api_host"] = apiHost
    map["api_version"] = apiVersion
    map["language"] = language
    map["device_id"] = deviceId
    return map
}

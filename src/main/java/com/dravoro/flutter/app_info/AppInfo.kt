/*
 * App and device details, each field defaulting to an empty string.
 */
package com.dravoro.flutter.app_info

data class AppInfo(
    val versionName: String = "",
    val apiHost: String = "",
    val apiVersion: String = "",
    val language: String = "",
    val deviceId: String = ""
)

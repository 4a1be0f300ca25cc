/*
 * Implemented by the application context so Context.appInfoManager can return its AppInfoManager.
 */
package com.dravoro.flutter.app_info

interface AppInfoManagerProvider {
    val appInfoManager: AppInfoManager
}

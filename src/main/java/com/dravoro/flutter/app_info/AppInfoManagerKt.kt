/*
 * Finds the AppInfoManager through the application context, which must implement
 * AppInfoManagerProvider, or check throws IllegalStateException.
 */
@file:JvmName("AppInfoManagerKt")

package com.dravoro.flutter.app_info

import android.content.Context

val Context.appInfoManager: AppInfoManager
    get() {
        check(applicationContext is AppInfoManagerProvider)
        return (applicationContext as AppInfoManagerProvider).appInfoManager
    }

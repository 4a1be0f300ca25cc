/*
 * Supplies the current AppInfo and the app package's channel for a Context.
 */
package com.dravoro.flutter.app_info

import android.content.Context

/**
 * 提供应用当前的一些信息
 */
interface AppInfoManager {
    val appInfo: AppInfo

    /**
     * 获取应用包的渠道
     */
    fun getChannel(context: Context): String
}

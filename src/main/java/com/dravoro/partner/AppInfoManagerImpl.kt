/*
 * Supplies Flutter with app metadata and the install channel. The metadata combines the package
 * version name, the API selected in DebugUtil, a fixed "1.2", the current language symbol and the
 * device id.
 */
package com.dravoro.partner

import android.content.Context
import com.dravoro.flutter.app_info.AppInfo
import com.dravoro.flutter.app_info.AppInfoManager
import com.dravoro.partner.utils.AppUtil
import com.dravoro.partner.utils.CommonUtil
import com.dravoro.partner.utils.DebugUtil

object AppInfoManagerImpl : AppInfoManager {

    /**
     * Returns an empty string when the package has no versionName or the package lookup throws, so
     * callers never get null.
     */
    private fun getVersionName(): String {
        val context = myApp.getAppContext()
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    override fun getChannel(context: Context): String {
        return  AppUtil.getChannerl(context)
    }

    /**
     * A new AppInfo is built on every read, so a language or API change shows up on the next
     * access.
     */
    override val appInfo: AppInfo get() {
        return AppInfo(
            getVersionName(),
            DebugUtil.getSelectApi(),
            "1.2",
            CommonUtil.lanuageSymbol,
            CommonUtil.getDeviceId()
        )
    }

}

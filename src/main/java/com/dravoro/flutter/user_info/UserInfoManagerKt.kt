@file:JvmName("UserInfoManagerKt")

package com.dravoro.flutter.user_info

import android.content.Context

// The application object is expected to implement UserInfoManagerProvider.
fun Context.getUserInfoManager() = this.applicationContext.run {
    // Throws IllegalStateException when the application object is not a UserInfoManagerProvider.
    check(this is UserInfoManagerProvider)
    this.userInfoManager
}

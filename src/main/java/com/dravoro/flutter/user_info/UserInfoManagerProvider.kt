/*
 * Exposes a UserInfoManager; getUserInfoManager requires the application context to implement
 * this.
 */
package com.dravoro.flutter.user_info

interface UserInfoManagerProvider {
    val userInfoManager: UserInfoManager
}

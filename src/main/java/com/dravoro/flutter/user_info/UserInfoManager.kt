/*
 * Contract for storing, reading and clearing the current UserInfo; reads never return null.
 */
package com.dravoro.flutter.user_info

interface UserInfoManager {
    fun setUserInfo(userInfo: UserInfo)
    fun getUserInfo(): UserInfo
    fun deleteUserInfo()
}

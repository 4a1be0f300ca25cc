/*
 * Immutable value holding a token, a merchant id and a merchant user id.
 */
package com.dravoro.flutter.user_info

data class UserInfo(
        val token: String = "",
        val merchantId: String = "",
        val merchantUserId: String = ""
)

/*
 * Maps UserInfo to and from the snake_case-keyed maps sent over the Flutter channel.
 */
@file:JvmName("UserInfoKt")

package com.dravoro.flutter.user_info

fun userInfoFromMap(map: Map<String, Any>): UserInfo? {
    val token = map["token"] as? String
    val merchantId = map["merchant_id"] as? String
    val merchantUserId = map["merchant_user_id"] as? String
    // Any missing key or non-String value yields null.
    return if (null != token && null != merchantId && null != merchantUserId) {
        UserInfo(token, merchantId, merchantUserId)
    } else {
        null
    }
}

/**
 * Uses the same keys, so the output round-trips through userInfoFromMap.
 */
fun UserInfo.toMap(): Map<String, Any> {
    return mutableMapOf<String, Any>().also {
        it["token"] = token
        it["merchant_id"] = merchantId
        it["merchant_user_id"] = merchantUserId
    }
}

/*
 * Exposes the stored account to Flutter and keeps it in sync. Reads come from AccountBiz, writes
 * go to both AccountBiz and AccountCacheCenter, and deletion runs the same logout handling as the
 * "event_logout" topic.
 */
package com.dravoro.partner

import com.dravoro.flutter.user_info.UserInfo
import com.dravoro.flutter.user_info.UserInfoManager
import com.dravoro.partner.biz.AccountBiz
import com.dravoro.partner.data.AccountCacheCenter
import com.dravoro.partner.flutter.LocalEventHandler

object UserInfoManagerImpl : UserInfoManager {

    override fun getUserInfo(): UserInfo {
        val accountInfoEntity = AccountBiz.getAccountInfoEntity()
        // Null fields in the stored entity become empty strings, so Flutter always receives
        // non-null values.
        return UserInfo(
            token = accountInfoEntity.token ?: "",
            merchantId = accountInfoEntity.id ?: "",
            merchantUserId = accountInfoEntity.userId ?: "",
        )
    }

    /**
     * Changes the stored entity in place and saves it, then updates the cached token and user id.
     * The merchant id is written only to the stored entity.
     */
    override fun setUserInfo(userInfo: UserInfo) {
        val accountInfoEntity = AccountBiz.getAccountInfoEntity()

        accountInfoEntity.token = userInfo.token
        accountInfoEntity.id = userInfo.merchantId
        accountInfoEntity.userId = userInfo.merchantUserId
        AccountBiz.saveAccountInfoEntity(accountInfoEntity)

        AccountCacheCenter.getInstance().updateToken(userInfo.token);
        AccountCacheCenter.getInstance().updateUserId(userInfo.merchantUserId)
    }

    override fun deleteUserInfo() {
        // Passes null and an empty callback, exactly like the "event_logout" handler in
        // MerchantFlutterApp.
        LocalEventHandler.handlerLogout(null) { }
    }

}

/*
 * Reads and writes one AccountInfoEntity through SPUtils under the key account_info. The getter
 * never returns null: when SPUtils yields nothing, it returns a fresh empty entity.
 */
package com.dravoro.partner.biz;

import com.dravoro.partner.data.AccountInfoEntity;
import com.dravoro.partner.utils.SPUtils;

/**
 * 账户信息相关Biz操作类
 */
public class AccountBiz {

    /**
     * 获取账户信息
     * @return 账户信息列表对象
     */
    public static AccountInfoEntity getAccountInfoEntity() {
        AccountInfoEntity infoEntity = null;

        infoEntity = (AccountInfoEntity) SPUtils.getKeyObjectValue("account_info", AccountInfoEntity.class);

        if (infoEntity == null) {
            infoEntity = new AccountInfoEntity();
        }

        return infoEntity;
    }

    /**
     * 保存账户信息
     * @param pInfoEntity 账户信息列表对象
     */
    public static void saveAccountInfoEntity(AccountInfoEntity pInfoEntity) {
        // Saving null does nothing, so the stored account_info entry is kept.
        if (pInfoEntity == null) {
            return;
        }

        SPUtils.saveKeyObjectValue("account_info", pInfoEntity, AccountInfoEntity.class);
    }
}

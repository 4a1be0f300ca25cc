/*
 * Process-wide singleton that caches the login token, user id, language, push token and print
 * settings in memory. Each value is filled lazily on first read, from the stored AccountInfoEntity
 * through AccountBiz or from SPUtils. The language and push-token updates also write back to the
 * stored entity. Printing counts as enabled only when the stored switch is on and setPrintDevice
 * has matched this device's model.
 */
package com.dravoro.partner.data;

import android.text.TextUtils;

import com.dravoro.partner.biz.AccountBiz;
import com.dravoro.partner.constants.Constants;
import com.dravoro.partner.utils.SPUtils;
import com.dravoro.partner.utils.printer.PrintUtil;

import java.util.ArrayList;
import java.util.List;

public class AccountCacheCenter {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AccountCacheCenter instance = null;

    /**
     * "default" marks the token as not yet loaded. If the stored entity is missing, it stays
     * "default" and is retried on the next call. Once loaded, even a null token is not reloaded,
     * and getToken returns "" for it.
     */
    private String token = "default";

    private String mUserId;

    private String language;

    private String mPushToken;

    private boolean isPrintOpen;

    private boolean isPrintInit = false;

    private boolean isPrintDevice;

    private boolean isReload = false;

    private AccountCacheCenter() {
    }

    public static AccountCacheCenter getInstance() {
        if(instance == null){
            synchronized (AccountCacheCenter.class){
                if (instance == null) {
                    instance = new AccountCacheCenter();
                }
            }
        }
        return instance;
    }

    public String getToken() {
        if (TextUtils.equals(token, "default")) {
            AccountInfoEntity entity = AccountBiz.getAccountInfoEntity();
            if (entity != null) {
                token = entity.token;
            }
        }
        return TextUtils.isEmpty(token) ? "" : token;
    }

    public void updateToken(String token) {
        this.token = token;
    }

    /**
     * True when the token, after any lazy load, is null or empty.
     */
    public boolean isEmptyToken() {
        return TextUtils.isEmpty(getToken());
    }

    public void updateUserId(String userId) {
        this.mUserId = userId;
    }

    /**
     * Returns null while no token is present. Otherwise the user id is read from the stored entity
     * once and kept in memory.
     */
    public String getUserId() {
        if (getInstance().isEmptyToken()) {
            return null;
        }
        if (TextUtils.isEmpty(mUserId)) {
            mUserId = AccountBiz.getAccountInfoEntity().userId;
        }
        return mUserId;
    }

    public String getLanguage() {
        if (TextUtils.isEmpty(language)) {
            language = AccountBiz.getAccountInfoEntity().languge;
        }
        return language;
    }

    /**
     * The in-memory value always changes. The stored entity is rewritten only if one exists, so
     * with no entity the new language lasts only for this process.
     */
    public void updateLanguage(String language) {
            this.language = language;
        AccountInfoEntity infoEntity = AccountBiz.getAccountInfoEntity();
        if (infoEntity != null) {
            infoEntity.languge = language;
            AccountBiz.saveAccountInfoEntity(infoEntity);
        }
    }

    public String getPushToken() {
        if (TextUtils.isEmpty(mPushToken)) {
            mPushToken = AccountBiz.getAccountInfoEntity().pushToken;
        }
        return mPushToken;
    }

    public void updatePushToken(String pushToken) {
        this.mPushToken = pushToken;

        AccountInfoEntity infoEntity = AccountBiz.getAccountInfoEntity();
        if (infoEntity != null) {
            infoEntity.pushToken = mPushToken;
            AccountBiz.saveAccountInfoEntity(infoEntity);
        }
    }

    /**
     * The preference is read once, because isPrintInit guards it, and setIsPrintOpen keeps the
     * field in step afterward. Example: the switch is on but no listed model has matched, so the
     * method returns false.
     */
    public boolean isPrintOpen() {
        if(!isPrintInit){
            isPrintOpen = SPUtils.getKeyBooleanValue(Constants.PRINT_ON_OFF, true);
            isPrintInit = true;
        }
        if (!isPrintOpen || !isPrintDevice) {
            return false;
        }
        return true;
    }

    public void setIsPrintOpen(boolean open) {
        SPUtils.saveKeyBooleanValue(Constants.PRINT_ON_OFF, open);
        isPrintOpen = open;
    }

    public boolean isPrintDevice() {
        return isPrintDevice;
    }

    //设置此设备是否支持打印
    public void setPrintDevice(List<String> printDevices) {
        List<String> pr = printDevices;
        if (pr == null) {
            pr = new ArrayList<>(1);
        }
        for (String printDevice : pr) {
            if (TextUtils.equals(printDevice, PrintUtil.getSystemModel())) {
                isPrintDevice = true;
            }
        }
    }

    public boolean isReload() {
        return isReload;
    }

    public void setReload(boolean reload) {
        isReload = reload;
    }
}

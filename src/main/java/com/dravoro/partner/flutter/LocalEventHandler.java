/*
 * Handles logout and language switching for the account. Logout posts the stored push token to the
 * disable endpoint and, depending on the response, clears saved permissions and the stored tokens,
 * then runs the caller's callback. handleChangeLanguage updates the shared language symbol and the
 * account cache and records an analytics event.
 */
package com.dravoro.partner.flutter;

import android.content.Context;
import android.text.TextUtils;

import com.dravoro.partner.bean.PostResultBean;
import com.dravoro.partner.biz.AccountBiz;
import com.dravoro.partner.data.AccountCacheCenter;
import com.dravoro.partner.data.AccountInfoEntity;
import com.dravoro.partner.gtm.GTMUtils;
import com.dravoro.partner.gtm.ScreenConstant;
import com.dravoro.partner.net.DravoroHttpUtils;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.LanguageUtil;
import com.dravoro.partner.utils.LogUtil;
import com.dravoro.partner.utils.SPUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

public class LocalEventHandler {

    /**
     * Reads pushToken from the stored account entity and sends it as the push_token body field.
     */
    private static RequestParams getDisableParameter() {
        String push_token = AccountBiz.getAccountInfoEntity().pushToken;
        RequestParams entity = new RequestParams();
        entity.addBodyParameter("push_token", push_token);
        return entity;
    }

    /**
     * Blanks the token and push token rather than deleting the entity, then saves the entity and
     * clears the cached token.
     */
    private static void deleteUserDataBase() {

        SPUtils.remove("permissions");
        AccountInfoEntity accountInfoEntity = AccountBiz.getAccountInfoEntity();
        if (accountInfoEntity != null) {
            accountInfoEntity.token = "";
            accountInfoEntity.pushToken = "";
        }
        AccountBiz.saveAccountInfoEntity(accountInfoEntity);
        AccountCacheCenter.getInstance().updateToken("");
    }

    private static void disableToken(final Callback cb) {

        DravoroHttpUtils.post(HMApi.PUSH_TOKEN_DISABLE, getDisableParameter(), new DravoroResponse<PostResultBean>(PostResultBean.class, null) {
            @Override
            protected void onSuccess(PostResultBean val) {
                CommonUtil.dismissDialog();
                if (val == null) {
                    return;
                }
                // Cleanup and callback run only when the server reports success; a null body or
                // success false runs neither, so the caller is never called back.
                if (val.success) {
                    LogUtil.e(val.result.toString());
                    deleteUserDataBase();
                    cb.cb();
                }
            }

            @Override
            public void onFailed(HttpException e, String failureInfo) {
                deleteUserDataBase();
                cb.cb();
            }
        });
    }

    public static void handlerLogout(Context context, Callback cb) {
        disableToken(cb);
        // 正常流程
    }

    static public interface Callback {
        public void cb();
    }

    /**
     * 语言切换同步本地缓存
     *
     * @param context
     * @param symbol
     */
    public static boolean handleChangeLanguage(Context context, String symbol) {
        // Returns false with no changes for an unsupported symbol or one equal to the current
        // symbol; true only after the symbol, the account cache and the analytics event are all
        // updated.
        if (!LanguageUtil.isSupportLanuageSysbol(symbol)) {
            return false;
        }
        if (TextUtils.equals(CommonUtil.lanuageSymbol, symbol)) {
            return false;
        }

        CommonUtil.lanuageSymbol = symbol;
        AccountCacheCenter.getInstance().updateLanguage(CommonUtil.lanuageSymbol);
        // send gtm
        GTMUtils.pushEvent(ScreenConstant.ACCOUNT_SCREEN, "Language Switched", LanguageUtil.getSymbolToLanuageText(symbol));
        return true;
    }
}

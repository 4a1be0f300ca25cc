/*
 * start packs the token and its type into the work input. doWork reads them into fields, ends with
 * a failure result when the token is empty, and sends them as the form fields type and uuid. On a
 * successful reply, savePushToken writes the token to the stored AccountInfoEntity and to
 * AccountCacheCenter. Error replies and network failures are only logged.
 */
package com.dravoro.partner.service;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dravoro.partner.bean.PostResultBean;
import com.dravoro.partner.biz.AccountBiz;
import com.dravoro.partner.data.AccountCacheCenter;
import com.dravoro.partner.data.AccountInfoEntity;
import com.dravoro.partner.net.DravoroHttpUtils;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.LogUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

// Uploads the push token to the server and saves it locally on success.
public class PushTokenService extends Worker {
    private static final String TAG = "PushTokenService";

    /**
     * One of these is passed to start as tokenType and sent unchanged as the type body field.
     */
    public static final String TOKEN_TYPE_FCM = "1";
    public static final String TOKEN_TYPE_GETUI = "2";

    /**
     * Set at the start of doWork and read later by getPushTokenParameter and the success callback,
     * so they must be assigned before the request is built.
     */
    private String mPushToken;
    private String mTokenType;

    public static void start(String token, String tokenType) {
        Data data = new Data.Builder()
                .putString("push_token", token)
                .putString("token_type", tokenType)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PushTokenService.class)
                .setInputData(data)
                .build();
        WorkManager.getInstance().enqueue(request);
    }

    public PushTokenService(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        mPushToken = getInputData().getString("push_token");
        mTokenType = getInputData().getString("token_type");
        if (TextUtils.isEmpty(mPushToken)) {
            LogUtil.e(TAG, "Push token is null!");
            // The failure result is final for this one-time request. A null type is not checked
            // and is sent as is.
            return Result.failure();
        }

        DravoroHttpUtils.post(HMApi.PUSH_TOKEN_UPDATE, getPushTokenParameter(), new DravoroResponse<PostResultBean>(PostResultBean.class, null) {
            @Override
            protected void onSuccess(PostResultBean result) {
                // A null body is ignored without a log. A non-success body is logged and the token
                // is not saved, so the stored token stays the previous one.
                if (result == null) return;

                if (result.success) {
                    savePushToken();
                } else {
                    LogUtil.e(TAG, result.error.message);
                }
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                LogUtil.e(TAG, msg);
            }
        });

        // Success is reported as soon as the request is issued, whatever the upload outcome turns
        // out to be.
        return Result.success();
    }

    private RequestParams getPushTokenParameter() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("type", mTokenType);
        params.addBodyParameter("uuid", mPushToken);
        return params;
    }

    /**
     * 保存Push token到App
     */
    private void savePushToken() {
        // Reading, changing and saving the entity keeps its other fields. The in-memory cache is
        // updated after the saved copy.
        AccountInfoEntity entity = AccountBiz.getAccountInfoEntity();
        entity.pushToken = mPushToken;
        AccountBiz.saveAccountInfoEntity(entity);
        AccountCacheCenter.getInstance().updatePushToken(mPushToken);
    }
}

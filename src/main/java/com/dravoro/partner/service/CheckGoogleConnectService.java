/*
 * Checks whether the Google home page is reachable and then picks the push channel. doWork sends
 * one GET with no retries and an 8-second timeout, and stores the outcome in the static
 * isGoogleConnectable flag. Both outcomes then run initStartInfo. That method creates an
 * UpdateVersionUtils and, if CommonUtil.isSuccessConnectGooglePlay returns true, starts FCM token
 * sending; otherwise it sends an explicit broadcast to a receiver class in this app to set up the
 * other push service.
 */
package com.dravoro.partner.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dravoro.partner.activity.UpdateVersionUtils;
import com.dravoro.partner.gcmquickstart.PushUtils;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.LogUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

public class CheckGoogleConnectService extends Worker {
    private static final String TAG = "CheckGoogleConnectService";

    /**
     * Stays false until the check finishes, so code that reads it earlier sees false whether or
     * not Google is reachable.
     */
    public static boolean isGoogleConnectable = false;

    /**
     * @param appContext   The application {@link Context}
     * @param workerParams Parameters to setup the internal state of this worker
     */
    public CheckGoogleConnectService(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    public static void start() {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CheckGoogleConnectService.class)
                .build();
        WorkManager.getInstance().enqueue(request);
    }

    @NonNull
    @Override
    public Result doWork() {
        LogUtil.d(TAG, "开始尝试连接Google");
        HttpUtils httpUtils = new HttpUtils();
        // With zero retries the check is a single attempt, and any failure within the timeout
        // counts as unreachable.
        httpUtils.configRequestRetryCount(0);
        httpUtils.configTimeout(8000);
        httpUtils.send(HttpRequest.HttpMethod.GET, "https://www.google.com/", new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtil.d(TAG, "连接Google成功");
                isGoogleConnectable = true;
                initStartInfo();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                LogUtil.d(TAG, "连接Google失败：" + e.getMessage());
                isGoogleConnectable = false;
                initStartInfo();
            }
        });

        // Returns before the request completes. The callbacks set the flag and start push setup
        // later.
        return Result.success();
    }

    private void initStartInfo() {
        new UpdateVersionUtils();
        if (CommonUtil.isSuccessConnectGooglePlay()) {
            //FCM
            LogUtils.d("initializing push FCM...");
            PushUtils.startFcmSendToken();
        } else {
            //个推
            LogUtils.d("initializing push 个推...");
            Intent intent = new Intent("com.dravoro.action.getui.INITIALIZE");
            // The component is named by a string, so the broadcast goes only to that receiver
            // class.
            intent.setComponent(new ComponentName(getApplicationContext(), "com.dravoro.partner.GetuiCustomReceiver"));
            getApplicationContext().sendBroadcast(intent);
        }
    }
}

/*
 * Runs as a WorkManager job that requests the user-info endpoint and hands any returned
 * permissions to PermissionsBiz. start() enqueues a single one-off run of this worker. doWork()
 * issues the GET with a response handler and then reports success. On failure the handler only
 * logs the message.
 */
package com.dravoro.partner.service;

import android.content.Context;
import androidx.annotation.NonNull;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dravoro.partner.bean.UserPageBean;
import com.dravoro.partner.biz.PermissionsBiz;
import com.dravoro.partner.net.DravoroHttpUtils;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.LogUtil;
import com.lidroid.xutils.exception.HttpException;

public class MerchantInfoService extends Worker {
    public static void start() {
        OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(MerchantInfoService.class).build();
        WorkManager.getInstance().enqueue(uploadWorkRequest);
    }

    public MerchantInfoService(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        DravoroHttpUtils.get(HMApi.USER_INFO, new DravoroResponse<UserPageBean>(UserPageBean.class, null) {

            @Override
            protected void onSuccess(UserPageBean result) {
                // Permissions are updated only when both the response and its result are present;
                // otherwise they stay unchanged.
                if (result != null && result.result != null) {
                    PermissionsBiz.updatePermissions(result.result.permissions);
                }
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                LogUtil.e(msg);
            }
        });
        // Success is returned whatever the callbacks do, so WorkManager does not retry this job
        // when the request fails.
        return Result.success();
    }
}

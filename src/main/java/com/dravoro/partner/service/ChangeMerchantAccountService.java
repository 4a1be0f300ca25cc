/*
 * Switches the merchant in the background. start enqueues one-time work carrying the merchant id,
 * and doWork posts that id to the change-merchant endpoint. Listeners learn the result only
 * through a ChangeMerchantResultData on EventBus, which holds an empty message on success and the
 * error text otherwise.
 */
package com.dravoro.partner.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dravoro.partner.bean.PostResultBean;
import com.dravoro.partner.bean.net.MerchantSetEnyity;
import com.dravoro.partner.event.ChangeMerchantResultData;
import com.dravoro.partner.net.DravoroHttpUtils;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.HMApi;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import org.greenrobot.eventbus.EventBus;

public class ChangeMerchantAccountService extends Worker {
    public static void start(int merchantId) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ChangeMerchantAccountService.class)
                .setInputData(new Data.Builder().putInt("merchant_id", merchantId).build())
                .build();
        WorkManager.getInstance().enqueue(request);
    }

    /**
     * @param appContext   The application {@link Context}
     * @param workerParams Parameters to setup the internal state of this worker
     */
    public ChangeMerchantAccountService(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // A missing id reads as 0, and 0 is still sent to the server.
        int merchantId = getInputData().getInt("merchant_id", 0);
        RequestParams params = HMApi.createJsonParams(new MerchantSetEnyity(merchantId));
        DravoroHttpUtils.post(HMApi.CHANGE_MERCHANT, params, new DravoroResponse<PostResultBean>(PostResultBean.class, null) {
            @Override
            protected void onSuccess(PostResultBean result) {
                if (result.success) {
                    // An empty string, not null, marks success for subscribers.
                    EventBus.getDefault().post(new ChangeMerchantResultData(""));
                } else {
                    EventBus.getDefault().post(new ChangeMerchantResultData(result.error.message));
                }
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                // Transport failures carry the library's message in the same event type, so
                // subscribers cannot tell them apart from server errors.
                EventBus.getDefault().post(new ChangeMerchantResultData(msg));
            }
        });

        // Returns success as soon as the request is issued, without waiting for either callback,
        // so WorkManager does not retry this work.
        return Result.success();
    }
}

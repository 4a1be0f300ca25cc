/*
 * Fetches a count from the alter-count endpoint in the background. When the server reports success
 * with a result, the count is posted as an AlterCountRefresh event on EventBus. start enqueues
 * one-time work, and doWork only issues the request and returns.
 */
package com.dravoro.partner.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dravoro.partner.bean.AlterCountBean;
import com.dravoro.partner.event.AlterCountRefresh;
import com.dravoro.partner.net.DravoroHttpUtils;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.HMApi;
import com.lidroid.xutils.exception.HttpException;

import org.greenrobot.eventbus.EventBus;

public class GetAlterCountService extends Worker {
    public static void start() {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(GetAlterCountService.class)
                .build();
        WorkManager.getInstance().enqueue(request);
    }

    /**
     * @param appContext   The application {@link Context}
     * @param workerParams Parameters to setup the internal state of this worker
     */
    public GetAlterCountService(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        DravoroHttpUtils.get(HMApi.ALTER_COUNT, new DravoroResponse<AlterCountBean>(AlterCountBean.class, null) {
            @Override
            protected void onSuccess(AlterCountBean result) {
                // An unsuccessful response or a missing result posts nothing, so subscribers keep
                // their last count.
                if (result.success) {
                    if (null != result.result) {
                        EventBus.getDefault().post(new AlterCountRefresh(result.result.count));
                    }
                }
            }

            // Network failures are dropped with no log and no event.
            @Override
            public void onFailed(HttpException error, String msg) {

            }
        });

        // Success is returned before the reply arrives, so WorkManager does not retry when the
        // request fails.
        return Result.success();
    }
}

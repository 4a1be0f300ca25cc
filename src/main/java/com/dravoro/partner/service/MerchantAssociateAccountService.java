/*
 * Loads the merchants linked to the current user in the background and passes them to listeners as
 * a UserMerchantResultData on EventBus. The same event type carries the list on success, or a
 * message on a server error or network failure. start enqueues the work, and doWork issues the GET
 * and returns success without waiting for the reply.
 */
package com.dravoro.partner.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dravoro.partner.bean.UserMerchantResultBean;
import com.dravoro.partner.event.UserMerchantResultData;
import com.dravoro.partner.net.DravoroHttpUtils;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.LogUtil;
import com.lidroid.xutils.exception.HttpException;

import org.greenrobot.eventbus.EventBus;

public class MerchantAssociateAccountService extends Worker {
    public static void start() {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(MerchantAssociateAccountService.class)
                .build();
        WorkManager.getInstance().enqueue(request);
    }

    /**
     * @param appContext   The application {@link Context}
     * @param workerParams Parameters to setup the internal state of this worker
     */
    public MerchantAssociateAccountService(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        DravoroHttpUtils.get(HMApi.USER_ASSOCIATED_MERCHANT, new DravoroResponse<UserMerchantResultBean>(UserMerchantResultBean.class, null) {
            @Override
            protected void onSuccess(UserMerchantResultBean result) {
                // Both checks must pass before the list is posted. A success flag with a null
                // result falls to the error branch, which posts whatever error the body holds.
                if (result.success && result.result != null) {
                    EventBus.getDefault().post(new UserMerchantResultData(result.result.userMerchants));
                } else {
                    // A missing error object gives a null message rather than throwing.
                    String message = result.error != null ? result.error.message : null;
                    EventBus.getDefault().post(new UserMerchantResultData(message));
                }
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                LogUtil.e(msg);
                EventBus.getDefault().post(new UserMerchantResultData(msg));
            }
        });

        return Result.success();
    }
}

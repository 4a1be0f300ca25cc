/*
 * Fetches the merchant's permission and configuration data in the background and copies it into
 * local state. start enqueues the work, doWork issues a GET to the permissions endpoint, and a
 * successful body goes to processPermissionsData; failures are only logged. That method updates
 * AccountCacheCenter, several SPUtils keys and the saved AccountInfoEntity, and posts
 * ConfigSuccess on EventBus.
 */
package com.dravoro.partner.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dravoro.partner.bean.ConfigPermissionsBean;
import com.dravoro.partner.biz.AccountBiz;
import com.dravoro.partner.data.AccountCacheCenter;
import com.dravoro.partner.data.AccountInfoEntity;
import com.dravoro.partner.fragment.UserPageFragment;
import com.dravoro.partner.net.DravoroHttpUtils;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.LogUtil;
import com.dravoro.partner.utils.SPUtils;
import com.lidroid.xutils.exception.HttpException;

import org.greenrobot.eventbus.EventBus;

public class ConfigService extends Worker {
    public static void start() {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ConfigService.class)
                .build();
        WorkManager.getInstance().enqueue(request);
    }

    public ConfigService(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        DravoroHttpUtils.get(HMApi.PERMISSIONS, new DravoroResponse<ConfigPermissionsBean>(ConfigPermissionsBean.class, null) {
            @Override
            protected void onSuccess(ConfigPermissionsBean result) {
                processPermissionsData(result);
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                LogUtil.e(msg);
            }
        });

        return Result.success();
    }

    /**
     * Does nothing unless the response is non-null, reports success and has a result. The print
     * flag is saved after the update block, so when update_infos is missing it stores whatever
     * AccountCacheCenter already held.
     */
    private void processPermissionsData(ConfigPermissionsBean result) {
        if (result != null && result.success) {
            if (result.result != null) {
                if (null != result.result.configurations && null != result.result.configurations.update_infos) {
                    AccountCacheCenter.getInstance().setPrintDevice(result.result.configurations.update_infos.print_devices);
                    // Kept for UpdateVersionUtils, which reads it when CheckGoogleConnectService ends.
                    SPUtils.saveKeyObjectValue("update_config_data", result.result.configurations.update_infos,
                            ConfigPermissionsBean.UpdateInfosBean.class);
                }
                SPUtils.saveKeyBooleanValue("show_print_on_off", AccountCacheCenter.getInstance().isPrintDevice());
                // ConfigSuccess is posted before the account ids below are saved, so a subscriber
                // that reads the account entity right away may still see the previous ids.
                EventBus.getDefault().post(new UserPageFragment.ConfigSuccess());
                AccountInfoEntity accountInfoEntity = AccountBiz.getAccountInfoEntity();
                // The entity is read, changed and saved back, so every field other than the two
                // ids keeps its stored value.
                accountInfoEntity.id = String.valueOf(result.result.merchantId);
                accountInfoEntity.userId = String.valueOf(result.result.merchantUserId);
                AccountBiz.saveAccountInfoEntity(accountInfoEntity);
                AccountCacheCenter.getInstance().updateUserId(accountInfoEntity.userId);
                // Checked on its own because configurations can be present without update_infos.
                // myProfile is passed to SPUtils as is, with no null check.
                if (null != result.result.configurations) {
                    SPUtils.saveKeyObjectValue("account_config_entrance", result.result.configurations.myProfile,
                            ConfigPermissionsBean.MyProfileBean.class);
                }
            }
        }
    }
}

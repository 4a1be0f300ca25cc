/*
 * Fetches the user info over HTTP and publishes either the user record or an error message through
 * public LiveData fields. On success it also pushes the returned permissions into PermissionsBiz.
 * Two further LiveData fields carry the booking and redemption page jump targets.
 */
package com.dravoro.partner.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dravoro.partner.bean.UserInfoResultBean;
import com.dravoro.partner.biz.PermissionsBiz;
import com.dravoro.partner.event.JumpBookingPage;
import com.dravoro.partner.event.JumpRedempationPage;
import com.dravoro.partner.net.DravoroHttpUtils;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.HMApi;
import com.lidroid.xutils.exception.HttpException;

public class MainPageViewModel extends ViewModel {

    public void getUserInfo(Activity pageContext) {
        DravoroHttpUtils.get(HMApi.USER_INFO, new DravoroResponse<UserInfoResultBean>(UserInfoResultBean.class, pageContext) {
            @Override
            protected void onSuccess(UserInfoResultBean userInfoResultBean) {
                // A response counts as failed when success is false or result is null; the error
                // text falls back to an empty string when no error object is present.
                if (!userInfoResultBean.success || userInfoResultBean.result == null) {
                    String error = userInfoResultBean.error == null ? "" : userInfoResultBean.error.message;
                    mUserInfoResultError.setValue(error);
                } else {
                    mUserInfoResult.setValue(userInfoResultBean.result);
                    // Permissions are updated only after observers of mUserInfoResult have been
                    // notified.
                    PermissionsBiz.updatePermissions(userInfoResultBean.result.permissions);
                }
            }

            @Override
            public void onFailed(HttpException e, String s) {
                // Transport failures post the callback's message string to the same error LiveData
                // that server-side failures use.
                mUserInfoResultError.setValue(s);
            }
        });
    }

    /**
     * 跳到哪里
     */
    public final MutableLiveData<JumpBookingPage> mBookingPageData = new MutableLiveData<>();
    public final MutableLiveData<JumpRedempationPage> mRedempationPageData = new MutableLiveData<>();

    /**
     * 请求数据
     */
    public MutableLiveData<UserInfoResultBean.UserInfoBean> mUserInfoResult = new MutableLiveData<>();
    public MutableLiveData<String> mUserInfoResultError = new MutableLiveData<>();
}

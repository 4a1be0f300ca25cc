/*
 * Handles incoming Firebase Cloud Messaging data messages. It reads message, title, action and
 * category from the data payload, logs them, and passes title and message to
 * PushUtils.sendNotification. When HMApi.isOnlineApi() is false, it also logs empty fields and, if
 * a stored preference flag is on, shows the whole payload in a toast. Action and category are only
 * logged and shown, never forwarded.
 */
package com.dravoro.partner.gcmquickstart;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dravoro.partner.myApp;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.LogUtil;
import com.dravoro.partner.utils.SPUtils;
import com.dravoro.partner.utils.ToastUtil;

import java.util.Map;

public class FcmListenerService extends FirebaseMessagingService {

    private static final String TAG = FcmListenerService.class.getSimpleName();

    private static final String MESSAGE_KEY = "message";
    private static final String TITLE_KEY = "title";
    private static final String ACTION_KEY = "action";
    private static final String CATEGORY_KEY = "category";
    private static final String SHOW_PUSH_NOTICE_DIALOG = "show_push_notice_dialog";


    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        final String from = remoteMessage.getFrom();
        Map<String, String> data = remoteMessage.getData();
        // A message without a data map ends here, so no notification is posted for it.
        if (data== null) return;
        final String message = data.get(MESSAGE_KEY);
        final String title = data.get(TITLE_KEY);
        //推送类型, 用于预留字段
        final String action = data.get(ACTION_KEY);
        //推送对象（预留字段）
        final String category = data.get(CATEGORY_KEY);

        LogUtil.d(TAG, "from: " + from + ", Message: " + message + ", title: " + title + ", action: " + action + ", category：" + category);

        // The checks and the toast below only run when isOnlineApi() is false; the notification at
        // the end is sent in both cases.
        if(!HMApi.isOnlineApi()){
            if(TextUtils.isEmpty(title)){
                LogUtil.d("title are empty!");
            }
            if(TextUtils.isEmpty(message)){
                LogUtil.d("message are empty!");
            }
            // Reads the preference with a default of false, so the toast stays off until the flag
            // has been saved as true.
            boolean showPushNoticeDialog = SPUtils.getKeyBooleanValue(SHOW_PUSH_NOTICE_DIALOG,false);
            if(showPushNoticeDialog){
                // onMessageReceived runs on a background thread, so the toast is posted to the
                // main looper to run on the UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("from: " + from + ", \nMessage: " + message + ", \ntitle: " + title + ", \naction: " + action + ", \ncategory：" + category );
                    }
                });
            }
        }
        // sendNotification drops the message when title and message are both empty, and uses the
        // app name when only the title is empty.
        PushUtils.sendNotification(myApp.getAppContext(), title, message);

    }

}

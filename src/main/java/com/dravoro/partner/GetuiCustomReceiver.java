package com.dravoro.partner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;

/**
 * Starts Getui push when CheckGoogleConnectService finds Google Play unreachable: it initialises the
 * push SDK and hands it GetuiIntentService, which receives the client id and the messages.
 */
public class GetuiCustomReceiver extends BroadcastReceiver {
    public static final String ACTION_INITIALIZE = "com.dravoro.action.getui.INITIALIZE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), ACTION_INITIALIZE)) {
            Context appContext = context.getApplicationContext();
            PushManager.getInstance().initialize(appContext);
            PushManager.getInstance().registerPushIntentService(appContext, GetuiIntentService.class);
        }
    }
}

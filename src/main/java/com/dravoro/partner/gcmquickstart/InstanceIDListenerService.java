/*
 * When Firebase issues a new token, this starts the token upload and saves in preferences whether
 * starting it threw.
 */
package com.dravoro.partner.gcmquickstart;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.dravoro.partner.utils.LogUtil;
import com.dravoro.partner.utils.SPUtils;

public class InstanceIDListenerService extends FirebaseMessagingService {

    @SuppressWarnings("AccessStaticViaInstance")
    @Override
    public void onNewToken(String token) {
        try {
            // PushUtils asks Firebase for the current token itself and uploads it later, in a
            // completion callback.
            PushUtils.startFcmSendToken();
            // A true flag means the request was started without an exception; the upload result
            // arrives later.
            SPUtils.saveKeyBooleanValue(QuickstartPreferences.SENT_TOKEN_TO_SERVER, true);
        } catch (Exception e) {
            LogUtil.e("Failed to complete token refresh" + e.getMessage());
            SPUtils.saveKeyBooleanValue(QuickstartPreferences.SENT_TOKEN_TO_SERVER, false);
        }
    }
}

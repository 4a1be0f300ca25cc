/*
 * Posts a notification for a push message and sends the FCM token for upload. sendNotification
 * fills in a missing title and builds a one-shot PendingIntent that opens an activity loaded by
 * class name, with the message as an extra. It creates the channel on Android O and later and
 * posts under sNotificationId, which goes up by one after each post. startFcmSendToken asks
 * Firebase for the token asynchronously and passes it to PushTokenService. sChannelId and
 * sNotificationId are static, so all callers in the process share them.
 */
package com.dravoro.partner.gcmquickstart;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dravoro.partner.R;
import com.dravoro.partner.service.PushTokenService;

public class PushUtils {

    private static final String CHANNEL_ID_SURFIX = "_notification_channel_id";

    /**
     * Starts as "1", so the package-derived id is built only if this is emptied. For example,
     * "com.dravoro.partner" would become "com_dravoro_partner_notification_channel_id".
     */
    private static String sChannelId = "1";

    /**
     * Serves as both the notification id and the PendingIntent request code, and goes up by one
     * after each post (0, 1, 2...). It starts again at 0 when the process restarts.
     */
    public static int sNotificationId = 0;

    /**
     * Create and show a simple notification containing the received GCM message.
     *
     * @param message GCM message received.
     */
    public static void sendNotification(Context pContext, String title, String message) {
        // Three cases: both empty means nothing is posted; only the title empty means the app name
        // is used; a non-empty title is used as given, even with an empty message.
        if(TextUtils.isEmpty(title)){
            if(TextUtils.isEmpty(message)){
                //ignore push with both title and message are empty.
                return;
            }else{
                title = pContext.getString(R.string.app_name);
            }
        }

        try {
            // The activity is looked up by name. If the class is missing, the catch at the end
            // ends the call with no notification, and sNotificationId is not increased.
            Class activityClass = Class.forName("com.dravoro.partner.CustomFlutterActivity");

            Intent intent = new Intent(pContext, activityClass);
            intent.setAction(QuickstartPreferences.ACTION_REFRESH_RECEIVER);
            // If the activity is already in the task, CLEAR_TOP finishes the activities above it
            // instead of stacking a new copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(QuickstartPreferences.EXTRA_MESSAGE, message);
            // Extras are not part of PendingIntent matching, so each notification uses its own
            // id as request code to keep its own intent, and FLAG_ONE_SHOT lets it be sent once.
            int piFlags = PendingIntent.FLAG_ONE_SHOT;
            // FLAG_IMMUTABLE exists only from API 23 (M). From Android 12, a PendingIntent must
            // declare whether it is mutable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                piFlags |= PendingIntent.FLAG_IMMUTABLE;
            }
            PendingIntent pendingIntent = PendingIntent.getActivity(pContext, sNotificationId /* Request code */, intent, piFlags);

            if (TextUtils.isEmpty(sChannelId)){
                sChannelId = pContext.getPackageName().replace(".", "_") + CHANNEL_ID_SURFIX;
            }
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(pContext, sChannelId)
                    .setSmallIcon(R.drawable.dravoro_notifacation_small)
                    .setLargeIcon(BitmapFactory.decodeResource(pContext.getResources(), R.drawable.klookmerchant_appicon))
                    .setContentTitle("" + title)
                    .setContentText("" + message)
                    .setColor(ContextCompat.getColor(pContext, R.color.global_color_nornal))
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setChannelId(sChannelId)
                    .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) pContext.getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from Android O. Creating a channel with an id that already
            // exists does not change its importance, so calling this for every notification leaves
            // the first settings in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && notificationManager != null) {
                String channelName = "Notification";
                NotificationChannel channel = new NotificationChannel(sChannelId,
                        channelName, NotificationManager.IMPORTANCE_HIGH);

                notificationManager.createNotificationChannel(channel);
            }
            // 参数一 notification id
            if (notificationManager != null) {
                // The post-increment gives this notification the current id and the next one id
                // plus one, so notifications do not replace each other.
                notificationManager.notify(sNotificationId++, notificationBuilder.build());
            }
        } catch (ClassNotFoundException ignored) {
        }
    }

    /**
     * Returns at once; the token arrives later on the completion listener.
     */
    public static void startFcmSendToken(){
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                try {
                    // getResult throws if the task failed. The catch below logs that case, and no
                    // token is sent.
                    String token = task.getResult();
                    if (null != token) {
                        Log.d("FCM Token: ", token);
                        // The token is handed to PushTokenService.start with the fixed second
                        // argument "1".
                        PushTokenService.start(token, "1");
                    }
                } catch (Exception e) {
                    Log.e("FCM Token:", "error :" + e.toString());
                }
            }
        });
    }

}

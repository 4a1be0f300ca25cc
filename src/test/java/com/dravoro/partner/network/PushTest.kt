/*
 * Robolectric tests that check a push message, from the Getui SDK or from FCM, shows one
 * notification and that its tap lands in the open Flutter host. The tap must also make Dart switch
 * to bookings and leave the engine still listening. setUp installs a WorkManager whose workers run
 * on the calling thread, so work the push code enqueues finishes before the checks. tearDown
 * removes it and resets the shared state. A third test checks that a new FCM token, with Firebase
 * not set up, leaves the token-sent flag cleared.
 */
package com.dravoro.partner.network

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.CustomFlutterActivity
import com.dravoro.partner.data.AccountCacheCenter
import com.dravoro.partner.gcmquickstart.FcmListenerService
import com.dravoro.partner.gcmquickstart.InstanceIDListenerService
import com.dravoro.partner.gcmquickstart.QuickstartPreferences
import com.dravoro.partner.utils.SPUtils
import com.igexin.sdk.PushManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * Getters, so each read fetches the current test's application and its notification manager.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Channel name on the Dart executor on which the native side sends event_switch_booking and
     * receives event_logout.
     */
    private val event = "com.dravoro.platform/event"

    @Before
    fun setUp() = NetworkTestSupport.runWorkersInline()

    @After
    fun tearDown() {
        NetworkTestSupport.reset()
        AppTestSupport.resetSingletons()
    }

    /** The one notification shown, on channel "1", and the intent its tap sends. */
    private fun shownNotification(title: String, text: String): Intent {
        // single() fails if the push produced more than one notification.
        AppTestSupport.waitFor("the notification") { shadowOf(manager).allNotifications.isNotEmpty() }
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("1", notification.channelId)
        assertEquals(title, notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Sending the content PendingIntent stands for the user's tap. The activity it starts is
        // then read from the application shadow.
        notification.contentIntent.send()
        return shadowOf(app).nextStartedActivity
    }

    /**
     * The tap reaches the open Flutter host as Android delivers it to a singleTop activity on top
     * (onNewIntent), Dart on the app's engine is told to switch to the bookings, and that engine
     * still hears Dart afterwards (logging out).
     */
    private fun tapReachesTheOpenApp(host: ActivityController<CustomFlutterActivity>, tap: Intent) {
        assertEquals(CustomFlutterActivity::class.java.name, tap.component!!.className)
        // The manifest's launch mode for the host must be singleTop, which is why the tap is
        // delivered through newIntent and not as a new activity.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, app.packageManager.getActivityInfo(tap.component!!, 0).launchMode)
        host.newIntent(tap)
        AppTestSupport.idleMain()
        val engine = AppTestSupport.engine()
        // The host must use the engine from AppTestSupport.engine(), the one whose Dart calls are
        // inspected.
        assertSame(engine, host.get().flutterEngine)
        assertEquals("event_switch_booking", engine.dartExecutor.getLastNativeInvocation(event)!!.method)
        // A call from Dart on the same channel must still reach the native side after the switch.
        engine.dartExecutor.callFromDart(event, "event_logout", null)
        AppTestSupport.waitFor("logout") { AccountCacheCenter.getInstance().token == "" }
    }

    @Test
    fun getuiPayloadNotifiesAndItsTapOpensBookingsInTheOpenApp() {
        val host = AppTestSupport.startFlutterHost()
        // Retried until transmitPayload reports the payload taken, meaning the Getui side has
        // connected.
        AppTestSupport.waitFor("Getui connected") {
            PushManager.transmitPayload("""{"title":"New booking","message":"HVT100108 awaits confirmation"}""".toByteArray())
        }
        AppTestSupport.loginAs()
        tapReachesTheOpenApp(host, shownNotification("New booking", "HVT100108 awaits confirmation"))
    }

    @Test
    fun fcmDataMessageNotifiesAndItsTapSwitchesTheOpenAppToBookings() {
        val host = AppTestSupport.startFlutterHost()
        AppTestSupport.loginAs()
        // Google Play services broadcasts the message to the app's FCM receiver, which binds the
        // messaging service (the system creates it) and hands it the message.
        val service = Robolectric.setupService(FcmListenerService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName),
            ComponentName(app, FcmListenerService::class.java), service.onBind(null)
        )
        // Sent like the broadcast the FCM receiver gets. The from, title and message extras become
        // the notification.
        app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
            .putExtra("from", "merchant@fcm.googleapis.com").putExtra("title", "Booking cancelled").putExtra("message", "HVT100105"))
        tapReachesTheOpenApp(host, shownNotification("Booking cancelled", "HVT100105"))
    }

    @Test
    fun newFcmTokenWithoutFirebaseEndsInTheServicesCatch() {
        // The flag starts true, so finding it false shows the catch path wrote it.
        SPUtils.saveKeyBooleanValue(QuickstartPreferences.SENT_TOKEN_TO_SERVER, true)
        // No FirebaseApp is configured here, so asking FirebaseMessaging for the token fails.
        Robolectric.setupService(InstanceIDListenerService::class.java).onNewToken("fcm-token-2")
        // The default passed is true, so a false read can only come from a stored false.
        assertFalse(SPUtils.getKeyBooleanValue(QuickstartPreferences.SENT_TOKEN_TO_SERVER, true))
    }
}

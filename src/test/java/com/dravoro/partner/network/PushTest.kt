package com.dravoro.partner.network

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.CustomFlutterActivity
import com.dravoro.partner.SplashActivity
import com.dravoro.partner.gcmquickstart.FcmListenerService
import com.google.firebase.messaging.RemoteMessage
import com.igexin.sdk.PushManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = NetworkTestSupport.runWorkersInline()

    @After
    fun tearDown() {
        NetworkTestSupport.reset()
        AppTestSupport.resetSingletons()
    }

    /** The one notification shown, on channel "1", and the intent its tap sends. */
    private fun shownNotification(title: String, text: String): Intent {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("1", notification.channelId)
        assertEquals(title, notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        notification.contentIntent.send()
        return shadowOf(app).nextStartedActivity
    }

    /** Dart, on the engine [host] shows, was told to switch to the bookings. */
    private fun assertBookingsShown(host: CustomFlutterActivity) {
        AppTestSupport.idleMain()
        val event = host.flutterEngine!!.dartExecutor.getLastNativeInvocation("com.dravoro.platform/event")!!
        assertEquals("event_switch_booking", event.method)
    }

    @Test
    fun getuiPayloadNotifiesAndItsTapOpensBookingsInFlutter() {
        NetworkTestSupport.startFlutterHost()
        AppTestSupport.waitFor("Getui connected") {
            PushManager.transmitPayload("""{"title":"New booking","message":"HVT100108 awaits confirmation"}""".toByteArray())
        }
        val tap = shownNotification("New booking", "HVT100108 awaits confirmation")
        assertEquals(CustomFlutterActivity::class.java.name, tap.component!!.className)
        // The tap starts the Flutter host afresh (the intent names no cached engine).
        assertBookingsShown(Robolectric.buildActivity(CustomFlutterActivity::class.java, tap).setup().get())
    }

    @Test
    fun fcmDataMessageNotifiesAndItsTapSwitchesTheOpenFlutterHostToBookings() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val host = Robolectric.buildActivity(CustomFlutterActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        FcmListenerService().onMessageReceived(
            RemoteMessage.Builder("merchant@fcm.googleapis.com").addData("title", "Booking cancelled").addData("message", "HVT100105").build()
        )
        host.newIntent(shownNotification("Booking cancelled", "HVT100105"))
        assertBookingsShown(host.get())
    }
}

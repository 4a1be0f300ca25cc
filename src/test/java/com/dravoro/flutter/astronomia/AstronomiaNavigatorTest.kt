/*
 * Checks the round trip of a page opened from native code onto the Flutter side. push on the
 * navigator starts the Flutter host activity. The route reaches the cached engine's Dart executor
 * as a pushFromNative call only once that activity is set up and the main looper has run. The
 * value Dart answers with is then handed to the push's callback. After the test the shared
 * singletons are reset, so the next test starts as a fresh process would.
 */
package com.dravoro.flutter.astronomia

import android.app.Activity
import android.os.Looper
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.CustomFlutterActivity
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AstronomiaNavigatorTest {

    @After
    fun tearDown() = AppTestSupport.resetSingletons()

    @Test
    fun pushFromNativeReachesDartAndPopAnswerReachesCallback() {
        // MerchantFlutterApp.onCreate has set the navigator up.
        val navigator = AstronomiaNavigator.getInstance()
        val dart = FlutterEngineCache.getInstance()
            .get(FlutterEngineManager.ASTRONOMIA_ENGINE_ID)!!.dartExecutor
        val native = Robolectric.buildActivity(Activity::class.java).setup().get()

        // Starts as a marker string rather than null, so the last check can tell a callback that
        // received the answer apart from one that was never called.
        var popResult: Any? = "not answered"
        navigator.push("merchant/voucher", mapOf("code" to "V1")) { popResult = it }
        // The route waits for the Flutter UI, which the activity started for it shows.
        assertNull(dart.getLastNativeInvocation("astronomia"))
        val started = shadowOf(native).nextStartedActivity
        assertEquals(CustomFlutterActivity::class.java.name, started.component!!.className)
        Robolectric.buildActivity(CustomFlutterActivity::class.java, started).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val push = dart.getLastNativeInvocation("astronomia")!!
        assertEquals("pushFromNative", push.method)
        val args = push.arguments as Map<*, *>
        assertEquals("merchant/voucher", args["routeName"])
        assertEquals(mapOf("code" to "V1"), args["arguments"])
        assertEquals(true, args["isFirstRoute"])
        assertTrue(push.hasCallback())
        push.success(mapOf("redeemed" to true))
        assertEquals(mapOf("redeemed" to true), popResult)
    }
}

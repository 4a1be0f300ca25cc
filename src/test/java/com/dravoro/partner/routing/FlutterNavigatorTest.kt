/*
 * Checks navigation between Flutter pages and native screens through the astronomia channel and
 * KlFlutterRouterManage. Dart's side is simulated with callFromDart: intercept asks native to take
 * a route, didPush and didPop report Dart's own stack to NavigationStackManager, and replies
 * complete native callbacks. Native-to-Dart calls are read back as the last invocation on the
 * channel. Every test starts either from a root host that already shows "/" or from a plain
 * activity.
 */
package com.dravoro.partner.routing

import android.app.Activity
import com.dravoro.flutter.astronomia.AstronomiaNavigator
import com.dravoro.flutter.astronomia.NavigationStackManager
import com.dravoro.flutter.astronomia.createRootNavigatorActivityIntent
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.CustomFlutterActivity
import com.dravoro.partner.activity.AboutActivity
import com.dravoro.partner.activity.ForgotPasswordActivity
import com.dravoro.partner.activity.InputConfirmOrderActivity
import com.dravoro.partner.activity.InternalTestingActivity
import com.dravoro.partner.activity.InventoryManagementActivity
import com.dravoro.partner.activity.OrderStatisticsActivity
import com.dravoro.partner.activity.ReservationBookingActivity
import com.dravoro.partner.activity.ReviewActivity
import com.dravoro.partner.activity.ScanCodeConfirmOrderActivity
import com.dravoro.partner.flutter.KlFlutterRouterManage
import com.dravoro.router.Cable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlutterNavigatorTest {

    @After
    fun tearDown() = AppTestSupport.resetSingletons()

    /**
     * Method and arguments of native's latest call to Dart; !! throws if native has sent nothing
     * yet.
     */
    private fun lastToDart() = dart().getLastNativeInvocation(ROUTE)!!.let { it.method to it.arguments }

    /**
     * Route names of the page stack as native tracks it from didPush and didPop.
     */
    private fun routeStack() = NavigationStackManager.instance.getPageRouteStack().map { it.routeSettings.routeName }

    @Test
    fun dartPushesNativeScreensAndCableLinks() {
        val host = flutterHost()
        // isPushNativeRoute makes native start an activity instead of Dart pushing a page;
        // month_code reaches that activity as the current_month extra.
        intercept("/merchant_platform/booking_statistics",
            hashMapOf("isPushNativeRoute" to true, "arguments" to hashMapOf("month_code" to "05/2025")))
        val statistics = shadowOf(host).nextStartedActivity
        assertEquals(OrderStatisticsActivity::class.java.name, statistics.component!!.className)
        assertEquals("05/2025", statistics.getStringExtra("current_month"))
        mapOf(
            "/merchant_platform/forget_password" to ForgotPasswordActivity::class.java,
            "/merchant_platform/reviews_list" to ReviewActivity::class.java,
            "/merchant_platform/input_voucher" to InputConfirmOrderActivity::class.java,
            "/merchant_platform/scan_code_page" to ScanCodeConfirmOrderActivity::class.java,
            "/merchant_fnb/reservation_bookings" to ReservationBookingActivity::class.java,
            "/merchant_fnb/timeslot_management" to InventoryManagementActivity::class.java,
            "/merchant_platform/about" to AboutActivity::class.java,
            "/merchant_platform/debug_native" to InternalTestingActivity::class.java,
        ).forEach { (route, screen) ->
            intercept(route, hashMapOf("isPushNativeRoute" to true))
            // Checked by the started activity's class, with the route as the assertion message.
            assertEquals(route, screen.name, shadowOf(host).nextStartedActivity.component!!.className)
        }

        // isCableExternalRoute hands a web link to Cable, which resolves it to the Flutter
        // activity list and pushes that to Dart.
        intercept("https://merchant.vendor-portal.example/mspa/experiencesadmincommon/act/management",
            hashMapOf("isCableExternalRoute" to true))
        assertEquals("dravoro-flutter://merchant_experience/activity_list", lastPush()["routeName"])
    }

    @Test
    fun popResultFromNativeFinishesTheNativeScreenDartOpenedAndAnswersDart() {
        val host = flutterHost()
        // The intercept reply stays pending until the native screen pops a result.
        val asked = intercept("/merchant_platform/about", hashMapOf("isPushNativeRoute" to true))
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Finishes the top native screen Dart opened, leaves the host running, and answers the
        // pending intercept with the map.
        KlFlutterRouterManage.getInstance().popResultFromNative(mapOf("read" to true))
        assertTrue(about.isFinishing)
        assertFalse(host.isFinishing)
        assertEquals(mapOf("read" to true), asked.result)
    }

    @Test
    fun nativePushGetsTheResultWhenDartPopsTheRoute() {
        val native = Robolectric.buildActivity(Activity::class.java).setup().get()
        var popped: Any? = null
        // No Flutter host is shown yet, so the push starts a new host from the plain activity; the
        // lambda receives the route's result when Dart pops it.
        KlFlutterRouterManage.getInstance().push("/merchant_platform/my_activities", mapOf("from" to "home")) { popped = it }
        val host = Robolectric.buildActivity(CustomFlutterActivity::class.java, shadowOf(native).nextStartedActivity)
            .setup().get()
        // Kept so Dart's answer can be sent later: success on this invocation is how the pushed
        // route returns its result.
        val push = dart().getLastNativeInvocation(ROUTE)!!
        assertEquals(
            mapOf("routeName" to "/merchant_platform/my_activities", "arguments" to mapOf("from" to "home"), "isFirstRoute" to true),
            push.arguments
        )
        dart().callFromDart(ROUTE, "didPush", hashMapOf("routeName" to "/merchant_platform/my_activities", "isFirstRoute" to true))
        dart().callFromDart(ROUTE, "didPush", hashMapOf("routeName" to "/merchant_platform/activity", "isFirstRoute" to false))
        dart().callFromDart(ROUTE, "didPop", hashMapOf("routeName" to "/merchant_platform/activity"))
        // Only the second page was popped; the host stays because its first route is still on the
        // stack.
        assertFalse(host.isFinishing)
        dart().callFromDart(ROUTE, "didPop", hashMapOf("routeName" to "/merchant_platform/my_activities"))
        // Popping the first route and replying done finishes the host, empties the stack and
        // delivers done to the callback, while the activity that pushed stays.
        push.success("done")
        assertTrue(host.isFinishing)
        assertFalse(native.isFinishing)
        assertEquals(emptyList<String>(), routeStack())
        assertEquals("done", popped)
    }

    @Test
    fun nativePopsItsResultToDartAndPopsFlutterPages() {
        val host = flutterHost()
        val asked = intercept("/merchant_platform/input_voucher", hashMapOf("isPushNativeRoute" to true))
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Pops from a native page back to Flutter: the page finishes and the pending intercept
        // receives the map.
        Cable.get().flutterPopExecutor().popFlutter(page, mapOf("code" to "V1"))
        assertTrue(page.isFinishing)
        assertEquals(mapOf("code" to "V1"), asked.result)

        KlFlutterRouterManage.getInstance().popUntilNamed("/merchant_platform/home")
        // Forwarded to Dart as popUntilNamedFromNative with the route name as its argument.
        assertEquals("popUntilNamedFromNative" to "/merchant_platform/home", lastToDart())
        // Back on the host is forwarded to Dart as maybePopFromNative with no arguments rather
        // than finishing the activity.
        host.onBackPressed()
        assertEquals("maybePopFromNative" to null, lastToDart())

        val app = RuntimeEnvironment.getApplication()
        val second = Robolectric.buildActivity(CustomFlutterActivity::class.java,
            AstronomiaNavigator.getInstance().createRootNavigatorActivityIntent(app, CustomFlutterActivity::class.java))
            .setup().get()
        dart().callFromDart(ROUTE, "didPush", hashMapOf("routeName" to "/merchant_platform/detail", "isFirstRoute" to true))
        // The second root host shows its own first route; popping to the root navigator finishes
        // it, asks Dart to pop until "/", and leaves only the first host's root.
        KlFlutterRouterManage.getInstance().popToRootNavigatorActivity()
        assertEquals("popUntilNamed" to "/", lastToDart())
        assertTrue(second.isFinishing)
        assertFalse(host.isFinishing)
        assertEquals(listOf("/"), routeStack())

        // popAll finishes the remaining host and empties the stack.
        KlFlutterRouterManage.getInstance().popAll()
        assertTrue(host.isFinishing)
        assertEquals(emptyList<String>(), routeStack())
    }
}

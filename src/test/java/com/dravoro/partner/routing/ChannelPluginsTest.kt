/*
 * Exercises the platform channels the merchant app registers for Dart: app info, user info, the
 * receipt printer, local events and request signing. Each test plays Dart through callFromDart,
 * waits for the reply, and compares it with native state read directly, such as the account cache,
 * toasts, the printer's paper or the started activity. Some calls reach the test backend over
 * HTTP, so the post helper uses the same base URL the app reports. tearDown undoes process-wide
 * state beyond the singleton reset: bound service connections, the printer service's record and
 * the account cache instance.
 */
package com.dravoro.partner.routing

import android.content.Intent
import android.util.Base64
import com.dravoro.flutter.astronomia.AstronomiaNavigator
import com.dravoro.flutter.astronomia.createRootNavigatorActivityIntent
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.CustomFlutterActivity
import com.dravoro.partner.TestMerchantApp
import com.dravoro.partner.biz.AccountBiz
import com.dravoro.partner.data.AccountCacheCenter
import com.dravoro.partner.flutter.KlFlutterRouterManage
import com.dravoro.partner.gcmquickstart.QuickstartPreferences
import com.dravoro.partner.utils.CommonUtil
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemProperties
import org.robolectric.shadows.ShadowToast
import woyou.aidlservice.jiuiv5.WoyouPrinterService

@RunWith(RobolectricTestRunner::class)
class ChannelPluginsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val appInfo = "com.dravoro.merchant.flutter.plugins/app_info"
    private val userInfo = "com.dravoro.merchant.flutter.plugins/user_info"
    /**
     * Used in both directions: native invokes Dart here for tab switches, and Dart calls native
     * here for language, store and logout.
     */
    private val event = "com.dravoro.platform/event"

    @After
    fun tearDown() {
        AppTestSupport.resetSingletons()
        // Process-wide state these tests change: the printer connection and the account cache.
        shadowOf(app).boundServiceConnections.forEach { it.onServiceDisconnected(null) }
        WoyouPrinterService.clear()
        // Clears the static instance field of the account cache by reflection, dropping the
        // account this test cached.
        AccountCacheCenter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Dart calls native and waits for the answer. */
    private fun call(channel: String, method: String, arguments: Any? = null): Any? {
        // Native handlers may answer later, so the helper polls isAnswered; any status other than
        // SUCCESS then fails with the method name as the message.
        val reply = dart().callFromDart(channel, method, arguments)
        AppTestSupport.waitFor(method) { reply.isAnswered }
        assertEquals(method, io.flutter.embedding.engine.dart.DartExecutor.ReplyStatus.SUCCESS, reply.status)
        return reply.result
    }

    private fun post(path: String, token: String, form: String): JsonObject {
        // backend!! throws if the test app runs without a backend.
        val connection = URL(TestMerchantApp.backend!!.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // Sends the session token in a Token header and the form url-encoded; the whole reply is
        // parsed as JSON, so a body that is not an object throws.
        connection.setRequestProperty("Token", token)
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
    }

    @Test
    fun appInfoGivesTheAppsSettings() {
        val info = call(appInfo, "get_app_info") as Map<*, *>
        // A null versionName is expected to be reported as an empty string.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        assertEquals(
            mapOf("version" to version, "api_host" to TestMerchantApp.backend!!.baseUrl(), "api_version" to "1.2",
                "language" to CommonUtil.lanuageSymbol, "device_id" to CommonUtil.getDeviceId()),
            info
        )
        // A non-empty id is required too, otherwise an empty id on both sides would pass the map
        // comparison.
        assertTrue(CommonUtil.getDeviceId().isNotEmpty())
        assertEquals("googleplay", call(appInfo, "get_channel"))
    }

    @Test
    fun userInfoSetsTheNativeSessionAndDeleteLogsOut() {
        val owner = AppTestSupport.loginAs()
        call(userInfo, "set_user_info", hashMapOf("token" to owner, "merchant_id" to "1", "merchant_user_id" to "101"))
        assertEquals("101", AccountCacheCenter.getInstance().userId)
        val desk = AppTestSupport.loginAs("frontdesk", "Desk#2025")
        call(userInfo, "set_user_info", hashMapOf("token" to desk, "merchant_id" to "1", "merchant_user_id" to "102"))
        // The three fields are exactly those of the second set_user_info, so the second call
        // replaced the first rather than merging with it.
        assertEquals(mapOf("token" to desk, "merchant_id" to "1", "merchant_user_id" to "102"), call(userInfo, "get_user_info"))
        assertEquals(desk, AccountCacheCenter.getInstance().token)
        assertEquals("102", AccountCacheCenter.getInstance().userId)

        // Registers push token pt-1 on the server for the desk session and in the cache, so logout
        // has a token to disable.
        post("/v1/merchantserv/pushtoken/update", desk, "type=1&uuid=pt-1")
        AccountCacheCenter.getInstance().updatePushToken("pt-1")
        call(userInfo, "delete_user_info")
        // delete_user_info answers before logout completes, so the test waits until the account
        // entity's token is empty.
        AppTestSupport.waitFor("logout") { AccountBiz.getAccountInfoEntity().token == "" }
        assertEquals("", AccountCacheCenter.getInstance().token)
        assertEquals("", (call(userInfo, "get_user_info") as Map<*, *>)["token"])
        // The app has already disabled the push token on the server.
        val again = post("/v1/merchantserv/pushtoken/disable", desk, "push_token=pt-1")
        assertEquals(false, again["result"].asJsonObject["disabled"].asBoolean)
    }

    @Test
    fun sunmiPrintSettingsAndReceipt() {
        val receipt = hashMapOf("voucher_code" to "HV-2041", "booking_reference_number" to "BK88",
            "activity_name" to "Harbour Cruise", "package_name" to "Sunset", "merchant_user_name" to "Harbour View")
        // Receipt fields sit under result and the quantity lines under units.
        val print = hashMapOf("result" to receipt, "units" to arrayListOf("2 X Adult"))
        assertEquals(false, call("sunmi_print", "isSunmiDevice"))
        call("sunmi_print", "sunmiPrint", print)
        // Not a print device and no service bound: printing answers with this toast instead.
        assertEquals("The service has been disconnected!", ShadowToast.getTextOfLatestToast())

        // The server lists this model among its print devices.
        AppTestSupport.loginAs()
        ShadowSystemProperties.override("ro.product.model", "V2")
        // initPrintConfig checks ro.product.model against the server's list; isPrintDevice turns
        // true only when the answer arrives, hence the wait.
        call("sunmi_print", "initPrintConfig")
        AppTestSupport.waitFor("print devices") { AccountCacheCenter.getInstance().isPrintDevice }
        assertEquals(true, call("sunmi_print", "isSunmiDevice"))
        // Printing is on for a print device until setPrintOpen false turns it off.
        assertEquals(true, call("sunmi_print", "isPrintOpen"))
        call("sunmi_print", "setPrintOpen", false)
        assertEquals(false, call("sunmi_print", "isPrintOpen"))

        // The app started on a Sunmi device binds the printer service, which prints the receipt.
        AppTestSupport.sunmiDevice()
        AppTestSupport.resetSingletons()
        // Re-runs Application.onCreate after marking the device and resetting singletons, so
        // startup runs again as on a fresh launch; idling the main looper delivers the service
        // binding.
        app.onCreate()
        AppTestSupport.idleMain()
        call("sunmi_print", "sunmiPrint", print)
        // Printing is asynchronous: wait for the quantity line, then check each receipt field
        // reached the paper.
        AppTestSupport.waitFor("receipt") { WoyouPrinterService.paper().contains("2 X Adult") }
        listOf("Harbour View", "HV-2041", "BK88", "Harbour Cruise", "Sunset").forEach {
            // Each field doubles as the assertion message, naming the one that is missing.
            assertTrue(it, WoyouPrinterService.paper().contains(it))
        }
    }

    @Test
    fun localEventsBetweenNativeAndDart() {
        val host = Robolectric.buildActivity(CustomFlutterActivity::class.java,
            AstronomiaNavigator.getInstance().createRootNavigatorActivityIntent(app, CustomFlutterActivity::class.java)).setup()
        // ACTION_REFRESH_RECEIVER delivered to the host is what produces the first recorded event,
        // event_switch_booking with empty arguments.
        host.newIntent(Intent(app, CustomFlutterActivity::class.java).setAction(QuickstartPreferences.ACTION_REFRESH_RECEIVER))
        // The booking key sends event_switch_booking with tab_key, while other keys such as
        // reviews send event_switch_tab.
        KlFlutterRouterManage.getInstance().switchTab("booking")
        KlFlutterRouterManage.getInstance().switchTab("reviews")
        assertEquals(
            listOf("event_switch_booking" to emptyMap<String, Any?>(), "event_switch_booking" to mapOf("tab_key" to "booking"),
                "event_switch_tab" to mapOf("tab_key" to "reviews")),
            dart().getNativeInvocations(event).map { it.method to it.arguments }
        )

        // The language change shows both in what get_app_info reports and in the stored account
        // entity.
        call(event, "event_change_language", "zh_TW")
        assertEquals("zh_TW", (call(appInfo, "get_app_info") as Map<*, *>)["language"])
        assertEquals("zh_TW", AccountBiz.getAccountInfoEntity().languge)

        call(event, "event_go_google_play")
        // The store link is an activity started on the application, with a market URI for the
        // app's own package.
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)

        AppTestSupport.loginAs()
        call(event, "event_logout")
        // Logout clears the token asynchronously, so the test waits for the cache before reading
        // get_user_info.
        AppTestSupport.waitFor("logout") { AccountCacheCenter.getInstance().token == "" }
        assertEquals("", (call(userInfo, "get_user_info") as Map<*, *>)["token"])
    }

    @Test
    fun signIsTheNativeSignersSignature() {
        // Dart passes the bytes Base64-encoded without line wraps; the expected answer is the
        // lower-case hex HMAC-SHA256 of the raw bytes.
        val data = "GET /v1/merchantserv/app/config".toByteArray()
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("YOUR_SIGNATURE_SECRET".toByteArray(), "HmacSHA256")) }
        assertEquals(
            mac.doFinal(data).joinToString("") { "%02x".format(it) },
            call("com.dravoro.platform/signature", "sign", Base64.encodeToString(data, Base64.NO_WRAP))
        )
    }
}

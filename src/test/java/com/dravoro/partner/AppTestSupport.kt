package com.dravoro.partner

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.dravoro.flutter.astronomia.AstronomiaNavigator
import com.dravoro.flutter.astronomia.FlutterEngineManager
import com.dravoro.partner.data.AccountCacheCenter
import com.dravoro.partner.net.OkHttpClientProvider
import com.dravoro.partner.utils.CommonUtil
import com.dravoro.router.Cable
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTimeZone
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemProperties
import woyou.aidlservice.jiuiv5.WoyouPrinterService

/**
 * Helpers shared by the tests, which run the app from its start (TestMerchantApp) against the
 * backend stand-in and play the Dart side through the Flutter engine stand-in.
 */
object AppTestSupport {

    /**
     * Robolectric makes a new Application for every test in one process, so the process-wide
     * state that a new process would not have is cleared after each test: the singletons that
     * MerchantFlutterApp.onCreate sets up, the account cache and the app language. (TestMerchantApp
     * drops the HTTP connections to the previous test's backend.)
     */
    fun resetSingletons() {
        // Runs what the test left posted, such as ButterKnife's re-enabling of clicks.
        idleMain()
        AccountCacheCenter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        CommonUtil.lanuageSymbol = null
        Locale.setDefault(Locale.US)
        Cable.get().clearRoutersAndConfig()
        AstronomiaNavigator.getInstance().clear()
        AstronomiaNavigator.getInstance().activityStack.activities.clear()
    }

    private val deviceZone = TimeZone.getDefault()

    /** Puts the device clock in the merchant's zone, where the seed's "today" is (false puts it back). */
    fun merchantZone(on: Boolean) {
        TimeZone.setDefault(if (on) TimeZone.getTimeZone("GMT+08:00") else deviceZone)
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()))
    }

    /** The Flutter host as the launcher opens it. */
    fun startFlutterHost(): ActivityController<CustomFlutterActivity> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return Robolectric.buildActivity(CustomFlutterActivity::class.java, shadowOf(splash).nextStartedActivity)
            .setup()
    }

    /** Makes the device a Sunmi V2 whose printer service (the stand-in) the app can bind. */
    fun sunmiDevice() {
        ShadowSystemProperties.override("ro.product.brand", "SUNMI")
        ShadowSystemProperties.override("ro.product.model", "V2")
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
            Intent(WoyouPrinterService.ACTION).setPackage(WoyouPrinterService.PACKAGE),
            ComponentName(WoyouPrinterService.PACKAGE, WoyouPrinterService::class.java.name),
            Robolectric.setupService(WoyouPrinterService::class.java).onBind(null)
        )
    }

    fun engine(): FlutterEngine =
        FlutterEngineCache.getInstance().get(FlutterEngineManager.ASTRONOMIA_ENGINE_ID)!!

    /**
     * Logs in as the Flutter side does: the login request, then the token handed to the app on the
     * user_info channel.
     */
    fun loginAs(account: String = "hvowner", password: String = "Harbour#2025", loginType: String = "account"): String {
        val body = Gson().toJson(
            mapOf("username" to account, "password" to CommonUtil.encryption(password), "login_type" to loginType)
        )
        val connection = URL(TestMerchantApp.backend!!.baseUrl() + "/v2/merchantserv/login")
            .openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        val reply = JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
        val token = reply["result"].asJsonObject["token"].asString
        engine().dartExecutor.callFromDart(
            "com.dravoro.merchant.flutter.plugins/user_info", "set_user_info",
            mapOf("token" to token, "merchant_id" to "", "merchant_user_id" to "")
        )
        idleMain()
        return token
    }

    fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper until no request has been under way for a while, so that replies to
     * what a screen loaded at its start can no longer arrive after the test's own steps.
     */
    fun waitForQuietNetwork() {
        val dispatcher = OkHttpClientProvider.getOkHttpClient().dispatcher()
        var quietSince = System.currentTimeMillis()
        waitFor("quiet network") {
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) {
                quietSince = System.currentTimeMillis()
            }
            System.currentTimeMillis() - quietSince > 500
        }
    }

    /** Runs the main looper until [done] holds: network replies arrive from OkHttp's threads. */
    fun waitFor(message: String = "condition", done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out waiting for $message", System.currentTimeMillis() < deadline)
            idleMain()
            Thread.sleep(10)
        }
    }
}

/*
 * Checks the cold start. The application is the app's Flutter application, the router's
 * configuration is CableConfig, and the cached engine has a native handler for each of six
 * channels before any activity runs. The launcher SplashActivity then finishes itself and starts
 * CustomFlutterActivity with the cached engine's id as an extra, and that activity runs on the
 * very same engine instance.
 */
package com.dravoro.partner

import com.dravoro.flutter.astronomia.FlutterEngineManager
import com.dravoro.partner.cable.CableConfig
import com.dravoro.router.Cable
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() = AppTestSupport.resetSingletons()

    @Test
    fun launcherOpensFlutterOnTheCachedEngine() {
        assertTrue(RuntimeEnvironment.getApplication() is MerchantFlutterApp)
        assertTrue(Cable.get().cableConfiguration is CableConfig)
        val engine = FlutterEngineCache.getInstance().get(FlutterEngineManager.ASTRONOMIA_ENGINE_ID)!!
        // Each channel name doubles as the assertion message, so a failure names the handler that
        // is missing.
        listOf(
            "astronomia", "com.dravoro.merchant.flutter.plugins/app_info",
            "com.dravoro.merchant.flutter.plugins/user_info", "sunmi_print",
            "com.dravoro.platform/event", "com.dravoro.platform/signature"
        ).forEach { assertTrue(it, engine.dartExecutor.hasNativeHandler(it)) }

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.isFinishing)
        val started = shadowOf(splash).nextStartedActivity
        assertEquals(CustomFlutterActivity::class.java.name, started.component!!.className)
        assertEquals(
            FlutterEngineManager.ASTRONOMIA_ENGINE_ID,
            started.getStringExtra(FlutterActivityLaunchConfigs.EXTRA_CACHED_ENGINE_ID)
        )
        val flutter = Robolectric.buildActivity(CustomFlutterActivity::class.java, started).setup().get()
        // assertSame compares identity, so a host that built its own equal but separate engine
        // would fail here.
        assertSame(engine, flutter.flutterEngine)
    }
}

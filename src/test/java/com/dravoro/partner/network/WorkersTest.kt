/*
 * Runs the account background workers against the test backend and checks that their replies reach
 * app state: the stored account entity, SharedPreferences via SPUtils, the Flutter user_info
 * channel and EventBus events. setUp makes workers run inline and registers an Events collector.
 * tearDown unregisters it before resetting stubs and singletons, so no collector outlives its
 * test. Tests call start on a worker and then wait, because results arrive through the main looper
 * or the bus rather than as return values.
 */
package com.dravoro.partner.network

import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.bean.ConfigPermissionsBean
import com.dravoro.partner.biz.AccountBiz
import com.dravoro.partner.event.AlterCountRefresh
import com.dravoro.partner.event.ChangeMerchantResultData
import com.dravoro.partner.event.UserMerchantResultData
import com.dravoro.partner.home.HomeSupport.backendList
import com.dravoro.partner.service.ChangeMerchantAccountService
import com.dravoro.partner.service.ConfigService
import com.dravoro.partner.service.GetAlterCountService
import com.dravoro.partner.service.MerchantAssociateAccountService
import com.dravoro.partner.service.MerchantInfoService
import com.dravoro.partner.service.PushTokenService
import com.dravoro.partner.utils.SPUtils
import com.google.gson.JsonArray
import com.igexin.sdk.PushManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemProperties

@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    /**
     * Collects every event of the three subscribed types in arrival order for the event helper to
     * read.
     */
    class Events {
        val got = mutableListOf<Any>()
        @Subscribe fun on(e: AlterCountRefresh) { got += e }
        @Subscribe fun on(e: UserMerchantResultData) { got += e }
        @Subscribe fun on(e: ChangeMerchantResultData) { got += e }
    }

    private val events = Events()

    @Before
    fun setUp() {
        NetworkTestSupport.runWorkersInline()
        EventBus.getDefault().register(events)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(events)
        NetworkTestSupport.reset()
        AppTestSupport.resetSingletons()
    }

    /**
     * Waits until an event of type T has arrived, then returns it. single() fails the test if that
     * type was posted more than once, so each worker start must post exactly one such event.
     */
    private inline fun <reified T> event(): T {
        AppTestSupport.waitFor(T::class.java.simpleName) { events.got.any { it is T } }
        return events.got.filterIsInstance<T>().single()
    }

    @Test
    fun accountWorkersBringTheServersAnswersIntoTheApp() {
        ShadowSystemProperties.override("ro.product.model", "V2")
        AppTestSupport.loginAs()

        ConfigService.start()
        // Waiting for userId 5001 ensures the config reply has been stored before the test reads
        // the channel and the preferences that the reply fills.
        AppTestSupport.waitFor("config") { AccountBiz.getAccountInfoEntity().userId == "5001" }
        val userInfo = AppTestSupport.engine().dartExecutor
            .callFromDart("com.dravoro.merchant.flutter.plugins/user_info", "get_user_info", null)
        // The Dart call is answered asynchronously, so the result is read only once isAnswered is
        // set.
        AppTestSupport.waitFor("user info") { userInfo.isAnswered }
        val info = userInfo.result as Map<*, *>
        assertEquals(listOf("1001", "5001"), listOf(info["merchant_id"], info["merchant_user_id"]))
        assertTrue(SPUtils.getKeyBooleanValue("show_print_on_off", false))
        val profile = SPUtils.getKeyObjectValue("account_config_entrance", ConfigPermissionsBean.MyProfileBean::class.java)
            as ConfigPermissionsBean.MyProfileBean
        assertEquals("Partner help centre", profile.items[0].title)

        GetAlterCountService.start()
        assertEquals(1, event<AlterCountRefresh>().count)
        MerchantAssociateAccountService.start()
        assertEquals(listOf(1001, 1002), event<UserMerchantResultData>().merchants.map { it.merchant_id })
        // Switching to merchant 1001 counts as a success when the result's errorMsg is empty.
        ChangeMerchantAccountService.start(1001)
        assertEquals("", event<ChangeMerchantResultData>().errorMsg)

        MerchantInfoService.start()
        AppTestSupport.waitFor("permissions") { SPUtils.getKeyObjectValue("permissions", List::class.java) != null }
        // Seven permissions are stored for the logged-in user; the next step empties that user's
        // list on the backend.
        assertEquals(7, (SPUtils.getKeyObjectValue("permissions", List::class.java) as List<*>).size)
        // Every permission revoked: the next fetch leaves none.
        backendList("users")[0].asJsonObject.add("permissions", JsonArray())
        // A second fetch must replace the stored list rather than merge into it, so the saved list
        // becomes empty.
        MerchantInfoService.start()
        AppTestSupport.waitFor("permissions revoked") { (SPUtils.getKeyObjectValue("permissions", List::class.java) as List<*>).isEmpty() }

        PushTokenService.start("fcm-token-1", PushTokenService.TOKEN_TYPE_FCM)
        // The uploaded FCM token ends up on the account entity, and the wait polls until it does.
        AppTestSupport.waitFor("FCM token saved") { AccountBiz.getAccountInfoEntity().pushToken == "fcm-token-1" }
    }

    @Test
    fun offlineTheFlutterHostRegistersGetuiAndUploadsItsClientId() {
        AppTestSupport.loginAs()
        // Google is unreachable here, so the check takes the Getui path.
        AppTestSupport.startFlutterHost()
        // Starting the host triggers push registration by itself; the test only waits until the
        // PushManager client id is stored as the account's push token.
        AppTestSupport.waitFor("Getui client id saved") {
            AccountBiz.getAccountInfoEntity().pushToken == PushManager.standInClientId()
        }
    }
}

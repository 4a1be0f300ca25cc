/*
 * Drives the Cable router end to end under Robolectric through three entry points: links opened by
 * SplashActivity, routes Dart asks native to intercept, and direct calls on the Cable singleton.
 * Each test reads one of two outputs: what native sent to Dart on the astronomia channel, through
 * the routing helpers, or the activity a shadow recorded as started.
 * AppTestSupport.resetSingletons runs after every test, which matters because the last test
 * replaces the shared Cable's cableConfiguration.
 */
package com.dravoro.partner.routing

import android.content.Intent
import android.net.Uri
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.CustomFlutterActivity
import com.dravoro.partner.SplashActivity
import com.dravoro.partner.activity.WebViewActivity
import com.dravoro.partner.cable.CableConfig
import com.dravoro.router.Cable
import com.dravoro.router.ICableConfiguration
import com.dravoro.router.ParseResult
import com.dravoro.router.RouterRequest
import com.dravoro.router.crouter.service.IRouterServiceCallback
import com.dravoro.router.dynamic.command.ICommand
import com.dravoro.router.dynamic.command.ReplaceOrAddParamCmd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CableRoutingTest {

    /**
     * Base of the merchant activity links; each test appends a path, and the full link then comes
     * back to Dart as the origin URL in the arguments.
     */
    private val act = "https://merchant.vendor-portal.example/mspa/experiencesadmincommon/act"

    @After
    fun tearDown() = AppTestSupport.resetSingletons()

    /** SplashActivity opened by the link; the activity of [screen] that it started. */
    private fun openLink(url: String, screen: Class<*> = CustomFlutterActivity::class.java): Intent {
        // Builds SplashActivity with an ACTION_VIEW intent for the link and runs setup, so
        // anything it starts is recorded by its shadow.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            .setup().get()
        // Drains the started-activity queue until an intent for the wanted class appears; the
        // sequence ends at the first null, so first throws NoSuchElementException if no match was
        // started, and component!! throws on an intent without a component.
        return generateSequence { shadowOf(splash).nextStartedActivity }.first { it.component!!.className == screen.name }
    }

    /** Shows the Flutter activity the navigator started; returns the push that then reached Dart. */
    private fun shownPush(started: Intent): Map<*, *> {
        // Shows the Flutter host with the intent the splash produced; the main looper must be idle
        // before reading, since lastPush only sees the last invocation already sent.
        Robolectric.buildActivity(CustomFlutterActivity::class.java, started).setup()
        AppTestSupport.idleMain()
        return lastPush()
    }

    @Test
    fun deepLinkOpensTheActivityListInFlutter() {
        val push = shownPush(openLink("$act/management"))
        // A management link maps to the Flutter activity list, and it is the first route of a new
        // host, hence isFirstRoute true.
        assertEquals("dravoro-flutter://merchant_experience/activity_list", push["routeName"])
        assertEquals(mapOf(Cable.KEY_ORIGIN_BUSINESS_URL to "$act/management"), push["arguments"])
        assertEquals(true, push["isFirstRoute"])
    }

    @Test
    fun ticketDetailLinkCarriesAnIntIdAndOtherTicketLinksOpenTheWebView() {
        val push = shownPush(openLink("$act/ticket/123/detail"))
        assertEquals("dravoro-flutter://merchant_experience/approval_detail", push["routeName"])
        // The id from the path arrives as the Int 123, not as the string from the URL.
        assertEquals(123, (push["arguments"] as Map<*, *>)["ticket_id"])

        // Without the /detail suffix no Flutter page takes the ticket path, so the splash starts
        // WebViewActivity with the link as its weblink extra.
        val web = openLink("$act/ticket/123", WebViewActivity::class.java)
        assertEquals("$act/ticket/123", web.getStringExtra(WebViewActivity.INTENT_DATA_WEBLINK))
    }

    @Test
    fun dartOpensCableInternalRoutesOfFlutterPages() {
        val host = flutterHost()
        val route = "dravoro-flutter://merchant_experience/activity_list"
        // The query tab=pending is merged with the arguments Dart sent (page=2), and the full
        // route with its query is kept as the origin URL.
        intercept("$route?tab=pending", hashMapOf("isCableInternalRoute" to true, "arguments" to hashMapOf("page" to 2)))
        val push = lastPush()
        assertEquals(route, push["routeName"])
        // False because flutterHost already shows "/" in this host.
        assertEquals(false, push["isFirstRoute"])
        assertEquals(
            mapOf("tab" to "pending", "page" to 2, Cable.KEY_ORIGIN_BUSINESS_URL to "$route?tab=pending"),
            push["arguments"]
        )
        // The app registers no native or web page with Cable: these open nothing.
        intercept("dravoro-native://merchant/about", hashMapOf("isCableInternalRoute" to true))
        intercept("dravoro-h5://webview?url=https://merchant.vendor-portal.example/help", hashMapOf("isCableInternalRoute" to true))
        assertNull(shadowOf(host).nextStartedActivity)
        // One pushFromNative in all, the Flutter route above: neither the native nor the web link
        // started an activity or pushed anything.
        assertEquals(1, dart().getNativeInvocations(ROUTE).count { it.method == "pushFromNative" })
    }

    @Test
    fun cableAnswersOnceAndAppliesDynamicCommandsWhenParsing() {
        val app = RuntimeEnvironment.getApplication()
        val results = mutableListOf<ParseResult>()
        // openInternal reports through completeHandler; the list keeps every call, so comparing it
        // with a single NotFound also proves it answered exactly once.
        Cable.get().openInternal(RouterRequest.create(app, "dravoro-native://merchant/about") {
            completeHandler { results += it }
        })
        assertEquals(listOf<ParseResult>(ParseResult.NotFound), results)
        // The old deep-link fallback still matches with a query suffix, while an unregistered
        // native route cannot be opened.
        assertTrue(Cable.get().canOpen("${Cable.ROUTER_FALLBACK_OLD_DEEP_LINK}?from=push"))
        assertFalse(Cable.get().canOpen("dravoro-native://merchant/about"))
        var served = false
        // An unknown service path never invokes the callback, so served stays false.
        Cable.get().call("dravoro-native://service/unknown", mutableMapOf(), object : IRouterServiceCallback {
            override fun callback(value: Any) { served = true }
        })
        assertFalse(served)

        // CableConfig has no dynamic commands; one configured for the old deep-link fallback.
        Cable.get().cableConfiguration = object : ICableConfiguration by CableConfig() {
            override val dynamicRouterConfiguration: Map<String, List<ICommand>> =
                mapOf(Cable.ROUTER_FALLBACK_OLD_DEEP_LINK to listOf(ReplaceOrAddParamCmd("source", "link")))
        }
        var parsed: ParseResult? = null
        // The cast fails the test if parse did not call back synchronously with a Complete result.
        Cable.get().parse("$act/ticket/123") { parsed = it }
        assertEquals("link", (parsed as ParseResult.Complete).params["source"])
    }
}

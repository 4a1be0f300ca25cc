/*
 * Checks that WebViewActivity follows the language Dart chose. A language event on the platform
 * channel switches the app to zh_CN. The page, opened with INTENT_DATA_RESET_URL, then loads the
 * link with its locale path segment rewritten. The WebChromeClient and WebViewClient recorded by
 * Robolectric's WebView shadow are driven by hand to check progress, title and the loading view.
 * tearDown also clears AccountCacheCenter's static instance and CommonUtil.lanuageSymbol, so the
 * language does not carry into other tests.
 */
package com.dravoro.partner.screens

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.R
import com.dravoro.partner.activity.WebViewActivity
import com.dravoro.partner.data.AccountCacheCenter
import com.dravoro.partner.utils.CommonUtil
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    @After
    fun tearDown() {
        AppTestSupport.resetSingletons()
        // set(null, null) clears a static field, and reflection is needed because the field is
        // private.
        AccountCacheCenter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        CommonUtil.lanuageSymbol = null
    }

    @Test
    fun pageLoadsInTheChosenLanguageWithTitleProgressAndLoadingView() {
        // Dart switches the app to simplified Chinese; the page asks for its URL in that language.
        AppTestSupport.engine().dartExecutor.callFromDart("com.dravoro.platform/event", "event_change_language", "zh_CN")
        // Idling lets the language event be handled before the page reads the language.
        AppTestSupport.idleMain()
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra(WebViewActivity.INTENT_DATA_WEBLINK, "https://www.travel-portal.example/en-US/activity/201")
            .putExtra(WebViewActivity.INTENT_DATA_RESET_URL, true)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val web = page.requireViewById<WebView>(R.id.browser)
        val shadow = shadowOf(web)
        // Only the locale segment changes, from en-US to zh-CN; the host and the rest of the path
        // stay the same.
        assertEquals("https://www.travel-portal.example/zh-CN/activity/201", shadow.lastLoadedUrl)

        val loading = page.requireViewById<View>(R.id.loadIndicatorView)
        val progress = page.requireViewById<ProgressBar>(R.id.prb_webview)
        // The callbacks are called directly because Robolectric's WebView loads no page and never
        // calls them itself.
        shadow.webChromeClient.onProgressChanged(web, 40)
        assertEquals(40 to View.VISIBLE, progress.progress to progress.visibility)
        shadow.webChromeClient.onReceivedTitle(web, "Harbour Sunset Cruise")
        assertEquals("Harbour Sunset Cruise", page.requireViewById<TextView>(R.id.title_tv_name).text.toString())
        // At 40 percent, the loading view stays visible even after the title has arrived.
        assertEquals(View.VISIBLE, loading.visibility)

        shadow.webChromeClient.onProgressChanged(web, 100)
        shadow.webViewClient.onPageFinished(web, shadow.lastLoadedUrl)
        // Advancing the main looper clock by 500 ms runs work the page posted with a delay, so the
        // visibility checks see its result.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.GONE, progress.visibility)
        assertEquals(View.GONE, loading.visibility)
    }
}

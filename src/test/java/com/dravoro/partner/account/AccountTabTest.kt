/*
 * Drives MainActivity's account tab against the test backend. openAccountTab logs in, opens the
 * tab and waits until the user info shows and the tab's first requests have settled. Each test
 * then clicks through one row and its dialogs, using clickInDialog, confirmDialog and idleFor, and
 * reads back what reached the server with api. The rows covered are the print switch, the app and
 * email language sheets, the cooperation and about pages, and signing out. tearDown restores the
 * process-wide language and account cache after each test.
 */
package com.dravoro.partner.account

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.MainActivity
import com.dravoro.partner.R
import com.dravoro.partner.TestMerchantApp
import com.dravoro.partner.activity.AboutActivity
import com.dravoro.partner.activity.WebViewActivity
import com.dravoro.partner.biz.AccountBiz
import com.dravoro.partner.data.AccountCacheCenter
import com.dravoro.partner.fragment.UserPageFragment
import com.dravoro.partner.utils.CommonUtil
import com.dravoro.partner.utils.SPUtils
import butterknife.internal.DebouncingOnClickListener
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemProperties

/** Logs in, opens MainActivity and its account tab, and waits for the user info to show there. */
internal fun openAccountTab(): Triple<MainActivity, View, String> {
    // loginAs both logs in and hands the token to the app on the user_info channel, so
    // MainActivity starts as a signed-in session.
    val token = AppTestSupport.loginAs()
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // ButterKnife ignores clicks until the main looper re-enables them; a test that ended before
    // that left them disabled.
    DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
    main.requireViewById<View>(R.id.icon_user).performClick()
    AppTestSupport.idleMain()
    // The fragment is looked up only after idleMain has run the click's posted work; first throws
    // if no UserPageFragment is attached.
    val tab = main.fragmentManager.fragments.first { it is UserPageFragment }.view!!
    // Two waits in turn: until the user name is filled, then until the network has stayed idle, so
    // late replies from the tab's start cannot undo a test's own steps.
    AppTestSupport.waitFor("user info") { tab.requireViewById<TextView>(R.id.tv_user_name).text.isNotEmpty() }
    AppTestSupport.waitForQuietNetwork()
    return Triple(main, tab, token)
}

/** Clicks the view showing [text] in the dialog shown last (an action sheet or a MaterialDialog). */
internal fun clickInDialog(text: String) {
    val found = ArrayList<View>()
    // findViewsWithText matches case-insensitively by containment, and only the first match that
    // is shown gets clicked, so hidden views with the same text are passed over.
    ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    found.first { it.isShown }.performClick()
    AppTestSupport.idleMain()
}

internal fun confirmDialog() {
    (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
    AppTestSupport.idleMain()
}

/**
 * Advances the main looper's clock and runs whatever falls due, which reaches delayed work that
 * idleMain alone would not run.
 */
internal fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Calls the backend directly (as the session [token]) to read what the app's calls left there. */
internal fun api(token: String, path: String, form: String? = null): JsonObject {
    // Paths go under v1, while loginAs posts to v2. Without form the request is a GET; with form
    // the raw string is POSTed.
    val connection = URL(TestMerchantApp.backend!!.baseUrl() + "/v1/merchantserv/" + path).openConnection() as HttpURLConnection
    connection.setRequestProperty("Token", token)
    if (form != null) {
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(form.toByteArray()) }
    }
    // Statuses of 400 and above are read from errorStream, since inputStream throws for them;
    // either way the body must parse as a JSON object.
    val text = (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).reader().readText()
    return JsonParser.parseString(text).asJsonObject
}

@RunWith(RobolectricTestRunner::class)
class AccountTabTest {
    /**
     * Captured when JUnit builds the test instance, before the test changes the language, and put
     * back in tearDown.
     */
    private val appLanguage = CommonUtil.lanuageSymbol

    @After
    fun tearDown() {
        // The cache and the app language are process-wide: leave them as other tests expect them.
        CommonUtil.lanuageSymbol = appLanguage
        AccountCacheCenter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AppTestSupport.resetSingletons()
    }

    @Test
    fun tabShowsUserInfoThenPrintSwitchFollowsTheDevice() {
        ShadowSystemProperties.override("ro.product.model", "V2")
        val (main, tab) = openAccountTab()
        assertEquals("owner@harbourview.test", tab.requireViewById<TextView>(R.id.tv_user_name).text.toString())
        assertEquals("English", tab.requireViewById<TextView>(R.id.tv_email_text).text.toString())
        assertEquals("English", tab.requireViewById<TextView>(R.id.tv_booking_text).text.toString())
        idleFor(3000)
        assertEquals(View.GONE, tab.requireViewById<View>(R.id.load_indicator).visibility)

        val print = tab.requireViewById<CompoundButton>(R.id.sw_print)
        AppTestSupport.waitFor("print switch") { print.visibility == View.VISIBLE }
        assertTrue(print.isChecked)
        print.performClick()
        assertTrue("asks before turning printing off", AccountCacheCenter.getInstance().isPrintOpen)
        ShadowDialog.getLatestDialog().cancel()
        AppTestSupport.idleMain()
        assertTrue("a cancelled question leaves printing on", print.isChecked && AccountCacheCenter.getInstance().isPrintOpen)
        // Turning printing off goes through the confirmation, while turning it back on takes
        // effect at once with no dialog.
        print.performClick()
        confirmDialog()
        assertFalse(AccountCacheCenter.getInstance().isPrintOpen)
        print.performClick()
        assertTrue(AccountCacheCenter.getInstance().isPrintOpen)
        // The redemptions tab reloads its summary when shown after a change.
        assertTrue(AccountCacheCenter.getInstance().isReload)
        // Showing the redemptions tab consumes the isReload flag that the print change set.
        main.requireViewById<View>(R.id.icon_redemptions).performClick()
        AppTestSupport.idleMain()
        assertFalse(AccountCacheCenter.getInstance().isReload)
    }

    @Test
    fun appLanguageSheetRestartsMainInTheChosenLanguage() {
        val (main, tab) = openAccountTab()
        tab.requireViewById<View>(R.id.rl_change_app_language_layout).performClick()
        clickInDialog("简体中文")
        // Choosing a language finishes MainActivity and starts a new one; the new instance is
        // built from the started intent, so its configuration locale can be checked.
        assertTrue(main.isFinishing)
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        val restarted = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        assertEquals(Locale.CHINA, restarted.resources.configuration.locales[0])
    }

    @Test
    fun emailLanguageSheetPostsBothLanguagesAndShowsTheChoice() {
        val (_, tab, token) = openAccountTab()
        tab.requireViewById<View>(R.id.rl_email_language_layout).performClick()
        clickInDialog("日本語")
        val email = tab.requireViewById<TextView>(R.id.tv_email_text)
        AppTestSupport.waitFor("email language") { email.text.toString() == "日本語" }
        // Only the email language was chosen, yet the server holds both fields, with the booking
        // report language unchanged at en_US.
        val info = api(token, "app/user/info")["result"].asJsonObject
        assertEquals("ja_JP", info["email_lang"].asString)
        assertEquals("en_US", info["booking_report_lang"].asString)
    }

    @Test
    fun cooperationOpensItsPageAndAboutListsTheProfileEntries() {
        val (main, tab) = openAccountTab()
        tab.requireViewById<View>(R.id.userpage_rl_cooperation_tv).performClick()
        val page = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(main.getString(R.string.userpage_rl_cooperation), page.dataString)

        // The about page's entries come from the account_config_entrance preference, which fills
        // in from a request, so the test waits for it before opening About.
        AppTestSupport.waitFor("profile entries") { SPUtils.getKeyStringValue("account_config_entrance", "").isNotEmpty() }
        tab.requireViewById<View>(R.id.userpage_rl_about_tv).performClick()
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("Version " + CommonUtil.getVersionName(), about.requireViewById<TextView>(R.id.tv_about_version).text.toString())
        val entries = about.requireViewById<LinearLayout>(R.id.ll_about_entrance)
        assertEquals(listOf("Partner help centre", "Contact us"), (0 until entries.childCount).map { (entries.getChildAt(it) as TextView).text.toString() })
        entries.getChildAt(0).performClick()
        val web = shadowOf(about).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://help.harbourview.test", web.getStringExtra(WebViewActivity.INTENT_DATA_WEBLINK))
    }

    @Test
    fun signOutDisablesThePushTokenAndClearsTheSession() {
        val (main, tab, token) = openAccountTab()
        // Registers the push token both with the server and in the app's account cache, so
        // sign-out has a token to disable.
        api(token, "pushtoken/update", "type=2&uuid=push-5")
        AccountCacheCenter.getInstance().updatePushToken("push-5")
        tab.requireViewById<View>(R.id.userpage_rl_quit_tv).performClick()
        confirmDialog()
        // Sign-out completes asynchronously. The wait is on the stored token becoming empty, after
        // which the stored permissions must be empty too.
        AppTestSupport.waitFor("sign-out") { AccountBiz.getAccountInfoEntity().token.isEmpty() }
        assertEquals("", SPUtils.getKeyStringValue("permissions", ""))
        idleFor(300)
        assertTrue(main.isFinishing)
        // The server no longer holds the push token: disabling it again finds nothing.
        assertFalse(api(token, "pushtoken/disable", "push_token=push-5")["result"].asJsonObject["disabled"].asBoolean)
    }
}

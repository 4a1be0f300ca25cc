/*
 * Checks how DravoroResponse reacts to server errors while the Flutter host activity is in front.
 * Each test runs network workers inline, logs in through AppTestSupport and starts the Flutter
 * host. A failed request then takes one of two paths. It either reaches onFailed with the server
 * message and code appended, or it raises a MaterialDialog that confirmDialog accepts, after which
 * the host finishes and the test inspects the activity it started. tearDown resets the network
 * stubs and app singletons so each test starts clean.
 */
package com.dravoro.partner.network

import android.app.Activity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.MainActivity
import com.dravoro.partner.R
import com.dravoro.partner.activity.LoginActivity
import com.dravoro.partner.bean.DravoroBaseBean
import com.dravoro.partner.biz.AccountBiz
import com.dravoro.partner.net.DravoroHttpUtils
import com.dravoro.partner.net.DravoroResponse
import com.dravoro.partner.service.GetAlterCountService
import com.dravoro.partner.utils.HMApi
import com.lidroid.xutils.exception.HttpException
import com.lidroid.xutils.http.RequestParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ResponseTest {

    /**
     * Runs after each test so that inline workers, stubbed replies and singletons such as the
     * logged-in account do not carry into the next test.
     */
    @After
    fun tearDown() {
        NetworkTestSupport.reset()
        AppTestSupport.resetSingletons()
    }

    /** The dialog on screen once it says [text]; its button is pressed. */
    private fun confirmDialog(activity: Activity, text: Int) {
        // Polls until the latest dialog is a MaterialDialog whose content matches the string
        // resource. A dialog of another type or with other text keeps the wait going, so the click
        // below never lands on a stale dialog.
        AppTestSupport.waitFor("dialog") {
            (ShadowDialog.getLatestDialog() as? MaterialDialog)?.contentView?.text?.toString() == activity.getString(text)
        }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // Lets the main looper run what the positive button posts, such as clearing the account
        // and starting the next activity.
        AppTestSupport.idleMain()
    }

    @Test
    fun errorsOnTheFlutterHostShowTheirCodeOrSendTheUserToLogin() {
        NetworkTestSupport.runWorkersInline()
        AppTestSupport.loginAs()
        val host = AppTestSupport.startFlutterHost().get()
        var failure: String? = null
        // The response fails the test on success, and onFailed records the message so the
        // assertion can compare the full text, which ends with the server code in parentheses.
        val response = object : DravoroResponse<DravoroBaseBean>(DravoroBaseBean::class.java, host) {
            override fun onSuccess(serverResponse: DravoroBaseBean) = throw AssertionError("success")
            override fun onFailed(arg0: HttpException, arg1: String) { failure = arg1 }
        }
        // Type 3 is outside the values the backend accepts, so it answers with code 40000 and the
        // message asserted below.
        DravoroHttpUtils.post(HMApi.PUSH_TOKEN_UPDATE, RequestParams().apply { addBodyParameter("type", "3") }, response)
        AppTestSupport.waitFor("failure") { failure != null }
        assertEquals("type must be 1 (FCM) or 2 (Getui) and uuid is required  \n( Code : 40000 )", failure)

        // The session has expired on the server.
        AppTestSupport.engine().dartExecutor.callFromDart("com.dravoro.merchant.flutter.plugins/user_info", "set_user_info",
            mapOf("token" to "expired-token", "merchant_id" to "1001", "merchant_user_id" to "5001"))
        // Lets the channel handler store the expired token before the next request reads it.
        AppTestSupport.idleMain()
        DravoroHttpUtils.get(HMApi.USER_INFO, response)
        confirmDialog(host, R.string.logininfo_dated)
        // Accepting the dialog clears the stored token, finishes the host and starts
        // LoginActivity.
        assertEquals("", AccountBiz.getAccountInfoEntity().token)
        assertTrue(host.isFinishing)
        val login = shadowOf(host).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // LoginActivity hands over to Flutter's login page.
        assertTrue(Robolectric.buildActivity(LoginActivity::class.java, login).setup().get().isFinishing)
        // LoginActivity finishes at once and asks Flutter, over the astronomia channel, to push
        // the /login route; the last native invocation on that channel carries the request.
        val push = AppTestSupport.engine().dartExecutor.getLastNativeInvocation("astronomia")!!
        assertEquals("pushFromNative", push.method)
        assertEquals("/login", (push.arguments as Map<*, *>)["routeName"])
    }

    @Test
    fun noAccessFromAWorkerUnderTheFlutterHostReloadsConfigAndOpensHome() {
        NetworkTestSupport.runWorkersInline()
        AppTestSupport.loginAs("frontdesk", "Desk#2025")
        val host = AppTestSupport.startFlutterHost().get()
        // The worker's request is refused for this account, and the no-access dialog still appears
        // over the host even though the call came from a background worker rather than a screen.
        GetAlterCountService.start()
        confirmDialog(host, R.string.dialog_not_access_msg)
        // After the dialog the account config is fetched again, and userId 5002 shows the
        // frontdesk account's config has been stored.
        AppTestSupport.waitFor("config reloaded") { AccountBiz.getAccountInfoEntity().userId == "5002" }
        val home = shadowOf(host).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // The selected_tab extra tells the new MainActivity to open on the homepage fragment.
        assertEquals(MainActivity.FRAGMENT_KEY_HOMEPAGE_FRAGMENT, home.getStringExtra("selected_tab"))
        assertTrue(host.isFinishing)
    }
}

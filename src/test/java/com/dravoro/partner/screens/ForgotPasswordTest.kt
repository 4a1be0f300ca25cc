/*
 * Walks the three tabs of the forgot-password screen, opened through KPURLRouter the way a route
 * would open it. page selects a tab in the ViewPager and finds its fragment; submit types an
 * account, presses submit and reports the dialog shown. An empty account must show no dialog and a
 * filled one must end with a showing dialog; the phone tab first picks a country code from the
 * filter dialog.
 */
package com.dravoro.partner.screens

import android.app.Activity
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.R
import com.dravoro.partner.activity.ForgotPasswordActivity
import com.dravoro.partner.flutter.KPURLRouter
import com.dravoro.partner.fragment.ForgotEmailPhoneFragment
import com.dravoro.partner.fragment.ForgotUserNameFragment
import com.rengwuxian.materialedittext.MaterialEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    @After
    fun tearDown() = AppTestSupport.resetSingletons()

    /**
     * Assigned in the test before page or submit run; both read it.
     */
    private lateinit var screen: ForgotPasswordActivity

    private fun page(index: Int, match: (Fragment) -> Boolean): Fragment {
        // Selecting the item first makes the pager create that page's fragment before it is
        // searched for.
        screen.findViewById<ViewPager>(R.id.vp_content)!!.currentItem = index
        AppTestSupport.idleMain()
        // first throws NoSuchElementException if no fragment matches.
        return screen.supportFragmentManager.fragments.first(match)
    }

    /** Types the account on the page, submits it, and returns the dialog shown, if any. */
    private fun submit(page: Fragment, account: String): android.app.Dialog? {
        // Resetting makes getLatestDialog null, so a dialog from an earlier submission cannot
        // count for this one.
        ShadowDialog.reset()
        page.requireView().findViewById<MaterialEditText>(R.id.input_forget_pswd_account)!!.setText(account)
        page.requireView().findViewById<android.view.View>(R.id.btn_forget_pswd_submit)!!.performClick()
        AppTestSupport.idleMain()
        // An empty account is rejected without a request, so there is no reply to wait for and the
        // result is expected to be null.
        if (account.isEmpty()) return ShadowDialog.getLatestDialog()
        AppTestSupport.waitFor("the reply") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun eachTabSendsItsAccountAndConfirms() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        KPURLRouter.pushName(host, "/merchant_platform/forget_password", null)
        screen = Robolectric.buildActivity(ForgotPasswordActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()

        // Email and phone tabs share ForgotEmailPhoneFragment and differ only in loginMode, 0 for
        // email and 1 for phone.
        val email = page(0) { it is ForgotEmailPhoneFragment && it.loginMode == 0 }
        assertNull(submit(email, ""))
        assertNotNull(submit(email, "owner@harbourview.test"))

        val phone = page(1) { it is ForgotEmailPhoneFragment && it.loginMode == 1 }
        phone.requireView().findViewById<android.view.View>(R.id.ll_forget_pswd_country)!!.performClick()
        val countries = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.dialog_lv_country)!!
        ShadowDialog.getLatestDialog().findViewById<MaterialEditText>(R.id.dialog_etv_country_filter)!!.setText("Hong")
        AppTestSupport.idleMain()
        // The first row left after filtering is the one with code +852, which clicking copies to
        // the phone tab.
        countries.adapter.getView(0, null, countries).performClick()
        assertEquals("+852", phone.requireView().findViewById<TextView>(R.id.tv_forget_pswd_country_code)!!.text.toString())
        assertNull(submit(phone, ""))
        assertNotNull(submit(phone, "61234567"))

        val userName = page(2) { it is ForgotUserNameFragment }
        assertNull(submit(userName, ""))
        assertNotNull(submit(userName, "frontdesk"))
    }
}

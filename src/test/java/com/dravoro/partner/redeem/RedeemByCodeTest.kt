/*
 * Drives redeeming a voucher by a typed code through the native screens: the input screen, the
 * voucher details screen and the success screen. Each screen is started from the intent the
 * previous one recorded, via RedeemSupport. The first test follows a main code from typing to
 * success and checks the refresh events posted on redeem. It then passes the Back to homepage
 * result up the chain by hand with returnResult. The second test covers refusals: a blank entry,
 * an unknown code, and a voucher redeemed on one screen and then again on a second.
 */
package com.dravoro.partner.redeem

import android.app.Activity
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.R
import com.dravoro.partner.activity.ConfirmVoucherDetailsActivity
import com.dravoro.partner.activity.InputConfirmOrderActivity
import com.dravoro.partner.activity.RedeemSuccessActivity
import com.dravoro.partner.event.BookingPageRefresh
import com.dravoro.partner.event.HomePageRefresh
import com.dravoro.partner.event.RedemptionsPageRefresh
import com.dravoro.partner.redeem.RedeemSupport.click
import com.dravoro.partner.redeem.RedeemSupport.awaitMessage
import com.dravoro.partner.redeem.RedeemSupport.openRoute
import com.dravoro.partner.redeem.RedeemSupport.redeem
import com.dravoro.partner.redeem.RedeemSupport.returnResult
import com.dravoro.partner.redeem.RedeemSupport.startNext
import com.dravoro.partner.redeem.RedeemSupport.texts
import com.dravoro.partner.redeem.RedeemSupport.type
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class RedeemByCodeTest {

    /**
     * Records the three page refresh events by name in the order they are posted, so the test can
     * check both which pages refresh and in what order.
     */
    class Refreshes {
        val seen = mutableListOf<String>()
        @Subscribe fun on(e: HomePageRefresh) { seen += "home" }
        @Subscribe fun on(e: BookingPageRefresh) { seen += "booking" }
        @Subscribe fun on(e: RedemptionsPageRefresh) { seen += "redemptions" }
    }

    @After
    fun tearDown() = AppTestSupport.resetSingletons()

    @Test
    fun typedMainCodeIsShownConfirmedRedeemedAndHomepageClosesTheChain() {
        AppTestSupport.loginAs()
        val input = openRoute("/merchant_platform/input_voucher") as InputConfirmOrderActivity
        // All spaces are removed before the lookup, not just the outer ones: " HV- 5105 " is shown
        // on the details screen as HV-5105.
        type(input, R.id.et_input_order_number, " HV- 5105 ")
        click(input, R.id.scanorder_confirm_bt)

        val confirm = startNext(input) as ConfirmVoucherDetailsActivity
        val shown = texts(confirm)
        listOf("HV-5105", "Harbour Sunset Cruise", "Standard Deck", "Lead traveler", "Priya Nair", "Redeemed").forEach {
            assertTrue("$it in $shown", it in shown)
        }
        // one unit still to redeem, one redeemed earlier today (not-today warning hidden)
        assertEquals(2, shown.count { it == "1 X Adult" })
        assertFalse("The participation date is not today" in shown)

        // Registered only around the redeem so that earlier events are not counted; the finally
        // block unregisters it even when an assertion fails.
        val refreshes = Refreshes().also { EventBus.getDefault().register(it) }
        try {
            redeem(confirm, mainCode = true)
            val success = startNext(confirm) as RedeemSuccessActivity
            // No dialog is left showing after the redeem, so the ask dialog has been dismissed
            // before the success screen is read.
            assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
            val result = texts(success)
            assertEquals(listOf("HV-5105", "HVT100105"), result.take(2))
            // The third text holds the redemption time as two-digit hours and minutes, for example
            // Redemption time: 14:05.
            assertTrue(result[2], result[2].matches(Regex("Redemption time: \\d\\d:\\d\\d")))
            assertEquals(listOf("home", "booking", "redemptions"), refreshes.seen)

            // Back to homepage finishes the success screen with result code 3. Each returnResult
            // hands that code to the parent, which then finishes with the same code, so the whole
            // chain closes.
            click(success, R.id.btn_back_homepage)
            finishedWith(3, success)
            returnResult(success, confirm)
            finishedWith(3, confirm)
            returnResult(confirm, input)
            finishedWith(3, input)
        } finally {
            EventBus.getDefault().unregister(refreshes)
        }
    }

    @Test
    fun blankUnknownAndMeanwhileRedeemedCodesAreRefused() {
        AppTestSupport.loginAs()
        val input = openRoute("/merchant_platform/input_voucher")
        type(input, R.id.et_input_order_number, "   ")
        // Whitespace alone counts as empty, so the confirm button is not clickable.
        assertFalse(input.findViewById<android.view.View>(R.id.scanorder_confirm_bt)!!.isClickable)

        type(input, R.id.et_input_order_number, "KLK404")
        click(input, R.id.scanorder_confirm_bt)
        assertEquals("Voucher KLK404 was not found", awaitMessage())
        // An unknown code shows the server message and opens no screen.
        assertNull(shadowOf(input).nextStartedActivity)

        // Two screens hold the same not-yet-redeemed voucher; the second redeem is refused.
        type(input, R.id.et_input_order_number, "KLK10010601")
        click(input, R.id.scanorder_confirm_bt)
        val first = startNext(input)
        assertTrue("The participation date is not today" in texts(first))
        // The second details screen is built from the same intent before the first redeem, so it
        // still offers the voucher as unredeemed.
        val second = org.robolectric.Robolectric.buildActivity(ConfirmVoucherDetailsActivity::class.java, first.intent).setup().get()
        redeem(first, mainCode = true)
        startNext(first)
        redeem(second, mainCode = true)
        assertEquals("The voucher could not be redeemed: Voucher KLK10010601 has already been redeemed", awaitMessage())
        assertNull(shadowOf(second).nextStartedActivity)
    }

    /**
     * Asserts that the activity is finishing and has set code as its result.
     */
    private fun finishedWith(code: Int, activity: Activity) {
        assertTrue(activity.isFinishing)
        assertEquals(code, shadowOf(activity).resultCode)
    }
}

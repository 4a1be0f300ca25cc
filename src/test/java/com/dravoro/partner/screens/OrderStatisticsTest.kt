/*
 * Opens the booking statistics screen through KPURLRouter, as the app does, and checks it against
 * MerchantBackend. openStatistics pushes the route from a throwaway host activity and builds
 * OrderStatisticsActivity from the intent that push started, so the month reaches the screen only
 * through that intent. The second test stops the backend before the first load. It then restarts
 * the backend on the same port, logs in again and checks that the retry keeps the month that was
 * asked for.
 */
package com.dravoro.partner.screens

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.R
import com.dravoro.partner.TestMerchantApp
import com.dravoro.partner.activity.OrderStatisticsActivity
import com.dravoro.partner.flutter.KPURLRouter
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.MerchantBackend

@RunWith(RobolectricTestRunner::class)
class OrderStatisticsTest {

    @After
    fun tearDown() = AppTestSupport.resetSingletons()

    private fun openStatistics(month: YearMonth): OrderStatisticsActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The month code has the form MM/yyyy, so month 3 becomes "03/" followed by the four-digit
        // year.
        KPURLRouter.pushName(host, "/merchant_platform/booking_statistics",
            mapOf("month_code" to month.format(DateTimeFormatter.ofPattern("MM/yyyy"))))
        // nextStartedActivity is the intent Robolectric recorded from the push, and it is then
        // used to build the real screen.
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(OrderStatisticsActivity::class.java, intent).setup().get()
    }

    private fun OrderStatisticsActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun showsTheMonthAskedForWithItsTicketsGroupedByDay() {
        AppTestSupport.loginAs()
        val month = YearMonth.now()
        val screen = openStatistics(month)
        // The order count text is filled only after the statistics response has been shown, so it
        // marks the end of loading.
        AppTestSupport.waitFor("statistics") { screen.text(R.id.tv_orders_number).isNotEmpty() }
        assertEquals(month.year.toString(), screen.text(R.id.tv_current_year))
        assertEquals(month.monthValue.toString(), screen.text(R.id.tv_current_month))
        assertTrue(screen.text(R.id.tv_total_price_currency).endsWith("HKD"))
        val orders = screen.text(R.id.tv_orders_number).toInt()
        assertTrue(orders > 0)
        // Each day's tickets follow one date row.
        val rows = screen.findViewById<RecyclerView>(R.id.rv_recycleview)!!.adapter!!.itemCount
        // Each day adds one date row above its tickets, so when there is at least one order the
        // row count is greater than the order count.
        assertTrue(rows > orders)
    }

    @Test
    fun retryOnTheErrorViewAfterAFailedFirstLoadKeepsTheMonth() {
        val lastMonth = YearMonth.now().minusMonths(1)
        // The port is saved so the restarted backend answers at the address the app already uses.
        val port = TestMerchantApp.backend!!.port()
        TestMerchantApp.backend!!.stop()
        val screen = openStatistics(lastMonth)
        AppTestSupport.waitFor("the failed load") { ShadowDialog.getLatestDialog() != null }
        TestMerchantApp.backend = MerchantBackend.start(port)
        AppTestSupport.loginAs()
        // The error dialog is dismissed so the error view underneath it can be clicked.
        ShadowDialog.getLatestDialog().dismiss()
        val retry = screen.findViewById<View>(R.id.iv_error)!!
        assertEquals(View.VISIBLE, retry.visibility)
        retry.performClick()
        AppTestSupport.waitFor("statistics") { screen.text(R.id.tv_current_month).isNotEmpty() }
        // Last month is used on purpose, so a retry that fell back to the current month would fail
        // this check.
        assertEquals(lastMonth.monthValue.toString(), screen.text(R.id.tv_current_month))
    }
}

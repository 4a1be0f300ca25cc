/*
 * Robolectric tests for the redemptions tab of the main screen. They cover paging and sort order,
 * refresh by event and after the print switch, filtering through the filter, date and package
 * screens, searching by booking reference, and reprinting to a bound printer service. Screens
 * opened from the tab are built by hand from the intent recorded on the starting activity's
 * shadow, then driven like the main screen. Lists are compared through rows(), which gives day
 * headers and redeem codes in display order. setUp switches merchantZone on and tearDown undoes
 * it, along with the singletons, bound services, printed paper and account cache.
 */
package com.dravoro.partner.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.MainActivity
import com.dravoro.partner.R
import com.dravoro.partner.activity.BookingSearchActivty
import com.dravoro.partner.activity.FilterPackageActivity
import com.dravoro.partner.activity.RedemptionsFilterActivity
import com.dravoro.partner.activity.SearchRedemptionResultActivity
import com.dravoro.partner.biz.RedemptionFilterBiz
import com.dravoro.partner.data.AccountCacheCenter
import com.dravoro.partner.event.RedemptionsPageRefresh
import com.dravoro.partner.fragment.DravoroFilterDateDialogFragment
import com.dravoro.partner.home.HomeSupport.api
import com.dravoro.partner.home.HomeSupport.backendList
import com.dravoro.partner.home.HomeSupport.redeem
import com.dravoro.partner.home.HomeSupport.rows
import com.dravoro.partner.home.HomeSupport.startMain
import com.dravoro.partner.home.HomeSupport.tap
import com.dravoro.partner.home.HomeSupport.text
import com.dravoro.partner.utils.CommonUtil
import com.dravoro.partner.utils.StringUtil
import com.dravoro.partner.utils.TimeUtils
import com.dravoro.partner.view.DravoroInputEditText
import com.dravoro.partner.view.dialog.RedemptionSortBottomDialog
import java.time.LocalDate
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import woyou.aidlservice.jiuiv5.WoyouPrinterService

/**
 * Every test starts with merchantZone switched on and ends with it switched off.
 */
@RunWith(RobolectricTestRunner::class)
class RedemptionsTabTest {
    /**
     * The Robolectric application for the running test, used for shadows, string formatting and
     * the second onCreate when reprinting.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppTestSupport.merchantZone(true)

    @After
    fun tearDown() {
        AppTestSupport.merchantZone(false)
        AppTestSupport.resetSingletons()
        // Each bound connection is told it disconnected, so the app lets go of the printer binding
        // before the next test.
        shadowOf(app).boundServiceConnections.forEach { it.onServiceDisconnected(null) }
        // Clears the printed output, so one test's receipt text cannot satisfy a check in another.
        WoyouPrinterService.clear()
        // Sets the static instance of AccountCacheCenter to null by reflection, so the next
        // getInstance builds a new cache.
        AccountCacheCenter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * The redemption list on the redemptions tab.
     */
    private fun MainActivity.list() = findViewById<RecyclerView>(R.id.rv_recycleview)!!

    /**
     * The text rows() is expected to give for a day header: "day " followed by the date formatted
     * by CommonUtil.
     */
    private fun day(date: String) = "day " + CommonUtil.formatYearMonthDayDate(app, date)

    /** Turns a picker wheel as a finger would. */
    private fun NumberPicker.turn(to: Int) {
        // The old value is captured before it is replaced, because the listener is told both the
        // old and the new value.
        val from = value
        // NumberPicker.setValue does not notify the change listener. The private listener is
        // called by reflection, as a user scroll would do.
        value = to
        (NumberPicker::class.java.getDeclaredField("mOnValueChangeListener").apply { isAccessible = true }
            .get(this) as NumberPicker.OnValueChangeListener).onValueChange(this, from, to)
    }

    @Test
    fun summaryAndListPageByPageInEitherOrderAndReloads() {
        // Eleven more of today's redemptions, so the list takes two pages.
        val seed = backendList("redemptions")[1].asJsonObject
        // Builds eleven codes, "P01" to "P11".
        val codes = (1..11).map { "P%02d".format(it) }
        // Each copy of the second backend redemption gets a new code and a time today: P01 at
        // 10:01 up to P11 at 10:11. Newest first, P11 therefore leads.
        codes.forEachIndexed { i, code ->
            backendList("redemptions").add(seed.deepCopy().apply {
                addProperty("redeem_code", code)
                addProperty("redeem_time", TimeUtils.getToday() + " 10:%02d:00".format(i + 1))
            })
        }
        val main = startMain()
        main.findViewById<View>(R.id.icon_redemptions)!!.tap()
        val today = day(TimeUtils.getToday())
        // Newest first means today's header, then P11 down to P01, then the copied seed; twelve
        // rows in all, which the wait expects across two pages.
        val newestFirst = listOf(today) + codes.reversed() + seed["redeem_code"].asString
        AppTestSupport.waitFor("two pages") { rows(main.list()) == newestFirst }

        // Choosing oldest in the sort sheet reverses the order: the seed first, then P01 to P11.
        main.findViewById<View>(R.id.tv_sort)!!.tap()
        main.supportFragmentManager.fragments.filterIsInstance<RedemptionSortBottomDialog>().single()
            .requireView().findViewById<View>(R.id.rb_oldest)!!.tap()
        AppTestSupport.waitFor("oldest first") { rows(main.list()) == listOf(today, seed["redeem_code"].asString) + codes }

        // Refreshed at the top of the list, the summary shows the redemption made meanwhile.
        redeem("KLK10010601")
        // Scrolled to the top first, as the refresh is checked from the top of the list.
        main.list().scrollToPosition(0)
        AppTestSupport.idleMain()
        EventBus.getDefault().post(RedemptionsPageRefresh())
        // Today's summary is fetched from the backend with today as both start and end date.
        val summary = api("/v1/merchantserv/redeem_list/summary?start_date=${TimeUtils.getToday()}&end_date=${TimeUtils.getToday()}")
        // Redeemed units must match total_count, and the total must match the formatted
        // total_price.
        AppTestSupport.waitFor("summary") { main.text(R.id.tv_redeemed_units) == summary["total_count"].asString }
        assertEquals(StringUtil.formatePrice(summary["total_price"].asString), main.text(R.id.tv_total))
        AppTestSupport.waitFor("refresh") { rows(main.list()).contains("KLK10010601") }

        // Printing switched on the account tab reloads the list when it is shown again.
        main.findViewById<View>(R.id.icon_user)!!.tap()
        main.findViewById<View>(R.id.sw_print)!!.tap()
        ShadowDialog.getLatestDialog()?.dismiss()
        // A redemption made while the tab is hidden should appear when the tab is shown again.
        redeem("KLK10010701")
        main.findViewById<View>(R.id.icon_redemptions)!!.tap()
        AppTestSupport.waitFor("reload after the print switch") { rows(main.list()).contains("KLK10010701") }
    }

    @Test
    fun filterByRangeAndPackageThenReset() {
        val main = startMain()
        main.findViewById<View>(R.id.icon_redemptions)!!.tap()
        val today = TimeUtils.getToday()
        // With the default filter the list holds only today's header and its single redemption.
        AppTestSupport.waitFor("today") { rows(main.list()) == listOf(day(today), "HV-5105-A1") }

        // A range from a week ago: range mode, then the start date on the wheels.
        main.findViewById<View>(R.id.tv_filter)!!.tap()
        // The filter screen is built from the intent the main screen started.
        var filter = Robolectric.buildActivity(RedemptionsFilterActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        filter.findViewById<View>(R.id.ll_date_layout)!!.tap()
        val dialog = filter.supportFragmentManager.fragments.filterIsInstance<DravoroFilterDateDialogFragment>().single().requireView()
        // Range mode, so the wheels then set the start of the range.
        dialog.findViewById<View>(R.id.rb_select_range)!!.tap()
        val weekAgo = LocalDate.now().minusDays(7)
        // The pickers are taken in view order and used as year, month and day wheels.
        val wheels = dialog.findViewById<ViewGroup>(R.id.fl_picker_view)!!.let { HomeSupport.all(it) }.filterIsInstance<NumberPicker>()
        wheels[0].turn(weekAgo.year)
        wheels[1].turn(weekAgo.monthValue)
        wheels[2].turn(weekAgo.dayOfMonth)
        dialog.findViewById<View>(R.id.btn_apply)!!.tap()
        // The date label must read as RedemptionFilterBiz formats a range from a week ago to
        // today.
        assertEquals(RedemptionFilterBiz.getShowDateRange(filter, weekAgo.toString(), today), filter.text(R.id.tv_time))
        filter.findViewById<View>(R.id.btn_confirm)!!.tap()
        // After confirming, the list groups rows by day: today's header and redemption, then a
        // week ago's.
        AppTestSupport.waitFor("grouped by day") {
            rows(main.list()) == listOf(day(today), "HV-5105-A1", day(weekAgo.toString()), "KLK10010801")
        }

        // One package of that range.
        main.findViewById<View>(R.id.tv_filter)!!.tap()
        // A new filter screen is built for each visit, from the intent the main screen sent.
        filter = Robolectric.buildActivity(RedemptionsFilterActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        filter.findViewById<View>(R.id.ll_package_layout)!!.tap()
        val packages = Robolectric.buildActivity(FilterPackageActivity::class.java, shadowOf(filter).nextStartedActivity).setup().get()
        var wifi: View? = null
        // RecyclerView only creates views for rows near the visible area. Each poll scrolls to
        // position 6 and idles, so the wanted package row gets bound and can be found.
        AppTestSupport.waitFor("packages") {
            packages.findViewById<RecyclerView>(R.id.rv)!!.scrollToPosition(6)
            AppTestSupport.idleMain()
            wifi = HomeSupport.all(packages.findViewById(R.id.rv)!!).filterIsInstance<TextView>().find { it.text == "4G Unlimited Data" }
            wifi != null
        }
        wifi!!.tap()
        packages.findViewById<View>(R.id.tv_confirm)!!.tap()
        // The filter screen shows the package chosen on the package screen.
        assertEquals("4G Unlimited Data", filter.text(R.id.tv_package))
        filter.findViewById<View>(R.id.btn_confirm)!!.tap()
        // Only the redemption from a week ago belongs to that package.
        AppTestSupport.waitFor("package") { rows(main.list()) == listOf(day(weekAgo.toString()), "KLK10010801") }

        // Reset goes back to today and all packages.
        main.findViewById<View>(R.id.tv_filter)!!.tap()
        filter = Robolectric.buildActivity(RedemptionsFilterActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Reset followed by confirm brings back the default: today, all packages.
        filter.findViewById<View>(R.id.btn_reset)!!.tap()
        filter.findViewById<View>(R.id.btn_confirm)!!.tap()
        AppTestSupport.waitFor("reset") { rows(main.list()) == listOf(day(today), "HV-5105-A1") }
    }

    @Test
    fun searchByBookingReference() {
        val main = startMain()
        main.findViewById<View>(R.id.icon_redemptions)!!.tap()
        main.findViewById<View>(R.id.title_btn_right)!!.tap()
        val searchIntent = shadowOf(main).nextStartedActivity
        // The search screen is opened with search_type set to the redemption type. An intent
        // without the extra would read as 0 here.
        assertEquals(BookingSearchActivty.SEARCH_TYPE_REDEMPTION, searchIntent.getIntExtra("search_type", 0))
        val search = Robolectric.buildActivity(BookingSearchActivty::class.java, searchIntent).setup().get()
        val input = search.findViewById<DravoroInputEditText>(R.id.con_search_layout)!!
        val error = search.findViewById<TextView>(R.id.tv_error)!!

        // A reference with no match shows tv_error and starts no result screen.
        input.setText("HVT999999")
        search.findViewById<View>(R.id.btn_confirm)!!.tap()
        AppTestSupport.waitFor("no result") { error.isShown }

        input.setText("HVT100108")
        search.findViewById<View>(R.id.btn_confirm)!!.tap()
        var resultIntent: Intent? = null
        // The result screen intent is caught once the search screen sends it.
        AppTestSupport.waitFor("result screen") { shadowOf(search).nextStartedActivity?.also { resultIntent = it } != null }
        assertEquals(SearchRedemptionResultActivity::class.java.name, resultIntent!!.component!!.className)
        val result = Robolectric.buildActivity(SearchRedemptionResultActivity::class.java, resultIntent).setup().get()
        AppTestSupport.waitFor("found") { rows(result.findViewById(R.id.rv_recycleview)!!).contains("KLK10010801") }
        // The result screen shows the searched reference alongside the redemption it found.
        assertEquals("HVT100108", result.findViewById<TextView>(R.id.tv_booking_reference_id_values)!!.text.toString())
    }

    @Test
    fun reprintOnASunmiDevice() {
        // A Sunmi V2, whose printer service the app binds when it starts.
        AppTestSupport.sunmiDevice()
        AppTestSupport.resetSingletons()
        app.onCreate()
        AppTestSupport.idleMain()

        val main = startMain()
        // The list is opened only once the account cache marks this as a print device.
        AppTestSupport.waitFor("print devices") { AccountCacheCenter.getInstance().isPrintDevice }
        main.findViewById<View>(R.id.icon_redemptions)!!.tap()
        AppTestSupport.waitFor("row") { rows(main.list()).contains("HV-5105-A1") }
        // Print asks for confirmation, and the positive button sends the receipt.
        main.findViewById<View>(R.id.tv_print)!!.tap()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // The printed paper must carry both the redeem code and the booking reference.
        AppTestSupport.waitFor("receipt") { WoyouPrinterService.paper().contains("HV-5105-A1") }
        assertTrue(WoyouPrinterService.paper().contains("HVT100105"))
    }
}

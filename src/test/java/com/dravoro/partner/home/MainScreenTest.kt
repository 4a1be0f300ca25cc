/*
 * Robolectric tests that drive the main activity through its bottom tabs, home tiles, refresh
 * paths and merchant switch. They check what is shown against the same backend responses the app
 * read, fetched again with api(). Each test starts a logged-in main screen, taps views, and then
 * uses AppTestSupport.waitFor until the asynchronous loads have landed before it asserts. The
 * tests share process-wide singletons, so tearDown resets them after every test. Tests that leave
 * requests in flight wait for a quiet network, so those replies do not reach the next test.
 */
package com.dravoro.partner.home

import android.Manifest
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.CheckedTextView
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.MainActivity
import com.dravoro.partner.R
import com.dravoro.partner.activity.InputConfirmOrderActivity
import com.dravoro.partner.activity.InventoryManagementActivity
import com.dravoro.partner.activity.OrderStatisticsActivity
import com.dravoro.partner.activity.ReservationBookingActivity
import com.dravoro.partner.activity.ReviewActivity
import com.dravoro.partner.activity.ScanCodeConfirmOrderActivity
import com.dravoro.partner.event.HomePageRefresh
import com.dravoro.partner.fragment.SelectAccountBottomDialogFragment
import com.dravoro.partner.home.HomeSupport.api
import com.dravoro.partner.home.HomeSupport.redeem
import com.dravoro.partner.home.HomeSupport.startMain
import com.dravoro.partner.home.HomeSupport.tap
import com.dravoro.partner.home.HomeSupport.text
import com.dravoro.partner.service.MerchantAssociateAccountService
import com.dravoro.partner.utils.StringUtil
import com.dravoro.partner.utils.TimeUtils
import com.dravoro.partner.viewmodel.BookingPageViewModel
import com.dravoro.partner.viewmodel.MainPageViewModel
import com.dravoro.partner.viewmodel.RedemPageViewModel
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Runs on Robolectric, so activities, dialogs, popups and loopers are the framework's shadowed
 * versions inside the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * Runs after every test, so state that one test leaves in process-wide singletons is not seen
     * by the next.
     */
    @After
    fun tearDown() = AppTestSupport.resetSingletons()

    /**
     * Returns the id of the checked button in main_radio; tests compare it with tab icon ids such
     * as R.id.icon_main to see which tab is selected.
     */
    private fun MainActivity.checkedTab() = findViewById<RadioGroup>(R.id.main_radio)!!.checkedRadioButtonId

    /**
     * The cast expects the newest dialog to be a MaterialDialog. If no dialog has been shown, or
     * the newest is another type, the cast throws and fails the test.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    @Test
    fun userInfoPermissionsGateTheTabsAndBackAsksBeforeLeaving() {
        // A sub-account without booking list or statistics permissions.
        val main = startMain("frontdesk", "Desk#2025")
        // The sections are checked only once the reservation section is shown, meaning user info
        // has been applied; checking earlier could pass just because nothing had loaded yet.
        AppTestSupport.waitFor("sections") { main.findViewById<View>(R.id.rl_reservation_management_layout)!!.isShown }
        // Without the missing permissions, each of these four home sections must stay hidden.
        listOf(R.id.rl_operating_data_layout, R.id.rl_transaction_layout, R.id.ll_booking_layout, R.id.ll_reviews_redeemed_layout)
            .forEach { assertFalse(main.findViewById<View>(it)!!.isShown) }

        // Tapping the booking tab is refused. A dialog shows the not-access message, the radio
        // selection stays on the home tab, and the home fragment stays current.
        main.findViewById<View>(R.id.icon_booking)!!.tap()
        assertEquals(main.getString(R.string.dialog_not_access_msg), latestDialog().contentView!!.text.toString())
        assertEquals(R.id.icon_main, main.checkedTab())
        assertTrue(main.isHomePageFragment)
        // The dialog is dismissed so that the back-key dialog later is the one latestDialog()
        // returns.
        latestDialog().dismiss()

        // The redemptions tab, by contrast, opens and shows its list. Moving to the account tab
        // hides that list again.
        main.findViewById<View>(R.id.icon_redemptions)!!.tap()
        assertEquals(R.id.icon_redemptions, main.checkedTab())
        assertTrue(main.findViewById<View>(R.id.rv_recycleview)!!.isShown)
        main.findViewById<View>(R.id.icon_user)!!.tap()
        assertFalse(main.findViewById<View>(R.id.rv_recycleview)!!.isShown)
        main.findViewById<View>(R.id.icon_main)!!.tap()
        assertTrue(main.isHomePageFragment)

        // Back on the home page does not finish the activity. It asks first with a dialog titled
        // outside_app, so isFinishing stays false until that dialog is answered.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(main.getString(R.string.outside_app), latestDialog().titleView!!.text.toString())
        assertFalse(main.isFinishing)
    }

    @Test
    fun recreatedMainScreenShowsHomeOverTheRestoredTabs() {
        // The account logs in without startMain, so the activity controller stays in hand for
        // recreate().
        AppTestSupport.loginAs()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The booking tab is tapped only after the home page has its user name, so both tab
        // fragments exist before recreation.
        AppTestSupport.waitFor("home") { controller.get().text(R.id.tv_user_name).isNotEmpty() }
        controller.get().findViewById<View>(R.id.icon_booking)!!.tap()
        // Rotated or restored, the activity gets its tabs back from the saved state.
        controller.recreate()
        // Idling the main looper lets the restored fragments attach before they are counted.
        AppTestSupport.idleMain()
        // Fragments are taken from the framework fragmentManager and filtered to the
        // layout_content container, which holds the tab pages.
        val tabs = controller.get().fragmentManager.fragments.filter { it.id == R.id.layout_content }
        // Both pages come back from the saved state. Sorting the names keeps the check independent
        // of the order they are restored in.
        assertEquals(listOf("BookingPageFragment", "HomePageFragment"), tabs.map { it.javaClass.simpleName }.sorted())
        // Although booking was selected before recreation, home is the only page left visible.
        assertEquals(listOf("HomePageFragment"), tabs.filter { it.isVisible }.map { it.javaClass.simpleName })
        AppTestSupport.waitForQuietNetwork()
    }

    @Test
    fun homeShowsTheMonthFiguresAndReloads() {
        val main = startMain()
        // The same merchant_home response for the given duration is fetched, then each figure is
        // compared. The wait is on the redeemed and booking values, because those are the ones a
        // reload changes; the rest are asserted once those match. For example, the transaction
        // text is the formatted total_price, then "/", then merchant_currency, such as "0.00/HKD".
        fun expect(duration: String) {
            val home = api("/v2/merchantserv/merchant_home?duration=$duration")
            AppTestSupport.waitFor("$duration figures") {
                main.text(R.id.tv_redeemed_value) == StringUtil.formatePrice(home["redeem_count"].asString)
                    && main.text(R.id.tv_booking_value) == StringUtil.formatePrice(home["orders_number"].asString)
            }
            assertEquals(home["merchant_name"].asString, main.text(R.id.tv_user_name))
            assertEquals("(${home["all_review_count"].asInt})", main.text(R.id.tv_review_number))
            assertEquals(StringUtil.formatePrice(home["total_price"].asString) + "/" + home["merchant_currency"].asString,
                main.text(R.id.tv_transaction_value))
            assertEquals(StringUtil.formatePrice(home["new_review"].asString), main.text(R.id.tv_reviews_value))
            assertEquals(home["new_order"].asString, main.text(R.id.tv_pending_num))
            assertEquals(home["today_booking"].asString, main.text(R.id.tv_today_booking_num))
        }
        expect("ThisMonth")
        // The check needs at least one pending application. With a count of zero, the contains
        // check below would say little.
        val alters = api("/v1/merchantserv/alter/count")["count"].asInt
        assertTrue(alters > 0)
        AppTestSupport.waitFor("applications") { main.text(R.id.applications_tv).contains(alters.toString()) }
        // The owner sees the three sections that stayed hidden for the sub-account in the first
        // test.
        listOf(R.id.rl_operating_data_layout, R.id.rl_transaction_layout, R.id.ll_booking_layout)
            .forEach { assertTrue(main.findViewById<View>(it)!!.isShown) }

        // Pull to refresh, then HomePageRefresh, each show a redemption made meanwhile.
        redeem("KLK10010601")
        // The private mListener field is read by reflection so onRefresh can be called directly,
        // without a swipe gesture.
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Advances the main looper by three seconds, so refresh work posted with a delay up to
        // that long runs before the figures are checked.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        expect("ThisMonth")
        // A second redemption is made, so the HomePageRefresh event has its own change to pick up.
        redeem("KLK10010701")
        EventBus.getDefault().post(HomePageRefresh())
        expect("ThisMonth")

        // The month popup switches to last month.
        main.findViewById<View>(R.id.tv_month)!!.tap()
        // The month picker is a PopupWindow, found through the application shadow rather than
        // among the dialogs.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // rb_trip_time is the last-month choice. The label changes to homepage_last_month and the
        // figures reload with duration=LastMonth.
        popup.contentView.findViewById<View>(R.id.rb_trip_time)!!.performClick()
        assertEquals(main.getString(R.string.homepage_last_month), main.text(R.id.tv_month))
        expect("LastMonth")
    }

    @Test
    fun tilesOpenTheirTabsAndScreens() {
        // CAMERA is granted before the screen starts, since the scan-code tile below is expected
        // to open its screen directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = startMain()
        val home = api("/v2/merchantserv/merchant_home?duration=ThisMonth")
        val alters = api("/v1/merchantserv/alter/count")["count"].asInt
        AppTestSupport.waitFor("applications") { main.findViewById<View>(R.id.applications_layout)!!.isShown }
        // The booking filter is LiveData on the activity-scoped view model, so the same object is
        // read again after each tile sets it.
        val bookingFilter = ViewModelProviders.of(main)[BookingPageViewModel::class.java].selected
        // Each row is a tile, the booking status and sort key it should set, and the total it
        // should carry. For example, the pending tile expects "pending", "booking_time" and the
        // home response's new_order.
        listOf(
            listOf(R.id.rl_pending_layout, "pending", "booking_time", home["new_order"].asInt),
            listOf(R.id.rl_today_booking_layout, "confirmed", "participate_time", home["today_booking"].asInt),
            listOf(R.id.applications_layout, "application", "booking_time", alters),
        ).forEach { (tile, status, sort, total) ->
            main.findViewById<View>(R.id.icon_main)!!.tap()
            // The rows mix types, so each is a List<Any> and the tile id needs a cast back to Int.
            main.findViewById<View>(tile as Int)!!.tap()
            assertEquals(R.id.icon_booking, main.findViewById<RadioGroup>(R.id.main_radio)!!.checkedRadioButtonId)
            val filter = bookingFilter.value!!
            assertEquals(listOf(status, sort, total), listOf(filter.mBookingStatus, filter.mSortNameBy, filter.mTotal))
        }

        main.findViewById<View>(R.id.icon_main)!!.tap()
        main.findViewById<View>(R.id.ll_redeemed_layout)!!.tap()
        assertEquals(R.id.icon_redemptions, main.findViewById<RadioGroup>(R.id.main_radio)!!.checkedRadioButtonId)
        // The redeemed tile sets the redemptions filter to the current month's first and last day,
        // with redeem_count as its total.
        val month = ViewModelProviders.of(main)[RedemPageViewModel::class.java].selected.value!!
        assertEquals(listOf(TimeUtils.getMonthFirstDay(), TimeUtils.getMonthLastDay(), home["redeem_count"].asInt),
            listOf(month.mStartDate, month.mEndDate, month.total))

        // The remaining tiles open separate screens rather than tabs.
        main.findViewById<View>(R.id.icon_main)!!.tap()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        listOf(
            R.id.rl_transaction_layout to OrderStatisticsActivity::class.java,
            R.id.rl_reviews_layout to ReviewActivity::class.java,
            R.id.ll_reservation_booking_layout to ReservationBookingActivity::class.java,
            R.id.ll_timeslot_management_layout to InventoryManagementActivity::class.java,
            R.id.rl_inpupt_code_layout to InputConfirmOrderActivity::class.java,
            R.id.rl_scan_code_layout to ScanCodeConfirmOrderActivity::class.java,
        ).forEach { (tile, screen) ->
            main.findViewById<View>(tile)!!.tap()
            // The started intent is looked for first among those sent from the main activity, then
            // among those sent through the application context.
            val started = shadowOf(main).nextStartedActivity ?: app.nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            // The statistics screen gets the home response's month as current_month. The review
            // screen gets the first day of the month as start_date.
            if (screen == OrderStatisticsActivity::class.java) assertEquals(home["month"].asString, started.getStringExtra("current_month"))
            if (screen == ReviewActivity::class.java) assertEquals(TimeUtils.getMonthFirstDay(), started.getStringExtra("start_date"))
        }
    }

    @Test
    fun switchingMerchantRestartsOnTheChosenOne() {
        val main = startMain()
        // Waits until the main page view model holds user info before the merchant sheet is
        // triggered.
        AppTestSupport.waitFor("user info") { ViewModelProviders.of(main)[MainPageViewModel::class.java].mUserInfoResult.value != null }
        // The owner is linked to two merchants.
        MerchantAssociateAccountService.start()
        AppTestSupport.waitFor("the merchant sheet") {
            main.supportFragmentManager.fragments.any { it is SelectAccountBottomDialogFragment }
        }
        // single() fails if the sheet was added more than once.
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<SelectAccountBottomDialogFragment>().single().requireView()
        // HomeSupport.all walks the sheet's views. The CheckedTextView rows are the merchants, in
        // display order.
        val rows = HomeSupport.all(sheet).filterIsInstance<CheckedTextView>()
        // Two merchants are listed, and only the first, current one is checked.
        assertEquals(listOf("Harbour View Tours" to true, "Kowloon Branch" to false), rows.map { it.text.toString() to it.isChecked })

        // Picking the second merchant restarts the main activity rather than reloading it in
        // place.
        rows[1].tap()
        var restart: Intent? = null
        // The restart intent is caught from the activity shadow once it is sent.
        AppTestSupport.waitFor("restart") { shadowOf(main).nextStartedActivity?.also { restart = it } != null }
        assertEquals(MainActivity::class.java.name, restart!!.component!!.className)
        assertTrue(main.isFinishing)
        // The backend's user info now reports merchant 1002, the one picked.
        assertEquals(1002, api("/v1/merchantserv/app/user/info")["merchant_id"].asInt)
        // The new main screen's home page is Kowloon Branch's, which has no bookings yet.
        val next = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        AppTestSupport.waitFor("Kowloon Branch's home") { next.text(R.id.tv_user_name) == "Kowloon Branch" }
        // The new merchant has no bookings, so the booking figure is "0" and the transaction
        // figure is "0.00/HKD".
        assertEquals(listOf("0", "0.00/HKD"), listOf(next.text(R.id.tv_booking_value), next.text(R.id.tv_transaction_value)))
        // Its other loading requests end here, not as a login error in the next test.
        AppTestSupport.waitForQuietNetwork()
    }
}

/*
 * Exercises the booking list tab: choosing the date type, sorting, status tabs with their
 * sub-tabs, refreshing through an EventBus event, filtering by package and searching by reference.
 * rows(main) yields the reference numbers of the listed bookings, and each test compares them with
 * expected values. Seeded records are changed in place to alter what the list loads next.
 */
package com.dravoro.partner.booking

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.R
import com.dravoro.partner.activity.BookingSearchActivty
import com.dravoro.partner.activity.ConfirmOrderActivity
import com.dravoro.partner.activity.FilterPackageActivity
import com.dravoro.partner.activity.SearchBookingResultActivity
import com.dravoro.partner.booking.BookingScreens.click
import com.dravoro.partner.booking.BookingScreens.dialogView
import com.dravoro.partner.booking.BookingScreens.next
import com.dravoro.partner.booking.BookingScreens.openBookingTab
import com.dravoro.partner.booking.BookingScreens.press
import com.dravoro.partner.booking.BookingScreens.rows
import com.dravoro.partner.booking.BookingScreens.seeded
import com.dravoro.partner.booking.BookingScreens.shown
import com.dravoro.partner.booking.BookingScreens.type
import com.dravoro.partner.booking.BookingScreens.until
import com.dravoro.partner.event.BookingPageRefresh
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookingListTest {

    @After
    fun tearDown() {
        BookingScreens.closeAll()
        AppTestSupport.resetSingletons()
    }

    @Test
    fun tabsDatesSortPagesAndRefresh() {
        // Two canceled copies of 100109 with new ids and references join the seed. The
        // booking-time view then holds 12 rows, and the canceled tab holds three.
        for (id in listOf("100111", "100112")) seeded().add(seeded("100109").deepCopy().apply {
            addProperty("ticket_id", id); addProperty("booking_reference_number", "HVT$id")
        })
        val main = openBookingTab()
        val oldest = rows(main)
        // In the default view, 100108 comes before 100107, and 100101 is not listed.
        assertTrue(oldest.toString(), oldest.indexOf("HVT100108") in 0 until oldest.indexOf("HVT100107"))
        assertFalse("HVT100101" in oldest)

        main.findViewById<View>(R.id.ll_title_layout)!!.tap()
        until("date dialog") { BookingScreens.dialogOf(main)?.findViewById<View>(R.id.rb_booking_time) != null }
        // Choosing booking time as the date type lists all 12 bookings with 100107 first, and the
        // title takes that date type's label.
        dialogView(main).findViewById<View>(R.id.rb_booking_time)!!.tap()
        dialogView(main).findViewById<View>(R.id.btn_apply)!!.tap()
        val byBookingTime = rows(main)
        assertEquals(12, byBookingTime.size)
        assertEquals("HVT100107", byBookingTime[0])
        assertTrue(main.findViewById<TextView>(R.id.tv_title)!!.text.startsWith(main.getString(R.string.date_type_booking_time)))

        main.findViewById<View>(R.id.iv_sort_icon)!!.tap()
        until("sort dialog") { BookingScreens.texts(dialogView(main)).contains(main.getString(R.string.booking_sort_booking_time_newest)) }
        // Sorting by newest booking time moves 100102 to the top.
        click(dialogView(main), main.getString(R.string.booking_sort_booking_time_newest))
        assertEquals("HVT100102", rows(main)[0])

        // Each pair is a tab tap and the references it must list, compared sorted so that order is
        // ignored. The two sub-tabs give different rows depending on the main tab tapped before
        // them: 100103 and 100104 after pending, 100106 and 100110 after confirmed.
        val tabs = listOf(R.id.rb_pending to listOf("HVT100102", "HVT100101"), R.id.rg_expansion_two to listOf("HVT100103"),
            R.id.rg_expansion_three to listOf("HVT100104"), R.id.rb_confirmed to listOf("HVT100110", "HVT100105", "HVT100108", "HVT100106", "HVT100107"),
            R.id.rg_expansion_two to listOf("HVT100106"), R.id.rg_expansion_three to listOf("HVT100110"),
            R.id.rb_canceled to listOf("HVT100109", "HVT100111", "HVT100112"))
        for ((tab, expected) in tabs) {
            main.findViewById<View>(tab)!!.tap()
            assertEquals(expected.sorted(), rows(main).sorted())
        }
        main.findViewById<View>(R.id.rb_confirmed)!!.tap()
        rows(main)
        // The sub-tab label carries a count, and "(1)" matches the single row 100106.
        until("amendment count") { main.findViewById<TextView>(R.id.rg_expansion_two)!!.text.endsWith("(1)") }

        main.findViewById<View>(R.id.rb_canceled)!!.tap()
        rows(main)
        // Marking 100101 canceled and posting BookingPageRefresh reloads the canceled tab, which
        // then lists it.
        seeded("100101").addProperty("booking_status", "canceled")
        EventBus.getDefault().post(BookingPageRefresh())
        assertTrue("HVT100101" in rows(main))
    }

    @Test
    fun packageFilterFromSearchSendsTheCheckedPackage() {
        val main = openBookingTab()
        val before = rows(main)
        assertTrue(before.toString(), before.containsAll(listOf("HVT100107", "HVT100108")))
        main.findViewById<View>(R.id.iv_filter_icon)!!.tap()
        val filter = next(main, FilterPackageActivity::class.java)
        val tree = filter.findViewById<RecyclerView>(R.id.rv)!!
        // The Clear button is looked up again on each call.
        val clear = { BookingScreens.find(filter.findViewById(R.id.title)!!) { it is TextView && it.text == "Clear" }!! }
        until("packages") { shown(tree).containsAll(listOf("Harbour Sunset Cruise", "Standard Deck", "VIP Lounge", "Morning Tour")) }
        // Clear stays disabled until a package is checked and becomes disabled again after
        // clearing.
        assertFalse(clear().isEnabled)
        click(tree, "Standard Deck")
        assertTrue(clear().isEnabled)
        clear().tap()
        assertFalse(clear().isEnabled)

        type(filter.window.decorView, R.id.et_search, "vip")
        // Searching "vip" narrows the tree to the product and its matching package. Blank texts
        // are dropped before comparing.
        assertEquals(listOf("Harbour Sunset Cruise", "VIP Lounge"), shown(tree).filter { it.isNotBlank() })
        click(tree, "VIP Lounge")
        filter.findViewById<View>(R.id.tv_confirm)!!.tap()
        assertTrue(filter.isFinishing)
        // Confirming the checked package closes the filter and leaves only 100107 listed.
        assertEquals(listOf("HVT100107"), rows(main))
    }

    @Test
    fun searchByReferenceRefusesSymbolsAndKeepsRowActions() {
        val main = openBookingTab()
        rows(main)
        main.findViewById<View>(R.id.iv_title_search)!!.tap()
        val search = next(main, BookingSearchActivty::class.java)
        // The '#' makes the search refuse the input and show the error, and no result screen
        // starts.
        type(search.window.decorView, R.id.con_search_layout, "HVT100101#")
        search.findViewById<View>(R.id.btn_confirm)!!.tap()
        assertEquals(search.getString(R.string.booking_search_input_error), search.findViewById<TextView>(R.id.tv_error)!!.text.toString())
        assertNull(shadowOf(search).peekNextStartedActivity())

        // The bare number, without the HVT prefix, finds HVT100101.
        type(search.window.decorView, R.id.con_search_layout, "100101")
        search.findViewById<View>(R.id.btn_confirm)!!.tap()
        until("search result") { shadowOf(search).peekNextStartedActivity() != null }
        val result = next(search, SearchBookingResultActivity::class.java)
        val list = result.findViewById<RecyclerView>(R.id.rv_recycleview)!!
        until("row") { shown(list).any { it.endsWith("HVT100101") } }
        assertEquals(listOf("HVT100101"), BookingScreens.refs(list))
        // The row in the search result still starts the confirm screen.
        press(list, R.id.btn_confirm)
        until("confirm screen") { shadowOf(result).peekNextStartedActivity() != null }
        next(result, ConfirmOrderActivity::class.java)
    }
}

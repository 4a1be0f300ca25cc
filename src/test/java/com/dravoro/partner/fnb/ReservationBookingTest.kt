/*
 * Robolectric tests of the reservation bookings screen, opened through the router after logging
 * in. Most tests first pick a date range on the filter panel that covers the seeded reservations.
 * They then check rows by customer name across the Confirmed and Participated tabs, the cancel
 * dialogs, the edit sheet and the search screens. open() stores the login token, which backend()
 * reuses to change a reservation on the server while the app still shows the old state.
 */
package com.dravoro.partner.fnb

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.AppTestSupport.waitFor
import com.dravoro.partner.R
import com.dravoro.partner.TestMerchantApp
import java.net.HttpURLConnection
import java.net.URL
import com.dravoro.partner.activity.ReservationBookingActivity
import com.dravoro.partner.activity.SearchReservationBookingActivty
import com.dravoro.partner.activity.SearchReservationResultActivity
import com.dravoro.partner.view.DravoroInputEditText
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class ReservationBookingTest {

    @Before
    fun setUp() = AppTestSupport.merchantZone(true)

    @After
    fun tearDown() {
        AppTestSupport.merchantZone(false)
        AppTestSupport.resetSingletons()
    }

    private lateinit var screen: ReservationBookingActivity
    private val list get() = screen.findViewById<RecyclerView>(R.id.recycle_view)!!

    private fun open() {
        token = AppTestSupport.loginAs()
        screen = openRoute("/merchant_fnb/reservation_bookings")
        waitFor("first page") { texts(list).isNotEmpty() }
    }

    /** Logs in, opens the screen from the router and picks a range around the seed's days on the date panel. */
    private fun openWithRange() {
        open()
        click(screen.findViewById<View>(R.id.ll_filter_date_layout))
        val panel = (screen.supportFragmentManager.findFragmentByTag("DravoroFilterDateTopDialogFragment") as DialogFragment).requireView()
        click(panel.findViewById<View>(R.id.rb_select_range))
        shiftMonth(panel, -1)                            // start: a month back
        click(panel.findViewById<View>(R.id.rb_select_end_date))
        shiftMonth(panel, 1)
        // Index 2 is the day wheel, after the year and month wheels that shiftMonth uses.
        turn(wheels(panel)[2], 31)                       // end: the end of this month
        click(panel.findViewById<View>(R.id.btn_apply))
        // Grace Lee's row appearing shows that the range has been applied.
        waitFor("confirmed rows") { texts(list).contains("Grace Lee") }
    }

    /** Turns the year and month wheels by [by] months. */
    private fun shiftMonth(panel: View, by: Int) {
        // Counts months from year 0, with the month wheel running 1..12. From January 2025 with by
        // = -1, index is 2025 * 12 + 0 - 1 = 24299, which gives year 2024 and month 24299 % 12 + 1
        // = 12.
        val index = wheels(panel)[0].value * 12 + wheels(panel)[1].value - 1 + by
        turn(wheels(panel)[0], index / 12 - wheels(panel)[0].value)
        // The month difference is taken from the month wheel's current value. In the example the
        // month wheel turns by +11.
        turn(wheels(panel)[1], index % 12 + 1 - wheels(panel)[1].value)
    }

    private fun row(rv: RecyclerView, name: String): View =
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it).contains(name) }

    /**
     * Set by open() and sent as the Token header by backend().
     */
    private var token = ""

    /**
     * Throws if the edit sheet is not showing, because the lookup then gives null.
     */
    private fun editSheet(): View =
        (screen.supportFragmentManager.findFragmentByTag("ReservationBookingEditBottomDialog") as DialogFragment).requireView()

    /** A change made on the server by someone else. */
    private fun backend(path: String, json: String) {
        val c = URL(TestMerchantApp.backend!!.baseUrl() + "/v1/fnbapisrv/merchant/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Token", token)
        c.setRequestProperty("Content-Type", "application/json")
        // The body is written and closed before the reply is read, and reading the reply sends the
        // request.
        c.outputStream.use { it.write(json.toByteArray()) }
        // Fails the test unless the server's reply reports success.
        assertTrue(c.inputStream.reader().readText().contains("\"success\":true"))
    }

    private fun confirm() = click(latestDialog().getActionButton(DialogAction.POSITIVE))

    @Test
    fun listsTheChosenTabAndRangePageByPage() {
        openWithRange()
        waitFor("last page") { texts(list).contains("No more") }
        val grace = texts(row(list, "Grace Lee"))
        assertEquals(listOf("Booking reference ID FB2503120001", "Confirmed"), grace.take(2))
        assertTrue(grace.toString(), grace.containsAll(listOf("Call", "0% Off", "4 people", "Window seat please", "Cancel", "Edit")))
        // Customer names in list order. The other names in NAMES must not appear on this tab and
        // range.
        assertEquals(listOf("Grace Lee", "Daniel Ho", "Hana Suzuki"), texts(list).filter { it in NAMES })

        click(row(list, "Daniel Ho").findViewById<View>(R.id.tv_phone_no))
        // Tapping the phone number opens a dialog that shows it.
        assertEquals("+852 92345678", latestDialog().contentView!!.text.toString())

        click(screen.findViewById<View>(R.id.rb_participated))
        waitFor("participated rows") { texts(list).contains("Sofia Rossi") }
        val sofia = texts(row(list, "Sofia Rossi"))
        // The participated count follows its label: these are the two texts starting at
        // Participated: .
        assertEquals(listOf("Participated: ", "3 people"), sofia.subList(sofia.indexOf("Participated: "), sofia.indexOf("Participated: ") + 2))
        assertEquals(listOf("Sofia Rossi"), texts(list).filter { it in NAMES })
    }

    @Test
    fun cancelReloadsTheListAndAChangedReservationShowsTheStatusDialog() {
        openWithRange()
        click(row(list, "Grace Lee").findViewById<View>(R.id.btn_cancel))
        assertEquals("Cancel this reservation?", latestDialog().titleView.text.toString())
        confirm()
        // After a cancel the list reloads: Grace Lee is gone and Daniel Ho still shows.
        waitFor("reload") { !texts(list).contains("Grace Lee") && texts(list).contains("Daniel Ho") }

        click(row(list, "Daniel Ho").findViewById<View>(R.id.btn_cancel))
        // Kept before the server change, so that the press goes to this very dialog.
        val confirmDialog = latestDialog()
        backend("reservation/cancel", """{"ticket_guid":"f3a1-0002"}""")   // cancelled meanwhile elsewhere
        click(confirmDialog.getActionButton(DialogAction.POSITIVE))
        // The app's cancel meets a reservation already changed on the server, and it answers with
        // a dialog titled Booking updated.
        waitFor("status-changed dialog") { latestDialog().titleView.text.toString() == "Booking updated" }
    }

    @Test
    fun editActualPeopleOrMarkNoShowReloadsTheList() {
        openWithRange()
        click(row(list, "Daniel Ho").findViewById<View>(R.id.btn_edit))
        var sheet = editSheet()
        click(sheet.findViewById<View>(R.id.rb_mark_no_show))
        click(sheet.findViewById<View>(R.id.btn_save))
        confirm()
        // Marked as a no-show, Daniel Ho leaves the Confirmed tab, and the list still reaches its
        // end.
        waitFor("reload") { !texts(list).contains("Daniel Ho") && texts(list).containsAll(listOf("Grace Lee", "No more")) }

        click(screen.findViewById<View>(R.id.rb_participated))
        waitFor("participated rows") { texts(list).contains("Sofia Rossi") }
        click(row(list, "Sofia Rossi").findViewById<View>(R.id.btn_edit))
        sheet = editSheet()
        val counter = sheet.findViewById<ViewGroup>(R.id.view_add_and_sub)!!
        assertEquals(listOf("−", "3", "+"), texts(counter))              // starts at actual_peoples, 1..peoples
        // Participated reservations offer no no-show choice.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.rb_mark_no_show)!!.visibility)
        click(counter.getChildAt(2)); click(counter.getChildAt(2))
        // Two presses from 3 end at 4, so the second press is held at the upper bound.
        assertEquals("4", texts(counter)[1])
        // Then two presses down to 2, the count that the reloaded row shows.
        click(counter.getChildAt(0)); click(counter.getChildAt(0))
        click(sheet.findViewById<View>(R.id.rb_participated_person))
        click(sheet.findViewById<View>(R.id.btn_save))
        confirm()
        waitFor("reload") { texts(list).containsAll(listOf("Sofia Rossi", "Participated: ", "2 people")) }
    }

    @Test
    fun searchByOrderNumberOffersTheSameRowActions() {
        open()
        click(screen.findViewById<View>(R.id.iv_filter_date_search))
        val search = Robolectric.buildActivity(SearchReservationBookingActivty::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val input = search.findViewById<DravoroInputEditText>(R.id.con_search_layout)!!
        val go = search.findViewById<View>(R.id.btn_confirm)!!
        // Search stays disabled until something is typed.
        assertFalse(go.isEnabled)
        input.setText("FB25#0002")
        click(go)
        assertEquals("Please enter a booking reference ID", search.findViewById<TextView>(R.id.tv_error)!!.text.toString())
        // A malformed reference shows the error and starts no screen.
        assertNull(shadowOf(search).nextStartedActivity)

        // Spaces around a valid reference are accepted.
        input.setText("  FB2503120002 ")
        click(go)
        // The result screen may start after a delay, so the test waits for its intent.
        waitFor("result screen") { shadowOf(search).peekNextStartedActivity() != null }
        val result = Robolectric.buildActivity(SearchReservationResultActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        val rows = result.findViewById<RecyclerView>(R.id.rv_recycleview)!!
        waitFor("found rows") { texts(rows).contains("Daniel Ho") }
        assertEquals(listOf("Daniel Ho"), texts(rows).filter { it in NAMES })
        click(row(rows, "Daniel Ho").findViewById<View>(R.id.btn_cancel))
        confirm()
        // The searched row stays in the results and shows Canceled after its reload.
        waitFor("reload") { texts(rows).contains("Canceled") }
    }

    companion object {
        /**
         * The seed's customer names, used to pick names out of a list's texts so that their order
         * can be compared.
         */
        val NAMES = setOf("Grace Lee", "Daniel Ho", "Sofia Rossi", "Ming Zhao", "Jack Wilson", "Hana Suzuki")
    }
}

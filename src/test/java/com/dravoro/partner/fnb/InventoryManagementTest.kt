/*
 * Robolectric tests of the timeslot management screen, opened through the router after logging in.
 * open() sets the screen field that every helper reads, so it must run first; list looks the
 * RecyclerView up again on each use. Days are changed through the calendar dialog under the date
 * row: calendarAt moves to the wanted month, tap touches a day cell, and pick waits until the date
 * label and the new day's slots show. Rows are checked as the texts that follow a slot time.
 */
package com.dravoro.partner.fnb

import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.AppTestSupport.waitFor
import com.dravoro.partner.R
import com.dravoro.partner.activity.InventoryManagementActivity
import com.dravoro.partner.view.DravoroInputEditText
import com.haibin.calendarview.MonthView
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The tall screen lets the list lay out all of a day's slot rows, so texts and row see them
 * without scrolling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class InventoryManagementTest {

    @Before
    fun setUp() = AppTestSupport.merchantZone(true)

    @After
    fun tearDown() {
        AppTestSupport.merchantZone(false)
        AppTestSupport.resetSingletons()
    }

    private lateinit var screen: InventoryManagementActivity
    private val list get() = screen.findViewById<RecyclerView>(R.id.recycle_view)!!
    private val today = LocalDate.now(ZoneOffset.of("+08:00"))   // the package's zone in the seed

    private fun open() {
        AppTestSupport.loginAs()
        screen = openRoute("/merchant_fnb/timeslot_management")
        waitFor("today's slots") { texts(list).contains("21:00") }
    }

    /** Opens the calendar under the date row, shows [day]'s month and returns its month grid. */
    private fun calendarAt(day: LocalDate): MonthView {
        click(screen.findViewById<View>(R.id.ll_filter_date_layout))
        val panel = (screen.supportFragmentManager.findFragmentByTag("DravoroCalendarTopDialogFragment") as DialogFragment).requireView()
        // Signed month distance. From March 2025 to December 2024 it is -12 + 12 - 3 = -3, so the
        // previous arrow is tapped three times.
        val months = (day.year - today.year) * 12 + day.monthValue - today.monthValue
        repeat(Math.abs(months)) { click(panel.findViewById<View>(if (months < 0) R.id.iv_to_pre else R.id.iv_to_next)) }
        return monthGrid(panel)!!
    }

    private fun monthGrid(v: View): MonthView? = v as? MonthView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { monthGrid(g.getChildAt(it)) } }

    private fun tap(grid: MonthView, day: LocalDate) {
        grid.draw(Canvas())                                             // as the screen does before a finger reaches it
        // Cell index in a grid that starts on Sunday: dayOfWeek runs 1..7, and % 7 makes Sunday 0;
        // the day's offset is then added. A month starting on Wednesday (3) puts day 10 in cell
        // 12, which is column 5 of row 1.
        val cell = day.withDayOfMonth(1).dayOfWeek.value % 7 + day.dayOfMonth - 1
        val x = (cell % 7 + 0.5f) * grid.width / 7
        // Six rows are assumed, and the touch lands in the middle of the cell.
        val y = (cell / 7 + 0.5f) * grid.height / 6
        val t = SystemClock.uptimeMillis()
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0))
        AppTestSupport.idleMain()
    }

    /** The colour each day number is drawn in. */
    private fun dayColours(grid: MonthView): Map<String, Int> {
        val drawn = mutableMapOf<String, Int>()
        grid.draw(object : Canvas() {
            // A day number drawn more than once keeps the colour of its last draw.
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { drawn[text] = paint.color }
        })
        return drawn
    }

    /**
     * The time's text and up to three texts after it. Throws if the time is not shown, since
     * indexOf then gives -1.
     */
    private fun slotRow(time: String) = texts(list).let { t -> t.subList(t.indexOf(time), minOf(t.size, t.indexOf(time) + 4)) }

    private fun pick(day: LocalDate, grid: MonthView = calendarAt(day)) {
        tap(grid, day)
        // The label check tells the new day from the old one, because 21:00 may already be listed
        // before the reload.
        waitFor("slots of $day") { screen.findViewById<TextView>(R.id.tv_filter_date)!!.text.contains(":${day.dayOfMonth} ") && texts(list).contains("21:00") }
    }

    @Test
    fun showsTodaysSlotsAndAnotherDayPickedOnTheCalendar() {
        open()
        assertEquals(listOf("19:00", "20% off", "12"), slotRow("19:00").take(3))
        assertEquals(listOf("21:00", "N/A", "N/A"), slotRow("21:00").take(3))

        val yesterday = today.minusDays(1)
        val grid = calendarAt(yesterday)
        val grey = dayColours(grid).filterValues { it == 0xff9b9b9b.toInt() }.keys
        // If today is the 1st, yesterday lies in the previous month, and every day of that month
        // is expected in grey.
        assertEquals((1..yesterday.dayOfMonth).map { it.toString() }.toSet(), grey)   // the days before today

        pick(yesterday, grid)
        assertEquals(listOf("18:00", "N/A", "N/A"), slotRow("18:00").take(3))
        assertFalse(texts(list).contains("Edit"))                                       // past slots
    }

    @Test
    fun editASlotAddsOrUpdatesItAndSetAllClosesTheEditableOnes() {
        open()
        pick(today.plusDays(1))
        assertEquals(listOf("18:00", "0% off", "20", "Edit"), slotRow("18:00"))
        assertEquals(listOf("19:00", "N/A", "N/A", "Edit"), slotRow("19:00"))

        // The expected row shows 15% and 1234, so the form is expected to keep only the first two
        // discount digits and the first four cover digits.
        edit("18:00", discount = "150", covers = "123456")                          // has a record: update
        waitFor("updated") { slotRow("18:00") == listOf("18:00", "15% off", "1234", "Edit") }
        edit("19:00", discount = "5", covers = "30")                                // no record yet: add
        waitFor("added") { slotRow("19:00") == listOf("19:00", "5% off", "30", "Edit") }

        click(row("Set all").findViewById<View>(R.id.tv_set_all))
        confirm()
        // Set all leaves the edited slots with 0 covers. The 20:00 slot, which had no record,
        // stays N/A.
        waitFor("set all") { slotRow("18:00")[2] == "0" && slotRow("19:00")[2] == "0" }
        assertEquals(listOf("20:00", "N/A", "N/A", "Edit"), slotRow("20:00"))
    }

    /**
     * Only laid-out children are searched. Throws if no row shows the text.
     */
    private fun row(text: String): View = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }

    private fun confirm() = click(latestDialog().getActionButton(DialogAction.POSITIVE))

    /**
     * Edit opens the form dialog and save opens a confirmation, which is then the latest dialog
     * that confirm presses.
     */
    private fun edit(time: String, discount: String, covers: String) {
        click(row(time).findViewById<View>(R.id.tv_edit))
        val form = latestDialog().customView!!
        form.findViewById<DravoroInputEditText>(R.id.et_discount)!!.setText(discount)
        form.findViewById<DravoroInputEditText>(R.id.et_available_covers)!!.setText(covers)
        click(form.findViewById<View>(R.id.btn_save))
        confirm()
    }
}

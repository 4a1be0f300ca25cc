/*
 * Opens booking detail screens for seeded tickets in several states and checks what they show.
 * These include head info, notes, the reject note, and the update or processing banners. It also
 * checks that tapping a traveller's email or phone starts a mail or dial intent.
 */
package com.dravoro.partner.booking

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.R
import com.dravoro.partner.booking.BookingScreens.detail
import com.dravoro.partner.booking.BookingScreens.find
import com.dravoro.partner.booking.BookingScreens.shown
import com.dravoro.partner.booking.BookingScreens.texts
import com.dravoro.partner.booking.BookingScreens.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookingDetailTest {

    @After
    fun tearDown() {
        BookingScreens.closeAll()
        AppTestSupport.resetSingletons()
    }

    @Test
    fun detailShowsHeadInfoNotesBannersAndOpensMailAndDial() {
        BookingScreens.login()
        val pending = detail("100101")
        val list = pending.findViewById<RecyclerView>(R.id.rv_recycleview)!!
        until("detail") { shown(list).contains("Harbour Sunset Cruise") }
        // Passing shown(list) as the message prints every shown text if the check fails.
        assertTrue(shown(list).toString(), shown(list).containsAll(listOf("English", "Mia Chen")))
        assertTrue(shown(list).any { it.contains("Upper deck") } && shown(list).any { it.contains("Hotel: Harbour Plaza") })
        // A pending booking shows both the Confirm and Cancel buttons.
        assertTrue(listOf(R.id.btn_confirm, R.id.btn_cancle).all { list.findViewById<View>(it)!!.visibility == View.VISIBLE })

        val canceled = detail("100109").findViewById<RecyclerView>(R.id.rv_recycleview)!!
        until("reject note") { shown(canceled).contains("Insufficient participants") }

        // Each ticket's state shows its own banner: an update time for 100107 and a processing
        // notice for 100110.
        for ((ticket, banner) in listOf("100107" to R.id.tv_update_time, "100110" to R.id.application_processing_layout)) {
            val screen = detail(ticket)
            until("banner of $ticket") { screen.findViewById<View>(banner)!!.visibility == View.VISIBLE }
        }

        val amended = detail("100106")
        val rows = amended.findViewById<RecyclerView>(R.id.rv_recycleview)!!
        until("traveller rows") { shown(rows).contains("lucas@mail.test") }
        assertEquals(View.VISIBLE, amended.findViewById<View>(R.id.application_confirm_layout)!!.visibility)
        for ((content, action) in listOf("lucas@mail.test" to Intent.ACTION_SENDTO, "33-612345678" to Intent.ACTION_DIAL)) {
            // Picks a view inside a nested RecyclerView whose parent is not rows itself and whose
            // texts include the value. Tapping it must start SENDTO for the email or DIAL for the
            // phone. The URI's part after the scheme must equal the shown value.
            find(rows) { it.parent is RecyclerView && it.parent !== rows && texts(it).contains(content) }!!.tap()
            val opened = shadowOf(amended).nextStartedActivity
            assertEquals(action, opened.action)
            assertEquals(content, opened.data!!.schemeSpecificPart)
        }
    }
}

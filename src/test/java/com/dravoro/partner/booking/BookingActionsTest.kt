/*
 * Runs the booking actions against seeded tickets and checks the server's copy of each ticket
 * afterwards. Confirmation comes in two forms: a new flow through ConfirmOrderActivity and an old
 * flow through an input dialog. Editing a confirmed booking, rejecting with a reason, and
 * accepting or rejecting an amendment are also covered. Each test logs in, opens a detail screen
 * by ticket id, presses row buttons and follows started screens with next(). Some tests change a
 * seeded record between steps to steer the app into another branch.
 */
package com.dravoro.partner.booking

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.R
import com.dravoro.partner.activity.AlterBookingDetailActivity
import com.dravoro.partner.activity.ConfirmOrderActivity
import com.dravoro.partner.activity.RejectOrderActivity
import com.dravoro.partner.booking.BookingScreens.detail
import com.dravoro.partner.booking.BookingScreens.next
import com.dravoro.partner.booking.BookingScreens.press
import com.dravoro.partner.booking.BookingScreens.seeded
import com.dravoro.partner.booking.BookingScreens.server
import com.dravoro.partner.booking.BookingScreens.shown
import com.dravoro.partner.booking.BookingScreens.texts
import com.dravoro.partner.booking.BookingScreens.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BookingActionsTest {

    @After
    fun tearDown() {
        BookingScreens.closeAll()
        // ConfirmOrderActivity keeps voucher input in a static field, which no screen owns. It is
        // cleared here so one test's codes cannot reach the next test.
        ConfirmOrderActivity.mCacheVoucherCodeInfos = null
        AppTestSupport.resetSingletons()
    }

    /**
     * Returns the detail screen's list. The !! fails the test if the view is absent.
     */
    private fun list(screen: android.app.Activity) = screen.findViewById<RecyclerView>(R.id.rv_recycleview)!!

    /**
     * peek leaves the start intent in place, so next() can still consume it.
     */
    private fun started(from: android.app.Activity) = until("next screen") { shadowOf(from).peekNextStartedActivity() != null }

    /**
     * The cast fails the test if the latest dialog is not a MaterialDialog.
     */
    private fun lastDialog(owner: android.app.Activity) = BookingScreens.dialogOf(owner) as MaterialDialog

    /** Fills the confirm screen's voucher rows with [codes] and confirms. */
    private fun confirmWith(screen: ConfirmOrderActivity, vararg codes: String) {
        val rows = screen.findViewById<RecyclerView>(R.id.rv_input_voucher)!!
        // Waits until the shown texts number two per code, for example six for three codes. Only
        // then are the voucher rows ready to fill.
        until("voucher rows") { shown(rows).size == codes.size * 2 }
        // Row i receives code i, and empty strings leave a field blank.
        codes.forEachIndexed { i, code -> rows.getChildAt(i).findViewById<EditText>(R.id.et_input_voucher)!!.setText(code) }
        screen.findViewById<View>(R.id.btn_confirm_order)!!.tap()
    }

    /**
     * Returns the stored voucher codes in server order.
     */
    private fun codes(ticketId: String) = server(ticketId).getAsJsonArray("voucher_code_info_list").map { it.asJsonObject["voucher_code"].asString }

    @Test
    fun newFlowRefusesEmptyOrRepeatedCodesThenConfirms() {
        BookingScreens.login()
        val pending = detail("100101")
        // Pending ticket 100101 uses the new flow, so Confirm starts a screen instead of opening a
        // dialog.
        press(list(pending), R.id.btn_confirm)
        started(pending)
        val confirm = next(pending, ConfirmOrderActivity::class.java)
        // Three blank codes are refused with the non-null toast.
        confirmWith(confirm, "", "", "")
        assertEquals(confirm.getString(R.string.confirm_order_voucher_nonull), ShadowToast.getTextOfLatestToast())
        // A repeated "12" is refused through a dialog. Later, "123", "12" and "5" are accepted, so
        // a code that is a prefix of another does not count as a repeat.
        confirmWith(confirm, "12", "5", "12")
        assertTrue(lastDialog(confirm).contentView!!.text.contains(confirm.getString(R.string.voucher_repeat_msg)))
        lastDialog(confirm).dismiss()
        // The meet-up location is stored as the confirmation's note_en.
        confirm.findViewById<EditText>(R.id.et_meet_up_location)!!.setText("Pier 3")
        confirmWith(confirm, "123", "12", "5")
        until("confirmed and closed") { confirm.isFinishing }
        assertEquals("confirmed", server("100101")["booking_status"].asString)
        assertEquals(listOf("123", "12", "5"), codes("100101"))
        assertEquals("Pier 3", server("100101").getAsJsonObject("confirmation_details")["note_en"].asString)
        // After the confirmation, the detail reloads without the Confirm button.
        until("detail reloaded") { list(pending).findViewById<View>(R.id.btn_confirm)?.isShown != true }
    }

    @Test
    fun editingConfirmedReconfirmsAndAChangedBookingReloads() {
        BookingScreens.login()
        val confirmed = detail("100105")
        // Modify on confirmed ticket 100105 reuses the confirm screen with two voucher rows. The
        // new codes replace the stored ones.
        press(list(confirmed), R.id.btn_modify)
        val edit = next(confirmed, ConfirmOrderActivity::class.java)
        confirmWith(edit, "HV-5105-A1", "HV-5105-B2")
        until("reconfirmed and closed") { edit.isFinishing }
        assertEquals(listOf("HV-5105-A1", "HV-5105-B2"), codes("100105"))

        val cancellating = detail("100104")
        // The seeded status is changed before pressing, so the app finds the booking changed. It
        // shows the "updated" dialog instead of going on.
        seeded("100104").addProperty("booking_status", "canceled")
        press(list(cancellating), R.id.btn_confirm_now)
        until("booking updated") { (BookingScreens.dialogOf(cancellating) as? MaterialDialog)?.titleView?.text == cancellating.getString(R.string.booking_info_updated_title) }
        // Accepting that dialog only reloads the detail. No screen is started.
        lastDialog(cancellating).getActionButton(DialogAction.POSITIVE).tap()
        until("reloaded") { list(cancellating).findViewById<View>(R.id.btn_confirm_now)?.isShown != true }
        assertTrue(shadowOf(cancellating).peekNextStartedActivity() == null)
    }

    @Test
    fun oldFlowConfirmsOnlyWhenTheServerAnswers() {
        BookingScreens.login()
        val pending = detail("100102")
        press(list(pending), R.id.btn_confirm)
        // Ticket 100102 takes the old flow. Confirm opens a dialog with an EditText as its custom
        // view, and no screen is started.
        until("confirm dialog") { (BookingScreens.dialogOf(pending) as? MaterialDialog)?.customView is EditText }
        (lastDialog(pending).customView as EditText).setText("Gate B")
        lastDialog(pending).getActionButton(DialogAction.POSITIVE).performClick()
        // The screen is still open right after the click. It closes only once the server's answer
        // arrives.
        assertFalse(pending.isFinishing)
        until("confirmed and closed") { pending.isFinishing }
        assertEquals("confirmed", server("100102")["booking_status"].asString)
        // The old flow stores the text as note, while the new flow stores note_en.
        assertEquals("Gate B", server("100102").getAsJsonObject("confirmation_details")["note"].asString)
    }

    @Test
    fun rejectWithOtherTextPostsItAndRefreshesTheDetail() {
        BookingScreens.login()
        val pending = detail("100101")
        press(list(pending), R.id.btn_cancle)
        started(pending)
        val reject = next(pending, RejectOrderActivity::class.java)
        val button = reject.findViewById<View>(R.id.btn_reject)!!
        reject.findViewById<View>(R.id.rb_other)!!.tap()
        // Choosing "other" keeps Reject disabled until some text is typed.
        assertFalse(button.isEnabled)
        reject.findViewById<EditText>(R.id.et_input_content)!!.setText("Boat under repair")
        assertTrue(button.isEnabled)
        button.tap()
        until("rejected and closed") { reject.isFinishing }
        assertEquals("canceled", server("100101")["booking_status"].asString)
        // The reject note appears once the detail reloads.
        until("reject note shown") { shown(list(pending)).contains("Boat under repair") }
    }

    @Test
    fun alterationConfirmRejectAndErrorDialogs() {
        BookingScreens.login()
        val amended = detail("100106")
        // The application button of amended ticket 100106 opens the alteration screen. That screen
        // lists the changed values.
        press(list(amended), R.id.btn_application)
        started(amended)
        val alter = next(amended, AlterBookingDetailActivity::class.java)
        val rows = alter.findViewById<RecyclerView>(R.id.alter_recycleview)!!
        until("changes") { shown(rows).containsAll(listOf("Ocean Hotel", "lucas.martin@mail.test")) }
        // With alter_status set to 5 before accepting, the app shows the dialog titled
        // alter_status_canceled instead of applying the change.
        seeded("100106").addProperty("alter_status", 5)
        press(rows, R.id.btn_confirm)
        lastDialog(alter).getActionButton(DialogAction.POSITIVE).tap()
        until("withdrawn dialog") { (BookingScreens.dialogOf(alter) as? MaterialDialog)?.titleView?.text == alter.getString(R.string.alter_status_canceled) }
        seeded("100106").addProperty("alter_status", 1)
        press(rows, R.id.btn_confirm)
        lastDialog(alter).getActionButton(DialogAction.POSITIVE).tap()
        // After resetting alter_status to 1 and accepting, the server's alter_status reaches 3.
        // The amended email is written to user_email.
        until("accepted") { server("100106")["alter_status"].asInt == 3 }
        until("toast") { ShadowToast.getTextOfLatestToast() == alter.getString(R.string.alter_page_toast_update) }
        assertEquals("lucas.martin@mail.test", server("100106")["user_email"].asString)

        seeded("100110").addProperty("operate_status", 1)
        // Ticket 100110 is launched directly, with the ticket_id and operate_type extras and a
        // seeded operate_status of 1.
        val other = BookingScreens.launch(AlterBookingDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            AlterBookingDetailActivity::class.java).putExtra("ticket_id", "100110").putExtra("operate_type", 8))
        press(other.findViewById(R.id.alter_recycleview)!!, R.id.btn_reject)
        started(other)
        val reason = next(other, RejectOrderActivity::class.java)
        reason.findViewById<View>(R.id.rb_weather_concerns)!!.tap()
        reason.findViewById<View>(R.id.btn_reject)!!.tap()
        // Rejecting with the weather reason sets the server's alter_status to 4.
        until("rejected") { server("100110")["alter_status"].asInt == 4 }
    }
}

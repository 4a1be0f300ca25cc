/*
 * Covers the internal testing screen: the list of API hosts, adding, choosing and deleting a
 * custom host, two debug switches saved in shared preferences, and the restart prompt on back.
 * Choices go through dialogs, so press clicks a button of the latest one and then idles the main
 * looper.
 */
package com.dravoro.partner.screens

import android.app.Activity
import android.content.DialogInterface
import android.widget.EditText
import android.widget.Switch
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.R
import com.dravoro.partner.TestMerchantApp
import com.dravoro.partner.activity.InternalTestingActivity
import com.dravoro.partner.flutter.KPURLRouter
import com.dravoro.partner.utils.DebugUtil
import com.dravoro.partner.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InternalTestingTest {

    @After
    fun tearDown() = AppTestSupport.resetSingletons()

    /** Presses a button of the dialog on top; the dialog hands the press on through the main looper. */
    private fun press(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        AppTestSupport.idleMain()
    }

    @Test
    fun customHostsAreAddedUsedAndDeletedAndBackAsksToRestart() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        KPURLRouter.pushName(host, "/merchant_platform/debug_native", null)
        val screen = Robolectric.buildActivity(InternalTestingActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The two built-in hosts, then the one that points the app at this machine.
        assertEquals(TestMerchantApp.backend!!.baseUrl(), DebugUtil.getApiList().apiList[2])
        assertEquals(3, list.adapter!!.itemCount)

        screen.findViewById<EditText>(R.id.et_input_api)!!.setText("http://localhost:8081")
        screen.findViewById<android.view.View>(R.id.btn_add_api)!!.performClick()
        AppTestSupport.idleMain()
        // Adding a host appends it to both the list and DebugUtil's stored list, at index 3.
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals("http://localhost:8081", DebugUtil.getApiList().apiList[3])

        // The RecyclerView is not laid out by a window here, so it is measured and laid out by
        // hand before each click; without that the row's view holder would be missing.
        fun clickRow(position: Int) {
            list.measure(1000, 2000)
            list.layout(0, 0, 1000, 2000)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        clickRow(3)
        // The positive button makes the clicked host the API in use.
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("http://localhost:8081", DebugUtil.getSelectApi())
        clickRow(3)
        // The negative button deletes the host, and the selection falls back to index 0.
        press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(0, DebugUtil.getSelectApiIndex())

        // Setting isChecked fires the switch listeners; the defaults read below are the opposite
        // of the expected values, so a missing write fails.
        screen.findViewById<Switch>(R.id.tsw_crash_switch)!!.isChecked = false
        screen.findViewById<Switch>(R.id.tsw_show_push_msg)!!.isChecked = true
        assertFalse(SPUtils.getKeyBooleanValue(DebugUtil.CUSTOM_TEST_CRASH_SWITCH, true))
        assertTrue(SPUtils.getKeyBooleanValue("show_push_notice_dialog", false))

        // Back opens the restart dialog instead of finishing; only its positive button finishes
        // the screen.
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(screen.isFinishing)
    }
}

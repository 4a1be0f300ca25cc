/*
 * Drives the feedback screen as a logged-in user: the text is typed, the title bar's right button
 * sends it, and the thank-you dialog that appears must close the screen when dismissed.
 */
package com.dravoro.partner.screens

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.R
import com.dravoro.partner.activity.FeedbackActivity
import com.dravoro.partner.view.DravoroTitleView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    @After
    fun tearDown() = AppTestSupport.resetSingletons()

    @Test
    fun sentFeedbackShowsItsThankYouDialogAndClosesWithIt() {
        AppTestSupport.loginAs()
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.et_feedback)!!.setText("The redeem button is hard to find")
        screen.findViewById<DravoroTitleView>(R.id.feedback_header)!!.rightImageBtn.performClick()
        // The reply arrives asynchronously, so the test waits until the latest dialog holds the
        // feedback layout, not just any dialog.
        AppTestSupport.waitFor("the feedback dialog") {
            ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.feedback_dialog_ll) != null
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Thank you for your feedback", dialog.findViewById<TextView>(R.id.feedback_dialog_tv)!!.text.toString())
        assertNotNull(dialog.findViewById<ImageView>(R.id.feedback_dialog_iv)!!.drawable)
        dialog.dismiss()
        // Idling after dismiss lets any posted dismiss handling run before the finishing check.
        AppTestSupport.idleMain()
        assertTrue(screen.isFinishing)
    }
}

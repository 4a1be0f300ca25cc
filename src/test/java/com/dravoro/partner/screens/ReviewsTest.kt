/*
 * Follows a review from the list to its detail screen. The list is reached through KPURLRouter's
 * reviews route from a host activity, and the first row's user name is remembered. Clicking that
 * row must start ReviewInfoActivity with a non-empty review_id. The detail screen must then show
 * the same reviewer. Each wait polls until MerchantBackend's answer has been bound into views.
 */
package com.dravoro.partner.screens

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.R
import com.dravoro.partner.activity.ReviewActivity
import com.dravoro.partner.activity.ReviewInfoActivity
import com.dravoro.partner.flutter.KPURLRouter
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReviewsTest {

    @After
    fun tearDown() = AppTestSupport.resetSingletons()

    @Test
    fun reviewsOfTheMonthOpenTheirDetail() {
        AppTestSupport.loginAs()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        KPURLRouter.pushName(host, "/merchant_platform/reviews_list", null)
        val reviews = Robolectric.buildActivity(ReviewActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        val list = reviews.findViewById<RecyclerView>(R.id.rv_recycleview)!!
        // Checking for tv_user_name as well as childCount waits until child 0 is a bound review
        // row rather than some other item view.
        AppTestSupport.waitFor("reviews") { list.childCount > 0 && list.getChildAt(0).findViewById<TextView>(R.id.tv_user_name) != null }
        val row = list.getChildAt(0)
        val name = row.findViewById<TextView>(R.id.tv_user_name)!!.text.toString()
        assertTrue(row.findViewById<TextView>(R.id.tv_date)!!.text.isNotEmpty())

        row.findViewById<android.view.View>(R.id.ll_root)!!.performClick()
        // The detail activity is built from the intent the list actually started, so it receives
        // exactly the extras the click put in.
        val intent = shadowOf(reviews).nextStartedActivity
        assertTrue(intent.getStringExtra("review_id")!!.isNotEmpty())
        val detail = Robolectric.buildActivity(ReviewInfoActivity::class.java, intent).setup().get()
        AppTestSupport.waitFor("the review") {
            detail.findViewById<TextView>(R.id.tv_user_name)!!.text.isNotEmpty()
        }
        // A matching name shows that the detail screen loaded the review that was clicked, not
        // just any review.
        assertEquals(name, detail.findViewById<TextView>(R.id.tv_user_name)!!.text.toString())
        assertTrue(detail.findViewById<TextView>(R.id.tv_review_info_activity_name)!!.text.isNotEmpty())
        assertTrue(detail.findViewById<TextView>(R.id.tv_review_content)!!.text.isNotEmpty())
        // The rating bar is checked only for presence, not for its value.
        assertTrue(detail.findViewById<SimpleRatingBar>(R.id.simple_rating_bar) != null)
    }
}

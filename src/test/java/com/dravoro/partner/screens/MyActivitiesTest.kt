/*
 * Checks the published and unpublished tabs of the merchant activity screen against
 * MerchantBackend data. The test adds ten copied activities to the backend's private JSON store,
 * logs in, starts ActMerchantActivity and waits for the published count to appear. The rows helper
 * walks the list one position at a time, which loads the second page. The test then switches tabs
 * and checks that the published label keeps its count. tearDown resets shared singletons so state
 * from one test does not reach the next.
 */
package com.dravoro.partner.screens

import android.content.Intent
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.R
import com.dravoro.partner.TestMerchantApp
import com.dravoro.partner.activity.ActMerchantActivity
import com.dravoro.partner.fragment.MyActivityPublicFragment
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.MerchantBackend

@RunWith(RobolectricTestRunner::class)
class MyActivitiesTest {

    @After
    fun tearDown() = AppTestSupport.resetSingletons()

    /** Each activity row as "title: packages", scrolled through to the end (which asks for the next page). */
    private fun rows(list: RecyclerView): List<String> {
        // The map is keyed by adapter position and keeps insertion order. Positions whose item has
        // no rv_recycleview, such as dividers and the footer, are never added, so only activity
        // rows are returned.
        val rows = linkedMapOf<Int, String>()
        var i = 0
        // itemCount is read again on every pass, so items from a page that arrives during the loop
        // are walked as well.
        while (i < list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            // Idling after each scroll lets the list bind the holder at position i. Without this,
            // findViewHolderForAdapterPosition can return null and the row would be skipped.
            AppTestSupport.idleMain()
            val item = list.findViewHolderForAdapterPosition(i)?.itemView
            val packages = item?.findViewById<RecyclerView>(R.id.rv_recycleview)
            // Each child of the package list is cast to TextView, and the children are joined with
            // " | " after the title.
            if (packages != null) rows[i] = item.requireViewById<TextView>(R.id.actmerchantlv_activityName).text.toString() + ": " +
                (0 until packages.childCount).joinToString(" | ") { (packages.getChildAt(it) as TextView).text }
            i++
        }
        return rows.values.toList()
    }

    @Test
    fun publishedAndUnpublishedTabsListActivitiesPageByPage() {
        // Reflection reads the backend's private db field. The copies are added to that object in
        // place, so the server returns them on the next request.
        val db = MerchantBackend::class.java.getDeclaredField("db").apply { isAccessible = true }.get(TestMerchantApp.backend) as JsonObject
        val activities = db.getAsJsonArray("activities")
        (1..10).forEach { n ->
            activities.add(activities[1].asJsonObject.deepCopy().apply { addProperty("activity_id", 900 + n); addProperty("activity_title", "Extra tour $n") })
        }
        AppTestSupport.loginAs()
        val screen = Robolectric.buildActivity(ActMerchantActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ActMerchantActivity::class.java)).setup().get()
        val published = screen.requireViewById<RadioButton>(R.id.rb_published)
        AppTestSupport.waitFor("published count") { published.text == "Published(12)" }
        val list = screen.fragmentManager.fragments.filterIsInstance<MyActivityPublicFragment>().single().view as RecyclerView
        // Page 1: ten activities, each with its divider, and the loading footer.
        assertEquals(21, list.adapter!!.itemCount)
        // This first pass is made only to scroll to the end and request page 2, so its result is
        // discarded.
        rows(list)
        AppTestSupport.waitFor("page 2") { list.adapter!!.itemCount > 21 }
        val all = rows(list)
        // Ten activities from the first page plus two from the second give 12, the same number as
        // the Published(12) label.
        assertEquals(12, all.size)
        assertEquals("Harbour Sunset Cruise: Upper deck | VIP lounge • Vegetarian meal", all[0])
        assertEquals("Extra tour 10: Airport counter", all[11])

        val unpublished = screen.requireViewById<RadioButton>(R.id.rb_unpublished)
        unpublished.performClick()
        AppTestSupport.waitFor("unpublished count") { unpublished.text == "Unpublished(1)" }
        // After the tab switch, more than one MyActivityPublicFragment can be attached, so the
        // visible one is chosen.
        val second = screen.fragmentManager.fragments.filterIsInstance<MyActivityPublicFragment>().single { it.isVisible }.view as RecyclerView
        assertEquals(listOf("Old Town Walking Tour"), rows(second).map { it.substringBefore(":") })
        assertEquals("Published(12)", published.text)
    }
}

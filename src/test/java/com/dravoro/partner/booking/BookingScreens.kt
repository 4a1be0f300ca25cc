package com.dravoro.partner.booking

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.MainActivity
import com.dravoro.partner.R
import com.dravoro.partner.TestMerchantApp
import com.dravoro.partner.activity.BookingDetailActivity
import com.dravoro.partner.biz.PermissionsBiz
import com.dravoro.partner.utils.SPUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.MerchantBackend

/**
 * A user's tap, some time after the last one: Butter Knife drops a click that comes before its
 * re-enable runs on the main looper, which a test's looper (reset between tests) may never run.
 */
fun View.tap() {
    Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled")
        .apply { isAccessible = true }.setBoolean(null, true)
    performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Steps shared by the booking tests: the booking tab, rows, dialogs and the server's copy of a booking. */
object BookingScreens {
    private var token = ""
    private val opened = mutableListOf<ActivityController<*>>()

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

    /** Ends the screens a test opened, so none of them hears the next test's events. */
    fun closeAll() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }

    /** The dialog that [owner] shows last. */
    fun dialogOf(owner: Activity): Dialog? = ShadowDialog.getShownDialogs().lastOrNull {
        var c = it.context
        while (c !is Activity && c is ContextWrapper) c = c.baseContext
        c === owner && it.isShowing
    }

    fun login() { token = AppTestSupport.loginAs() }

    /** Runs the main looper (its clock too, for posted delays) until [done] holds. */
    fun until(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out waiting for $what; toast ${ShadowToast.getTextOfLatestToast()}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    fun openBookingTab(): MainActivity {
        login()
        val main = launch(MainActivity::class.java)
        until("permissions") { SPUtils.getKeyObjectValue(PermissionsBiz.SHARED_PREFERENCES_PERMISSIONS, List::class.java) != null }
        main.findViewById<View>(R.id.icon_booking)!!.tap()
        until("booking tab") { main.findViewById<View>(R.id.rb_all) != null }
        return main
    }

    /** References of the booking tab's rows once its requests (and the load-more ones the rows start) are done. */
    fun rows(main: Activity): List<String> {
        val rv = main.findViewById<RecyclerView>(R.id.recycle_view)!!
        val tab = main.findViewById<View>(R.id.rb_all)!!
        do {
            until("booking list") { tab.isEnabled }
            shown(rv)
            shadowOf(Looper.getMainLooper()).idle()
        } while (!tab.isEnabled)
        shown(rv)
        return refs(rv)
    }

    fun refs(rv: RecyclerView): List<String> = (0 until rv.childCount).mapNotNull {
        rv.getChildAt(it).findViewById<TextView>(R.id.tv_booking_no)?.text?.toString()?.substringAfterLast(' ')
    }

    /** Texts of the visible views under [v]. */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun click(root: View, text: String) {
        val found = find(root) { it is TextView && it.visibility == View.VISIBLE && it.text.toString() == text }
        found!!.tap()
    }

    fun find(v: View, match: (View) -> Boolean): View? = if (match(v)) v
        else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), match) } else null

    fun dialogView(owner: Activity): View = dialogOf(owner)!!.window!!.decorView

    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertTrue("expected ${type.simpleName}, got $intent", intent?.component?.className == type.name)
        return launch(type, intent)
    }

    /** The server's copy of a booking, through its detail endpoint. */
    fun server(ticketId: String): JsonObject {
        val c = URL(TestMerchantApp.backend!!.baseUrl() + "/v1/merchantserv/app/booking/detail/$ticketId").openConnection() as HttpURLConnection
        c.setRequestProperty("Token", token)
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject["result"].asJsonObject["booking_info"].asJsonObject
    }

    /** The server's seeded bookings, to change before the app asks. */
    fun seeded(): JsonArray {
        val db = MerchantBackend::class.java.getDeclaredField("db").apply { isAccessible = true }.get(TestMerchantApp.backend) as JsonObject
        return db.getAsJsonArray("bookings")
    }

    fun seeded(ticketId: String): JsonObject = seeded().map { it.asJsonObject }.first { it["ticket_id"].asString == ticketId }

    fun detail(ticketId: String): BookingDetailActivity = launch(BookingDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), BookingDetailActivity::class.java).putExtra("ticket_id", ticketId))

    /** Lays [list] out tall enough for every row, then returns its visible texts. */
    fun shown(list: View): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 60000)
        return texts(list)
    }

    /** Waits for the view with [id] under [root] (laid out as by [shown]) and clicks it. */
    fun press(root: View, id: Int) {
        until("view $id") { shown(root).isNotEmpty() && root.findViewById<View>(id)?.visibility == View.VISIBLE }
        root.findViewById<View>(id)!!.tap()
    }

    fun type(root: View, id: Int, text: String) {
        (find(root.findViewById<View>(id)!!) { it is EditText } as EditText).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

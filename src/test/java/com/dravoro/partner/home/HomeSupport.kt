package com.dravoro.partner.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.MainActivity
import com.dravoro.partner.R
import com.dravoro.partner.TestMerchantApp
import com.dravoro.partner.biz.PermissionsBiz
import com.dravoro.partner.utils.SPUtils
import com.dravoro.partner.view.LoadingMoreView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.backend.MerchantBackend

/** Starts the main screen after logging in, and reads the server and the screen the way a user would. */
object HomeSupport {
    lateinit var token: String

    /** MainActivity as the 40003 handling starts it: on the home tab, once the home figures are shown. */
    fun startMain(account: String = "hvowner", password: String = "Harbour#2025"): MainActivity {
        token = AppTestSupport.loginAs(account, password)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_SELECTED_TAB, MainActivity.FRAGMENT_KEY_HOMEPAGE_FRAGMENT)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        AppTestSupport.waitFor("home") { main.text(R.id.tv_user_name).isNotEmpty() }
        // The tabs ask for the permissions that the user info request brings.
        AppTestSupport.waitFor("permissions") { SPUtils.getKeyObjectValue(PermissionsBiz.SHARED_PREFERENCES_PERMISSIONS, List::class.java) != null }
        return main
    }

    /** The result of a call to the backend, made with the logged-in token. */
    fun api(path: String, body: String? = null): JsonObject {
        val connection = URL(TestMerchantApp.backend!!.baseUrl() + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("Token", token)
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject["result"].asJsonObject
    }

    fun redeem(code: String) = api("/v2/merchantserv/voucher/redeem", """{"voucher_code":"$code","operator_platform":"app"}""")

    fun Activity.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

    /** Taps a view and lets a frame pass, so what it shows is laid out (and ButterKnife takes the next tap). */
    fun View.tap() {
        performClick()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    }

    /** A list kept by the backend stand-in (its state is not otherwise reachable from here). */
    fun backendList(name: String): JsonArray =
        (MerchantBackend::class.java.getDeclaredField("db").apply { isAccessible = true }
            .get(TestMerchantApp.backend) as JsonObject).getAsJsonArray(name)

    /**
     * The rows of a redemption list from top to bottom, scrolled through as a user would: "day ..."
     * for a day header, the voucher code for a redemption. At the loading footer it waits for the next page.
     */
    fun rows(list: RecyclerView): List<String> {
        list.itemAnimator = null
        list.scrollToPosition(0)
        AppTestSupport.idleMain()
        val rows = mutableListOf<String>()
        var last = -1
        while (true) {
            val children = (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { list.getChildAdapterPosition(it) }
            children.filter { list.getChildAdapterPosition(it) > last }.forEach {
                last = list.getChildAdapterPosition(it)
                it.findViewById<TextView>(R.id.tv_redeem_date)?.let { day -> rows += "day " + day.text }
                it.findViewById<TextView>(R.id.tv_klk_voucher_id_values)?.let { code -> rows += code.text.toString() }
            }
            if (!list.canScrollVertically(1)) {
                if (children.lastOrNull() !is LoadingMoreView) return rows
                val count = list.adapter!!.itemCount
                AppTestSupport.waitFor("next page") { list.adapter!!.itemCount != count }
            }
            list.scrollBy(0, list.height / 2)
            AppTestSupport.idleMain()
        }
    }

    /** [view] and every view under it. */
    fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()
}

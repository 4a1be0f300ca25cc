/*
 * Helpers shared by the fnb screen tests. openRoute asks KPURLRouter to push a route from a bare
 * host activity, then builds the activity it tried to start, because Robolectric only records
 * started intents. texts and wheels walk a view tree depth first. click and turn act on the views
 * those walks find.
 */
package com.dravoro.partner.fnb

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.flutter.KPURLRouter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Opens the native screen that KPURLRouter starts for [route] from a host activity. */
fun <T : Activity> openRoute(route: String): T {
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    KPURLRouter.pushName(host, route, emptyMap<String, Any>())
    // Fails if the route started no activity.
    val intent = shadowOf(host).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(intent.component!!.className) as Class<T>
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** The texts a user sees under [view], in order. */
fun texts(view: View?): List<String> = when {
    view == null -> emptyList()
    // A hidden view cuts off its whole subtree.
    view.visibility != View.VISIBLE -> emptyList()
    // Blank labels are dropped, so empty placeholders never appear in the lists that tests
    // compare.
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun click(view: View?) {
    view!!.performClick()
    // Lets the work that the click posted on the main looper run before the caller reads the
    // screen.
    AppTestSupport.idleMain()
}

fun latestDialog(): MaterialDialog = ShadowDialog.getLatestDialog() as MaterialDialog

/** Turns a picker wheel as a finger does, so its listener hears the change. */
fun turn(wheel: NumberPicker, by: Int) = ReflectionHelpers.callInstanceMethod<Any>(
    wheel, "setValueInternal",
    ClassParameter.from(Int::class.javaPrimitiveType, wheel.value + by), ClassParameter.from(Boolean::class.javaPrimitiveType, true)
)

fun wheels(view: View?): List<NumberPicker> = when {
    // Only the picker's own visibility counts. Unlike texts, a hidden parent is still searched.
    // The order found is the index that callers use.
    view is NumberPicker -> if (view.visibility == View.VISIBLE) listOf(view) else emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { wheels(view.getChildAt(it)) }
    else -> emptyList()
}
